package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.LDLPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;
import net.pelvelia.numericalworksheet.utilities.TextAreaSort;

/**
 *  Class to compute LDL^T Decomposition
 *
 */

public class LDLDecomposition {
	/**
	 * All arrays are 1-based; row and column 0 are never filled, so every loop runs from 1 to n.
	 */
	private static double[][]	Aij, Rij, Lij, Dij;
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
			data = TextAreaSort.mainTextAreaSort(LDLPanel.getData("coefficients"));
			n = Integer.parseInt(data[0][0]);
			// Column n + 1 holds the right-hand side b, so Aij is the augmented matrix [A | b].
			dataProcess = new double[n + 1][n + 2];
			Rij = new double[n + 1][n + 1];
			Lij = new double[n + 1][n + 1];
			Dij = new double[n + 1][n + 1];
			// The arrays above are allocated before the square check, so a non-square input still
			// replaces the previous Rij, Lij and Dij.
			if (n != Integer.parseInt(data[0][1])){
				OutputPanel.clearOutputData();
				OutputPanel.setOutputDataln(errorString2);
				return false;
			}
			for (int i = 1; i <= n; i++){
				for (int j = 1; j <= n; j++)
					dataProcess[i][j] = Double.valueOf(data[i][j]).doubleValue();
			}

			data = TextAreaSort.mainTextAreaSort(LDLPanel.getData("b_columnVector"));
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
	 *  Method to process data -- elimination phase
	 *  @param aij         2D Array containing input data
	 *  @param Xi		   Array containing Solution Data 
	 */

	private void process_data(double[][] aij, double[] Xi){
		if (intermediateData) outputIntermediateData(aij);
		for (int i = 1; i <= n; i++){
			Rij[i][i] = aij[i][i];

			// Rij[i][i] becomes d_i = a_ii minus the sum of l_ik^2 * d_k; for a = [[4,2],[2,5]],
			// d1 = 4, l21 = 0.5, d2 = 5 - 0.25*4 = 4.
			for (int k = 1; k <= i - 1; k++)
				Rij[i][i] = Rij[i][i] - Rij[i][k] * Rij[i][k] * Rij[k][k];
			// The reduced pivot is the one the division below uses.
			if (Rij[i][i] == 0.0){
				OutputPanel.setOutputDataln(errorString4);
				return;
			}

			for (int j = i + 1; j <= n; j++){
				Rij[j][i] = aij[j][i];
				for (int k = 1; k <= i - 1; k++)
					Rij[j][i] = Rij[j][i] - Rij[j][k] * Rij[k][k] * Rij[i][k];

				// The strict lower part of Rij then holds L (unit diagonal implied) and the
				// diagonal holds D.
				Rij[j][i] = Rij[j][i] / Rij[i][i];
			}
		}
		// The factor is cached on the panel, so a later run with the checkbox set reuses it and
		// only the right-hand side may change.
		LDLPanel.setLDLData( Rij );
		LDLPanel.setStateLDLDataCheckbox( true );
		process_LDL( Rij );
	}

	/**
	 *  Method to process LDL^T data -- substitution phase
	 *  @param  rij      2D Array containing the output data from the LDL^T Cholesky decomposition/percolation
	 */
	private static void process_LDL( double[][] rij ){
		// Initialize arrays
		for (int i = 1; i <= n; i++){
			// Only the diagonal of D is filled; the inner loop just repeats the same assignment.
			for (int j = i; j <= n; j++)
				Dij[i][i] = rij[i][i];
			for (int j = 1; j <= i; j++)
				if (j == i) Lij[i][j] = 1.0;
				else
					Lij[i][j] = rij[i][j];
		}

		/*  ----- Substitution Follows ----- */
		// Forward substitution:
		for (int row = 1; row <= n; row++){
			// Solves L z = b; L has a unit diagonal, so there is no division here.
			Xi[row] = Aij[row][n + 1];
			for (int sub = 1; sub < row; sub++)
				Xi[row] = Xi[row] - rij[row][sub] * Xi[sub];
		}
		// Rebuild Aij
		for (int i = 1; i <= n; i++)
			Aij[i][n + 1] = Xi[i];
		// Calculate y_Column vector
		for (int i = 1; i <= n; i++)
			Aij[i][n + 1] = Aij[i][n + 1] / rij[i][i];
		// Back substitution:
		for (int row = n; row >= 1; row--){
			Xi[row] = Aij[row][n + 1];
			for (int col = row + 1; col <= n; col++)
				Xi[row] = Xi[row] - rij[col][row] * Xi[col];
		}

		if (intermediateData){
			OutputPanel.setOutputDataln("Lower Triangle");
			outputIntermediateData(Lij);
			OutputPanel.setOutputDataln("Diagonal Matrix");
			outputIntermediateData(Dij);
			double[][] lijTransform = new double[n + 1][n + 1];
			// Starts at 0 so that the unused row and column 0 are transposed too, keeping the
			// output shape the same.
			for (int i = 0; i <= n; i++)
				for (int j = 0; j <= n; j++)
					lijTransform[j][i] = Lij[i][j];
			OutputPanel.setOutputDataln("Lower Triangle Transposed");
			outputIntermediateData(lijTransform);
		}
		for (int i = 1; i <= n; i++)
			OutputPanel.setOutputDataln("  x" + i + " = " + Xi[i] + " ");
		OutputPanel.setOutputDataln("");
	}

	/**
	 *  Method to outputIntermediateData data
	 *  @param  xi     2D Array containing double values of data to be displayed in output paned.
	 */
	private static void outputIntermediateData(double[][] xi){
		for (int row = 1; row < xi.length; row++){
			// Uses the width of row 1; matrices passed here are at least (n+1) wide, and for the
			// augmented Aij the b column is printed too.
			for (int col = 1; col < xi[1].length; col++)
				OutputPanel.setOutputData(NA_Utils.format(xi[row][col], colWidth,
						decimalPlaces));
			OutputPanel.setOutputDataln("");
		}
		OutputPanel.setOutputDataln("");
	}

	/**
	 *   Main method to build and perform LDL^T Decomposition
	 * To Do:
	 * Error handling:  P[] Each iteration, if Pivot element equal zero, perform row interchange.
	 * If you cannot find a non-zero pivot element, then the matrix is singular
	 */
	public static void mainLDLDecomposition(){
		int worksheetId = 28;
		LDLDecomposition ludm = new LDLDecomposition();
		intermediateData = LDLPanel.getStateCheckbox();
		if (ludm.getCheck_Data()){
			Xi = new double[n + 1];
			OutputPanel.clearOutputData();
			if (LDLPanel.getStateLDLDataCheckbox() && LDLPanel.getLDLData() != null
					&& LDLPanel.getLDLData().length == n + 1){
				// Reusing the cached factor skips factorization; one of another n is not reused.
				Rij = LDLPanel.getLDLData();
				process_LDL(Rij);
			}
			else
				ludm.process_data( Aij, Xi );
			OutputPanel.saveOutputData( worksheetId );
		}
		ludm = null;
	}
}
