/*
 * Static numerical helpers shared by the worksheet panels: polynomial coefficient multiplication,
 * one Simpson's rule step, decimal truncation, text rewriting of exponents and fractions,
 * fixed-width real and complex formatting, and complex parsing. The getFunctionValue overloads
 * evaluate an equation string by first assigning the static Variable.X, Y or Z fields and then
 * building a new Expression, so each assignment must be followed by its own evaluation with no
 * other evaluation in between. Bezier point evaluation ties several parts together:
 * getRangeSegmentSet picks segments, NewtonHorner finds roots of the shifted x cubic, and each
 * root in [0,1] is chopped and fed into that segment's y polynomial string.
 */
package net.pelvelia.numericalworksheet.utilities;

import java.awt.GridBagConstraints;
import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Stack;
import java.util.StringTokenizer;

import net.pelvelia.numericalworksheet.NumericalWorkSheet;
import net.pelvelia.numericalworksheet.approximationpanels.BezierPanel;
import net.pelvelia.numericalworksheet.approximationpanels.FixedPointPanel;
import net.pelvelia.numericalworksheet.approximations.NewtonHorner;
import net.pelvelia.numericalworksheet.expression.Expression;
import net.pelvelia.numericalworksheet.expression.Variable;
import net.pelvelia.numericalworksheet.main.MainInputPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;

public class NA_Utils extends NumericalWorkSheet {

    /**
     * Multiplies two polynomials given as coefficient arrays of lengths N1 and N2 by discrete
     * convolution, so the product has N1+N2-1 coefficients and c[i+j] collects every a[i]*b[j];
     * for example a={1,1} and b={1,1} give c={1,2,1}. N1 and N2 must not exceed the array lengths,
     * and N1 and N2 both 0 give a negative array size and throw.
     */
    public static double[] fx_Multiply(double[] a, int N1, double[] b, int N2) {
        final int x = N1 + N2 - 1;
        double[] c = new double[x];
        
        for (int i=0; i<x; i++) {
          c[i] = 0.0;
        }
        
        for (int i=0; i<N1; i++) {
          for (int j=0; j<N2; j++) {
            c[i+j] = c[i+j] + (a[i] * b[j]);
          }
        }
      return c;
    }

    // composite Simpson for two points, 3 function evals
    public static double simpsonIntegral(double a, double b) {
        // h is half the interval, so the samples are a, the midpoint and b, and the result is
        // (h/3)(f(a)+4f(mid)+f(b)); on [0,2] with f(x)=x^2 this gives (1/3)(0+4+4)=8/3. Each
        // sample goes through getFunctionValue, so it integrates the main input equation and
        // overwrites Variable.X.
        double h = (b-a)/2.0;
        double sum = getFunctionValue(a);
        sum = sum + 4*getFunctionValue(a+h) + getFunctionValue(b);
        return (h/3.0)*sum;
    }
    
    /**
     * Truncates (never rounds) to nChop digits after the decimal point by cutting the plain
     * decimal text, without exponent. For example, 3.14159 with 2 gives 3.14, and -2.789 with 1
     * gives -2.7.
     */
    public static double nDigitChop(double value, int nChop) {

        final int digitChop = nChop;
        // BigDecimal's plain text has digits only, even where Double.toString uses an exponent:
        // 1.0E-5 becomes 0.000010, so the cut is counted from a real decimal point.
        final String strReturn = new java.math.BigDecimal(Double.toString(value)).toPlainString();
        final int pos = strReturn.indexOf(".");
        // Chops only when at least nChop characters follow the point; otherwise the plain text is
        // parsed whole, so 2.5 with 3 digits stays 2.5.
        final boolean booleanDigitChop = (pos != -1) & (strReturn.length() >= (pos+digitChop+1));

        double dReturn = 0.0;

        if (booleanDigitChop) {
            dReturn = Double.valueOf(strReturn.substring(0,pos+digitChop+1)).doubleValue();
        } else {
            dReturn = Double.valueOf(strReturn).doubleValue();
        }
        return dReturn;
    }

