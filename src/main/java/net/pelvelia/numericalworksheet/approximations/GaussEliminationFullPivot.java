package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.GaussEliminationPanel;
import net.pelvelia.numericalworksheet.approximationpanels.LinearSystemsPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;
import net.pelvelia.numericalworksheet.utilities.TextAreaSort;

/**
 * This Class provides a simple Gauss Elimination Method with Full Pivoting to
 * solve a system of equations Ax = B.
 */
public class GaussEliminationFullPivot {

	private static double[][] augmented;
	private static int n;
	private static int colWidth;
	private static int decimalPlaces;

	private double multiplier;

	private static boolean intermediateData;
	private static boolean internalSolve = false;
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
			n = Integer.parseInt(subStrings_A[0][0]);
			// This matrix has n+1 rows, which is still enough for indexes 1..n.
			double[][] a = new double[n + 1][n + 2];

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
			OutputPanel.clearOutputData();
			OutputPanel.setOutputDataln(errorString1);
			return check_Data;
		}
		return check_Data;
	} // end getCheck_Data()

	// Process Augmented Matrix
	private void processData(double[][] augmented, double[] solution) {
		// order maps logical rows to physical rows, and order2 maps logical columns to physical
		// columns. The matrix itself is never moved; only these index maps are swapped.
		int[] order = new int[n + 1];
		// order2 covers n+1 columns so the b column can be reached as order2[n+1]. That entry is
		// never swapped because the search stops at column n.
		int[] order2 = new int[n + 2];

		OutputPanel.clearOutputData();
		intermediateData = LinearSystemsPanel.getStateCheckbox();
		if (intermediateData & !internalSolve) {
			outputIntermediateData();
		}

		for (int i = 1; i <= n; i++) {
			order[i] = i;
		}
		for (int i = 1; i <= n + 1; i++) {
			order2[i] = i;
		}

		for (int i = 1; i <= n; i++) { // For loop to set pivot in
			// augmented[order[i]][order2[i]]
			// looking for largest pivot
			int iPivot = i;
			int jPivot = i;
			// The search starts from the signed value of the current diagonal entry, so a negative
			// diagonal is replaced by any nonzero entry, even one with a smaller absolute value.
			double temp = augmented[order[i]][order2[i]];
			for (int rows = i; rows <= n; rows++) { // process rows
				for (int cols = i; cols <= n; cols++) { // process cols
					if (temp < Math.abs(augmented[order[rows]][order2[cols]])) {
						temp = Math.abs(augmented[order[rows]][order2[cols]]);
						iPivot = rows;
						jPivot = cols;
					}
				}
			}
			// When the largest remaining entry is zero, the rest of the submatrix is all zero and
			// the matrix is singular.
			if (augmented[order[iPivot]][order2[jPivot]] == 0) {
				OutputPanel.setOutputDataln(errorString4);
				return;
			}

			// interchange rows and columns to move the largest pivot up
			// i.e., interchange pivot row and ith row, pivot column and ith column
			if (order[i] != order[iPivot]) {
				int tmp = order[i];
				order[i] = order[iPivot];
				order[iPivot] = tmp;
			}
			if (order2[i] != order2[jPivot]) {
				int tmp = order2[i];
				order2[i] = order2[jPivot];
				order2[jPivot] = tmp;
			}

			for (int j = i + 1; j <= n; j++) {// Solve for each row.
				multiplier = augmented[order[j]][order2[i]] / augmented[order[i]][order2[i]];
				for (int k = 1; k <= n + 1; k++) {
					augmented[order[j]][order2[k]] = (augmented[order[j]][order2[k]] - multiplier
							* augmented[order[i]][order2[k]]);
				}
			} // end for j
			if (intermediateData & !internalSolve) {
				for (int chkI = 1; chkI <= n; chkI++) {
					for (int chkJ = 1; chkJ <= n + 1; chkJ++) {
						OutputPanel.setOutputData(NA_Utils.format(augmented[order[chkI]][order2[chkJ]], colWidth,
								decimalPlaces));
					}
					OutputPanel.setOutputDataln("");
				} // end for chkI
				OutputPanel.setOutputDataln("");
			}
		} // end for i

		// Backsolve to get solutions.
		if (augmented[order[n]][order2[n]] != 0) {
			// Swapping columns reorders the unknowns, so each result is stored at its physical
			// index order2[i]. The printed label xk therefore names the original variable k.
			solution[order2[n]] = augmented[order[n]][order2[n + 1]] / augmented[order[n]][order2[n]];
			if (!internalSolve) {
				OutputPanel.setOutputDataln("  x" + order2[n] + " = " + solution[order2[n]] + " ");
			}

			for (int i = n - 1; i >= 1; i--) {
				double sum = 0.0;
				for (int j = i + 1; j <= n; j++)
					sum += augmented[order[i]][order2[j]] * solution[order2[j]];
				solution[order2[i]] = (augmented[order[i]][order2[n + 1]] - sum) / augmented[order[i]][order2[i]];
				if (!internalSolve) {
					OutputPanel.setOutputDataln("  x" + order2[i] + " = " + solution[order2[i]] + " ");
				}
			} // end for i
			if (!internalSolve) {
				OutputPanel.setOutputDataln("");
			}
			if (intermediateData & !internalSolve) {
				OutputPanel.setOutputDataln("");
			}
		} // if(augmented[order[n]][order2[n]] != 0)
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

	// Interface for external calls to GaussElimination
	// a = augmented matrix [A | b]; b = receives the solution vector
	protected static void callGaussElimination(int order, double[][] a, double[] b) {

		GaussEliminationFullPivot gaussElimination = new GaussEliminationFullPivot();

		boolean tmp = GaussEliminationPanel.getStateCheckbox();
		internalSolve = true;
		n = order;
		double[] solution = new double[n + 1];

		// Call Gauss Elimination
		augmented = a;
		// internalSolve hides the intermediate matrices and the solution lines, but the error
		// message can still be printed.
		gaussElimination.processData(augmented, solution);
		for (int i = 1; i <= n; i++) {
			b[i] = solution[i];
		}
		internalSolve = false;
		GaussEliminationPanel.setStateCheckbox(tmp);
		gaussElimination = null;
	}// end callGaussElimination()

	//Main:
	public static void mainGaussEliminationFullPivot() {

		int index = 25;
		GaussEliminationFullPivot gaussElimination = new GaussEliminationFullPivot();
		if (gaussElimination.getCheck_Data()) {
			double[] solution = new double[n + 1];
			gaussElimination.processData(augmented, solution);
			OutputPanel.saveOutputData(index);
		} // end if(getCheck_Data())
		gaussElimination = null;
	}// end main
	
}
