/*
 * One-argument function printed as FLOOR that rounds a real argument down with Math.floor, so -1.5
 * becomes -2.0.
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class FloorFunc extends OneArgFunction {

	@Override
	public double apply(double x) {
		return Math.floor(x);
	}

	@Override
	public Complex apply(Complex x) {
		return new Complex();
	}

	@Override
	public String toString() {
		return "FLOOR";
	}

}
