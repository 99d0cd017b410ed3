/*
 * Base for one-argument functions: sets the inherited numArgs to 1 and answers both two-argument
 * apply forms with 0.0 or a new default Complex.
 */
package net.pelvelia.numericalworksheet.functions;

import net.pelvelia.numericalworksheet.expression.Function;
import net.pelvelia.numericalworksheet.utilities.Complex;

public abstract class OneArgFunction extends Function {
	public OneArgFunction() {
		super();
		this.numArgs = 1;
	}

	@Override
	public double apply(double x, double y) {
		return 0.0;
	}

	@Override
	public Complex apply(Complex x, Complex y) {
		return new Complex();
	}
	

}
