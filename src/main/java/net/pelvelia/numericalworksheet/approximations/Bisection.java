package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.BisectionPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;

/**
 *  This class is used to find the root of a function by using the bisection method
 *  with the user defined interval [a , b], tolerence, and number of iterations.
 *  
 *  NOTES:  Function prints out each iteration at length specified by call to
 *                  OutputPanel.getOutputColumnSpacing(), which can be controlled in 
 *                  the AppearancePanel.
 */
 
public class Bisection { 
    //class access level variables, grouped
    private static boolean externalRoot = false;
    /**
     * This is static so the static getBisection_Root can read the result after process_data. Like
     * externalRoot, it is shared by all instances.
     */
    private static double bisectionRoot;
    private double endPointA;
	private double endPointB;
	private double tolerance;
    private int colWidth;
    private int decimalPlaces;
	private int n;
    
    
    private Bisection() {}
		
	/**
	 * Constructor for external calling of the bisection method
	 */
	private Bisection(double endPointA, double endPointB) {
		this.endPointA = endPointA;
		this.endPointB = endPointB;
		// These are fixed settings for external calls. On an interval of width 1, a half-width
		// below 1e-7 is reached at iteration 24, well within 100.
		tolerance = 1.e-7;	
		n = 100;
	}
		
	/**
     * Checks input data before processing
     */   
	private boolean getCheck_Data() {
        String formatError = "Input data format incorrect.";
        String orderError = "Endpoint A needs to be less than Endpoint B.";
        String signError1 = "The input interval, [A,B], endpoints evaluate in the function with";
        String signError2 = "the same sign. Try smaller or alternate interval.";
        String iterationError = "The number of interations needs to larger than zero.";
		
        try {
            // External calls skip panel input and keep the constructor's values. colWidth and
            // decimalPlaces stay 0 then, and nothing is printed.
            if(externalRoot == false) {
					String data = BisectionPanel.getData("endPointA");
					if( data.indexOf('/') != -1) data = NA_Utils.convertFractionString(data);
					endPointA = Double.valueOf(data).doubleValue();
					data = BisectionPanel.getData("endPointB");
					if( data.indexOf('/') != -1) data = NA_Utils.convertFractionString(data);
					endPointB = Double.valueOf(data).doubleValue();
					data = BisectionPanel.getData("tolerance");
					if( data.indexOf('/') != -1) data = NA_Utils.convertFractionString(data);
					tolerance = Double.valueOf(data).doubleValue();
                    // Decimals are counted from the tolerance text after fraction conversion. The
                    // dot is included, so "0.001" gives 4.
                    int spot = data.indexOf(".");
                    if(spot == -1) decimalPlaces = 0;
                    else decimalPlaces = data.substring(spot).length();
                    colWidth = decimalPlaces + OutputPanel.getOutputColumnSpacing();
					n = Integer.parseInt(BisectionPanel.getData("iterations"));
			}
        } catch(NumberFormatException numberEX) {
            OutputPanel.clearOutputData();
            OutputPanel.setOutputDataln(formatError);
            return false;
        }	
		
        //check for endpoint order correctness
        if( endPointA >= endPointB ) {
            OutputPanel.clearOutputData();
            OutputPanel.setOutputDataln(orderError);
            return false;
        }
		
        //check for endpoint signs for evaluation(to see if span bracket root points)
        if( ((NA_Utils.getFunctionValue(endPointA) * NA_Utils.getFunctionValue(endPointB))) > 0) {
            OutputPanel.clearOutputData();
            OutputPanel.setOutputDataln(signError1);
            OutputPanel.setOutputDataln(signError2);
            return false;
        }
		
        //check for n larger than zero
        if(n <= 0) {
            OutputPanel.clearOutputData();
            OutputPanel.setOutputDataln(iterationError);
            return false;
        }

        return true;	//successful data validation
    }
		
		
	/**
     * performs root calculation using bisection method
     */
    private void process_data() {
		double a = endPointA;
        double b = endPointB;
		// Only f(a) is kept, since the sign test always compares against the left end and f(b) is
		// never needed.
		double aValue = NA_Utils.getFunctionValue(a);
		int n_local = 1;
        int failFlag = 1;
        boolean table = false;
        String noRootMessage = "Iterations completed without finding root within Tolerance.";
        
        if(externalRoot == false) {
			OutputPanel.clearOutputData();	//clear the global output 
            table = BisectionPanel.getStateCheckbox();
			if(table) {
                String tabBuff = "";
                // Pads the headings with colWidth-3 spaces, e.g. 7 for colWidth 10.
                for(int i=1; i<colWidth-2; i++) tabBuff += " ";
                OutputPanel.setOutputDataln("   n" + tabBuff + "A" + tabBuff + "B" + tabBuff + "x" + tabBuff + "f(x)");
			}
		}

		//start of bisection algorithm
        while( n_local <= n ) {
           double x = a + ((b - a)/2);
           double xValue = NA_Utils.getFunctionValue(x);

		   // Stops on an exact zero or once the half-width of [a,b] is below tolerance, e.g. [1,2]
		   // gives x=1.5 with half-width 0.5.
		   if((xValue == 0) || (((b - a)/2) < tolerance)) { //root found???
			    bisectionRoot = x;
                if(table & externalRoot == false) OutputPanel.setOutputDataln(NA_Utils.format(n_local,4,0) + NA_Utils.format(a,colWidth,decimalPlaces) + NA_Utils.format(b,colWidth,decimalPlaces) + NA_Utils.format(x,colWidth,decimalPlaces) + NA_Utils.format(xValue,colWidth,decimalPlaces));
			    if(externalRoot == false) OutputPanel.setOutputDataln("  Root = " + x);	//print results
			    // Setting n_local to n lets the increment below end the loop after this pass.
			    n_local = n;
			    failFlag = 0;
		   }
		   else {	//make next iteration based on evaluation of x value sign
			    if(table & externalRoot == false) OutputPanel.setOutputDataln(NA_Utils.format(n_local,4,0) + NA_Utils.format(a,colWidth,decimalPlaces) + NA_Utils.format(b,colWidth,decimalPlaces) + NA_Utils.format(x,colWidth,decimalPlaces) + NA_Utils.format(xValue,colWidth,decimalPlaces));
			    // The same sign as f(a) means the sign change, and so the root, lies in [x,b].
			    // aValue follows a so the next test compares against the new left end.
			    if( (aValue * xValue) > 0) {
					 a = x;	//new left point for next iteration
					 aValue = xValue;
                }
                else {  b = x;} //new right point for next iteration
		    }
		    n_local++;
        }
 
		//notify user that routine ran out of iterations without finding root
        if( (failFlag==1) & (externalRoot == false) ) OutputPanel.setOutputData(noRootMessage);
        if( (table) & (externalRoot == false) ) OutputPanel.setOutputData(""); //add extra blank line
      
	}
		
		
	/**
	 * External access to the bisection method
	 */
	public static double getBisection_Root(double endPointA, double endPointB) {
			// The flag turns off all panel reads and output during this call and is reset before
			// returning.
			externalRoot = true;
			Bisection bisectionmethod = new Bisection(endPointA, endPointB);
			// An interval that fails the checks gives NaN rather than the last call's root.
			if(bisectionmethod.getCheck_Data()) bisectionmethod.process_data();
			else bisectionRoot = Double.NaN;
			externalRoot = false;
			return bisectionRoot;
	}	
    
    
    /**
     * main dispatch method
     */
    public static void mainBisection() {
        final int saveCode = 0;  //bisection save code
        
        Bisection bisection = new Bisection();
        if( bisection.getCheck_Data() ) {        //check input data before processing
            bisection.process_data();
            OutputPanel.saveOutputData(saveCode);
        }
        bisection = null;             //destroy local variables
    } 
}
