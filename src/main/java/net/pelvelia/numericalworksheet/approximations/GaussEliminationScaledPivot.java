package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.LinearSystemsPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;
import net.pelvelia.numericalworksheet.utilities.TextAreaSort;

/**
 * Gaussian elimination with scaled partial pivoting to solve a system of equations Ax = B: the
 * pivot row is the one whose entry is largest relative to the largest entry of its row.
 */
public class GaussEliminationScaledPivot {

	private static String errorString4 = "No Unique Solution Exists";

	/**
	 * Reads A and b from LinearSystemsPanel into an augmented matrix indexed from 1, with b in
	 * column n+1; on a format or size error the output tells the user and null is returned.
	 */
	static double[][] readAugmented() {
		String errorString1 = "Input Data Format Invalid.";
		String errorString2 = "Number of Equations Not Equal to Number of Unknowns";
		String errorString3 = "Column Vector Not Equal to Number of Equations";
		try {
			String[][] subStrings_A = TextAreaSort.mainTextAreaSort(LinearSystemsPanel.getData("coefficients"));
			// Row 0 holds the size: the row count n in its first cell and the column count in its
			// second.
			int n = Integer.parseInt(subStrings_A[0][0]);
			// One extra row and two extra columns leave index 0 unused and put b in column n + 1;
			// n = 3 gives a 4 by 5 array.
			double[][] a = new double[n + 1][n + 2];
			if (n != Integer.parseInt(subStrings_A[0][1])) {
				OutputPanel.clearOutputData();
				OutputPanel.setOutputDataln(errorString2);
				return null;
			}
			for (int i = 1; i <= n; i++)
				for (int j = 1; j <= n; j++)
					a[i][j] = Double.valueOf(subStrings_A[i][j]);

			String[][] subStrings_b = TextAreaSort.mainTextAreaSort(LinearSystemsPanel.getData("b_columnVector"));
			if (n != Integer.parseInt(subStrings_b[0][0])) {
				OutputPanel.clearOutputData();
				OutputPanel.setOutputDataln(errorString3);
				return null;
			}
			for (int i = 1; i <= n; i++)
				a[i][n + 1] = Double.valueOf(subStrings_b[i][1]);
			return a;
		} catch (NumberFormatException nfe) {
			OutputPanel.clearOutputData();
			OutputPanel.setOutputDataln(errorString1);
			return null;
		}
	}

	/** Writes the augmented matrix, row by row in the given order, then a blank line. */
	static void outputMatrix(double[][] a, int[] order, int n) {
		int decimalPlaces = OutputPanel.getOutputDecimalPlaces();
		int colWidth = OutputPanel.getOutputColumnSpacing() + decimalPlaces;
		for (int i = 1; i <= n; i++) {
			for (int j = 1; j <= n + 1; j++)
				OutputPanel.setOutputData(NA_Utils.format(a[order[i]][j], colWidth, decimalPlaces));
			OutputPanel.setOutputDataln("");
		}
		OutputPanel.setOutputDataln("");
	}

	/**
	 * Solves the augmented system a (indexed from 1) into x[1..n]. With output set it writes the
	 * steps when the checkbox asks for them and the solutions; without it writes nothing. Returns
	 * false when no unique solution exists.
	 */
	private static boolean solve(int n, double[][] a, double[] x, boolean output) {
		boolean intermediateData = output && LinearSystemsPanel.getStateCheckbox();
		// Rows are swapped through order[] only; the rows of a never move.
		int[] order = new int[n + 1];
		double[] scale = new double[n + 1];
		for (int i = 1; i <= n; i++) {
			order[i] = i;
			for (int j = 1; j <= n; j++)
				scale[i] = Math.max(scale[i], Math.abs(a[i][j]));
			if (scale[i] == 0)
				return false;
		}
		if (intermediateData)
			outputMatrix(a, order, n);

		for (int i = 1; i <= n; i++) {
			int iPivot = i;
			// The pivot is chosen by size relative to its row's scale. Rows (2, 100) and (1, 1)
			// give 2/100 = 0.02 and 1/1 = 1, so the second row pivots though its entry is smaller.
			for (int row = i + 1; row <= n; row++)
				if (Math.abs(a[order[row]][i]) / scale[order[row]] > Math.abs(a[order[iPivot]][i]) / scale[order[iPivot]])
					iPivot = row;
			// The best candidate being zero means the column is zero from row i down.
			if (a[order[iPivot]][i] == 0)
				return false;
			int tmp = order[i];
			order[i] = order[iPivot];
			order[iPivot] = tmp;

			for (int j = i + 1; j <= n; j++) {
				double multiplier = a[order[j]][i] / a[order[i]][i];
				// Columns before i are already zero in the rows below, so k starts at i.
				for (int k = i; k <= n + 1; k++)
					a[order[j]][k] -= multiplier * a[order[i]][k];
			}
			if (intermediateData)
				outputMatrix(a, order, n);
		}

		// Back substitution through order[], from the bottom up.
		for (int i = n; i >= 1; i--) {
			double sum = 0.0;
			for (int j = i + 1; j <= n; j++)
				sum += a[order[i]][j] * x[j];
			x[i] = (a[order[i]][n + 1] - sum) / a[order[i]][i];
		}
		if (output) {
			for (int i = n; i >= 1; i--)
				OutputPanel.setOutputDataln("  x" + i + " = " + x[i] + " ");
			OutputPanel.setOutputDataln("");
		}
		return true;
	}

	/**
	 * Solves the augmented system a, indexed from 1, of the given order into b[1..order], writing
	 * nothing to the output.
	 */
	public static void callGaussElimination(int order, double[][] a, double[] b) {
		// a is changed in place and must hold the right-hand side in column order + 1; b only
		// receives the solution.
		solve(order, a, b, false);
	}

	public static void mainGaussEliminationScaledPivot() {
		// The key under which saveOutputData files this output.
		int index = 24;
		double[][] augmented = readAugmented();
		if (augmented != null) {
			int n = augmented.length - 1;
			OutputPanel.clearOutputData();
			if (!solve(n, augmented, new double[n + 1], true))
				OutputPanel.setOutputDataln(errorString4);
			OutputPanel.saveOutputData(index);
		}
	}
}
