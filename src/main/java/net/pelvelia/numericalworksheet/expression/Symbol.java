/*
 * Models the items an expression parser works with: either a terminal token (number, variable,
 * bracket, arithmetic operator, function name or end marker) or an already built ExprNode, told
 * apart by stype. Constructors fill in the payload each token kind needs, resolving operators and
 * function names through FunctionSet and variable names to the shared Variable constants. less,
 * equal and greater compare two terminals by looking up their token kinds in precTab, and toString
 * renders either kind for display.
 */
package net.pelvelia.numericalworksheet.expression;

public class Symbol {

	// symbol type
	public static final int SYM_UNKNOWN = 0;
	public static final int SYM_EXPRNODE = 1;
	public static final int SYM_TERMINAL = 2;
	
	// token type
	public static final int TK_EOE = 1000;
	public static final int TK_NUMBER = 1001;
	public static final int TK_VARIABLE = 1002;
	public static final int TK_BRACKETL = 1003;
	public static final int TK_BRACKETR = 1004;
	public static final int TK_PLUS = 1005;
	public static final int TK_MINUS = 1006;
	public static final int TK_MULT = 1007;
	public static final int TK_DIV = 1008;
	public static final int TK_POW = 1009;
	public static final int TK_FUNCTION = 1010;
	
	// operator precedence relations: 60 '<', 61 '=', 62 '>', 88 error
	static int[][] precTab = {
		{ 88, 60, 60, 88, 60, 60, 60, 60, 60, 60 },
		{ 62, 88, 88, 62, 62, 62, 62, 62, 62, 88 },
		{ 88, 60, 60, 61, 60, 60, 60, 60, 60, 60 },
		{ 62, 88, 88, 62, 62, 62, 62, 62, 62, 88 },
		{ 62, 60, 60, 62, 62, 62, 60, 60, 60, 60 },
		{ 62, 60, 60, 62, 62, 62, 60, 60, 60, 60 },
		{ 62, 60, 60, 62, 62, 62, 62, 62, 60, 60 },
		{ 62, 60, 60, 62, 62, 62, 62, 62, 60, 60 },
		{ 62, 60, 60, 62, 62, 62, 62, 62, 60, 60 },
		{ 62, 60, 60, 62, 62, 62, 62, 62, 62, 60 }
	};
	
	/**
	 * Maps a token code to its row and column in precTab; rows come from this symbol and columns
	 * from the other, and numbers and variables share index 1 so they compare alike. For example
	 * '+' against '*' reads precTab[4][6], which is 60.
	 */
	static int precTabIndex(int token) throws ExpressionParseException {
		switch(token) {
		case TK_EOE:
			return 0;
		case TK_NUMBER:
			return 1;
		case TK_VARIABLE:
			return 1;
		case TK_BRACKETL:
			return 2;
		case TK_BRACKETR:
			return 3;
		case TK_PLUS:
			return 4;
		case TK_MINUS:
			return 5;
		case TK_MULT:
			return 6;
		case TK_DIV:
			return 7;
		case TK_POW:
			return 8;
		case TK_FUNCTION:
			return 9;
		default:
			// Any other code is rejected here, including the 0 that ttype keeps when no
			// constructor sets it.
			throw new ExpressionParseException("Unknown token");
		}
	}
	
	/**
	 * stype decides which of the fields below are meaningful; ttype is read only for terminals.
	 */
	public int stype; // symbol type
	public int ttype; // terminal type
	public ExprNode enode; // if symbol type is SYM_EXPRNODE 
	public double nval; // if terminal type is TK_NUMBER
	public Variable variable; // if terminal type is TK_VARIABLE
	public Function func; // if terminal type is an operator or TK_FUNCTION
	
	public Symbol() {
		this.stype = SYM_UNKNOWN;
	}
	
	/**
	 * Only the five arithmetic operators get a func here, looked up by their printed sign;
	 * brackets and the end marker keep func null, which toString never reads for them.
	 */
	public Symbol(int stype, int ttype) {
		this.stype = stype;
		this.ttype = ttype;
		switch(this.ttype) {
		case TK_PLUS:
			this.func = FunctionSet.getFunc("+");
			break;
		case TK_MINUS:
			this.func = FunctionSet.getFunc("-");	
			break;
		case TK_MULT:
			this.func = FunctionSet.getFunc("*");
			break;
		case TK_DIV:
			this.func = FunctionSet.getFunc("/");	
			break;
		case TK_POW:
			this.func = FunctionSet.getFunc("^");	
			break;
		}
	}

	public Symbol(int stype, int ttype, double nval) {
		this.stype = stype;
		this.ttype = ttype;
		this.nval = nval;
	}
	
	public Symbol(int stype, int ttype, char ch) throws ExpressionParseException{
        this.stype = stype;
        this.ttype = ttype;
	}
	
