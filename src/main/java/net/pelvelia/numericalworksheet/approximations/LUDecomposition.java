package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.LUPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;
import net.pelvelia.numericalworksheet.utilities.TextAreaSort;

/**
 *  Class to compute Doolittle's LU Decomposition
 *
 */

public class LUDecomposition {
	/**
	 * Arrays are 1-based; row and column 0 are unused. Rij packs L's multipliers below the
	 * diagonal and U on and above it.
	 */
	private static double[][]	Aij, Rij, Lij, Uij;
	private static double[]		Xi;
	private static int			n, colWidth, decimalPlaces;
	private static boolean		intermediateData;
	private String				errorString4 = "Pivot Element Zero. Algorithm can not Continue.";

	/**
	 *   Check User data for errors
	 *    @return true, if data has *no* errors
	 *    @return false, if data has *has* errors
	 */
	private boolean getCheck_Data(){
		String[][] data;
		double[][] dataProcess;
		String errorString1 = "Input Data Format Invalid.", errorString2 = "Number of Equations Not Equal to Number of Unknowns", errorString3 = "Column Vector Not Equal to Number of Equations";
		decimalPlaces = OutputPanel.getOutputDecimalPlaces();
		colWidth = OutputPanel.getOutputColumnSpacing() + decimalPlaces;
		try {
			data = TextAreaSort.mainTextAreaSort(LUPanel.getData("coefficients"));
			n = Integer.parseInt(data[0][0]);
			// Column n + 1 holds b. The elimination below changes only columns 1..n, so b stays
			// untouched for substitution.
			dataProcess = new double[n + 1][n + 2];
			Rij = new double[n + 1][n + 1];
			Lij = new double[n + 1][n + 1];
			Uij = new double[n + 1][n + 1];
			if (n != Integer.parseInt(data[0][1])){
				OutputPanel.clearOutputData();
				OutputPanel.setOutputDataln(errorString2);
				return false;
			}
			for (int i = 1; i <= n; i++){
				for (int j = 1; j <= n; j++)
					dataProcess[i][j] = Double.valueOf(data[i][j]).doubleValue();
			}
			data = TextAreaSort.mainTextAreaSort(LUPanel.getData("b_columnVector"));
			if (n != Integer.parseInt(data[0][0])){
				OutputPanel.clearOutputData();
				OutputPanel.setOutputDataln(errorString3);
				return false;
			}
			for (int i = 1; i <= n; i++)
				dataProcess[i][n + 1] = Double.valueOf( data[i][1] ).doubleValue();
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
	 */
	private void process_data(double[][] aij, double[] Xi){
		if (intermediateData) outputIntermediateData(aij);

		for (int pivotCol = 1; pivotCol <= n; pivotCol++){
			// No row interchange is done; a zero pivot after reduction stops the run, but with the
			// factor left unfinished and not cached.
			if (aij[pivotCol][pivotCol] == 0.0){
				OutputPanel.setOutputDataln(errorString4);
				return;
			}
			for (int row = pivotCol + 1; row <= n; row++){
				// Doolittle multiplier: for a = [[2,1],[4,5]], m = 4/2 = 2, so row 2 becomes [0,3]
				// and L21 = 2.
				double m = aij[row][pivotCol] / aij[pivotCol][pivotCol];
				Rij[row][pivotCol] = m; // store multiplier in Rij
				for (int col = pivotCol; col <= n; col++)
					aij[row][col] = aij[row][col] - m * aij[pivotCol][col];
			}
			// The reduced pivot row is row pivotCol of U; storing it after the elimination step
			// means it has its final values.
			for (int col = pivotCol; col <= n; col++)
				Rij[pivotCol][col] = aij[pivotCol][col];
			if (intermediateData) outputIntermediateData(aij);
		}
		// The factor is cached on the panel; a later run with the checkbox set reuses it for a new
		// b.
		LUPanel.setLUData( Rij );
		LUPanel.setStateLUDataCheckbox( true );
		process_LU( Rij );
	}

	/**
	 * Method to process LU data -- substitution phase
	 * @param  rij      2D Array containing the output data from the LU Doolittle decomposition/percolation
	 */
	private static void process_LU( double[][] rij ){
		// Initialize arrays
		for (int i = 1; i <= n; i++){
			for (int j = i; j <= n; j++)
				Uij[i][j] = rij[i][j];
			for (int j = 1; j <= i; j++)
				if (j == i) Lij[i][j] = 1.0;
				else
					Lij[i][j] = rij[i][j];
		}

		/*  ----- Substitution Follows ----- */
		// Forward substitution:
		for (int row = 1; row <= n; row++){
			// Solves L z = b using the unit lower multipliers; this needs no division.
			Xi[row] = Aij[row][n + 1];
			for (int col = 1; col < row; col++)
				Xi[row] = Xi[row] - rij[row][col] * Xi[col];
		}
		// z is written into column n + 1, so Aij's b column is overwritten after this.
		for (int i = 1; i <= n; i++)
			Aij[i][n + 1] = Xi[i];
		for (int row = n; row >= 1; row--){
			Xi[row] = Aij[row][n + 1];
			for (int col = row + 1; col <= n; col++)
				Xi[row] = Xi[row] - rij[row][col] * Xi[col];
			// Divides by U's diagonal; a zero here gives Infinity or NaN rather than an error.
			Xi[row] = Xi[row] / rij[row][row];
		}
		if (intermediateData){
			OutputPanel.setOutputDataln("Lower Triangle");
			outputIntermediateData(Lij);
			OutputPanel.setOutputDataln("Upper Triangle");
			outputIntermediateData(Uij);
		}
		for (int i = 1; i <= n; i++)
			OutputPanel.setOutputDataln("  x" + i + " = " + Xi[i] + " ");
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
	 *  Main method to build and perform LU Decomposition
	 */
	public static void mainLUDecomposition(){
		int worksheetId = 27;
		LUDecomposition ludm = new LUDecomposition();
		intermediateData = LUPanel.getStateCheckbox();
		if (ludm.getCheck_Data()){
			Xi = new double[n + 1];
			OutputPanel.clearOutputData();
			if (LUPanel.getStateLUDataCheckbox() && LUPanel.getLUData() != null
					&& LUPanel.getLUData().length == n + 1){
				// A cached factor is taken as is when it was built for the same n.
				Rij = LUPanel.getLUData();
				process_LU(Rij);
			}
			else
				ludm.process_data( Aij, Xi );
			OutputPanel.saveOutputData( worksheetId );
		}
		ludm = null;
	}
}
