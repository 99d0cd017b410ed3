/*
 * Arc-cotangent printed as ACTAN, computed as atan(1/x), so x = 0 gives atan(Infinity) = pi/2; the
 * complex path inverts a copy of x before Complex.atan.
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class ActanFunc extends OneArgFunction {

	@Override
	public double apply(double x) {
		return Math.atan(1/x);
	}

	@Override
	public Complex apply(Complex x) {
		Complex z = new Complex(x);
		Complex.inv(z);
		return Complex.atan(z);
	}

	@Override
	public String toString() {
		return "ACTAN";
	}

}
