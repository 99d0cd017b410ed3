/*
 * Inverse cosine printed as ACOS, using Math.acos for reals (NaN outside -1 to 1) and Complex.acos
 * for complex input.
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class AcosFunc extends OneArgFunction {

	@Override
	public double apply(double x) {
		return Math.acos(x);
	}

	@Override
	public Complex apply(Complex x) {
		return Complex.acos(x);
	}

	@Override
	public String toString() {
		return "ACOS";
	}
	
}
