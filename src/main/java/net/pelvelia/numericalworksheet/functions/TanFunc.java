/*
 * Tangent printed as TAN, taking radians through Math.tan for reals and Complex.tan for complex
 * input.
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class TanFunc extends OneArgFunction {

	@Override
	public double apply(double x) {
		return Math.tan(x);
	}

	@Override
	public Complex apply(Complex x) {
		return Complex.tan(x);
	}

	@Override
	public String toString() {
		return "TAN";
	}

}
