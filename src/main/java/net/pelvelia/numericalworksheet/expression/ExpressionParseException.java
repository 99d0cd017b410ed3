/*
 * Signals a malformed expression; ExprNode and Expression pass these messages when a push or a
 * reduction meets a symbol in the wrong place.
 */
package net.pelvelia.numericalworksheet.expression;

public class ExpressionParseException extends ExpressionException{
    // definitions of the exception message
    protected static final String UNKNOWN_SYMBOL =
        "Encounter unknown symbol.";
    protected static final String UNKNOWN_TERMINAL =
        "Encounter unknown terminal.";
    protected static final String UNEXPECTED_SYMBOL =
        "Encounter unexpected symbol.";
    protected static final String NO_OPERATOR =
        "Expecting an operator.";
    protected static final String TOOMANY_NODE =
        "Two many nodes.";
    protected static final String UNEXPECTED_NODE =
        "Encounter unexpected node.";
    protected static final String NO_NODE =
        "Expecting a node.";
    protected static final String EXPECT_TERMINAL =
        "Expecting a terminal.";
    protected static final String NO_EOE =
        "Expecting an EOE.";

	/**
	 * Unlike ExpressionEvalException, the no-argument form still sets a generic message.
	 */
	public ExpressionParseException(){
		super("Expression Parsing Error occured.");
    }

	/**
	 * Expression's constructor uses this form to wrap any parse failure together with the input
	 * string.
	 */
	public ExpressionParseException(String s){
		super(s);
    }
}
