package net.pelvelia.numericalworksheet.approximations;

import java.awt.Graphics;

import net.pelvelia.numericalworksheet.NumericalWorkSheet;
import net.pelvelia.numericalworksheet.approximationpanels.CubicSplinePanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;
import net.pelvelia.numericalworksheet.utilities.TextAreaSort;

/**
 * Natural cubic spline: on interval j, S_j(x) = a_j + b_j(x-x_j) + c_j(x-x_j)^2 + d_j(x-x_j)^3,
 * with c zero at both end points.
 */
public class CubicSpline {
	private double[] x, a, b, c, d;
	private int nPoints, colWidth, decimalPlaces;
	private String[] segPolyStrings;
	
	private boolean getCheck_Data() throws NumberFormatException{
		String incorrect_Data = "Input data format incorrect.";
		String points_Missing = "Number of points and input number of points does not match.";
		String data_Missing = "Input data missing.";
		String no_Sequence = "Input x points must be in sequence.";
		try{
			// get and check data
			nPoints = Integer.parseInt(CubicSplinePanel.getData("numberOfPoints"));
			String[][] txt_Data = TextAreaSort.mainTextAreaSort(CubicSplinePanel.getData("points"));
			if(nPoints != Integer.parseInt(txt_Data[0][0])){
				OutputPanel.clearOutputData();
				OutputPanel.setOutputDataln(points_Missing);
				return false;
				}
			x = new double[nPoints];
			a = new double[nPoints];
			// gather data into arrays
			for(int i = 0;i<nPoints;i++){
				// Row i+1 of txt_Data holds point i. Column 1 is x and column 2 is f(x).
				if(txt_Data[i+1][1] == null || txt_Data[i+1][2] == null){
					OutputPanel.clearOutputData();
					OutputPanel.setOutputDataln(data_Missing);
					return false;
					}
				x[i] = Double.valueOf(txt_Data[i+1][1]);
				if(i>0){ // check for correct sequencing of x points
					// x values must be increasing, since a repeated x gives a zero step h. Each new
					// x is compared with every earlier one.
					for(int j = 0;j<i;j++){
						if(x[i]<=x[j]){
							OutputPanel.clearOutputData();
							OutputPanel.setOutputDataln(no_Sequence);
							return false;
							}
						}
					}
				a[i] = Double.valueOf(txt_Data[i+1][2]);
				}
			// Decimal places come from the text of a[0], counting the point. For example, 2.25
			// gives ".25", so 3.
			String number = Double.toString(a[0]);	// to find decimal places
			decimalPlaces = (number.substring(number.indexOf("."))).length();
			colWidth = decimalPlaces + OutputPanel.getOutputColumnSpacing();
			}
		catch(NumberFormatException NFE){
			OutputPanel.clearOutputData();
			OutputPanel.setOutputDataln(incorrect_Data);
			return false;
			}
		return true;	// data conversion successful
		}	// end getCheck_Data method

	private void process_data(){
		b = new double[nPoints];
		c = new double[nPoints];
		d = new double[nPoints];
		double[] alpha = new double[nPoints];
		double[] l = new double[nPoints];
		double[] u = new double[nPoints];
		double[] z = new double[nPoints];
		double[] h = new double[nPoints];
		int info_Col = 0;
		
		OutputPanel.clearOutputData();
		boolean intermediateData = CubicSplinePanel.getStateCheckbox();
		if(intermediateData){ // put column headings first
			String spaces = ""; // local temp var.
			for(int i = 1;i<colWidth-2;i++)spaces += " ";
			OutputPanel.setOutputDataln("   n" +spaces+"x"+spaces+"f(x)"+spaces+"aj"+spaces+"bj"+spaces+"cj"+spaces+"dj");
			}
		// step 1: calculate 'h' differences in x
		for(int i = 0;i<nPoints -1;i++){
			h[i] = x[i+1] - x[i];
			}
		// step 2: calculate alpha values
		for(int i = 1;i<nPoints-1;i++){
			// alpha is defined only for the interior points 1 to nPoints-2.
			alpha[i] = (3/h[i])*(a[i+1]-a[i])-(3/h[i-1])*(a[i]-a[i-1]);
			}
		// step 3: setup for step 4 and 5
		l[0] = 1;
		u[0] = 0;
		z[0] = 0;
		// step 4 and 5: calculate additional values for l,u,z
		for(int i = 1;i<nPoints-1;i++){
			// 2*(x[i+1]-x[i-1]) equals 2*(h[i-1]+h[i]).
			l[i] = 2*(x[i+1]-x[i-1]) - h[i-1]*u[i-1];
			u[i] = h[i]/l[i];
			z[i] = (alpha[i] - h[i-1]*z[i-1])/l[i];
			} // end i loop
		// step 6: setup next values for l,z
		l[nPoints-1] = 1;
		z[nPoints-1] = 0;
		c[nPoints-1] = 0; // end condition
		// step 7: backsubstitution
		// Note: steps 8 and 9 incorporated into one backward (j = n-1 to 0) loop
		for(int j = nPoints-2 ; j>=0 ; j--){
			c[j] = z[j] - u[j]* c[j+1];
			b[j] = (a[j+1]-a[j])/h[j] - h[j]*(c[j+1]+2*c[j])/3;
			d[j] = (c[j+1]-c[j])/(3*h[j]);
			} // end backwards j loop
		// output intermediate data if required
		if(intermediateData){
			for(int i=0;i<nPoints;i++){
				// a is printed twice, under f(x) and under aj, since a_j = f(x_j).
				OutputPanel.setOutputData(NA_Utils.format(i,4,0)+NA_Utils.format(x[i],colWidth,decimalPlaces)+NA_Utils.format(a[i],colWidth,decimalPlaces)
						+NA_Utils.format(a[i],colWidth,decimalPlaces)+NA_Utils.format(b[i],colWidth,decimalPlaces)
						+NA_Utils.format(c[i],colWidth,decimalPlaces)+NA_Utils.format(d[i],colWidth,decimalPlaces));
				OutputPanel.setOutputDataln("");
				} // end i loop
			OutputPanel.setOutputDataln("");
			} // end if for intermediate data output
		// simplify polynomial into standard form
		simplify_Poly();
		// store and pass data to shared location for plotting
		CubicSplinePanel.setCubicSplineData(x,segPolyStrings);
		if(CubicSplinePanel.getPlotPolySegmentsCheckbox()){
			Graphics g = NumericalWorkSheet.workSheetGraph.getGraphics();
			NumericalWorkSheet.workSheetGraph.paint(g);
			g.dispose();
			}
		return;
		} // end process_data
	
