package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.ThreePointPanel1;
import net.pelvelia.numericalworksheet.approximationpanels.ThreePointPanel2;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;

/**<p> Computes the first derivative of a function with the three point
 * formulas, from three equally spaced data points or from the equation
 * evaluated about a point.</p>
 */
public class ThreePoint {
    private static final int tableSize = 3; // number of points

    private double[] t = new double[tableSize];    // x values
    private double[] ft = new double[tableSize];   // f(x) values
    private double[] ftPrime = new double[tableSize];
    private double h;   // point difference
    private String pass_string;
    private int colWidth, decimalPlaces;

/**<p> Converts the input to the (x, f(x)) arrays; the user is told of a value
 * that cannot be converted or of unequal spacing.</p>
 * @return true on successful data validation; false on failure. */
	private boolean getCheck_Data(boolean threePt1){
		String dataFormatFlag = "Input Data Format Incorrect";
		String unequalSpacing = "Input points do not have the same incremental difference";
		try{
			// Panel 1 takes three (x, f(x)) pairs as typed; panel 2 builds them from a point and a
			// step.
			if(threePt1){
				for(int i = 0;i<tableSize;i++){
					pass_string = ThreePointPanel1.getData("x",i);
					if(pass_string.indexOf('/')!=-1)pass_string = NA_Utils.convertFractionString(pass_string);
					t[i] = Double.valueOf(pass_string);
					pass_string = ThreePointPanel1.getData("",i);
					if(pass_string.indexOf('/')!=-1)pass_string = NA_Utils.convertFractionString(pass_string);
					ft[i] = Double.valueOf(pass_string);
					}
				// equal spacing check, to a relative 1e-9 that absorbs the rounding of decimal input
				double h0 = Math.abs(t[1]-t[0]);
				// If t[0] equals t[1], h0 is 0 and nothing is below zero, so repeated x values are
				// reported as unequal spacing.
				if(!(Math.abs(Math.abs(t[2]-t[1])-h0) < 1e-9*h0)){
					OutputPanel.clearOutputData();
					OutputPanel.setOutputDataln(unequalSpacing);
					return false;
					}
				// h keeps its sign, so points entered in descending order give a negative h and
				// the formulas still hold.
				h = t[1]-t[0];
				}
			else{	// for ThreePointPanel2 input
				pass_string = ThreePointPanel2.getIncrementalDelta();
				if(pass_string.indexOf('/')!=-1) pass_string = NA_Utils.convertFractionString(pass_string);
				h = Double.valueOf(pass_string);
				pass_string = ThreePointPanel2.getDifferentialPt();
				if(pass_string.indexOf('/')!=-1) pass_string = NA_Utils.convertFractionString(pass_string);
				t[1] = Double.valueOf(pass_string);
				// The points lie symmetrically about the entered point, so t[1] is the point of
				// differentiation.
				t[0] = t[1]-h;
				t[2] = t[1]+h;
				for(int i=0;i<tableSize;i++){
					ft[i] = NA_Utils.getFunctionValue(t[i]);
					}
				}
			// Places follow the text of Double.toString. "2.5" gives 2. A value printed in
			// exponent form, such as "1.0E-5", counts its exponent characters too.
			pass_string = Double.toString(ft[0]);
			int index = pass_string.indexOf(".");
			decimalPlaces = (index ==-1)?0:(pass_string.substring(index)).length();
			colWidth = OutputPanel.getOutputColumnSpacing() + decimalPlaces;
			}
		catch(NumberFormatException NFE){
			OutputPanel.clearOutputData();
			OutputPanel.setOutputDataln(dataFormatFlag);
			return false;
			}
		return true;
		}   // end getCheck_Data

/**<p> Computes the three point derivatives and outputs the results.</p> */
	private void process_data(boolean threePt1){
		boolean dataOutput = threePt1 ? ThreePointPanel1.getStateCheckbox() : ThreePointPanel2.getStateCheckbox();
		OutputPanel.clearOutputData();
		// end point formulas at t[0] and t[2], midpoint formula at t[1]
		ftPrime[0] = (1.0/(2.0*h))*(-3.0*ft[0]+4.0*ft[1]-ft[2]);
		ftPrime[1] = (1.0/(2.0*h))*(ft[2]-ft[0]);
		ftPrime[2] = (1.0/(2.0*h))*(ft[0]-4.0*ft[1]+3.0*ft[2]);
		if(dataOutput){
			String spaces = "";
			for(int i = 1;i<colWidth-2;i++)spaces+=" ";
			OutputPanel.setOutputDataln("   x"+"         f(x)"+spaces+"f'(x)");
			for(int i=0;i<tableSize;i++){
				OutputPanel.setOutputDataln(NA_Utils.format(t[i],4,4)+NA_Utils.format(ft[i],colWidth,decimalPlaces)+NA_Utils.format(ftPrime[i],colWidth,decimalPlaces));
				}
			}
		// Only the midpoint value is given as the result; the end point values appear only in the
		// table.
		OutputPanel.setOutputDataln(" Derivative f'("+t[1]+") = "+ftPrime[1]);
		}	// end process_data method

	public static void mainThreePoint(boolean threePt1){
		// The class number selects where saveOutputData files this panel's results.
		int classNumber = threePt1 ? 7 : 8;
		ThreePoint newData = new ThreePoint();
		if(newData.getCheck_Data(threePt1)){
			newData.process_data(threePt1);
			OutputPanel.saveOutputData(classNumber);
			}
		}	// end mainThreePoint method
	}	// end ThreePoint class
