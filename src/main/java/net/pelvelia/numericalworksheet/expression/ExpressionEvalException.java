/*
 * Signals a failure while evaluating a parsed tree and carries one of the fixed messages below, or
 * no message at all.
 */
package net.pelvelia.numericalworksheet.expression;

public class ExpressionEvalException extends ExpressionException{
    // definitions of the exception message
    protected static final String EMPTY_NODE = "Evaluating empty node.";
    protected static final String EXPECT_UNARYFUNC =
        "Expecting a unary function.";
    protected static final String EXPECT_BINFUNC =
        "Expecting a binary function.";
	
    /**
     * Leaves the message null, as in ExprNode's default cases.
     */
    public ExpressionEvalException(){
    	
    }
    
    public ExpressionEvalException(String msgStr){
    	super(msgStr);
    }
}