    // replace all occurances E with *10^(), each closed after its exponent
    public static String exponentReplace(String trimParseEquation) {
        String returnParse = trimParseEquation;

        final int pos = returnParse.indexOf("E");
        if (pos != -1) {
            // Each E followed by an optional sign and digits becomes *10^(exponent), so 1.5E-3
            // becomes 1.5*10^(-3); a lowercase e, or an E without digits after it, is left as it
            // is.
            returnParse = returnParse.replaceAll("E([+-]?[0-9]+)","*10^($1)");
        }
        return returnParse;
    }

    public static String convertFractionString(String fraction) {

        String result = " ";

        final String delims = "/"; // The pattern.
        // Splits on / and divides the first token by the second, so "3/4" gives "0.75" and any
        // third token is ignored. Text with no slash or an unparseable token throws inside the
        // try, and the single space is returned; a zero denominator throws nothing and gives
        // Infinity or NaN.
        final StringTokenizer tokens = new StringTokenizer(fraction, delims);
        try {
            result = Double.toString( (Double.valueOf(tokens.nextToken()).doubleValue() /
                    Double.valueOf(tokens.nextToken()).doubleValue()) );
        } catch(Exception e) {
        }
        return result;
    }
    
    public static double getFunctionValue(double dValue) {

        final String workString = " ";
        double dLocalResult = 0;

        // The evaluator reads x from the static Variable.X, so it is set before the Expression is
        // built; the equation text is reread from the main input panel on every call.
        Variable.X = new Variable("x",dValue);

        final String outputString = MainInputPanel.getEquationString();

        try {
            final Expression e  =  new Expression(outputString);
            dLocalResult = e.eval();

        } catch (Exception e) {
            // On a parse or evaluation error the output is cleared and shown the message, graphing
            // is switched off, and 0 is returned, so a caller can't tell a failure from a true
            // zero.
            OutputPanel.clearOutputData();
            OutputPanel.setOutputDataln("Error in Input Equation for Analysis String");
            OutputPanel.setOutputDataln(e.toString());

            // turn off graphing
            MainInputPanel.booleanGraphEquation = false;
        }
        return dLocalResult;

    }
  
    /**
     * Two-variable form for equations in x and y, with the same error path and the same 0 result
     * on failure.
     */
    public static double getFunctionValue(double dValue, double dValueY) {

      final String workString = " ";
      double dLocalResult = 0;

      Variable.X = new Variable("x",dValue);
      Variable.Y = new Variable("y",dValueY);

      final String outputString = MainInputPanel.getEquationString();

      try {
          final Expression e  =  new Expression(outputString);
          dLocalResult = e.eval();

      } catch (Exception e) {
          OutputPanel.clearOutputData();
          OutputPanel.setOutputDataln("Error in Input Equation for Analysis String");
          OutputPanel.setOutputDataln(e.toString());

          // turn off graphing
          MainInputPanel.booleanGraphEquation = false;
      }
      return dLocalResult;

    }    

    /**
     * Three-variable form with the same error path: the output is cleared, graphing is turned off
     * and 0 is returned.
     */
    public static double getFunctionValue(double dValue, double dValueY, double dValueZ) {

        final String workString = " ";
        double dLocalResult = 0;

        Variable.X = new Variable("x",dValue);
        Variable.Y = new Variable("y",dValueY);
        Variable.Z = new Variable("x",dValueZ);

        final String outputString = MainInputPanel.getEquationString();

        try {
            final Expression e  =  new Expression(outputString);
            dLocalResult = e.eval();

        } catch (Exception e) {
            OutputPanel.clearOutputData();
            OutputPanel.setOutputDataln("Error in Input Equation for Analysis String");
            OutputPanel.setOutputDataln(e.toString());

            // turn off graphing
            MainInputPanel.booleanGraphEquation = false;
        }
        return dLocalResult;

    }    

  
    /**
     * Complex form evaluates the main equation with eval_Complex and returns 0+0i on error.
     */
    public static Complex getFunctionValue(Complex dValue) {

      // check for zero & return double
      if (dValue.getRe()==0.0d && dValue.getIm()==0.0d) {
        // A zero argument, including either signed zero since -0.0 == 0.0, is evaluated through
        // the real overload and wrapped as a Complex.
        return new Complex(getFunctionValue(0d));
      }

      final String workString = " ";
      Complex dLocalResult = new Complex(0d);

      Variable.X = new Variable("x",dValue);

      final String outputString = MainInputPanel.getEquationString();

      try {
          final Expression e  =  new Expression(outputString);
          dLocalResult = e.eval_Complex();

      } catch (Exception e) {
          OutputPanel.clearOutputData();
          OutputPanel.setOutputDataln("Error in Input Equation for Analysis String");
          OutputPanel.setOutputDataln(e.toString());

          // turn off graphing
          MainInputPanel.booleanGraphEquation = false;
      }
      return dLocalResult;

  }

