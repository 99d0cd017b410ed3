/*
 * Base-10 logarithm printed as LOG, found as ln x / ln 10, so x = 100 gives about 2; complex input
 * divides a copy of z.log() by ln 10.
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class LogFunc extends OneArgFunction {

	@Override
	public double apply(double x) {
		return Math.log(x)/Math.log(10.0);
	}

	@Override
	public Complex apply(Complex z) {
		return Complex.divide(new Complex(z.log()), new Complex(Math.log(10.0)));
	}

	@Override
	public String toString() {
		return "LOG";
	}
}
