/*
 * Solves a square linear system Ax = b by plain Gaussian elimination, choosing any nonzero pivot
 * rather than the largest one. All arrays are 1-based and the matrix lives in static fields.
 * getCheck_Data parses the coefficient and right-hand-side text into the augmented matrix [A | b]
 * and records the chosen substitution direction. mainGaussElimination then runs one of two
 * variants: the forward one clears entries above the diagonal and solves from x1 upward, and the
 * reverse one clears entries below and back-substitutes from xn. callGaussElimination lets other
 * solvers reuse the reverse variant, with output held back through the shared internalSolve flag.
 */
package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.GaussEliminationPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;
import net.pelvelia.numericalworksheet.utilities.TextAreaSort;

/**
 * This Class provides a simple Gauss Elimination Method to solve a system of
 * equations Ax = B. A Forward and Reverse Solve is <br>
 * provided and if due to round off errors it is necessary a system can be
 * "hand-fixed" to have <br>
 * largest pivots on the diagonal.
 */
public class GaussElimination {

	/**
	 * Shared by all methods: rows 1..n hold the equations, column n+1 holds b, and row and column
	 * 0 stay unused.
	 */
	private static double[][] augmented;
	private static int n;
	private static int colWidth;
	private static int decimalPlaces;
	/**
	 * True only while callGaussElimination runs, where it stops the intermediate matrices and the
	 * xi lines from being printed.
	 */
	private static boolean internalSolve = false;
	private static String processForward;
	private double multiplier;
	private boolean intermediateData;
	private String errorString4 = "No Unique Solution Exists";

	// Check input data
	private boolean getCheck_Data() {
		String errorString1 = "Input Data Format Invalid.";
		String errorString2 = "Number of Equations Not Equal to Number of Unknowns";
		String errorString3 = "Column Vector Not Equal to Number of Equations";

		decimalPlaces = OutputPanel.getOutputDecimalPlaces();
		colWidth = OutputPanel.getOutputColumnSpacing() + decimalPlaces;

		try {

			// Row 0 of the parsed text carries the declared size: [0][0] is read as the equation
			// count and [0][1] as the unknown count.
			String[][] subStrings_A = TextAreaSort.mainTextAreaSort(GaussEliminationPanel.getData("coefficients"));
			n = Integer.parseInt(subStrings_A[0][0]);

			// Sized n+2 so that rows 0 and n+1 exist and stay zero; the pivot searches run onto
			// them when no nonzero entry is found.
			double[][] a = new double[n + 2][n + 2];

			if (n != Integer.parseInt(subStrings_A[0][1])) {
				OutputPanel.clearOutputData();
				OutputPanel.setOutputDataln(errorString2);
				return false;
			}

			for (int i = 1; i <= n; i++) {
				for (int j = 1; j <= n; j++) {
					a[i][j] = Double.valueOf(subStrings_A[i][j]);
				}
			}

			String[][] subStrings_b = TextAreaSort.mainTextAreaSort(GaussEliminationPanel.getData("b_columnVector"));
			if (n != Integer.parseInt(subStrings_b[0][0])) {
				OutputPanel.clearOutputData();
				OutputPanel.setOutputDataln(errorString3);
				return false;
			}
			for (int i = 1; i <= n; i++) {
				a[i][n + 1] = Double.valueOf(subStrings_b[i][1]);
			}
			augmented = a;
		} catch (NumberFormatException nfe) {
			// Reached when any count or entry fails in Integer.parseInt or Double.valueOf.
			OutputPanel.clearOutputData();
			OutputPanel.setOutputDataln(errorString1);
			return false;
		}

		processForward = GaussEliminationPanel.getSubstitutionType();
		return true;
	} // end getCheck_Data()

	// Process Augmented Matrix
	private void processDataForward(double[][] augmented, double[] solution) {
		int pivot;
		OutputPanel.clearOutputData();
		intermediateData = GaussEliminationPanel.getStateCheckbox();

		if (intermediateData & !internalSolve) {
			outputIntermediateData();
		}

		// Works from the last column back to the second: for each i, row i clears column i in
		// every row above it, leaving a lower-triangular matrix. For example, with
		// [[2,1|5],[4,3|11]] the multiplier 1/3 turns row 1 into [2/3,0|4/3].
		for (int i = n; i >= 2; i--) {
			pivot = i;
			// Searches upward for a nonzero entry in column i; row 0 is all zero, so reaching it
			// triggers the error return.
			while (augmented[pivot][i] == 0) {
				if (pivot < 1) {
					OutputPanel.setOutputDataln(errorString4);
					return;
				}
				pivot--;
			} // end while
			// Swaps the row references, not their contents.
			if (pivot != i) {
				double[] tmp = augmented[pivot];
				augmented[pivot] = augmented[i];
				augmented[i] = tmp;
			}

			for (int j = i - 1; j >= 1; j--) {
				multiplier = augmented[j][i] / augmented[i][i];
				for (int k = 1; k <= n + 1; k++) {
					augmented[j][k] = (augmented[j][k] - multiplier * augmented[i][k]);
				}
			} // end for j
			if (intermediateData & !internalSolve) {
				outputIntermediateData();
			}
		} // end for i

		// Forward substitution: x1 comes from row 1 alone, then each xi uses the already found
		// x1..x(i-1). In the example x1=(4/3)/(2/3)=2 and x2=(11-4*2)/3=1.
		if (augmented[1][1] != 0) {
			solution[1] = augmented[1][n + 1] / augmented[1][1];
			if (!internalSolve) {
				OutputPanel.setOutputDataln("  x" + 1 + " = " + solution[1] + " ");
			}
			for (int i = 2; i <= n; i++) {
				double sum = 0;
				for (int j = i - 1; j >= 1; j--) {
					sum += augmented[i][j] * solution[j];
				}
				solution[i] = (augmented[i][n + 1] - sum) / augmented[i][i];
				if (!internalSolve) {
					OutputPanel.setOutputDataln("  x" + i + " = " + solution[i] + " ");
				}
			} // end for i
			OutputPanel.setOutputDataln("");
			if (intermediateData & !internalSolve) {
				OutputPanel.setOutputDataln("");
			}
		} // if(augmented[1][1] != 0)
		else {
			OutputPanel.setOutputDataln(errorString4);
		}
	}// end processDataForward()

