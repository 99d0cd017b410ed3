/*
 * Solves a square system Ax = b by Gaussian elimination with partial pivoting. getCheck_Data
 * builds the 1-based augmented matrix [A | b] in static fields from the panel text. processData
 * then eliminates below the diagonal column by column, each time choosing the row with the largest
 * absolute entry in that column. Rows are never moved: the order array records which physical row
 * plays each logical row, and back substitution reads through it. Results, and optionally each
 * intermediate matrix, are written to OutputPanel.
 */
package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.LinearSystemsPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;
import net.pelvelia.numericalworksheet.utilities.TextAreaSort;

/**
 * This Class provides a simple Gauss Elimination Method with Partial Pivoting to
 * solve a system of equations Ax = B.
 */
public class GaussEliminationPivot {

	/**
	 * Rows 1..n hold the equations and column n+1 holds b; index 0 stays unused.
	 */
	private static double[][] augmented;
	private static int n;
	private static int colWidth;
	private static int decimalPlaces;
	private double multiplier;
	private boolean intermediateData;
	private String errorString4 = "No Unique Solution Exists";

	// Check input data
	private boolean getCheck_Data() {
		boolean check_Data = false;
		String errorString1 = "Input Data Format Invalid.";
		String errorString2 = "Number of Equations Not Equal to Number of Unknowns";
		String errorString3 = "Column Vector Not Equal to Number of Equations";

		decimalPlaces = OutputPanel.getOutputDecimalPlaces();
		colWidth = OutputPanel.getOutputColumnSpacing() + decimalPlaces;

		try {

			String[][] subStrings_A = TextAreaSort.mainTextAreaSort(LinearSystemsPanel.getData("coefficients"));
			// [0][0] of the parsed text is read as the equation count and [0][1] as the unknown
			// count; if they differ, the input is rejected.
			n = Integer.parseInt(subStrings_A[0][0]);
			double[][] a = new double[n + 2][n + 2];

			if (n != Integer.parseInt(subStrings_A[0][1])) {
				OutputPanel.clearOutputData();
				OutputPanel.setOutputDataln(errorString2);
				return check_Data;
			}

			for (int i = 1; i <= n; i++) {
				for (int j = 1; j <= n; j++) {
					a[i][j] = Double.valueOf(subStrings_A[i][j]);
				}
			}

			String[][] subStrings_b = TextAreaSort.mainTextAreaSort(LinearSystemsPanel.getData("b_columnVector"));
			if (n != Integer.parseInt(subStrings_b[0][0])) {
				OutputPanel.clearOutputData();
				OutputPanel.setOutputDataln(errorString3);
				return check_Data;
			}
			for (int i = 1; i <= n; i++) {
				a[i][n + 1] = Double.valueOf(subStrings_b[i][1]);
			}
			augmented = a;
			check_Data = true;
		} catch (NumberFormatException nfe) {
			// Reached when any count or entry fails to parse.
			OutputPanel.clearOutputData();
			OutputPanel.setOutputDataln(errorString1);
			return check_Data;
		}
		return check_Data;
	} // end getCheck_Data()

