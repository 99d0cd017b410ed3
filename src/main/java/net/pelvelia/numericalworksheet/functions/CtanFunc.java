/*
 * Cotangent printed as CTAN, computed as 1/tan(x), so x = pi/4 gives about 1.0; the complex path
 * inverts the result of Complex.tan.
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class CtanFunc extends OneArgFunction {

	@Override
	public double apply(double x) {
		return 1/Math.tan(x);
	}

	@Override
	public Complex apply(Complex x) {
		Complex z = Complex.tan(x);
		Complex.inv(z);
		return z;
	}

	@Override
	public String toString() {
		return "CTAN";
	}

}
