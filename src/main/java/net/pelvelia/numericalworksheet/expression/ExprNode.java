/*
 * An expression-tree node that the operator-precedence parser in Expression fills through push
 * calls and that is then evaluated recursively, either as a real double or as a Complex. The field
 * etype is a state machine: an empty node takes a constant, a variable or a first child, a node
 * with one child then takes a function, and a second child turns it binary. Any other order of
 * pushes throws ExpressionParseException, so a malformed expression fails while the tree is being
 * built.
 */
package net.pelvelia.numericalworksheet.expression;

import net.pelvelia.numericalworksheet.utilities.Complex;

public class ExprNode{
	/**
	 * These are the values of etype, and the current state decides which push is accepted next.
	 */
	static final int EXPNODE_EMPTY = 0;
    static final int EXPNODE_NODE = 1;
    static final int EXPNODE_UNARYFUNC = 2;
    static final int EXPNODE_BINFUNC = 3;
    static final int EXPNODE_CONST = 4;
    static final int EXPNODE_VAR = 5;
	
	// express node type
	public int etype = EXPNODE_EMPTY;

	// unary operator can use node1 only if node2 is null
	// binary operator use node1 and node2
    ExprNode node1 = null, node2 = null;
	
	// unary or binary function
	Function func;
	
	// a constant value
	double id = 0.0;
	
	// variable
	Variable variable = null;
	
	//===================================
	// construct an expression node
	//===================================
	// push symbols to node
    public void push(Symbol s)  throws ExpressionParseException{
		// stype 2 marks a terminal and 1 a reduced node; the ttype codes 1000 to 1010 are the ones
		// Expression.nextSymbol assigns.
		switch(s.stype){
		case 2: // terminal
			switch(s.ttype){
			case 1001: // number
				push(s.nval);
				break;
			case 1002: // variable
				push(s.variable);
				break;
			// Parentheses are dropped here, and grouping is kept only by where the parser ends a
			// reduction.
			case 1003: // '('
			case 1004: // ')'
				break;
			case 1005: // '+'
            case 1006: // '-'
            case 1007: // '*'
            case 1008: // '/'
            case 1009: // '^'
            case 1010: // named function
                push(s.func);
                break;
			// An end-of-expression marker popped into a node means the reduction reached the
			// bottom of the stack.
			case 1000: // end of expression
				throw new ExpressionParseException(
					ExpressionParseException.UNEXPECTED_SYMBOL);
			default:
				throw new ExpressionParseException(
					ExpressionParseException.UNKNOWN_TERMINAL);
			}
			break;
		case 1: // expression node
			push(s.enode);
			break;
		default:
			throw new ExpressionParseException(
				ExpressionParseException.UNKNOWN_SYMBOL);
		}
    }
	
	//===================================
	// construct an expression node
	//===================================
	// push expression to node
    public void push(ExprNode e)  throws ExpressionParseException{
		// The parser pops the stack from right to left, so node1 is the right operand and node2
		// the left: for a - b, node1 is b, func is '-' and node2 is a.
		switch (etype){
		case EXPNODE_EMPTY:
			etype = EXPNODE_NODE;
    		node1 = e;
			break;
		case EXPNODE_NODE:
			throw new ExpressionParseException(
				ExpressionParseException.NO_OPERATOR);
		case EXPNODE_UNARYFUNC:
			etype = EXPNODE_BINFUNC;
    		node2 = e;
			break;
		case EXPNODE_BINFUNC:
			throw new ExpressionParseException(
				ExpressionParseException.TOOMANY_NODE);
		case EXPNODE_CONST:
		case EXPNODE_VAR:
			throw new ExpressionParseException(
				ExpressionParseException.UNEXPECTED_NODE);
		default:
			throw new ExpressionParseException();
		}
    }

	//===================================
	// construct an expression node
	//===================================
	// push functions to node
    public void push(Function f)  throws ExpressionParseException{
		// A function is accepted only after exactly one child, which is its right operand; a
		// function pushed first or twice raises NO_NODE.
		switch (etype){
		case EXPNODE_NODE:
			etype = EXPNODE_UNARYFUNC;
    		func = f;
			break;
		default:
			throw new ExpressionParseException(
				ExpressionParseException.NO_NODE);
		}
    }