    /**
     * Evaluates a caller-supplied string, such as a Bezier segment's y polynomial, instead of the
     * main equation; on error it prints a message but leaves graphing on, and returns 0.
     */
    public static double getFunctionValue(double dValue, String polyString) {

        double dLocalResult = 0;

        Variable.X = new Variable("x",dValue);

        final String outputString = polyString;

        try {
            final Expression e  =  new Expression(outputString);
            dLocalResult = e.eval();

        } catch (Exception e) {
            OutputPanel.clearOutputData();
            OutputPanel.setOutputDataln("Error in Input Segment String");
            OutputPanel.setOutputDataln(e.toString());
        }
        return dLocalResult;

    }

    /**
     * Two-variable form of the string evaluation, with the same error handling.
     */
    public static  double getFunctionValue(double dValueX, double dValueY, String polyString) {

        double dLocalResult = 0;

        Variable.X = new Variable("x",dValueX);
        Variable.Y = new Variable("y",dValueY);

        final String outputString = polyString;

        try {
            final Expression e  =  new Expression(outputString);
            dLocalResult = e.eval();

        } catch (Exception e) {
            OutputPanel.clearOutputData();
            OutputPanel.setOutputDataln("Error in Input Segment String");
            OutputPanel.setOutputDataln(e.toString());
        }
        return dLocalResult;

    }  

    /**
     * Evaluates the fixed-point panel's iteration function at x; on error it appends a message
     * without clearing the output or touching graphing, and returns 0.
     */
    public static double getFixedPointValue(double dValue) {
        double dLocalResult = 0;
        final String workString = " ";

        Variable.X = new Variable("x",dValue);

        final String outputString = FixedPointPanel.getEquationString();

        try {
            final Expression e  =  new Expression(outputString);
            dLocalResult = e.eval();

        } catch (Exception e) {
            OutputPanel.setOutputDataln("Error in Fixed-Point Equation String");
        }
        return dLocalResult;

    }
    
    /**
     * Formats with exactly nFracDigits decimals, no grouping, at least one integer digit and the
     * default locale's symbols, then left-pads with spaces to nIntDigits total width, always
     * adding at least one space. 3.14159 with (8,2) gives "3.14" after 4 spaces; with (2,2) it
     * still gets 1 space; nIntDigits of -1 gives no padding.
     */
    public static String format (double dData, int nIntDigits, int nFracDigits){

      DecimalFormat db = new DecimalFormat();
      db.setMinimumIntegerDigits(1);
      db.setMaximumFractionDigits(nFracDigits);
      db.setMinimumFractionDigits(nFracDigits);
      db.setGroupingUsed(false);
      int nPre=nIntDigits;
      int nTmp,nWork;
      nWork = 0;
      nTmp=-1;
      String strWork="";
      String strTmp= db.format(dData);
      nTmp = nPre-strTmp.length();
      nWork=Math.max(1,nTmp);
      if(nPre==-1) {
        nWork=0;
      }
      for(int i=0;i<nWork;i+=1) {
        strWork+=" ";	
      }
      strWork+=strTmp;
      return strWork;  
  }
  
