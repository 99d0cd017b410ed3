/*
 * Rectangular window printed as BOX: 1.0 strictly inside (-1, 1) and 0.0 elsewhere, so x = 1.0
 * gives 0.0; complex input is judged by its real part alone.
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class BoxFunc extends OneArgFunction {

	@Override
	public double apply(double x) {
		if(x < 1.0 && x > -1.0) return 1.0;
		else return 0.0;
	}

	@Override
	public Complex apply(Complex x) {
		if(x.getRe() < 1.0 && x.getRe() > -1.0) return new Complex(1.0);
		else return new Complex();
	}

	@Override
	public String toString() {
		return "BOX";
	}

}
