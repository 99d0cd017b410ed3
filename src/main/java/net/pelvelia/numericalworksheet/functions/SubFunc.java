/*
 * Two-argument subtraction printed as -, computing x - y for doubles and Complex.minus(x, y) for
 * complex operands, so operand order matters.
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class SubFunc extends TwoArgFunction {

	@Override
	public double apply(double x, double y) {
		return x-y;
	}

	@Override
	public Complex apply(Complex x, Complex y) {
		return Complex.minus(x, y);
	}

	@Override
	public String toString() {
		return "-";
	}

}
