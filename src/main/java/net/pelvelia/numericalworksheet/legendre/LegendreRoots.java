package net.pelvelia.numericalworksheet.legendre;

import java.util.Stack;
import java.util.Vector;

import net.pelvelia.numericalworksheet.NumericalWorkSheet;

/**
 * Lengendre Roots Class Finds Roots for Generating Gaussian Weights
 * 
 */
class LegendreRoots extends NumericalWorkSheet {

	private static double root;
	private static Stack symmetricalRoots = new Stack();
	private double y, z;

	/**
	 * Loads the coefficients of a Legendre Polynomial
	 */
	private void load_Coefficients(int n_degree, double[] legendre_MatrixDbl,
			int[] legendre_CI, double[] l_Coef, double[] l_CoefOrig) {
		for (int i = 0; i <= n_degree; i++) {
			l_CoefOrig[i] = legendre_MatrixDbl[legendre_CI[n_degree] + i];
			l_Coef[i] = legendre_MatrixDbl[legendre_CI[n_degree] + i];
		} // End of initialized for
	} // End of Load_Coefficient

	/**
	 * Horner
	 * 
	 * Direction of Coefficients Matrix is x(n),x(n-1),....,x(0)
	 */
	private void horner(int n, double p0, double[] l_Coef, double[] l_CoefNew) {
		int i;
		l_CoefNew[n] = l_Coef[n];
		y = l_Coef[n];
		z = l_Coef[n];
		for (i = n - 1; i >= 1; i--) {
			y = p0 * y + l_Coef[i];
			l_CoefNew[i] = y;
			z = p0 * z + y;
		}
		y = p0 * y + l_Coef[0];
		l_CoefNew[0] = y;
	}

	/**
	 * Newton-Raphson
	 */
	private boolean newton(double p0, int n, double[] l_Coef, double[] l_CoefNew) {
		int I, N;
		double p1, TOL;

		TOL = 0.0000001;
		N = 10000000;

		I = 1;
		while (I < N) {
			horner(n, p0, l_Coef, l_CoefNew);
			// Newton step; stops once two iterates differ by less than TOL and leaves the result
			// in root.
			p1 = p0 - (y / z);
			if (Math.abs(p1 - p0) < TOL) {
				root = p1;
				return true;
			}
			I++;
			p0 = p1;
		} // End of while
		return false;
	}

	/**
	 * Loads Remaining Roots into Vector
	 */
	private void loadRestOfRoots(int n, Vector legendreRoots) {
		// Odd degrees have a root at 0, placed between the positive and negative roots.
		if ((n % 2) != 0)
			legendreRoots.addElement(new Double(0));
		// Popping reverses the push order so the negatives mirror the positives; this also empties
		// the stack for the next degree.
		while (!symmetricalRoots.empty()) {
			double element = ((Double) symmetricalRoots.pop()).doubleValue();
			legendreRoots.addElement(new Double(element));
		}
	} // End of void

	/**
	 * Appends each degree's i roots after degree 1's root 0 at index 0, so degree i starts at
	 * i(i-1)/2: degree 2 at 1, degree 3 at 3.
	 */
	protected static void mainLegendreRoots(int n_degree,
			double[] legendre_MatrixDbl, int[] legendre_CI, Vector legendreRoots) {

		double[] l_Coef = new double[n_degree + 1];
		double[] l_CoefOrig = new double[n_degree + 1];
		double[] l_CoefNew = new double[n_degree + 1];

		LegendreRoots legendreroots = new LegendreRoots();

		int i = 2;

		/**
		 * Store Root 0
		 */
		legendreRoots.addElement(new Double(0));

		for (i = 2; i <= n_degree; i++) {
			// First guess for each degree is 1.
			double pi = 1;
			int n = i;
			int k = i / 2;
			legendreroots.load_Coefficients(i, legendre_MatrixDbl,
					legendre_CI, l_CoefOrig, l_Coef);
			// Odd degree: divides out the root at 0, leaving an even polynomial of degree n-1.
			if ((i % 2) != 0) {
				legendreroots.horner(n, 0.0, l_CoefOrig, l_CoefNew);
				for (int o = 0; o <= n - 1; o++)
					l_CoefOrig[o] = l_CoefNew[o + 1];
				n--;
			}
			while (k > 0) {
				// A found root r also gives -r. The polynomial is divided by (x - r) and then (x +
				// r), dropping its degree by two, and the next search starts from r.
				if (legendreroots.newton(pi, n, l_CoefOrig, l_CoefNew)) {
					pi = root;
					legendreRoots.addElement(new Double(root));
					symmetricalRoots.push(new Double(-root));
					legendreroots.horner(n, pi, l_CoefOrig, l_CoefNew);
					for (int o = 0; o <= n - 1; o++)
						l_CoefOrig[o] = l_CoefNew[o + 1];
					legendreroots.horner(n - 1, -pi, l_CoefOrig, l_CoefNew);
					for (int o = 0; o <= n - 2; o++)
						l_CoefOrig[o] = l_CoefNew[o + 1];
				} else {
					System.out.println("Newton Failed to Find a Root.");
					k = 0;
				} // End of if newton
				n = n - 2;
				k--;
			} // End of while
			legendreroots.loadRestOfRoots(i, legendreRoots);
		} // End of for initialized
	} // End of void
}
