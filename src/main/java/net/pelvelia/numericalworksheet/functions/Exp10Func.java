/*
 * Power of ten printed as EXP10: Math.pow(10, x) for reals, so 2 gives 100, and Complex.pow(10.0,
 * z) for complex input.
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class Exp10Func extends OneArgFunction {

	@Override
	public double apply(double x) {
		return Math.pow(10, x);
	}

	@Override
	public Complex apply(Complex z) {
		return Complex.pow(10.0, z);
	}

	@Override
	public String toString() {
		return "EXP10";
	}
}
