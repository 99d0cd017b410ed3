/*
 * Builds monic Legendre polynomials of degrees 0 to n_degree in exact rational arithmetic with
 * P(n) = x·P(n−1) − Cn·P(n−2), where Cn = ∫x·P(n−1)·P(n−2) / ∫P(n−2)² over [−1, 1]. Coefficients
 * sit in one flat array, lowest power first, with degree d starting at legendre_CI[d], and each
 * new degree is copied out as doubles. For any degree, generateCn must run before generatePoly,
 * since it leaves its result in the shared static Cn.
 */
package net.pelvelia.numericalworksheet.legendre;

import net.pelvelia.numericalworksheet.utilities.Rational;

class LegendrePoly {

	/**
	 * Coefficients of the polynomial x (0 + 1·x), so multiplying by it shifts every coefficient up
	 * one power.
	 */
	private static Rational[] x = new Rational[2];
	private static Rational Cn;

	private void generateCn(int n, int[] legendre_CI, Rational[] legendreMatrix) {
		// Each length is degree + 1: for n = 3, P2 has 3 coefficients and P1 has 2, their product
		// has 4, and after the multiply by x it has 5.
		int i = n - 1 + 1;
		int j = n - 2 + 1;
		int k = i + j - 1;
		Rational[] fx1 = new Rational[i];
		Rational[] fx2 = new Rational[j];
		System.arraycopy(legendreMatrix, legendre_CI[n - 1], fx1, 0, i);
		System.arraycopy(legendreMatrix, legendre_CI[n - 2], fx2, 0, j);
		Rational[] fx3 = fx_Multiply(fx2, j, fx2, j);

		Rational[] fx4 = fx_Multiply(fx1, i, fx2, j);
		fx4 = fx_Multiply(x, 2, fx4, k);

		Cn = fx_Integration(fx4);
		// The divisor integrates a square, so it is positive; for n = 2, (2/3)/2 gives Cn = 1/3
		// and P2 = x² − 1/3.
		Cn = Rational.divide(Cn, fx_Integration(fx3));
	}

	private void generatePoly(int n, int[] legendre_CI,
			Rational[] legendreMatrix, double[] legendre_MatrixDbl)
			throws Exception {
		int i;
		int h = n + 1;
		int j = n - 1 + 1;
		int k = n - 2 + 1;
		Rational[] fx1 = new Rational[j];
		Rational[] fx2 = new Rational[h];
		for (i = 0; i < h; i++) {
			fx2[i] = Rational.ZERO;
		}
		System.arraycopy(legendreMatrix, legendre_CI[n - 1], fx1, 0, j);
		fx1 = fx_Multiply(x, 2, fx1, j);
		// P(n−2) has only n−1 coefficients, so the top two entries of fx2 stay zero.
		for (i = 0; i < k; i++) {
			fx2[i] = Rational.multiply(Cn, legendreMatrix[legendre_CI[n - 2]
					+ i]);
		}
		for (i = 0; i < h; i++) {
			legendreMatrix[legendre_CI[n] + i] = Rational.subtract(fx1[i],
					fx2[i]);
			legendre_MatrixDbl[legendre_CI[n] + i] = Rational
					.getRationalDouble(legendreMatrix[legendre_CI[n] + i]);
		}

	}

	private Rational[] fx_Multiply(Rational[] fx1, int fx1Length,
			Rational[] fx2, int fx2Length) {
		int fx3Length = fx1Length + fx2Length - 1;
		Rational fx3[] = new Rational[fx3Length];
		int i, j;
		for (i = 0; i < fx3Length; i++) {
			fx3[i] = Rational.ZERO;
		}
		for (i = 0; i < fx1Length; i++) {
			for (j = 0; j < fx2Length; j++) {
				fx3[i + j] = Rational.add(fx3[i + j], Rational.multiply(
						fx1[i], fx2[j]));
			}
		}
		return fx3;
	}

	/**
	 * Calculates the Integral of a Polynomial over [-1, 1]
	 */
	private Rational fx_Integration(Rational[] poly) {
		int n = poly.length - 1;
		Rational sumRational = Rational.ZERO;
		int i;
		for (i = n; i >= 0; i--) {
			// Over [−1, 1], odd powers integrate to zero and x^i for even i gives 2/(i+1).
			if (i % 2 == 0) {
				sumRational = Rational.add(sumRational, Rational.multiply(
						poly[i], new Rational(2, i + 1)));
			} else {
				sumRational = Rational.add(sumRational, Rational.ZERO);
			}
		}
		return sumRational;
	}

	/**
	 * Main for Legendre Polynomial
	 */
	protected static void mainLegendrePoly(int n_degree,
			double[] legendre_MatrixDbl, int[] legendre_CI) {

		// Size is legendre_CI[n_degree] + n_degree + 1, room for every degree; n_degree must be at
		// least 1 so that indices 1 and 2 exist.
		Rational[] legendreMatrix = new Rational[n_degree
				* (n_degree + 1)
				/ 2
				+ (n_degree + 1)];
		x[0] = Rational.ZERO;
		x[1] = Rational.ONE;

		LegendrePoly legendrePolynomial = new LegendrePoly();
		int i;

		/**
		 * Initialize Legendre Degrees 0 and 1.
		 */
		i = 0;
		legendreMatrix[i] = Rational.ONE;
		legendre_MatrixDbl[i] = Rational.getRationalDouble(legendreMatrix[i]);
		i = 1;
		legendreMatrix[i] = Rational.ZERO;
		legendre_MatrixDbl[i] = Rational.getRationalDouble(legendreMatrix[i]);
		i = 2;
		legendreMatrix[i] = Rational.ONE;
		legendre_MatrixDbl[i] = Rational.getRationalDouble(legendreMatrix[i]);

		/**
		 * Generate Legendre Polynomials for degrees 2 and up.
		 */
		i = 2;
		Cn = new Rational(0);
		// Degrees rise in order because each one reads the two before it.
		for (i = 2; i <= n_degree; i++) {
			legendrePolynomial.generateCn(i, legendre_CI, legendreMatrix);
			try {
				legendrePolynomial.generatePoly(i, legendre_CI, legendreMatrix,
						legendre_MatrixDbl);
			} catch (Exception e) {
				System.out.println("Legendre Poly Data File Error.");
			}
		}
	} // End of Main
}