    /**
     * Builds "(re ± im i)": the real part gets at least one space of padding, then the padding
     * worked out for the imaginary magnitude is written both before and after the sign. The whole
     * string then gets one more leading space (its length always exceeds nIntDigits) unless
     * nIntDigits is -1. For 1.5-2i with (-1,1) this gives "( 1.5 - 2.0i)".
     */
    public static String format (Complex vData, int nIntDigits, int nFracDigits){

      //  create number formats
      DecimalFormat db = new DecimalFormat();
      
      db.setMinimumIntegerDigits(1);
      db.setMaximumFractionDigits(nFracDigits);
      db.setMinimumFractionDigits(nFracDigits);
      db.setGroupingUsed(false);
      int nPre=nIntDigits;
      int nWork;
      nWork = 0;
      StringBuffer strWork=new StringBuffer("(");
      
      // real part
      String strTmp= db.format(vData.getRe());
      nWork=Math.max(1,nPre-strTmp.length());
      String zPre=""; 
      for(int i=0;i<nWork;i+=1) {
        zPre+=" ";	
      }
      strWork.append(zPre);
      strWork.append(strTmp);
      
      // im part of complex, add sign pre & post
      strTmp= db.format(Math.abs(vData.getIm()));
      nWork=Math.max(1,nIntDigits-strTmp.length());
      zPre=""; 
      for(int i=0;i<nWork;i+=1) {
        zPre+=" ";	
      }
      strWork.append(zPre);
      // The sign is written apart from the magnitude so that the padding sits between them.
      if (vData.getIm()<0d) {
        strWork.append("-");
        strWork.append(zPre);
        strWork.append(db.format(-vData.getIm()));
      } else { 
        // negative zero imaginary part
        if(1 / vData.getIm() == Double.NEGATIVE_INFINITY){
          strWork.append("-");
          strWork.append(zPre);
          strWork.append(db.format(0d));
        } else {
          strWork.append("+");
          strWork.append(zPre);
          strWork.append(db.format(vData.getIm()));
        }
      }
 
      strWork.append("i"+")");      
      
     String strGood=strWork.toString();

    if(nPre==-1) {
        nWork=0;
    } else {
       nWork=Math.max(1,nIntDigits-strGood.length());      
    }
    String strPad="";
    for(int i=0;i<(nWork);i+=1) {
        strPad=strPad.concat(" ");	
    }
     
    return strPad.concat(strGood);
  }

    /**
     * Fills workComplex in place from a parsed number whose element 0 is a form code: 0 is real
     * (element 1), 1 is rectangular (elements 1 and 2), and 2 is polar with the angle in element
     * 2. Code 3 or any other code returns false and leaves workComplex untouched; the code is cast
     * to int, so 1.9 counts as 1.
     */
    public static boolean parsedToComplex(final double[] workNumber, Complex workComplex, boolean booleanRadians) {

        switch ((int)workNumber[0]) {
            case 0: {
                // real
                workComplex.setRe(workNumber[1]);
                workComplex.setIm(0.0d);
                break;
            }
            case 1: {
                // rect
                workComplex.setRe(workNumber[1]);
                workComplex.setIm(workNumber[2]);
                break;
            }
            case 2: {
                // polar
                if (booleanRadians) {
                    workComplex.setPolar(workNumber[1],workNumber[2]);
                } else {
                    // degrees to radians
                    workComplex.setPolar(workNumber[1],(workNumber[2]*0.017453292519943295));
                }
                break;
            } // polar
            case 3: {
                // error
                return false;
            } // error
            default : {
                // error
                return false;
            }

        } // switch
        return true;
    }
    
    
    /**
     * Returns the index i of a segment whose breakpoints i and i+1 contain dCenter, in either
     * order, and the loop keeps overwriting, so a point on a shared breakpoint gets the later
     * segment. For {0,1,2}, 0.5 gives 0 and 1.0 gives 1; below the first or above the last
     * breakpoint gives -1 at once, and an empty array throws.
     */
    public static int getRangeSegment(double dCenter, double[] dRangesRange) {
      
      int nLocalSegment = -1;
      
      // check if segment is in range
      if (dCenter < dRangesRange[0] ||
          dCenter > dRangesRange[dRangesRange.length-1]) {
        return -1;
      } 
      
      // check segment range for a match
      for (int i=0; i<(dRangesRange.length-1); i++) {
        if (
            (dCenter >= dRangesRange[i] && dCenter <= dRangesRange[i+1])  ||
            (dCenter <= dRangesRange[i] && dCenter >= dRangesRange[i+1])
        ) {
          nLocalSegment = i;
        }  // match
      }  // for
      
      return nLocalSegment;
  }    

