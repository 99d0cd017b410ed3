/*
 * Parses one or two matrices from the matrix panel, applies the operation named by an
 * operationType string, and prints the result. mainMatrixOperations stores that string in a static
 * field before making an instance. Both getCheck_Data and process_data branch on it. getCheck_Data
 * fills matrixA, plus matrixB or a 1x1 array holding alpha for the binary operations. process_data
 * calls the matching Matrix method and hands the result to print. It can also copy the output text
 * back into the Matrix A panel.
 */
package net.pelvelia.numericalworksheet.approximations;

import java.text.DecimalFormat;

import net.pelvelia.numericalworksheet.approximationpanels.MatrixPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.Matrix;
import net.pelvelia.numericalworksheet.utilities.TextAreaSort;

//=================================================================
public class MatrixOperations 
  {
  private double[][] matrixArrayA; //input matrix A
  private double[][] matrixArrayB; //input matrix B, or the scalar alpha
  private Matrix matrixA;
  private Matrix matrixB;
  /**
   * Static, so it holds whatever string the last mainMatrixOperations call stored.
   */
  private static String operationType;    
  /**
   * Reused for both inputs: after a binary operation is parsed they hold B's size, not A's.
   */
  private int rows, columns;
  
//-----test for and process data errors-----------------------------------
  private boolean getCheck_Data()
    {
    final String msg = "Input Data Format Invalid.";
    try  
      {
//-----get Text String from input panel A-------------------------------------
      String str = MatrixPanel.getData("Matrix A");
      String s[][] = TextAreaSort.mainTextAreaSort(str);
//-----string 2D array matrix -> double 2D array matrix--------------------------
      rows = Integer.parseInt(s[0][0]);
      columns = Integer.parseInt(s[0][1]);
      matrixArrayA = new double[rows][columns];
      for(int r=1; r<=rows; r++)
        for(int c=1; c<=columns; c++)
          matrixArrayA[r-1][c-1] = Double.valueOf(s[r][c]);
//-------------------------------------------------------------------
      matrixA = new Matrix(matrixArrayA);
      // Only these four operations read panel B; for every other operation matrixB is never
      // assigned.
      if(operationType.equals("A + B") || operationType.equals("A - B") || operationType.equals("A x B") || operationType.equals("Alpha * A"))
        {
//-----get Text String from input panel B-------------------------------------
        str = MatrixPanel.getData("Matrix B");
        s = TextAreaSort.mainTextAreaSort(str);
//-----string 2D array matrix -> double 2D array matrix--------------------------
        if(operationType.equals("Alpha * A"))
          {
          // For Alpha * A only cell s[1][1] of panel B is read, as the scalar, and no matrixB is
          // built.
          matrixArrayB = new double[1][1];
          matrixArrayB[0][0] = Double.valueOf(s[1][1]);              
          }
        else  
          {  
          rows = Integer.parseInt(s[0][0]);
          columns = Integer.parseInt(s[0][1]);
          matrixArrayB = new double[rows][columns];
          for(int r=1; r<=rows; r++)
            for(int c=1; c<=columns; c++)
              matrixArrayB[r-1][c-1] = Double.valueOf(s[r][c]);
//-------------------------------------------------------------------
          matrixB = new Matrix(matrixArrayB);
          }  
        }  
      }  
    catch(NumberFormatException nfe)
      {
      OutputPanel.clearOutputData();    
      OutputPanel.setOutputDataln(msg);
      return false;
      }  
    return true;
    } 
    
//-----process data-----------------------------------------------------
  private void process_data()
    {                                                                       
    final int outputColumnSpacing = OutputPanel.getOutputColumnSpacing();
    final int decimals = OutputPanel.getOutputDecimalPlaces();
    OutputPanel.clearOutputData();
    
    // An IllegalArgumentException raised during the dispatch is shown as its message, and the
    // return also skips copying results into panel A.
    try
      {  
      if(operationType.equals("A + B"))
        print(matrixA.plus(matrixB), outputColumnSpacing, decimals); 
      else if(operationType.equals("A - B"))
        print(matrixA.minus(matrixB), outputColumnSpacing, decimals); 
      else if(operationType.equals("A x B"))
        print(matrixA.times(matrixB), outputColumnSpacing, decimals); 
      else if(operationType.equals("Alpha * A"))
        {
        double alpha = matrixArrayB[0][0];
        print(matrixA.times(alpha), outputColumnSpacing, decimals); 
        }
      else if(operationType.equals("A^ (-1)"))
        {
        // inverse returns a status: 0 prints the singular message, 1 prints matrixA itself after
        // the call, and any other value prints nothing.
        switch(matrixA.inverse())
          {
          case 0:  OutputPanel.setOutputDataln("The input matrix is singular.");
                   break;
          case 1:  print(matrixA, outputColumnSpacing, decimals);
                   break;
          default: break;
          }  
        }
      else if(operationType.equals("A^ (T)"))
        print(matrixA.transpose(), outputColumnSpacing, decimals);      
      else if(operationType.equals("Det A"))
        {
        double detA = matrixA.det();
        OutputPanel.setOutputData("det A = " + detA);          
        }
      else if(operationType.equals("Norm A"))
        {
        // A's row sums are the column sums of its transpose, so the transpose's norm is reported
        // as the row-sum norm and A's own norm as the column-sum norm.
        double NormInf = matrixA.transpose().norm();
        OutputPanel.setOutputDataln("NormInf, Max Row Sum = " + NormInf);
        double Norm1 = matrixA.norm();
        OutputPanel.setOutputDataln("Norm1, Max Column Sum = " + Norm1);
        }  
      }
    catch(IllegalArgumentException iae)
      {
      OutputPanel.setOutputData(iae.getMessage());
      return;
      }
    
//-----Results => A------------------------------------------------------------------
    if((!operationType.equals("Det A")) && !operationType.equals("Norm A"))
      if(MatrixPanel.getStateCheckbox("Results Equals => A"))
        {
        MatrixPanel.clearMatrix("Matrix A");
        MatrixPanel.setMatrixA(OutputPanel.getOutputData());
        }
    }
    
//-----print matrix-----------------------------------------------------    
  protected void print(Matrix A, int w, int d) 
    {
    DecimalFormat formater = new DecimalFormat();
    // Pads integer parts to three digits and shows exactly d fraction digits, e.g. 5 with d = 2
    // prints 005.00 and -1.5 prints -001.50; grouping is off.
    formater.setMinimumIntegerDigits(3);
    formater.setMaximumFractionDigits(d);
    formater.setMinimumFractionDigits(d);
    formater.setGroupingUsed(false);
    // The width is doubled, and each later cell is padded to it with at least one space, e.g. w =
    // 3 becomes 6, so "012.50" gets one space.
    w = 2*w;
    double[][] matrixArray = A.getArray();
    
    int rows = A.getRowSize();
    int columns = A.getColumnSize();
    String str = "";
    OutputPanel.clearOutputData();
    for(int r=0; r<rows; r++)
      {
      for(int c=0; c<columns; c++)
        {
        str = formater.format(matrixArray[r][c]);
        int nSpaces = Math.max(1,w-str.length());
        // A non-negative first cell gets one leading space, lining it up with negatives whose
        // minus sign takes that place.
        if(c == 0)
          OutputPanel.setOutputData(str.startsWith("-") ? "" : " ");
        else  
          for(int i=0; i<nSpaces; OutputPanel.setOutputData(" "), i++) ;
        OutputPanel.setOutputData(str);
        }
      OutputPanel.setOutputDataln("");
      }
    OutputPanel.setOutputDataln("");
    // Both matrices are dropped after printing, so print must be the last use of them in a run.
    matrixA = null;
    matrixB = null;
    }  
//--------------------------------------------------------------------------
  public static void mainMatrixOperations(String operationType)
    {
    final int HELPWIN = 21;
    // Set before the instance is built because parsing and dispatch both read this static field.
    MatrixOperations.operationType = operationType;
    MatrixOperations matrixOperations = new MatrixOperations();  
    if(matrixOperations.getCheck_Data())
      {
      matrixOperations.process_data();
      OutputPanel.saveOutputData(HELPWIN);
      }
    matrixOperations = null;
    }
//--------------------------------------------------------------------------
  }
//==========================================================================
