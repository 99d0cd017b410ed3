package net.pelvelia.numericalworksheet.legendre;

import java.util.Vector;

import net.pelvelia.numericalworksheet.NumericalWorkSheet;
import net.pelvelia.numericalworksheet.approximations.GaussEliminationScaledPivot;

/**
 * Determine Legendre Polynomial Weights
 * 
 */
class LegendreWeights extends NumericalWorkSheet {

	/**
	 * Load Data into Matrix
	 */
	private void load_MatrixData(int n_degree, double[][] LWMatrixDbl,
			int[] Cindex, Vector roots, Vector Ci) {

		// Row i (1-based) is the moment equation Σ w_j·r_j^(i-1) = ∫x^(i-1). Columns 1..n hold
		// root powers and column n+1 the right side; row and column 0 stay unused.
		for (int i = 1; i <= n_degree; i++)
			for (int j = 1; j <= n_degree + 1; j++) {
				// Cindex[n_degree - 1] = n(n-1)/2 is where degree n's roots start in roots.
				if (j < n_degree + 1)
					LWMatrixDbl[i][j] = Math.pow(((Double) roots
							.elementAt(Cindex[n_degree - 1] + (j - 1)))
							.doubleValue(), i - 1);
				else
					// Ci holds a placeholder at index 0, so row i maps
					// directly to Ci element i.
					LWMatrixDbl[i][j] = ((Double) Ci.elementAt(i))
							.doubleValue();
			} // End of for loops
	} // End of void

	private void loadWeights(int n_degree, int[] legendre_CI,
			double[] GE_RESULT, Vector weights) {
		double elementWeight;
		for (int i = 1; i <= n_degree; i++) {
			// GE_RESULT is read from index 1, so weights keep the roots' layout. Degree 2: roots
			// ±1/√3 give weights 1 and 1.
			elementWeight = GE_RESULT[i];
			weights.addElement(new Double(elementWeight));
		}
	}

	protected static void mainLegendreWeights(int n_degree, int[] legendre_CI,
			Vector roots, Vector Ci, Vector weights) {

		int n = 2;
		LegendreWeights legendreweights = new LegendreWeights();
		// Degree 1 is the one-point rule: root 0, weight 2
		weights.addElement(new Double(2));
		// Iterate for Each Degree of Legendre Polynomial
		for (n = 2; n <= n_degree; n++) {
			double[][] LWMatrixDbl = new double[n + 1][n + 2];
			double[] GE_RESULT = new double[n + 1];
			// Load the Appropriate Matrix
			legendreweights.load_MatrixData(n, LWMatrixDbl, legendre_CI,
					roots, Ci);
			// Solve for the Weights Using Gaussian Elimination
			GaussEliminationScaledPivot
					.callGaussElimination(n, LWMatrixDbl, GE_RESULT);
			// Load Weights Vector
			legendreweights.loadWeights(n, legendre_CI, GE_RESULT, weights);
		}
	}
}
