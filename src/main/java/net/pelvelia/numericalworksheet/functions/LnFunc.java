/*
 * Natural logarithm printed as LN; Math.log gives NaN for negative and -Infinity for zero real
 * input, while complex input uses z.log().
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class LnFunc extends OneArgFunction {

	@Override
	public double apply(double x) {
		return Math.log(x);
	}

	@Override
	public Complex apply(Complex z) {
		return z.log();
	}

	@Override
	public String toString() {
		return "LN";
	}
}
