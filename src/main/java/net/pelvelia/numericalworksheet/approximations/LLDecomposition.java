package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.LLPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;
import net.pelvelia.numericalworksheet.utilities.TextAreaSort;

/**
 *  Class to compute LL^T Decomposition
 *
 */

public class LLDecomposition {
	/**
	 * Arrays are 1-based; index 0 is unused.
	 */
	private static double[][]	Aij, Lij;
	private static double[]		Xi;
	private static int			n, colWidth, decimalPlaces;
	private static boolean		intermediateData;

	/**
	 *   Check User data for errors
	 *    @return true, if data has *no* errors
	 *    @return false, if data has *has* errors
	 */
	private boolean getCheck_Data(){
		String[][] data;
		double[][] dataProcess;
		String errorString1 = "Input Data Format Invalid.", errorString2 = "Number of Equations Not Equal to Number of Unknowns", errorString3 = "Column Vector Not Equal to Number of Equations", errorString4 = "Pivot Element Zero. Algorithm can not Continue.";
		decimalPlaces = OutputPanel.getOutputDecimalPlaces();
		colWidth = OutputPanel.getOutputColumnSpacing() + decimalPlaces;
		try {
			data = TextAreaSort.mainTextAreaSort(LLPanel.getData("coefficients"));
			n = Integer.parseInt(data[0][0]);
			// One extra row beyond n + 1 is allocated and never read.
			dataProcess = new double[n + 1 + 1][n + 2];
			if (n != Integer.parseInt(data[0][1])){
				OutputPanel.clearOutputData();
				OutputPanel.setOutputDataln(errorString2);
				return false;
			}
			for (int i = 1; i <= n; i++){
				for (int j = 1; j <= n; j++){
					dataProcess[i][j] = Double.valueOf(data[i][j]).doubleValue();
					// Only a zero on the input diagonal is rejected here; a negative value under a
					// later square root gives NaN, not an error.
					if (i == j){
						// Check to see if diagonal element is zero:
						if (dataProcess[i][j] == 0.0){
							// Unlike the other errors, the output is not cleared before this
							// message is written.
							OutputPanel.setOutputDataln(errorString4);
							return false;
						}
					}
				}
			}
			data = TextAreaSort.mainTextAreaSort(LLPanel.getData("b_columnVector"));
			if (n != Integer.parseInt(data[0][0])){
				OutputPanel.clearOutputData();
				OutputPanel.setOutputDataln(errorString3);
				return false;
			}
			for (int i = 1; i <= n; i++)
				dataProcess[i][n + 1] = Double.valueOf(data[i][1]).doubleValue();
			Aij = dataProcess;
			return true;
		}
		catch (NumberFormatException e){
			OutputPanel.clearOutputData();
			OutputPanel.setOutputDataln(errorString1);
			return false;
		}
	}

	/**
	 * Method to process data -- elimination phase
	 * @param aij         2D Array containing input data
	 * @param Xi          Array containing Solution Data 
	 */

	private void process_data(double[][] aij, double[] Xi){
		double sum1;
		Lij = new double[n + 1][n + 1];
		if (intermediateData) outputIntermediateData( aij );
		// Column 1 is handled apart because its entries need no sums; for a = [[4,2],[2,5]], L11 =
		// 2 and L21 = 1.
		Lij[1][1] = Math.sqrt( aij[1][1] );

		for (int i = 2; i <= n; i++)
			Lij[i][1] = ( aij[i][1] ) / Lij[1][1];

		// Stops before n; row n's diagonal is done after the loop, since no rows lie below it.
		for (int row = 2; row < n; row++){
			sum1 = 0.0;
			for (int col = 1; col <= row - 1; col++)
				sum1 = sum1 + Lij[row][col] * Lij[row][col];
			Lij[row][row] = Math.sqrt( aij[row][row] - sum1 );

			for (int k = row + 1; k <= n; k++){
				double sum2 = 0.0;
				for (int col = 1; col <= row - 1; col++)
					sum2 = sum2 + Lij[k][col] * Lij[row][col];
				Lij[k][row] = ( 1.0 / Lij[row][row] ) * ( aij[k][row] - sum2 );
			}
		}
		sum1 = 0.0;
		for (int col = 1; col < n; col++)
			sum1 = sum1 + Lij[n][col] * Lij[n][col];

		// For the example, L22 = sqrt(5 - 1) = 2.
		Lij[n][n] = Math.sqrt( aij[n][n] - sum1 );
		// A square root of zero or less, NaN included, means A is not positive definite.
		for (int i = 1; i <= n; i++)
			if (!(Lij[i][i] > 0.0)){
				OutputPanel.setOutputDataln("Pivot Element Zero. Algorithm can not Continue.");
				return;
			}

		// The factor is cached on the panel so a later run can solve for a new b without
		// refactoring.
		LLPanel.setLLData( Lij );
		LLPanel.setStateLLDataCheckbox( true );
		process_LL( Lij );
	}

