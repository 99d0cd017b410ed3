package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.FixedPointPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;

/**<p> This class performs Fixed Point iterations using a user supplied 
 * iteration equation.</p> */
public class FixedPoint {
	private int n, colWidth, decimalPlaces;
	private double p0, tolerance;
	
	private boolean getCheck_Data(){
		String formatFlag = "Input data format incorrect.";
		String noIterations = "The number of iterations needs to be larger than zero";
		String data;

		try{
			data = FixedPointPanel.getData("initialPo");
			if(data.indexOf('/')!=-1){
				data = NA_Utils.convertFractionString(data);	// convert fraction input
				}
			p0 = Double.valueOf(data);
			data = FixedPointPanel.getData("tolerance");
			if(data.indexOf('/')!=-1){
				data = NA_Utils.convertFractionString(data);	// convert fraction input
				}
			tolerance = Double.valueOf(data);
			// convert input data to doubles to determine no. of decimal places
			int index = data.indexOf(".");
			decimalPlaces = (index ==-1)?0:(data.substring(index)).length();
			colWidth = OutputPanel.getOutputColumnSpacing() + decimalPlaces;
			n = Integer.parseInt(FixedPointPanel.getData("iterations"));
			}	// end try
		catch(NumberFormatException NFE){
			OutputPanel.clearOutputData();
			// notify data flaw!
			OutputPanel.setOutputDataln(formatFlag);
			return false;
			}
		// check for insufficient iterations
		if(n<=0){
			OutputPanel.clearOutputData();
			// notify data flaw!
			OutputPanel.setOutputDataln(noIterations);
			return false;
			}
		return true;	// data conversion successful
		}	// end getCheck_Data method

	private void process_data(){
		boolean no_Root = true;
		String noRoot = "Iterations completed without finding root within Tolerance.";
		
		OutputPanel.clearOutputData();
		boolean intermediateData = FixedPointPanel.getStateCheckbox();
		if(intermediateData){ // put column headings first
			String spaces = ""; // local temp var.
			for(int i = 1;i<colWidth-2;i++)spaces += " ";
			OutputPanel.setOutputDataln("   n" +spaces+"x");
			}
		for(int i=1;i<=n;i++){
			double p1 = NA_Utils.getFixedPointValue(p0); // iteration calculations
			// Stops when successive iterates differ by less than tolerance.
			double initialDiff = Math.abs(p1-p0);
			if(initialDiff < tolerance){
				if(intermediateData)OutputPanel.setOutputDataln(NA_Utils.format(i,4,0)+
						NA_Utils.format(p1,colWidth,decimalPlaces));
				OutputPanel.setOutputDataln("  root = "+p1);
				no_Root = false;
				// Setting i to n ends the loop after the next increment.
				i=n;	// force exit of loop
				}
			else	{	// store new values
				if(intermediateData)OutputPanel.setOutputDataln(NA_Utils.format(i,4,0)+
						NA_Utils.format(p1,colWidth,decimalPlaces));
				// p0 carries forward to the next iteration, and the loop runs at most n times.
				p0 = p1;
				}
			}	// next iteration i-loop
		if(no_Root){
			OutputPanel.setOutputDataln(noRoot);
			}
        if(intermediateData) OutputPanel.setOutputData("");	// include final lf.
		return;
		}	// end process_data method
	
	public static void mainFixedPoint(){
		final int classNumber = 1;	// number for method to save output data.
		FixedPoint newData = new FixedPoint();
		boolean dataReceived = newData.getCheck_Data();
		if(dataReceived){
			newData.process_data();		// call method to process data
			OutputPanel.saveOutputData(classNumber);
			}
		newData = null;
		}
	}	// end FixedPoint class
