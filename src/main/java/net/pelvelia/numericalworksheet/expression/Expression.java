package net.pelvelia.numericalworksheet.expression;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.Stack;
import java.util.Vector;

import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.Complex;

/**
 * Operator precedence parser. symStack holds terminals and reduced nodes above an end marker, and
 * symQueue keeps the shifted symbols for getErrMsg.
 */
public class Expression{
	private ExprNode enode = null;
	private Vector symQueue = new Vector();
	private Stack symStack = new Stack();
	
	// stack initiation with an end-of-expression terminal
	public Expression(){
		// The end marker at the bottom lets appendSymbol stop once the incoming symbol is also
		// end-of-expression.
		symStack.push(new Symbol(2, 1000));
	}
	
	// parse the expression string
	public Expression(String s) throws ExpressionParseException{
		this();
		
		ExprStringBufferInputStream innerIstream =
			new ExprStringBufferInputStream(s);
		StreamTokenizer st = new StreamTokenizer(innerIstream);
		
		// A line end yields a token, and nextSymbol treats it like end of input.
		st.eolIsSignificant(true);	// for token ends
		
		// make common character as an ordinary character
		st.ordinaryChar('(');
		st.ordinaryChar(')');
		st.ordinaryChar('+');
		st.ordinaryChar('-');
		st.ordinaryChar('*');
		st.ordinaryChar('/');
		st.ordinaryChar('^');
		
		try{
			parse(st);
		}
		catch(Exception e){
			throw new ExpressionParseException(
				"Parsing error occured (" + e.getMessage() + ")" +
				":\n  " + s + "\n" );
		}
	}
	
	// parsing a string
	private void parse(StreamTokenizer st) throws IOException,
			ExpressionParseException{
		
		// flag for finish parsing
		boolean pfin = false;
		
		while(pfin == false){
			// retrieve next symbol
			Symbol s = nextSymbol(st);
			
			// append a symbol
			pfin = appendSymbol(s);
		}
		
		enode = ((Symbol)symStack.peek()).enode;
	}
	
	//====================================================
	// append symbol by Operator Precedence Parsing
	//====================================================
	// notice: function always finds operator. Not an operand
	private boolean appendSymbol(Symbol sNext) throws ExpressionParseException{
		// s : a symbol on the top of the stack (a terminal or an EOE)
		for(Symbol s = (Symbol)symStack.peek(); true;
				s = (Symbol)symStack.peek()){
				
			// Precedence compares terminals only, so the search looks past one node; two adjacent
			// nodes, as in "2 3", are rejected.
			if(s.isExprNode()){ // top symbol is a expression node
				Symbol tempsn = (Symbol)symStack.pop();
				Symbol tempsn2 = (Symbol)symStack.peek();
				symStack.push(tempsn);
				
				if(tempsn2.isExprNode()){ // more than 2 nodes
					throw new ExpressionParseException(
						ExpressionParseException.UNEXPECTED_NODE);
				}
				s = tempsn2;	// now s is a terminal
			}
			
            // no more symbol
            if(s.isEOE() && sNext.isEOE()){
                return true;
            }

			// left factor < next symbol
            else if(s.less(sNext)){
                break; // shift
            }
			
			// left factor = next symbol
			// e.g. "(" = ")", "abs" = "("
            else if(s.equal(sNext)){
                break;
            }
			
			// left factor > next symbol
            else if(s.greater(sNext)){
                // reduce                
                ExprNode en = new ExprNode(); // new entry for reduced node
				Symbol tempsn;	// temporal storage for the symbol on stack
                // Each pass pops an optional right node, one terminal and an optional left node.
                // It repeats while the terminal beneath is not less, so "(" and ")" fold into one
                // node.
                do{                    
                    tempsn = (Symbol)symStack.pop(); // left factor before reduc
                    if(tempsn.isExprNode()){ // if an expression node
                        en.push(tempsn);
                        tempsn = (Symbol)symStack.pop();
                    }
                    en.push(tempsn);
                    s = (Symbol)symStack.peek(); // right factor before reduction
                    if(s.isExprNode()){
                        en.push((Symbol)symStack.pop());
                        s = (Symbol)symStack.peek();
                    }
                }
                while(!s.less(tempsn)); // repeat until operator precedence is '<'

                // The reduced node goes back on the stack, and the loop compares the same incoming
                // symbol again.
                symStack.push(new Symbol(1, en));
            }

			// left factor no relationship
            else{
				throw new ExpressionParseException(
					ExpressionParseException.UNEXPECTED_SYMBOL);
            }
        }

        // not reduced: shift
        symStack.push(sNext);	// push next symbol
		symQueue.addElement(sNext);	// for error message 
		return false;
	}