	/**
	 * Method to process LL^T data -- substitution phase
	 * @param  lij      2D Array containing the output data from the LL^T Cholesky decomposition/percolation
	 */
	private static void process_LL( double[][] lij ){
		double[] y = new double[n + 1];

		if (intermediateData){
			OutputPanel.setOutputDataln("Lower Triangle");
			outputIntermediateData( lij );

			double[][] lijTransform = new double[n + 1][n + 1];
			for (int i = 0; i <= n; i++){
				for (int j = 0; j <= n; j++)
					lijTransform[j][i] = lij[i][j];
			}
			OutputPanel.setOutputDataln("Lower Triangle Transpose");
			outputIntermediateData( lijTransform );
		}
		// Forward elimination:
		y[1] = Aij[1][n + 1] / lij[1][1];
		for (int row = 2; row <= n; row++){
			double sum2 = 0.0;
			for (int col = 1; col <= row - 1; col++)
				sum2 = sum2 + lij[row][col] * y[col];
			y[row] = ( Aij[row][n + 1] - sum2 ) / lij[row][row];
		}
		// Back substitution:
		Xi[n] = ( y[n] ) / lij[n][n];
		OutputPanel.setOutputDataln("  x" + n + " = " + Xi[n] + " ");
		for (int row = n - 1; row >= 1; row--){
			double sum3 = 0.0;
			for (int col = row + 1; col <= n; col++)
				sum3 = sum3 + lij[col][row] * Xi[col];
			Xi[row] = ( y[row] - sum3 ) / lij[row][row];
			OutputPanel.setOutputDataln("  x" + row + " = " + Xi[row] + " ");
		}
		OutputPanel.setOutputDataln("");
	}

	/**
	 * Method to outputIntermediateData data
	 * @param  xi     2D Array containing double values of data to be displayed in output panel
	 */
	private static void outputIntermediateData(double[][] xi){
		for (int row = 1; row < xi.length; row++){
			for (int col = 1; col < xi[1].length; col++)
				OutputPanel.setOutputData(NA_Utils.format(xi[row][col], colWidth,
						decimalPlaces));
			OutputPanel.setOutputDataln("");
		}
		OutputPanel.setOutputDataln("");
	}

	/**
	 * Main method to build and perform LL^T Decomposition
	 */
	public static void mainLLDecomposition(){
		int worksheetId = 29;
		LLDecomposition lldm = new LLDecomposition();
		intermediateData = LLPanel.getStateCheckbox();
		if (lldm.getCheck_Data()){
			Xi = new double[n + 1];
			OutputPanel.clearOutputData();
			if (LLPanel.getStateLLDataCheckbox() && LLPanel.getLLData() != null
					&& LLPanel.getLLData().length == n + 1){
				// A cached factor from the panel skips factorization when it matches the current n.
				Lij = LLPanel.getLLData();
				process_LL(Lij);
			}
			else
				lldm.process_data( Aij, Xi );
			OutputPanel.saveOutputData( worksheetId );
		}
		lldm = null;
	}
}
