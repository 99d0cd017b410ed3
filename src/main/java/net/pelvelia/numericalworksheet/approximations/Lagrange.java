/*
 * Builds the polynomial that interpolates a user-entered table of points (x, f(x)) and writes it
 * to the output panel. mainLagrange makes a fresh instance each run. getCheck_Data fills the
 * fields: the x values in C, the f values in column 0 of M, and the output width. process_data
 * optionally prints Neville's table and the Lagrange form, then always calls simplify_Poly.
 * simplify_Poly expands the same form into power coefficients and builds equationString for the
 * main input panel.
 */
package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.LagrangePanel;
import net.pelvelia.numericalworksheet.main.MainInputPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;
import net.pelvelia.numericalworksheet.utilities.TextAreaSort;

//=================================================================
public class Lagrange
  {
  private int nPoints, colWidth, decimalPlaces;
  private String equationString = "";
  /**
   * C[i] is the i-th x value and M[i][0] its f(x); both are sized nPoints, and the higher columns
   * of M are filled later by the Neville recurrence.
   */
  private double[] C;
  private double[][] M;
  
//-----test for and process data errors-----------------------------------
  private boolean getCheck_Data()
    throws NumberFormatException
    {    
    final String nfMsg      = "Input data format incorrect.";
    final String ptsMsg     = "Number of points and input number of points does not match.";
    final String missingMsg = "Input data missing.";
    //try-catch to trap  data entry format errors 
    try  
      {
      // get Text String from "Number of points" input panel
      nPoints = Integer.parseInt(LagrangePanel.getData("numberOfPoints"));

      String str = LagrangePanel.getData("points");
      String s[][] = TextAreaSort.mainTextAreaSort(str);
      
      // The entered count must equal cell s[0][0] of the parsed array; rows 1 to nPoints then hold
      // x in column 1 and f(x) in column 2.
      if(nPoints != Integer.parseInt(s[0][0]))
        {
        OutputPanel.clearOutputData();
        OutputPanel.setOutputDataln(ptsMsg);
        return false;
        }
      C = new double[nPoints];
      M = new double[nPoints][nPoints];
//-----get number string & convert from string to double----------
      for (int row=0; row<nPoints; row++)
        {
        if (s[row+1][1]==null || s[row+1][2]==null)
          {
          OutputPanel.clearOutputData();
          OutputPanel.setOutputDataln(missingMsg);   
          return false;  
          }  
        C[row] = Double.valueOf(s[row+1][1]);
        M[row][0] = Double.valueOf(s[row+1][2]);
        }

//-----limit decimal precision of output to given precision of input data-------
      String io = Double.toString(M[0][0]);
      int ii = io.indexOf(".");
      // The count includes the decimal point: f(x0) = 2.5 gives ".5", so decimalPlaces = 2. Only
      // the first f value sets the precision.
      decimalPlaces = (ii == -1 ? 0 : io.substring(ii).length());
//-----output column width = given data precision + output column spacing-------------
      colWidth = decimalPlaces + OutputPanel.getOutputColumnSpacing();
    }  
  catch(NumberFormatException nfe)
    {
    OutputPanel.clearOutputData();
    OutputPanel.setOutputDataln(nfMsg);    
    return false;
    }  
    
    return true;
    }
    
//-----process data-----------------------------------------------------
  private void process_data()
    {                     
    int counter;
    OutputPanel.clearOutputData();
    String str1;  
    boolean stateCheckbox = LagrangePanel.getStateCheckbox();    
    
    
//-----column headings-------------------------------  
    if(stateCheckbox)
      {
      // Builds colWidth - 3 spaces, e.g. 3 for colWidth 6; the gap after f(x) drops two of them to
      // fit the longer heading.
      str1 = ""; for(counter=1; counter<(colWidth-2); str1+=" ", counter++) {}
      OutputPanel.setOutputDataln("   n" + str1 + "x" + str1 + "f(x)" + str1.substring(2) + "Coefficients =>");
      }  
//---------------------------------------------------------------------------

//-----calculate Lagrange polynomial coefficients-----------------------
    for(int j=1; j<nPoints; j++)
      for(int i=j; i<nPoints; i++)
        M[i][j] = (C[i]*M[i-1][j-1]-C[i-j]*M[i][j-1])/(C[i]-C[i-j]); 
  
//-----print interpolating polynomial coefficients-----------------------
    if(stateCheckbox)
      {
      for(int i=0; i<nPoints; i++)
        { 
        OutputPanel.setOutputData(NA_Utils.format(i,4,0));
        OutputPanel.setOutputData(NA_Utils.format(C[i],colWidth,decimalPlaces));          
        // M[i][j], from the loop above, is the value at x = 0 of the polynomial through points i-j
        // to i (Neville's recurrence at x = 0). Example: points (1,2),(2,3) give M[1][1] = (2*2 -
        // 1*3)/(2-1) = 1, the intercept of y = x + 1.
        for(int j=0; j<=i; j++)
          OutputPanel.setOutputData(NA_Utils.format(M[i][j],colWidth,decimalPlaces));
        OutputPanel.setOutputDataln("");
        }     
//---------------------------------------------------------------------------

//-----print interpolating polynomial L(x) in function notation----------------
      OutputPanel.setOutputDataln("");
      OutputPanel.setOutputData("L(x) = ");

      for(int i=0; i<nPoints; i++)
        {
        OutputPanel.setOutputData(M[i][0] + " * (");
        for(int j=0; j<nPoints; j++)
          {
          if(i!=j) OutputPanel.setOutputData("(x-"+C[j]+")/("+(C[i]-C[j])+"))");
          // Each factor's trailing ")" closes one open bracket. " * (" goes between factors but
          // not after the last, which is j = nPoints-1, or j = nPoints-2 in the last term.
          if((i!=j) & !(j==nPoints-1))
            {
            if((i == nPoints-1) & (j == nPoints-2))
              OutputPanel.setOutputData("");
            else
              OutputPanel.setOutputData(" * (");
            }
          }  
        if(i != nPoints-1) OutputPanel.setOutputDataln(" + ");
        }
      OutputPanel.setOutputDataln("");  
      OutputPanel.setOutputDataln("");      
      }  
//-----------------------------------------------------------------------

    simplify_Poly();
    // Must follow simplify_Poly, which fills equationString.
    if(LagrangePanel.getEquationStateCheckbox()) MainInputPanel.setEquationString(equationString);
    } 
    
//-----simplify interpolating polynomial---------------
  private void simplify_Poly()
    { 
    boolean firstProduct=true; 
    // Coefficient arrays are indexed by power, lowest first, so term = {-x_j, 1} stands for x -
    // x_j.
    double[] poly  = new double[nPoints+1];
    double[] term  = new double[nPoints+1];
    double[] pterm = new double[nPoints+1];
    double prod = 1.0;

//---------zero arrays------------------------
    for(int i=0; i<=nPoints; i++)
      { 
      poly[i]  = 0.0;
      term[i]  = 0.0;
      pterm[i] = 0.0;
      }  
//--------------------------------------------
  
//-----(x-xj)/(xi-xj)------------------------------
    for(int i=0; i<nPoints; i++)
      {
      for(int j=0; j<nPoints; j++)
        {
        if(i!=j)
          {
          term[0] = -C[j];
          term[1] = 1.0;
//-----( )/(xi-xj)------------------------------------------------
          prod *= C[i]-C[j];
          if(firstProduct)
            {
            pterm[0] = term[0];
            pterm[1] = term[1];
            firstProduct=false;
            }
          else  
            pterm = NA_Utils.fx_Multiply(pterm,nPoints+1,term,nPoints+1);
          } 
        }  
//-----polynomial L(x)*f(xi)-------------------------------------------
      for(int j=0; j<=nPoints; j++)
        {
        // Example: for points (1,2),(2,3), i=0 adds 2*(x-2)/(-1) = -2x+4 and i=1 adds 3*(x-1)/1 =
        // 3x-3, giving x+1. The arrays are then cleared for the next i.
        poly[j] += pterm[j]*(M[i][0]/prod);
        term[j] = 0.0;
        pterm[j] = 0.0;
        firstProduct = true;
        }
      prod = 1.0;
      }
      
//-----print interpolating polynomial f(x)------------
    OutputPanel.setOutputData("f(x) = ");
    // Prints from the x^(nPoints-1) coefficient down to the constant; equationString gets the same
    // terms, each number passed through NA_Utils.exponentReplace.
    for(int i=nPoints-1; i>=0; i--)
      {
      if(i!=0) 
        {
        OutputPanel.setOutputDataln("(" + poly[i] + ")*x^" + i + " + ");
        equationString +=  "("+NA_Utils.exponentReplace(poly[i] + "") + ")*x^(" + i + ") + ";
        }
      else
        {
        OutputPanel.setOutputData("(" + poly[i] + ")");
        equationString += "("+NA_Utils.exponentReplace(poly[i] + "") + ")";
        }  
      }  
    } 
    
//-----run main program-----------------------------------------------------
  public static void mainLagrange()
    {
    final int HELPWIN = 5;
    Lagrange lagrangeInterpolation = new Lagrange();  
    // process_data reads arrays filled here, so it runs only on true; on false the error text is
    // already shown.
    if(lagrangeInterpolation.getCheck_Data())
      {
      lagrangeInterpolation.process_data();
      OutputPanel.saveOutputData(HELPWIN);
      }
    lagrangeInterpolation = null;
    }
//--------------------------------------------------------------------------
  }
//==========================================================================
