/*
 * Rounds a real argument to the nearest whole number with Math.round, ties going up so -2.5 gives
 * -2.0; prints as ROUND.
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class RoundFunc extends OneArgFunction {

	@Override
	public double apply(double x) {
		return Math.round(x);
	}

	@Override
	public Complex apply(Complex x) {
		return new Complex();
	}

	@Override
	public String toString() {
		return "ROUND";
	}

}
