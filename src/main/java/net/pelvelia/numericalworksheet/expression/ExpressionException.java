/*
 * Common base for parse and evaluation errors; only subclasses and this package can construct it.
 */
package net.pelvelia.numericalworksheet.expression;

public class ExpressionException extends Exception{

    // definition of the constructors
    protected ExpressionException(){

    }

    protected ExpressionException(String errStr){
        super(errStr);
    }
}
