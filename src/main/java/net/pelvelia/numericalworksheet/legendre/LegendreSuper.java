package net.pelvelia.numericalworksheet.legendre;

import java.util.Vector;

import net.pelvelia.numericalworksheet.NumericalWorkSheet;

/**
 * Legendre Super Class
 * 
 * Entry Class for Gaussian Quadrature Roots and Weights
 * 
 */
public class LegendreSuper extends NumericalWorkSheet {
	/**
	 * Shared by all instances and filled anew by each construction, since the getters index from
	 * the start.
	 */
	private static Vector roots = new Vector(1, 1);
	private static Vector Ci = new Vector(1, 1);
	private static Vector weights = new Vector(1, 1);
	private static int n_degree;

	/**
	 * Constructor Generates Roots and Weights
	 */
	public LegendreSuper(int n) {
		n_degree = n;
		roots.removeAllElements();
		Ci.removeAllElements();
		weights.removeAllElements();
		double[] legendre_MatrixDbl = new double[n_degree * (n_degree + 1) / 2
				+ (n_degree + 1)];
		int[] legendre_CI = new int[n_degree + 1];
		for (int index = 0; index <= n_degree; index++) {
			// Start of each degree in the packed coefficient arrays: 0, 1, 3, 6, ...
			legendre_CI[index] = index * (index + 1) / 2;
		}
		LegendrePoly.mainLegendrePoly(n_degree, legendre_MatrixDbl,
				legendre_CI);
		LegendreRoots.mainLegendreRoots(n_degree, legendre_MatrixDbl,
				legendre_CI, roots);
		// Ci[0] is a placeholder, so Ci[m] = ∫x^(m-1) over [-1, 1]: 0, 2, 0, 2/3, 0, 2/5, ...
		Ci.addElement(new Double(0.0));
		for (int index = 0; index <= n_degree * (n_degree + 1) / 2; index++) {
			double l_Element = 0;
			if (index % 2 == 0) {
				l_Element = 2 * (1 / (index + 1.0));
			} else {
				l_Element = 0;
			}
			Ci.addElement(new Double(l_Element));
		}
		LegendreWeights.mainLegendreWeights(n_degree, legendre_CI, roots, Ci,
				weights);
	}

	/**
	 * Get Maximum Legendre Degree
	 */
	public static int getMaxLegendrePolynomialDegree() {
		return n_degree;
	}

	/**
	 * Get Legendre Roots Function
	 */
	public static double getLegendreRoots(int legendreDegree, int legendreIndex) {
		// Entry 0 is degree 1, and degree d's d entries start at d(d-1)/2; legendreIndex runs
		// 0..d-1.
		return ((Double) roots
				.elementAt(legendreDegree * (legendreDegree - 1) / 2
						+ legendreIndex)).doubleValue();
	}

	/**
	 * Get Legendre Weights Function
	 */
	public static double getLegendreWeights(int legendreDegree,
			int legendreIndex) {
		return ((Double) weights
				.elementAt(legendreDegree * (legendreDegree - 1) / 2
						+ legendreIndex)).doubleValue();
	}
}
