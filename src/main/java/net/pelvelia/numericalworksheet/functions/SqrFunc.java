/*
 * Squaring function printed as SQR, multiplying the argument by itself for both real and complex
 * input.
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class SqrFunc extends OneArgFunction {

	@Override
	public double apply(double x) {
		return x*x;
	}

	@Override
	public Complex apply(Complex x) {
		return Complex.multiply(x, x);
	}

	@Override
	public String toString() {
		return "SQR";
	}

}
