/*
 * Natural exponential printed as EXP, using Math.exp for reals and raising Math.exp(1.0) to z with
 * Complex.pow for complex input.
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class ExpFunc extends OneArgFunction {

	@Override
	public double apply(double x) {
		return Math.exp(x);
	}

	@Override
	public Complex apply(Complex z) {
		return Complex.pow(Math.exp(1.0), z);
	}

	@Override
	public String toString() {
		return "EXP";
	}
}