	private void processDataReverse(double[][] augmented, double[] solution) {
		OutputPanel.clearOutputData();
		intermediateData = GaussEliminationPanel.getStateCheckbox();

		if (intermediateData & !internalSolve) {
			outputIntermediateData();
		}

		// Mirrors the forward variant: column i is cleared in every row below i, leaving an
		// upper-triangular matrix. For [[2,1|5],[4,3|11]] the multiplier 4/2=2 turns row 2 into
		// [0,1|1].
		for (int i = 1; i <= n - 1; i++) {
			int pivot = i;
			// Searches downward; row n+1 is zero in the arrays built by getCheck_Data, so running
			// past row n gives the error return.
			while (augmented[pivot][i] == 0) {
				if (pivot > n) {
					OutputPanel.setOutputDataln(errorString4);
					return;
				}
				pivot++;
			} // end while
			if (pivot != i) {
				double[] tmp = augmented[pivot];
				augmented[pivot] = augmented[i];
				augmented[i] = tmp;
			}

			for (int j = i + 1; j <= n; j++) {
				multiplier = augmented[j][i] / augmented[i][i];
				for (int k = 1; k <= n + 1; k++) {
					augmented[j][k] = (augmented[j][k] - multiplier * augmented[i][k]);
				}
			} // end for j
			if (intermediateData & !internalSolve) {
				outputIntermediateData();
			}
		} // end for i

		// Back substitution from xn: continuing the example, x2=1/1=1 and x1=(5-1*1)/2=2.
		if (augmented[n][n] != 0) {
			solution[n] = augmented[n][n + 1] / augmented[n][n];
			if (!internalSolve) {
				OutputPanel.setOutputDataln("  x" + n + " = " + solution[n] + " ");
			}
			for (int i = n - 1; i >= 1; i--) {
				double sum = 0;
				for (int j = i + 1; j <= n; j++) {
					sum += augmented[i][j] * solution[j];
				}
				solution[i] = (augmented[i][n + 1] - sum) / augmented[i][i];
				if (!internalSolve) {
					OutputPanel.setOutputDataln("  x" + i + " = " + solution[i] + " ");
				}
			} // end for i
			OutputPanel.setOutputDataln("");
			if (intermediateData & !internalSolve) {
				OutputPanel.setOutputDataln("");
			}
		} // if(augmented[n][n] != 0)
		else {
			OutputPanel.setOutputDataln(errorString4);
		}
	}// end processDataReverse()

	private void outputIntermediateData() {
		for (int i = 1; i <= n; i++) {
			for (int j = 1; j <= n + 1; j++) {
				// Prints the static matrix rather than the parameter; in every call shown here
				// both refer to the same array.
				OutputPanel.setOutputData(NA_Utils.format(augmented[i][j], colWidth, decimalPlaces));
			}
			OutputPanel.setOutputDataln("");
		} // end for i
		OutputPanel.setOutputDataln("");
	}

	// Interface for external calls to GaussElimination
	// a = augmented matrix [A | b]; b = receives the solution vector
	protected static void callGaussElimination(int order, double[][] a, double[] b) {

		GaussElimination gaussElimination = new GaussElimination();

		// Saves the checkbox state so it can be restored after the solve.
		boolean tmp = GaussEliminationPanel.getStateCheckbox();
		// Set before processDataReverse so the intermediate matrices and the xi lines are not
		// printed; the output area is still cleared.
		internalSolve = true;
		// The caller's a must use the same layout, with rows 1..order and column order+1 holding
		// b, and it is changed in place by the elimination.
		n = order;
		double[] solution = new double[n + 1];

		// Call Gauss Elimination
		augmented = a;
		gaussElimination.processDataReverse(augmented, solution);
		// Copies x1..xn into b, which needs at least order+1 slots.
		for (int i = 1; i <= n; i++) {
			b[i] = solution[i];
		}
		internalSolve = false;
		GaussEliminationPanel.setStateCheckbox(tmp);
		gaussElimination = null;
	}// end callGaussElimination()

	//Main:
	public static void mainGaussElimination() {
		int index = 16;
		GaussElimination gaussElimination = new GaussElimination();
		if (gaussElimination.getCheck_Data()) {
			double[] solution = new double[n + 1];
			// Only the exact value "Forward" selects the forward variant; any other value runs the
			// reverse one.
			if (processForward.equals("Forward")) {
				gaussElimination.processDataForward(augmented, solution);
			} else {
				gaussElimination.processDataReverse(augmented, solution);
			}
			// The fixed index 16 goes to OutputPanel.saveOutputData after either solve, even when
			// the solve printed only the error message.
			OutputPanel.saveOutputData(index);
		} // end if(getCheck_Data())
		gaussElimination = null;
	}// end Main
	
}
