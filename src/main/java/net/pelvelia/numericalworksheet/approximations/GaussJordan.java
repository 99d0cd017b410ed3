package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.LinearSystemsPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;

/**
 * Gauss-Jordan elimination to solve a system of equations Ax = B: each pivot column is cleared
 * above and below the pivot, so the solutions are read off the diagonal without back substitution.
 * A zero pivot is replaced by the row below with the largest entry in its column.
 */
public class GaussJordan {

	public static void mainGaussJordan() {
		int index = 26;
		double[][] a = GaussEliminationScaledPivot.readAugmented();
		// readAugmented has already written the error.
		if (a == null)
			return;
		int n = a.length - 1;
		int[] order = new int[n + 1];
		for (int i = 1; i <= n; i++)
			order[i] = i;

		OutputPanel.clearOutputData();
		boolean intermediateData = LinearSystemsPanel.getStateCheckbox();
		if (intermediateData)
			GaussEliminationScaledPivot.outputMatrix(a, order, n);

		for (int i = 1; i <= n; i++) {
			// Rows are reordered only when the diagonal entry is exactly zero.
			if (a[order[i]][i] == 0) {
				int iPivot = i;
				for (int row = i + 1; row <= n; row++)
					if (Math.abs(a[order[row]][i]) > Math.abs(a[order[iPivot]][i]))
						iPivot = row;
				if (a[order[iPivot]][i] == 0) {
					OutputPanel.setOutputDataln("No Unique Solution Exists");
					OutputPanel.saveOutputData(index);
					return;
				}
				int tmp = order[i];
				order[i] = order[iPivot];
				order[iPivot] = tmp;
			}
			// Rows above the pivot are cleared as well as those below.
			for (int j = 1; j <= n; j++) {
				if (j == i)
					continue;
				double multiplier = a[order[j]][i] / a[order[i]][i];
				for (int k = i; k <= n + 1; k++)
					a[order[j]][k] -= multiplier * a[order[i]][k];
			}
			if (intermediateData)
				GaussEliminationScaledPivot.outputMatrix(a, order, n);
		}

		for (int i = 1; i <= n; i++)
			OutputPanel.setOutputDataln("  x" + i + " = " + a[order[i]][n + 1] / a[order[i]][i] + " ");
		OutputPanel.setOutputDataln("");
		OutputPanel.saveOutputData(index);
	}
}
