/*
 * Cosine printed as COS, taking radians through Math.cos for reals and Complex.cos for complex
 * input.
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class CosFunc extends OneArgFunction {

	@Override
	public double apply(double x) {
		return Math.cos(x);
	}

	@Override
	public Complex apply(Complex x) {
		return Complex.cos(x);
	}

	@Override
	public String toString() {
		return "COS";
	}

}