    //========================================
	// evaluate the expression
    //========================================
    public double eval() throws ExpressionEvalException{
		// Only reachable after the no-argument constructor; this writes a notice and returns 0
		// instead of throwing.
		if(enode == null){
			OutputPanel.clearOutputData();
			OutputPanel.setOutputDataln("No Equation Expression Found.");
			return 0;
		}
		
		return enode.eval();
    }
	
	//========================================
	// evaluate the expression for complex nos. -- e.g. sqrt(-2).
    //========================================
    public Complex eval_Complex() throws ExpressionEvalException{
		if(enode == null){
			OutputPanel.clearOutputData();
			OutputPanel.setOutputDataln("No Equation Expression Found.");
			return new Complex(0.0);
		}
		
		return enode.eval_Complex();
    }
	
	//===========================================
	// convert string to symbol
	//===========================================
	public static Symbol toSymbol(String s){
		// The key label for entry is mapped to end-of-expression.
		if("ENTER/=".equals(s)){
			return new Symbol(2, 1000);
		}
		try{
			StreamTokenizer st = new StreamTokenizer(new StringReader(s));
			
			st.eolIsSignificant(true);	// for token ends
			// make common character as an ordinary character
			st.ordinaryChar('(');
			st.ordinaryChar(')');
			st.ordinaryChar('+');
			st.ordinaryChar('-');
			st.ordinaryChar('*');
			st.ordinaryChar('/');
			st.ordinaryChar('^');
			try{
				return nextSymbol(st);
			}
			catch(IOException e){
				return new Symbol();
			}
		}catch(ExpressionParseException e){
			return new Symbol();
		}
	}
	
	//=============================
	// retrieve one symbol
	//=============================
	protected static Symbol nextSymbol(StreamTokenizer st) throws IOException,
		ExpressionParseException{
		
		switch(st.nextToken()){
			case StreamTokenizer.TT_WORD:
				// X, Y, Z, E and PI match in any case; every other word is taken as a named function.
				if("X".equals(st.sval.toUpperCase()) ||
					"Y".equals(st.sval.toUpperCase()) ||
					"Z".equals(st.sval.toUpperCase()) ||
					"E".equals(st.sval.toUpperCase()) ||
					"PI".equals(st.sval.toUpperCase())){
					
					// variable
					return new Symbol(2, 1002, st.sval);
				}
				else{
					// named function
					return new Symbol(2, 1010, st.sval);
				}
			// Numbers are always unsigned here because '-' is ordinary, so a sign arrives as its
			// own operator.
			case StreamTokenizer.TT_NUMBER:
				return new Symbol(2, 1001, st.nval); 
			case StreamTokenizer.TT_EOL:
			case StreamTokenizer.TT_EOF:
				return new Symbol(2, 1000);
			case '(':
				return new Symbol(2, 1003);
			case ')':
				return new Symbol(2, 1004);
			case '+':
				return new Symbol(2, 1005);
			case '-':
				return new Symbol(2, 1006);
			case '*':	// multiplication
				return new Symbol(2, 1007);
			case '/':	// division
				return new Symbol(2, 1008);
			case '^':
				return new Symbol(2, 1009);
			default:
				return new Symbol();
		}
	}
	
	//----------------------------------------------------------------
    // for errorStream message with details.
	//----------------------------------------------------------------
    protected String getErrMsg(){
        String retStr = "";
        for(int X = 0; X < symQueue.size(); X++){
            retStr += ((Symbol)symQueue.elementAt(X)).toString();
        }
        // The caret marks where parsing stopped, right after the last shifted symbol.
        retStr += "^";
        return retStr;
	
    }
}
