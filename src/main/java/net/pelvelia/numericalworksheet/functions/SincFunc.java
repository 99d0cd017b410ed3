/*
 * Normalized sinc printed as SINC, sin(pi x)/(pi x), returning 1.0 at exactly zero where the
 * formula is 0/0; x = 0.5 gives 2/pi.
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class SincFunc extends OneArgFunction {

	@Override
	public double apply(double x) {
		if(x == 0.0) return 1.0;
		else return Math.sin(Math.PI*x)/Math.PI/x;
	}

	@Override
	public Complex apply(Complex x) {
		return new Complex();
	}

	@Override
	public String toString() {
		return "SINC";
	}

}
