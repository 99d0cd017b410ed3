/*
 * Sine printed as SIN, taking radians through Math.sin for reals and Complex.sin for complex
 * input.
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class SinFunc extends OneArgFunction {

	@Override
	public double apply(double x) {
		return Math.sin(x);
	}

	@Override
	public Complex apply(Complex x) {
		return Complex.sin(x);
	}
	
	public String toString() {
		return "SIN";
	}

}
