/*
 * Base for binary operators: sets the inherited numArgs to 2 and answers both one-argument apply
 * forms with 0.0 or a new default Complex.
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.expression.Function;
import net.pelvelia.numericalworksheet.utilities.Complex;

public abstract class TwoArgFunction extends Function {
	
	public TwoArgFunction() {
		this.numArgs = 2;
	}

	@Override
	public double apply(double x) {
		return 0.0;
	}

	@Override
	public Complex apply(Complex x) {
		return new Complex();
	}

}
