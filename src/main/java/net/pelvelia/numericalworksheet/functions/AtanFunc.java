/*
 * Inverse tangent printed as ATAN, using Math.atan for reals, which stays within -pi/2 to pi/2,
 * and Complex.atan for complex input.
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class AtanFunc extends OneArgFunction {

	@Override
	public double apply(double x) {
		return Math.atan(x);
	}

	@Override
	public Complex apply(Complex x) {
		return Complex.atan(x);
	}

	@Override
	public String toString() {
		return "ATAN";
	}

}
