/*
 * Inverse sine printed as ASIN, using Math.asin for reals (NaN outside -1 to 1) and Complex.asin
 * for complex input.
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class AsinFunc extends OneArgFunction {

	@Override
	public double apply(double x) {
		return Math.asin(x);
	}

	@Override
	public Complex apply(Complex x) {
		return Complex.asin(x);
	}

	@Override
	public String toString() {
		return "ASIN";
	}

}
