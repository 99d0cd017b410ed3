/*
 * Absolute value printed as ABS; for complex input it wraps the double from Complex.abs in a new
 * Complex.
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class AbsFunc extends OneArgFunction {

	@Override
	public double apply(double x) {
		return Math.abs(x);
	}

	@Override
	public Complex apply(Complex x) {
		return new Complex(Complex.abs(x));
	}

	@Override
	public String toString() {
		return "ABS";
	}

}
