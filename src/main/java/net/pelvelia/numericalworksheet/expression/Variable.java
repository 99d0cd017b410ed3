/*
 * Named value holder that parsed expressions refer to; X, Y and Z are shared instances whose val
 * and val_complex start from 0.0, while PI and E are constants.
 */
package net.pelvelia.numericalworksheet.expression;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class Variable {
	public static Variable X = new Variable("X");
	public static Variable Y = new Variable("Y");
	public static Variable Z = new Variable("Z");
	
	public final static Variable PI = new Variable("PI", Math.PI);
	public final static Variable E = new Variable("E", Math.E);

	String nameStr;
	public double val;
	public Complex val_complex;

	public Variable() {
		this.nameStr = "";
		this.val = 0.0d;
		this.val_complex = new Complex(0.0d);
	}
	
	public Variable(String name){
		this.nameStr = name;
		this.val = 0.0d;
		this.val_complex = new Complex(0.0d);
	}
	
	public Variable(String name, double val) {
		this.nameStr = name;
		this.val = val;
		this.val_complex = new Complex(val);
	}
	
	/**
	 * Only the complex value is set here; val keeps its default 0.0.
	 */
	public Variable(String name, Complex val) {
		this.nameStr = name;
		this.val_complex = val;
	}
	
	public String toString() {
		return nameStr;
	}

}
