/*
 * Two-argument multiplication printed as *, multiplying doubles directly or delegating to
 * Complex.multiply for complex operands.
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class MultFunc extends TwoArgFunction {

	@Override
	public double apply(double x, double y) {
		return x*y;
	}

	@Override
	public Complex apply(Complex x, Complex y) {
		return Complex.multiply(x, y);
	}

	@Override
	public String toString() {
		return "*";
	}

}