    /**
     * Unlike getRangeSegment, collects every matching index as a string, so a point on a shared
     * breakpoint yields both neighbours: 1.0 with {0,1,2} gives {"0","1"}. No match gives {"-1"}
     * rather than an empty set.
     */
    public static HashSet getRangeSegmentSet(double dCenter, double[] dRangesRange) {

      final String dOutOfRange = "-1";
      HashSet<String> segmentSet = new HashSet<String>();
      
      // check segment range for a match
      for (int i=0; i<(dRangesRange.length-1); i++) {
        if (
            (dCenter >= dRangesRange[i] && dCenter <= dRangesRange[i+1])  ||
            (dCenter <= dRangesRange[i] && dCenter >= dRangesRange[i+1])
            ) 
        {
            segmentSet.add(Integer.toString(i));
        }  // match
      }  // for
      if (segmentSet.isEmpty()) {
          segmentSet.add(dOutOfRange);
          return segmentSet;
      } else {
          return segmentSet;
      }
    }
  
    /**
     * For each segment in the set, solves x(t)=dPoint with that segment's cubic x coefficients,
     * read from CONTROL_X as [i][segment] for i from 0 to 3. Each root is chopped to 8 digits
     * before the [0,1] test, so -1e-9 becomes -0.0 and passes. The segment's y string is then
     * evaluated at that t, and the formatted values are joined with commas. Nothing is written
     * when no root lands in [0,1].
     */
    public static void evaluateBezierPoint(double dPoint, String strPointLabel, HashSet segmentSet) {
      
        final double[] localCoeffs = new double[4];
        final double[] localCoeffs_y = new double[4];
        final double[][] CONTROL_X = BezierPanel.getCoefficients_x();
        final double[][] CONTROL_Y = BezierPanel.getCoefficients_y();
        final String[] y = BezierPanel.getSegPolyStrings_y();
        
        int i;
        int nSegment=0;
        // number of digits kept when chopping roots
        int zeroIndex = 8;
        double dWorkPoint,workRoot;
        String strOut = "";
        
        // test each segment for segment point
        Iterator It = segmentSet.iterator();
        while (It.hasNext()) {
            nSegment = Integer.parseInt(It.next().toString());
        
            // make local copy of P0
            if (dPoint<=0d) {
                // Both branches give the constant term minus dPoint, which makes x(t)-dPoint the
                // cubic whose roots are sought; for dPoint=-2 and a constant of 5 the result is 7.
                localCoeffs[0] = CONTROL_X[0][nSegment] + Math.abs(dPoint); // dierction magic below zero point
            } else {
                localCoeffs[0] = CONTROL_X[0][nSegment] - Math.abs(dPoint); // dierction magic above zero point
            }
            
            // fill in x(i) coefficients
            for(i=0;i<=3;i+=1) {          
                if(i==0) {
                    // done above, just get copy of y
                    localCoeffs_y[i] = CONTROL_Y[i][nSegment];
                } else {
                    // copy x &y
                    localCoeffs[i] = CONTROL_X[i][nSegment];
                    localCoeffs_y[i] = CONTROL_Y[i][nSegment];
                }
            } // for fill i

            // calculate zeros(roots)
            Stack zeros = NewtonHorner.getNewtonHornerRoots(3,localCoeffs, 0d);
           
            // echo zeros == translation point
            while (!zeros.isEmpty()) {
                // get root - will always be x based
                workRoot = Double.valueOf(zeros.pop().toString()).doubleValue();
                // get digit chop for zero value
                workRoot =  nDigitChop(workRoot, zeroIndex);
                // verify root in interval
                if ( (workRoot >= 0) & (workRoot<=1.0d) ) {                    
                    // evaluate root using corresponding y coefficient for this segment
                    dWorkPoint = getFunctionValue(workRoot,y[nSegment]);
                    // format output
                    strOut = strOut + format(dWorkPoint,-1,OutputPanel.getOutputDecimalPlaces())+", ";
                } // valid root
                
            }  // zeros
        } // segments set iterator
        
        // result string for output
        if (strOut!="") {
            // Values from all segments go out as one line, and the comma and space after the last
            // value are kept.
            OutputPanel.setEvaluatedPointResults("     f("+strPointLabel +") = "+ strOut);
        }
    }
  
    /**
     * Sets the grid cell, span and resize weights on the caller's constraints object in place;
     * anchor, fill and insets are untouched, so they carry over when one object is reused for
     * several components.
     */
    public static void buildConst(GridBagConstraints gbc, int x, int y, int w, int h, double wx, double wy) {
        gbc.gridx = x;
        gbc.gridy = y;
        gbc.gridwidth = w;
        gbc.gridheight = h;
        gbc.weightx = wx;
        gbc.weighty = wy;
    }
  
}
