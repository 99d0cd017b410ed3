/*
 * Two-argument division printed as /; double division by zero yields Infinity or NaN rather than
 * an exception, and complex operands go to Complex.divide.
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class DivFunc extends TwoArgFunction {

	@Override
	public double apply(double x, double y) {
		return x/y;
	}

	@Override
	public Complex apply(Complex x, Complex y) {
		return Complex.divide(x, y);
	}

	@Override
	public String toString() {
		return "/";
	}

}
