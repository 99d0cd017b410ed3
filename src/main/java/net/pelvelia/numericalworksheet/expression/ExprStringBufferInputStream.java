package net.pelvelia.numericalworksheet.expression;

import java.io.StringReader;

/**
 * Reader over an expression string, used as the tokenizer source.
 * */
public class ExprStringBufferInputStream extends StringReader{
	
	/**
	 * Adds nothing to StringReader and only gives the tokenizer source its own type.
	 */
	public ExprStringBufferInputStream(String s) {
		super(s);
	}
}