	/**
	 * Variable names match case-insensitively, so 'pi' and 'Pi' both give Variable.PI, and the
	 * shared static instance itself is stored; function names go to FunctionSet unchanged. Any
	 * other ttype throws.
	 */
	public Symbol(int stype, int ttype, String str) throws ExpressionParseException{
        this.stype = stype;
        this.ttype = ttype;
        switch(this.ttype) {
        case TK_VARIABLE:
        	if("X".equals(str.toUpperCase())) this.variable = Variable.X;
        	else if("Y".equals(str.toUpperCase())) this.variable = Variable.Y;
        	else if("Z".equals(str.toUpperCase())) this.variable = Variable.Z;
        	else if("E".equals(str.toUpperCase())) this.variable = Variable.E;
        	else if("PI".equals(str.toUpperCase())) this.variable = Variable.PI;
        	else throw new ExpressionParseException("Unrecognized Variable: " + str);
        	break;
        case TK_FUNCTION:
        	this.func = FunctionSet.getFunc(str);
        	// A null lookup means FunctionSet has no function by that name.
        	if(this.func == null) throw new ExpressionParseException("Unrecognized Function: " + str);
        	break;
        default:
        	throw new ExpressionParseException("Unrecognized Token Type");
        }
	}
	
	public Symbol(int stype, ExprNode enode) {
		this.stype = stype;
		this.enode = enode;
	}
	
	public boolean isEOE() {
		if(this.stype == SYM_TERMINAL && this.ttype == TK_EOE) return true;
		else return false;
	}
	
	public boolean isExprNode() {
		if(this.stype == SYM_EXPRNODE) return true;
		else return false;
	}
	
	/**
	 * True only for relation 60; 61 and 62 give false and 88 throws. For example '^' against '^'
	 * reads precTab[8][8] = 60, so true.
	 */
	public boolean less(Symbol other) throws ExpressionParseException {
		if(this.stype != SYM_TERMINAL || other.stype != SYM_TERMINAL) throw new ExpressionParseException("Expecting a terminal.");
		
		int rel = precTab[precTabIndex(this.ttype)][precTabIndex(other.ttype)];
		
		switch(rel) {
		case 60:
			return true;
		case 62:
			return false;
		case 61:
			return false;
		default:
			throw new ExpressionParseException("Encounter unexpected symbol.");
		}
	}
	
	/**
	 * True only for relation 61, which the table holds only for '(' against ')', precTab[2][3].
	 */
	public boolean equal(Symbol other) throws ExpressionParseException {
		if(this.stype != SYM_TERMINAL || other.stype != SYM_TERMINAL) throw new ExpressionParseException("Expecting a terminal.");
		
		int rel = precTab[precTabIndex(this.ttype)][precTabIndex(other.ttype)];
		
		switch(rel) {
		case 60:
			return false;
		case 62:
			return false;
		case 61:
			return true;
		default:
			throw new ExpressionParseException("Encounter unexpected symbol.");
		}
	}
	
	/**
	 * True only for relation 62; '*' against '+' reads precTab[6][4] = 62, so true, while two end
	 * markers read precTab[0][0] = 88 and throw.
	 */
	public boolean greater(Symbol other) throws ExpressionParseException {
		if(this.stype != SYM_TERMINAL || other.stype != SYM_TERMINAL) throw new ExpressionParseException("Expecting a terminal.");
		
		int rel = precTab[precTabIndex(this.ttype)][precTabIndex(other.ttype)];
		
		switch(rel) {
		case 60:
			return false;
		case 62:
			return true;
		case 61:
			return false;
		default:
			throw new ExpressionParseException("Encounter unexpected symbol.");
		}
	}
	
	/**
	 * An ExprNode symbol is printed by evaluating its node, and any exception from that evaluation
	 * becomes the returned text instead of propagating.
	 */
	public String toString() {
		String ret;
		
		switch(this.stype) {
		case SYM_EXPRNODE:
			try {
				ret = ExprDouble.toString(enode.eval());
			} catch (Exception e) {
				ret = e.getMessage();
			}
			break;
		case SYM_TERMINAL:
			switch(this.ttype) {
			case TK_NUMBER:
				ret = ExprDouble.toString(this.nval);
				break;
			case TK_VARIABLE:
				ret = this.variable.toString();
				break;
			case TK_PLUS:
				ret = func.toString();
				break;
			case TK_MINUS:
				ret = func.toString();
				break;
			case TK_MULT:
				ret = func.toString();
				break;
			case TK_DIV:
				ret = func.toString();
				break;
			case TK_POW:
				ret = func.toString();
				break;
			case TK_BRACKETL:
				ret = "(";
				break;
			case TK_BRACKETR:
				ret = ")";
				break;
			case TK_EOE:
				ret = "";
				break;
			case TK_FUNCTION:
				ret = func.toString();
				break;
			default:
				ret = "Unknown terminal";
			}
			break;
		default:
			ret = "Unknown symbol";
		}
		return ret;
	}
}
