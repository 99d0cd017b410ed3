package net.pelvelia.numericalworksheet.expression;

import net.pelvelia.numericalworksheet.utilities.Complex;

/**
 * numArgs selects the overload ExprNode calls: 1 for unary, 2 for binary. toString is matched
 * against "+" and "-" to allow a prefix sign.
 */
public abstract class Function{
		
	// number of arguments
	public int numArgs;
	
	// application of function
	public abstract double apply(double x);
	public abstract double apply(double x, double y);
	
	// application of function
	public abstract Complex apply(Complex x);
	public abstract Complex apply(Complex x, Complex y);
	
	public abstract String toString();
}
