/*
 * Square root printed as SQRT; Math.sqrt gives NaN for negative reals, whereas complex input calls
 * sqrt() on a copy of z.
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class SqrtFunc extends OneArgFunction {

	@Override
	public double apply(double x) {
		return Math.sqrt(x);
	}

	@Override
	public Complex apply(Complex z) {
		return new Complex(z).sqrt();
	}

	@Override
	public String toString() {
		return "SQRT";
	}

}
