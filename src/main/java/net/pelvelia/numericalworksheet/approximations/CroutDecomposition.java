package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.LinearSystemsPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;
import net.pelvelia.numericalworksheet.utilities.TextAreaSort;

/**
 * Solves a tridiagonal system Ax = b by Crout factorization A = LU, where L is lower bidiagonal
 * and U is upper bidiagonal with an implied unit diagonal. All arrays are 1-based, so row 0 and
 * column 0 go unused.
 */
public class CroutDecomposition {
	private static double[][] Aij;
	private static int n, colWidth, decimalPlaces;
	private boolean intermediateData;

	// Crout Decomposition algorithm
	private boolean getCheck_Data() {
		String data, dataFormatFlag = "Input Data Format Invalid.";
		String data_Dimension_Flag ="Number of Equations Not Equal to Number of Unknowns" ;
		String column_Flag = "Column Vector Not Equal to Number of Equations";
		String division_ByZero = "Pivot Element Zero. Algorithm can not Continue.";
		decimalPlaces = OutputPanel.getOutputDecimalPlaces();
		colWidth = OutputPanel.getOutputColumnSpacing() + decimalPlaces;
		try{
			data = LinearSystemsPanel.getData("coefficients");
			// reference textAreaSort to form arrays of numerical data
			String[][] txt_Data = TextAreaSort.mainTextAreaSort(data);
			n = Integer.parseInt(txt_Data[0][0]);	// size of system
			// Row 0 and column 0 are skipped so indices match equation numbers. Column n+1 holds
			// b, so this is the augmented matrix.
			double[][] tempAij = new double[n+1][n+2];	// include end columns
			// The header row of the coefficients text gives rows then columns, and a non-square
			// system is rejected.
			if(n != Integer.parseInt(txt_Data[0][1])){
				OutputPanel.clearOutputData();
				OutputPanel.setOutputDataln(data_Dimension_Flag);
				return false;
				}
			// extract and save coefficient data
			for(int i = 1;i<=n;i++){	// ignore zero row
				for(int j = 1;j<=n;j++){
					tempAij[i][j] =  Double.valueOf(txt_Data[i][j]);
					// This stops the run before any division by a zero input diagonal. Diagonals
					// of L computed later are not checked here.
					if(i == j && tempAij[i][j] == 0){
						OutputPanel.setOutputDataln(division_ByZero);
						return false;
						}
					}
				}
			// extract and save column vector
			String[][] data_AB = TextAreaSort.mainTextAreaSort(LinearSystemsPanel.getData("b_columnVector"));
			// check dimensions
			if(n != Integer.parseInt(data_AB[0][0])){
				OutputPanel.clearOutputData();
				OutputPanel.setOutputDataln(column_Flag);
				return false;
				}
			for(int i = 1;i<=n;i++){ // ignore zero row
				tempAij[i][n+1] =  Double.valueOf(data_AB[i][1]);	// add last column
				}
			// Aij is replaced only after every value has parsed.
			Aij = tempAij;	// save data
			}
		catch(NumberFormatException NFE){
			OutputPanel.clearOutputData();
			OutputPanel.setOutputDataln(dataFormatFlag);	// notify data flaw!
			return false;
			}
		return true;	// data conversion successful
		}	// end getCheck_Data method

	private void process_data(double[][] Aij,double[] X){
		double[][] L = new double[n+1][n+1];
		double[][] U = new double[n+1][n+1];
		double[] Z = new double[n+1];
		
		OutputPanel.clearOutputData();
		intermediateData = LinearSystemsPanel.getStateCheckbox();
		if(intermediateData)outputIntermediateData(Aij); // augmented Matrix
		// setup first components
		L[1][1] = Aij[1][1];
		if(n > 1) U[1][2] = Aij[1][2]/L[1][1];	// a single equation has no U entry
		Z[1] = Aij[1][n+1]/L[1][1];	// Z(1)
		// process each row (i) of the tridiagonal system
		for(int i = 2; i<n;i++){
			L[i][i-1] = Aij[i][i-1];	// compute L
			// L[i][i] needs U from the previous row, so rows must be processed in increasing
			// order.
			L[i][i] = Aij[i][i] - L[i][i-1]*U[i-1][i];
			U[i][i+1] = Aij[i][i+1]/L[i][i];		// compute U
			Z[i] = (1/L[i][i]) * (Aij[i][n+1]-L[i][i-1]*Z[i-1]);
			}	// end i loop
		// setup last components
		L[n][n-1] = Aij[n][n-1];
		L[n][n] = Aij[n][n] - L[n][n-1]*U[n-1][n];
		Z[n] = (1/L[n][n]) * (Aij[n][n+1]-L[n][n-1]*Z[n-1]);
		if(intermediateData){
			OutputPanel.setOutputDataln("  Lz = b, Ux = z");
			OutputPanel.setOutputDataln("  Lower Triangle");
			outputIntermediateData(L);
			OutputPanel.setOutputDataln("  Upper Triangle");
			outputIntermediateData(U);
			OutputPanel.setOutputDataln("  z");
			for(int i = 1;i<=n;i++)OutputPanel.setOutputDataln("  " + Z[i]);
			OutputPanel.setOutputDataln("");
			}
		// solve Ux = z for final solutions
		X[n] = Z[n];
		for(int i = n-1; i>0;i--){
			X[i] = Z[i] -U[i][i+1]*X[i+1];
			}	// next i loop
		for(int i = 1;i<=n;i++){
			OutputPanel.setOutputDataln("  x"+i+" = "+ X[i] + " ");
			}
		OutputPanel.setOutputDataln("");
		return;
		}	// end process_data method
	
	/**
	 * Prints from index 1 to skip the unused row and column. The column count is taken from row 1.
	 */
	private static void outputIntermediateData(double[][] array){
		for(int i=1;i<array.length;i++){
			for(int j=1;j<array[1].length;j++){
				OutputPanel.setOutputData(NA_Utils.format(array[i][j],colWidth,decimalPlaces));
				}
			OutputPanel.setOutputDataln("");
			}
		OutputPanel.setOutputDataln("");
		}	// end outputIntermediateData method
	
	public static void mainCroutDecomposition(){
		final int classNumber = 30 ;
		CroutDecomposition newData = new CroutDecomposition();
		boolean dataReceived = newData.getCheck_Data();
		if(dataReceived){
			// Sized n+1 to keep 1-based indexing.
			double[] X = new double[n+1];
			newData.process_data(Aij,X);		// call method to process data
			OutputPanel.saveOutputData(classNumber);
		}
		newData = null;
	}	// end mainCroutDecomposition method
	}	// end CroutDecomposition class
