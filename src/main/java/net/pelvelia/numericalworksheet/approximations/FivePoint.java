package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.FivePointPanel1;
import net.pelvelia.numericalworksheet.approximationpanels.FivePointPanel2;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;

/**<p> This program will compute the first derivative of a function using 
 * the five point approximation method.
 * The method only calculates the first derivative for equally 
 * spaced five (5) data points.</p>
 */
public class FivePoint {
//begin fields
    private static final int tableSize = 5; // number of points
    
    private double[] t = new double[tableSize];    // time or t values
    private double[] ft = new double[tableSize];   // y or ft values
    private double[] ftPrime = new double[tableSize];
    private double h;   // time difference
    private String pass_string;
    private int colWidth, decimalPlaces;
	
// fields for external derivative calculations
    private static double fivePointDerivative;
    /**
     * This flag is static and shared. While it is true, process_data writes nothing to the output
     * panel.
     */
    private static boolean externalDerivative = false;
//	end fields

/**<p> Default constructor. Input checking and data follows.</p> */
	private FivePoint(){
		}
/**<p> External use only! This constructor is for external use by
 * other algorithms. Initial 'h' value is pre-defined. The array of values
 * centred about the centre point for deriviative calculation is set up.</p>*/
	private FivePoint(double centrePt_Value){
		// Fixed step of 0.01, so the points run from centre-0.02 to centre+0.02.
		this.h = .01;	// standard delta
		t[0] = centrePt_Value-2*h;
		t[1] = centrePt_Value-h;
		t[2] = centrePt_Value;
		t[3] = centrePt_Value+h;
		t[4] = centrePt_Value+2*h;
		for(int i=0;i<tableSize;i++)ft[i] = NA_Utils.getFunctionValue(t[i]);
		}	// end constructor
	
/**<p> This method performs input data checks. The getCheck_Data method converts
 * the supplied data to double values and saves them to the (x,y) values in the
 * input data arrays. If a value cannot be converted the user is notified.</p>
 * <p> String methods and NA_Util.format is for multiple decimal places</p>
 * @throws NumberFormatException on erronous input data 
 * @return true on successful data validation; false on failure. */
	private boolean getCheck_Data(boolean fivePt1) throws NumberFormatException{
		String dataFormatFlag = "Input Data Format Incorrect";
		String unequalSpacing = "Input points do not have the same incremental difference";
		try{
			if(fivePt1){
				// get x and f(x) values
				for(int i = 0;i<tableSize;i++){
					pass_string = FivePointPanel1.getData("x",i);
     				// Fraction input such as "1/3" is converted before parsing.
     				if(pass_string.indexOf('/')!=-1)pass_string = NA_Utils.convertFractionString(pass_string);
					t[i] = Double.valueOf(pass_string);
					pass_string = FivePointPanel1.getData("",i);
     				if(pass_string.indexOf('/')!=-1)pass_string = NA_Utils.convertFractionString(pass_string);
					ft[i] = Double.valueOf(pass_string);
					}
				// equal spacing check, to a relative 1e-9 that absorbs the rounding of decimal input
				double h0 = Math.abs(t[1]-t[0]);
				if(!(Math.abs(Math.abs(t[2]-t[1])-h0) < 1e-9*h0 && Math.abs(Math.abs(t[3]-t[2])-h0) < 1e-9*h0 && Math.abs(Math.abs(t[4]-t[3])-h0) < 1e-9*h0)){
					OutputPanel.clearOutputData();
					OutputPanel.setOutputDataln(unequalSpacing);
					return false;
					}
				// h keeps its sign, so points entered in decreasing order give a negative h. The
				// formulas assume t_i = t_0 + i*h.
				h = t[1]-t[0];
				}
			else{	// for FivePointPanel2 input
				// get data
				pass_string = FivePointPanel2.getIncrementalDelta();
     			if(pass_string.indexOf('/')!=-1) pass_string = NA_Utils.convertFractionString(pass_string);
				h = Double.valueOf(pass_string);
				pass_string = FivePointPanel2.getDifferentialPt();
     			if(pass_string.indexOf('/')!=-1) pass_string = NA_Utils.convertFractionString(pass_string);
				t[2] = Double.valueOf(pass_string);
				t[0] = t[2]-2.0*h;
				t[1] = t[2]-h;
				t[3] = t[2]+h;
				t[4] = t[2]+2.0*h;
				for(int i=0;i<tableSize;i++){
					ft[i] = NA_Utils.getFunctionValue(t[i]);
					}
				}
			//convert input data to doubles to determine no. of decimal places
			pass_string = Double.toString(ft[0]);
     		int index = pass_string.indexOf(".");
			decimalPlaces = (index ==-1)?0:(pass_string.substring(index)).length();
			colWidth = OutputPanel.getOutputColumnSpacing() + decimalPlaces;
			}
		catch(NumberFormatException NFE){
			OutputPanel.clearOutputData();
			OutputPanel.setOutputDataln(dataFormatFlag);
			// notify data flaw!
			return false;
			}
		return true;	// data conversion successful
		}   // end getCheck_Data
	
/**<p> Computes the five point derivatives and, unless called externally,
 * outputs the results to the output panel.
 * @param fivePt1 When true, data formatting will be input in two columns
 *                  (time, and y-values). If false, data input will be 
 *                  in the format and updated using the stepper.</p>**/
	private void process_data(boolean fivePt1){
		boolean dataOutput = false;
		if(!externalDerivative){
			if(fivePt1)dataOutput = FivePointPanel1.getStateCheckbox();
			else dataOutput = FivePointPanel2.getStateCheckbox();
			}
		if(!externalDerivative)OutputPanel.clearOutputData();	// internal use only
		// calculate derivatives using 5 point derivative formulas
		ftPrime[0] = (1.0/(24.0*h))*(-50.0*ft[0]+96.0*ft[1]-72.0*ft[2]+32.0*ft[3]-6.0*ft[4]);
		ftPrime[1] = (1.0/(24.0*h))*(-6.0*ft[0]-20.0*ft[1]+36.0*ft[2]-12.0*ft[3]+2.0*ft[4]);
		ftPrime[2] = (1.0/(24.0*h))*(2.0*ft[0]-16.0*ft[1]+16.0*ft[3]-2.0*ft[4]);
		ftPrime[3] = (1.0/(24.0*h))*(6.0*ft[4]+20.0*ft[3]-36.0*ft[2]+12.0*ft[1]-2.0*ft[0]);
		ftPrime[4] = (1.0/(24.0*h))*(50.0*ft[4]-96.0*ft[3]+72.0*ft[2]-32.0*ft[1]+6.0*ft[0]);
		// Kept in a static field so an external caller can read it after the instance is
		// discarded.
		fivePointDerivative = ftPrime[2];
		if(!externalDerivative & dataOutput){	// internal/user use only on output panel
			// set column headings
			String spaces = "";
			for(int i = 1;i<colWidth-2;i++)spaces+=" ";
			OutputPanel.setOutputDataln("   x"+"         f(x)"+spaces+"f'(x)");
			for(int i=0;i<tableSize;i++){
				// truncate rounding to four decimal places in time(x) values
       			OutputPanel.setOutputDataln(NA_Utils.format(t[i],4,4)+NA_Utils.format(ft[i],colWidth,decimalPlaces)+NA_Utils.format(ftPrime[i],colWidth,decimalPlaces));
				}   // end for loop
			}
		if(!externalDerivative)OutputPanel.setOutputDataln(" Derivative f'("+t[2]+") = "+ftPrime[2]);
		return;
		}	// end process_data method

/**<p> This method is used by other algorithms to compute the first derivative of
 * function values at 't'. The returned double value is also placed into the
 * class variable fivePointDerivative.</p>
 * @param t, double value at which derivative is desired */
	protected static double getFivePoint_Derivative(double t){
		// The flag must be set before process_data runs and cleared afterwards. Otherwise later
		// panel runs would suppress their output.
		externalDerivative = true;
		FivePoint calc = new FivePoint(t);
		calc.process_data(false);
		externalDerivative = false;
		calc = null;
		return fivePointDerivative;
		}	// end getFivePoint_Derivative method
	
	public static void mainFivePoint(boolean fivePt1){
		int classNumber;
		// The class number selects where saveOutputData files this panel's results.
		if(fivePt1)classNumber = 9;
		else classNumber = 10;
		FivePoint newData = new FivePoint();
		boolean dataReceived = newData.getCheck_Data(fivePt1);
		if(dataReceived){
			newData.process_data(fivePt1);		// call method to process data
			OutputPanel.saveOutputData(classNumber);
			}
		newData = null;
		}	// end mainFivePoint method
	}	// end FivePoint class
