/*
 * Two-argument power printed as ^, using Math.pow for reals, so (-8)^(1/3) is NaN, and Complex.pow
 * for complex operands.
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class PowerFunc extends TwoArgFunction {

	@Override
	public double apply(double x, double y) {
		return Math.pow(x, y);
	}

	@Override
	public Complex apply(Complex x, Complex y) {
		return Complex.pow(x, y);
	}

	@Override
	public String toString() {
		return "^";
	}

}