	/**
	 * Expands each S_j from powers of (x - x_j) into powers of x, with the array index equal to
	 * the power. For example, b_j(x-x_j) adds -x_j*b_j to x^0 and b_j to x^1.
	 */
	private void simplify_Poly(){
		final int deg = 4;	// number of polynomial coefficients
		// nPoints points give nPoints-1 segments.
		segPolyStrings = new String[nPoints-1];
		double[][] spline_Coeffs = new double[nPoints-1][deg];
		double[] total = new double[deg];
		double[] a1 = new double[deg];
		double[] a2 = new double[deg];
		// initialise arrays to known conditions
		for(int i=0;i<deg;i++){
			total[i] = 0;
			a2[i] = 0;
			a1[i] = 0;
			for(int j = 0;j<nPoints -1;j++){
				spline_Coeffs[j][i] = 0;
				}
			}
		for(int j = 0;j<nPoints -1;j++){
			for(int i = 0;i<deg;i++){
				// transform polynomial from local interpolation value to global value
				switch(i){
					case 0:
						a1[0] = a[j];
						break;
					case 1:
						a1[0] = -(x[j])*b[j];
						a1[1] = b[j];
						break;
					case 2: // c*(x-xj)^2
						a2[0] = a1[0] = -(x[j]);
						a1[1] = 1;
						a2[1] = 1;
						// a1 and a2 each hold x - x_j before this product. The product is then
						// scaled by c_j.
						a1= NA_Utils.fx_Multiply(a1,deg-1,a2,deg-1);	// translate above to form 
						for(int p = 0 ; p<=deg-1 ; p++){	// ax^3+bx^2+cx+d
							a1[p] = c[j]*a1[p];
							}
						break;
					case 3: // d*(x-xj)^3
						a2[0] = a1[0] = -(x[j]);
						a1[1] = 1;
						a2[1] = 1;
						// Multiplying by a2 twice builds (x - x_j)^3.
						a1 = NA_Utils.fx_Multiply(a1,deg-1,a2,deg-1);	// to translate separate terms above to form 
						a1 = NA_Utils.fx_Multiply(a1,deg-1,a2,deg-1);	// ax^3+bx^2+cx+d
						for(int p = 0 ; p<=deg-1 ; p++){
							a1[p] = d[j]*a1[p];
							}
						break;
					default:	// no operation required
						break;
					} // end switch for simplfying degree term
				// collect terms with like degree
				for(int k=0;k<deg;k++){ //inner loop to form polynomial
					// a1 and a2 are cleared after every term, because case 0 and case 1 write only
					// entries 0 and 1 and would otherwise keep stale higher terms.
					total[k] += a1[k];
					a2[k] = 0;	// clear arrays
					a1[k] = 0;
					}
				} // end i loop and processing of coefficients of polynomial
			// create terms for segment polynomial
			for(int k=0;k<deg;k++){
				spline_Coeffs[j][k] = total[k];
				// total is reset so the next segment starts from zero.
				total[k] = 0;	// clear
				}
			} // end j loop
		// output segment polynomials and build their strings
		for(int j = 0;j<nPoints -1;j++){
			segPolyStrings[j] = "";
			OutputPanel.setOutputData("S"+j+"(x) = ");
			for(int k = deg-1;k>=0;k--){
				if(k!=0){	// for terms with 'x' and power
					OutputPanel.setOutputData("("+spline_Coeffs[j][k]+")*x^"+k+" + ");
					// exponentReplace is applied only to the strings passed for plotting. The
					// panel output shows the raw Double text.
					segPolyStrings[j] += "("+NA_Utils.exponentReplace(spline_Coeffs[j][k]+"")+")*x^"+k+" + ";
					}
				else{	// for terms without 'x' and power
					OutputPanel.setOutputData("("+spline_Coeffs[j][k]+")");
					segPolyStrings[j] += "("+NA_Utils.exponentReplace(spline_Coeffs[j][k]+"")+")";
					}
				}
			OutputPanel.setOutputDataln("");
			}
		return;
		} // end simplify_Poly method
	
	public static void mainCubicSpline(){
		final int classNumber = 19;	// used by saveOutputData method
		CubicSpline newData = new CubicSpline();
		boolean dataReceived = newData.getCheck_Data();
		if(dataReceived){
			newData.process_data();		// call method to process data
			OutputPanel.saveOutputData(classNumber);
			}
		newData = null;
		}	// end mainCubicSpline method
	} // end CubicSpline class
