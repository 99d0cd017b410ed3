/*
 * Searches for a root of the function evaluated by NA_Utils.getFunctionValue with Muller's method,
 * starting from three real points. It uses complex arithmetic, so a complex root can be reached.
 * getCheck_Data reads the starting points, tolerance and iteration limit into fields. process_data
 * then fits a parabola through the last three points by divided differences and steps to its
 * nearer root. It shifts the points and repeats until a step is smaller than tolerance or the
 * limit is reached.
 */
package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.MullerPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.Complex;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;

//=================================================================
public class Muller
  {
  private int iterations, colWidth, decimalPlaces;
  private double r0r, r1r, r2r, tolerance;

//-----test for and process data errors-----------------------------------
  private boolean getCheck_Data()
    throws NumberFormatException
    {    
    final String nfMsg   = "Input data format incorrect.";
    final String iterMsg = "The number of iterations needs to be larger than zero";
    //try-catch to trap  data entry format errors 
    try  
      {
      String str;
      str = MullerPanel.getData("x0");
      // Entries containing '/' go through NA_Utils.convertFractionString first, so the starting
      // points accept fraction notation but tolerance does not.
      if(str.indexOf('/') != -1) str = NA_Utils.convertFractionString(str);
      r0r = Double.valueOf(str);
      
      str = MullerPanel.getData("x1");
      if(str.indexOf('/') != -1) str = NA_Utils.convertFractionString(str);
      r1r = Double.valueOf(str);
      
      str = MullerPanel.getData("x2");
      if(str.indexOf('/') != -1) str = NA_Utils.convertFractionString(str);
      r2r = Double.valueOf(str);
            
      str = MullerPanel.getData("tolerance");
      tolerance = Double.valueOf(str);
      
      int ii = str.indexOf(".");
      // Precision follows the tolerance text and counts the point: "0.0001" gives ".0001", so
      // decimalPlaces = 5.
      decimalPlaces = (ii == -1 ? 0 : str.substring(ii).length());
      colWidth = decimalPlaces + OutputPanel.getOutputColumnSpacing();

      iterations = Integer.parseInt(MullerPanel.getData("iterations"));
      }  
    catch(NumberFormatException nfe)
      {
      OutputPanel.clearOutputData();
      OutputPanel.setOutputDataln(nfMsg);    
      return false;
      }  
    // Values 1 and 2 pass this check but leave the loop below empty, since its counter starts at
    // 3.
    if(iterations <= 0)
      {
      OutputPanel.clearOutputData();
      OutputPanel.setOutputDataln(iterMsg);
      return false;
      } 
    return true;
    }
    
//-----process data-----------------------------------------------------
  private void process_data()
    {
    boolean flag = true;
    int counter;
    Complex x, x0, x1, x2, denom, term;
    Complex pX2;
    Complex f_1_0, f0_1, f1_2, f2_1;
    String str;
    final String FOUND  = "  Root = ";  
    final String HEADER = "  x0 = ";
    final String DATAN  = "   n";
    final String DATA   = "xn";
    final String DATA2  = "P(xn)";
    final String DIVERGED = "Iterations completed without finding root within Tolerance.";
    OutputPanel.clearOutputData();
    boolean stateCheckbox = MullerPanel.getStateCheckbox(); 
    x0 = new Complex(r0r);
    x1 = new Complex(r1r);
    x2 = new Complex(r2r);


    if(stateCheckbox)
      {
//-----column headings-------------------------------
      OutputPanel.setOutputDataln(HEADER + x0 + ",  " + "x1 = " + x1 + ",  x2 = " + x2);
      OutputPanel.setOutputDataln("");
      // Builds 2*(colWidth-2)-1 spaces, e.g. 9 for colWidth 7, twice the usual gap as each column
      // shows a complex value.
      str = ""; for(counter=1; counter<2*(colWidth-2); str+=" ", counter++) {}
      OutputPanel.setOutputDataln(DATAN + str + DATA + str + DATA2);
//--------------------------------------------------------------------------
      }
     
//-----calculate---------------------------------------------------------------
    f1_2 = Complex.minus(NA_Utils.getFunctionValue(x1),NA_Utils.getFunctionValue(x0));
    f2_1 = Complex.minus(NA_Utils.getFunctionValue(x2),NA_Utils.getFunctionValue(x1));

    // f_1_0 = f[x0,x1] and f0_1 = f[x1,x2]. f1_2 first held f(x1)-f(x0) and is now reused for
    // f[x0,x1,x2]. Its denominator (x2-x1)+(x1-x0) equals x2-x0.
    f_1_0 = Complex.divide(f1_2, Complex.minus(x1, x0));
    f0_1  = Complex.divide(f2_1, Complex.minus(x2, x1)); 
    f1_2 = Complex.divide(Complex.minus(f0_1, f_1_0), Complex.add(Complex.minus(x2, x1), Complex.minus(x1, x0)));
        
    // At most iterations - 2 steps run, numbered from 3: iterations 10 gives steps 3 to 10.
    for(counter=3; counter<=iterations; counter++)
      {
///-----------------------------------------------------------------------------   
      denom  = Complex.add(f0_1, Complex.multiply(Complex.minus(x2, x1), f1_2));
      // denom is w = f[x1,x2] + (x2-x1)f[x0,x1,x2], the parabola's slope at x2; term becomes the
      // square root of w^2 - 4P(x2)f[x0,x1,x2].
      term   = new Complex(Complex.multiply(denom, denom));
        
      // 4 * P(x2) * second divided difference
      pX2 = new Complex(NA_Utils.getFunctionValue(x2));
      pX2.multiply(4.0);
      pX2.multiply(f1_2);
        
      term = Complex.pow(Complex.minus(term, pX2), 0.5);
        
      // Picks the sign giving the larger |w ± root|, which avoids cancellation in the denominator
      // and steps to the parabola root nearer x2.
      if(Complex.abs(Complex.minus(denom,term)) < Complex.abs(Complex.add(denom,term)))
        denom = Complex.add(denom, term);  
      else
        denom = Complex.minus(denom, term);  
            
      pX2 = new Complex(NA_Utils.getFunctionValue(x2));
      pX2.multiply(-2.0);
      // The step is -2P(x2)/denom, the quadratic formula in rationalised form.
      term = Complex.divide(pX2, denom);

      x = Complex.add(x2, term); 
//-----------------------------------------------------------------------------     
      if(Complex.abs(term) < tolerance)
        {
        flag = false;
        if(stateCheckbox)
          OutputPanel.setOutputDataln(NA_Utils.format(counter,4,0) + NA_Utils.format(x,colWidth,decimalPlaces) + NA_Utils.format(NA_Utils.getFunctionValue(x),colWidth,decimalPlaces)); 
        OutputPanel.setOutputDataln(FOUND + x);
        break;
        }
              
      if(stateCheckbox)
        OutputPanel.setOutputDataln(NA_Utils.format(counter,4,0) + NA_Utils.format(x,colWidth,decimalPlaces) + NA_Utils.format(NA_Utils.getFunctionValue(x),colWidth,decimalPlaces)); 
              
      // Drops the oldest point and recomputes all three divided differences from the new triple.
      x0 = x1;
      x1 = x2;
      x2 = x;
   
      f1_2  = Complex.minus(NA_Utils.getFunctionValue(x1), NA_Utils.getFunctionValue(x0));
      f_1_0 = Complex.divide(f1_2, Complex.minus(x1, x0));
           
      f2_1  = Complex.minus(NA_Utils.getFunctionValue(x2), NA_Utils.getFunctionValue(x1));
      f0_1  = Complex.divide(f2_1, Complex.minus(x2, x1));
      
      f1_2 = Complex.divide(Complex.minus(f0_1, f_1_0), Complex.add(Complex.minus(x2, x1), Complex.minus(x1, x0)));
      } 
        
    // flag stays true only when no step met the tolerance, including when the loop never ran.
    if(flag)
      OutputPanel.setOutputDataln(DIVERGED);
    if(stateCheckbox)
      OutputPanel.setOutputData("");
    }

//----------------------------------------------------------------------------------
//-----run main program-----------------------------------------------------
  public static void mainMuller()
    {
    final int HELPWIN = 31;
    Muller muller = new Muller();  
    if(muller.getCheck_Data())
      {
      muller.process_data();
      OutputPanel.saveOutputData(HELPWIN);
      }
    muller = null;
    }
  //--------------------------------------------------------------------------
  }
//==========================================================================
