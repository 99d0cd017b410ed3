/*
 * A static lookup from operator symbols and function names to Function instances, filled once by
 * the static initializer when the class loads. Each function has a single instance, and the same
 * object serves every expression that names it. Operators are registered under their symbol and
 * under upper-case and lower-case names, and named functions are registered under both cases only.
 * Lookup is case-sensitive, so a mixed-case spelling such as Sin is not found.
 */
package net.pelvelia.numericalworksheet.expression;

import java.util.Hashtable;

import net.pelvelia.numericalworksheet.functions.AbsFunc;
import net.pelvelia.numericalworksheet.functions.AcosFunc;
import net.pelvelia.numericalworksheet.functions.ActanFunc;
import net.pelvelia.numericalworksheet.functions.AddFunc;
import net.pelvelia.numericalworksheet.functions.AsinFunc;
import net.pelvelia.numericalworksheet.functions.AtanFunc;
import net.pelvelia.numericalworksheet.functions.BoxFunc;
import net.pelvelia.numericalworksheet.functions.CeilFunc;
import net.pelvelia.numericalworksheet.functions.CosFunc;
import net.pelvelia.numericalworksheet.functions.CtanFunc;
import net.pelvelia.numericalworksheet.functions.DivFunc;
import net.pelvelia.numericalworksheet.functions.Exp10Func;
import net.pelvelia.numericalworksheet.functions.ExpFunc;
import net.pelvelia.numericalworksheet.functions.FloorFunc;
import net.pelvelia.numericalworksheet.functions.LnFunc;
import net.pelvelia.numericalworksheet.functions.LogFunc;
import net.pelvelia.numericalworksheet.functions.MultFunc;
import net.pelvelia.numericalworksheet.functions.PowerFunc;
import net.pelvelia.numericalworksheet.functions.RoundFunc;
import net.pelvelia.numericalworksheet.functions.SinFunc;
import net.pelvelia.numericalworksheet.functions.SincFunc;
import net.pelvelia.numericalworksheet.functions.SqrFunc;
import net.pelvelia.numericalworksheet.functions.SqrtFunc;
import net.pelvelia.numericalworksheet.functions.SubFunc;
import net.pelvelia.numericalworksheet.functions.TanFunc;

/**
 * Every member is static, and the table is not changed after the initializer runs.
 */
public final class FunctionSet{

	//========================================
	// function instances
	//========================================

	static final Function add = new AddFunc();
	static final Function sub = new SubFunc();
	static final Function mult = new MultFunc();
	static final Function div = new DivFunc();
	static final Function pow = new PowerFunc();

	/**
	 * These named functions are registered only by name, with no symbol form.
	 */
	static final Function abs = new AbsFunc();
	static final Function acos = new AcosFunc();
	static final Function actan = new ActanFunc();
	static final Function asin = new AsinFunc();
	static final Function atan = new AtanFunc();
	static final Function box = new BoxFunc();
	static final Function ceil = new CeilFunc();
	static final Function cos = new CosFunc();
	static final Function ctan = new CtanFunc();
	static final Function exp = new ExpFunc();
	static final Function exp10 = new Exp10Func();
	static final Function floor = new FloorFunc();
	static final Function log = new LogFunc();
	static final Function ln = new LnFunc();
	static final Function round = new RoundFunc();
	static final Function sin = new SinFunc();
	static final Function sinc = new SincFunc();
	static final Function sqrt = new SqrtFunc();
	static final Function sqr = new SqrFunc();
	static final Function tan = new TanFunc();

	//========================================
	// functionSet
	//========================================
	static Hashtable funcTab = null;
	
	static{
		// initial capacity of 40 entries
		funcTab = new Hashtable(40);
		
		// adding functions
		funcTab.put("+",add);
		// Only the all-upper and all-lower spellings are registered, so Add finds nothing.
		funcTab.put("ADD",add);
		funcTab.put("add",add);

		// subtracting functions
		funcTab.put("-",sub);
		funcTab.put("SUB",sub);
		funcTab.put("sub",sub);
		
		// multiply functions
		funcTab.put("*",mult);
		funcTab.put("MULT",mult);
		funcTab.put("mult",mult);
		
		// division functions
		funcTab.put("/",div);
		funcTab.put("DIV",div);
		funcTab.put("div",div);
		
		// power functions
		funcTab.put("^",pow);
		funcTab.put("POW",pow);
		funcTab.put("pow",pow);
		
		// absolute value and inverse trigonometric functions
		funcTab.put("ABS",abs);
		funcTab.put("abs",abs);
		funcTab.put("ACOS",acos);
		funcTab.put("acos",acos);
		funcTab.put("ASIN",asin);
		funcTab.put("asin",asin);
		funcTab.put("ACTAN",actan);
		funcTab.put("actan",actan);
		funcTab.put("ATAN",atan);
		funcTab.put("atan",atan);

		// 1-argument functions
		funcTab.put("BOX",box);
		funcTab.put("box",box);

		funcTab.put("CEIL",ceil);
		funcTab.put("ceil",ceil);
		funcTab.put("COS",cos);
		funcTab.put("cos",cos);

		funcTab.put("EXP",exp);
		funcTab.put("exp",exp);
		// StreamTokenizer keeps digits inside a word once it has started, so exp10 arrives as one
		// name and not as exp followed by 10.
		funcTab.put("EXP10",exp10);
		funcTab.put("exp10",exp10);

		funcTab.put("FLOOR",floor);
		funcTab.put("floor",floor);

		funcTab.put("LOG",log);
		funcTab.put("log",log);
		// LOG and LN are separate keys that map to separate instances.
		funcTab.put("LN",ln);
		funcTab.put("ln",ln);

		funcTab.put("ROUND",round);
		funcTab.put("round",round);

		funcTab.put("SIN",sin);
		funcTab.put("sin",sin);
		funcTab.put("SINC",sinc);
		funcTab.put("sinc",sinc);
		funcTab.put("SQR",sqr);
		funcTab.put("sqr",sqr);
		funcTab.put("SQRT",sqrt);
		funcTab.put("sqrt",sqrt);

		funcTab.put("TAN",tan);
		funcTab.put("tan",tan);
		funcTab.put("CTAN",ctan);
		funcTab.put("ctan",ctan);
	}
	
	//========================================
	// searching for function
	//========================================
	public static Function getFunc(String key){
		// Returns null for any key that is not registered, and Hashtable.get throws
		// NullPointerException if the key itself is null.
		return (Function)funcTab.get(key);
	}
}