	// Process Augmented Matrix
	private void processData(double[][] augmented, double[] solution) {
		// order[k] is the physical row now acting as logical row k; it starts as the identity.
		int[] order = new int[n + 1];

		OutputPanel.clearOutputData();
		intermediateData = LinearSystemsPanel.getStateCheckbox();
		// Before elimination order is still the identity, so printing the physical rows shows the
		// input as entered.
		if (intermediateData) {
			outputIntermediateData();
		}

		for (int i = 1; i <= n; i++) {
			order[i] = i;
		}

		for (int i = 1; i <= n; i++) { // For loop to set pivot in
			// augmented[order[i]][i]
			// looking for largest pivot
			int iPivot = i;
			// Only logical rows i..n compete, and a strict test keeps the earlier row on ties.
			// With 2 and 4 in column 1, the row holding 4 is chosen.
			for (int row = i + 1; row <= n; row++) {
				if (Math.abs(augmented[order[iPivot]][i]) < Math.abs(augmented[order[row]][i])) {
					iPivot = row;
				}
			}
			// A zero largest entry means the whole remaining column is zero, so no unique solution
			// exists and the method stops.
			if (augmented[order[iPivot]][i] == 0) {
				OutputPanel.setOutputDataln(errorString4);
				return;
			}

			// interchange rows to move largest partial pivot up
			// i.e., interchange pivot row and ith row
			if (order[i] != order[iPivot]) {
				// Swapping indices in order moves a row logically without copying it.
				int tmp = order[i];
				order[i] = order[iPivot];
				order[iPivot] = tmp;
			}

			for (int j = i + 1; j <= n; j++) {// Solve for each row.
				// Subtracting multiplier times the pivot row zeroes column i of row order[j]; for
				// pivot 4 and entry 2 the multiplier is 0.5.
				multiplier = augmented[order[j]][i] / augmented[order[i]][i];
				for (int k = 1; k <= n + 1; k++) {
					augmented[order[j]][k] = (augmented[order[j]][k] - multiplier * augmented[order[i]][k]);
				}
			} // end for j
			if (intermediateData) {
				for (int chkI = 1; chkI <= n; chkI++) {
					for (int chkJ = 1; chkJ <= n + 1; chkJ++) {
						// Prints rows in their logical order, so the display is upper triangular
						// even though the stored rows are not.
						OutputPanel.setOutputData(NA_Utils.format(augmented[order[chkI]][chkJ], colWidth, decimalPlaces));
					}
					OutputPanel.setOutputDataln("");
				} // end for chkI
				OutputPanel.setOutputDataln("");
			}
		} // end for i

		// Backsolve to get solutions.
		if (augmented[order[n]][n] != 0) {
			// Columns are never permuted, so solution indices match unknown indices directly; only
			// rows are read through order.
			solution[n] = augmented[order[n]][n + 1] / augmented[order[n]][n];
			OutputPanel.setOutputDataln("  x" + n + " = " + solution[n] + " ");

			// Each xi subtracts the known x(i+1)..xn terms of logical row i before dividing by
			// that row's pivot.
			for (int i = n - 1; i >= 1; i--) {
				double sum = 0.0;
				for (int j = i + 1; j <= n; j++)
					sum += augmented[order[i]][j] * solution[j];
				solution[i] = (augmented[order[i]][n + 1] - sum) / augmented[order[i]][i];
				OutputPanel.setOutputDataln("  x" + i + " = " + solution[i] + " ");
			} // end for i
			OutputPanel.setOutputDataln("");
			if (intermediateData) {
				OutputPanel.setOutputDataln("");
			}
		} // if(augmented[order[n]][n] != 0)
		else {
			OutputPanel.setOutputDataln(errorString4);
		}
	}// end processData()

	private void outputIntermediateData() {
		for (int i = 1; i <= n; i++) {
			for (int j = 1; j <= n + 1; j++) {
				OutputPanel.setOutputData(NA_Utils.format(augmented[i][j], colWidth, decimalPlaces));
			}
			OutputPanel.setOutputDataln("");
		} // end for i
		OutputPanel.setOutputDataln("");
	}

	//Main
	public static void mainGaussEliminationPivot() {

		// The fixed index 22 goes to OutputPanel.saveOutputData after the solve, whether it
		// printed results or the error message.
		int index = 22;
		GaussEliminationPivot gaussElimination = new GaussEliminationPivot();
		if (gaussElimination.getCheck_Data()) {
			double[] solution = new double[n + 1];
			gaussElimination.processData(augmented, solution);
			OutputPanel.saveOutputData(index);
		} // end if(getCheck_Data())
		gaussElimination = null;
	}// end Main

}