	//===================================
	// construct an expression node
	//===================================
	// push constant to node
    public void push(double d)  throws ExpressionParseException{
		// Constants and variables fill only an empty node, so a leaf holds one value and never
		// takes children.
		switch (etype){
		case EXPNODE_EMPTY:
			etype = EXPNODE_CONST;
    		id = d;
			break;
		default:
			throw new ExpressionParseException(
				ExpressionParseException.UNEXPECTED_SYMBOL);
		}
    }

	//===================================
	// construct an expression node
	//===================================
	// push variable to node
    public void push(Variable va)  throws ExpressionParseException{
		switch (etype){
		case EXPNODE_EMPTY:
			etype = EXPNODE_VAR;
    		variable = va;
			break;
		default:
			throw new ExpressionParseException(
				ExpressionParseException.UNEXPECTED_SYMBOL);
		}
    }
	
	//===================================
	// evaluate a expression
	//===================================
    public double eval()  throws ExpressionEvalException{
		switch (etype){
		case EXPNODE_EMPTY:
			throw new ExpressionEvalException(
				ExpressionEvalException.EMPTY_NODE);
		case EXPNODE_NODE:
			return node1.eval();
		case EXPNODE_UNARYFUNC:
			if(func.numArgs == 1){
				return func.apply(node1.eval());
			}
			else if("+".equals(func.toString()) || "-".equals(func.toString())){
				return func.apply(0, node1.eval());
			}
			else{
				throw new ExpressionEvalException(
					ExpressionEvalException.EXPECT_UNARYFUNC);
			}
		case EXPNODE_BINFUNC:
			if(func.numArgs == 2){
				// The left operand comes first: for 8 / 2, node2 is 8 and node1 is 2, so this
				// calls apply(8, 2).
				return func.apply(node2.eval(),node1.eval());
			}
			else{
				throw new ExpressionEvalException(
					ExpressionEvalException.EXPECT_BINFUNC);
			}
		case EXPNODE_CONST:
			return id;
		case EXPNODE_VAR:
			// The variable's value is read on each call, so the same tree can be evaluated again
			// after the variable changes.
			return variable.val;
		default:
			throw new ExpressionEvalException();
		}
    }
	
	//===================================
	// evaluate a expression
	//===================================
    public Complex eval_Complex()  throws ExpressionEvalException{
		// Mirrors eval case by case, widening constants to Complex and reading variables from
		// val_complex.
		switch (etype){
		case EXPNODE_EMPTY:
			throw new ExpressionEvalException(
				ExpressionEvalException.EMPTY_NODE);
		case EXPNODE_NODE:
			return node1.eval_Complex();
		case EXPNODE_UNARYFUNC:
			if(func.numArgs == 1){
				return func.apply(node1.eval_Complex());
			}
			else if("+".equals(func.toString()) || "-".equals(func.toString())){
				return func.apply(new Complex(0.0), node1.eval_Complex());
			}
			else{
				throw new ExpressionEvalException(
					ExpressionEvalException.EXPECT_UNARYFUNC);
			}
		case EXPNODE_BINFUNC:
			if(func.numArgs == 2){
				return func.apply(node2.eval_Complex(),node1.eval_Complex());
			}
			else{
				throw new ExpressionEvalException(
					ExpressionEvalException.EXPECT_BINFUNC);
			}
		case EXPNODE_CONST:
			return new Complex(id);
		case EXPNODE_VAR:
			return variable.val_complex;
		default:
			throw new ExpressionEvalException();
		}
    }
	
	//===================================
	// output expression string
	//===================================
    public String toString(){
    	// Only leaves print their value; inner nodes print a fixed label, so this does not rebuild
    	// the expression text.
    	switch(etype){
    		case EXPNODE_EMPTY:
    			return "Empty.";
    		case EXPNODE_NODE:
    			return "Single node.";
    		case EXPNODE_UNARYFUNC:
    			return "Unary function.";
    		case EXPNODE_BINFUNC:
    			return "Binary function.";
    		case EXPNODE_CONST:
    			// Prints up to 15 digits and drops trailing fractional zeros, so 3.0 prints as 3
    			// and 2.5 as 2.5.
    			return ExprDouble.toString(id);
    		case EXPNODE_VAR:
    			return variable.toString();
    	}
    	return "Unknown.";
	}
}
