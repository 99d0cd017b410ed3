/*
 * One-argument function printed as CEIL that rounds a real argument up with Math.ceil, so -1.5
 * becomes -1.0.
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class CeilFunc extends OneArgFunction {

	@Override
	public double apply(double x) {
		return Math.ceil(x);
	}

	@Override
	public Complex apply(Complex x) {
		return new Complex();
	}

	@Override
	public String toString() {
		return "CEIL";
	}

}
