package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.NewtonDivDiffPanel;
import net.pelvelia.numericalworksheet.main.MainInputPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;
import net.pelvelia.numericalworksheet.utilities.TextAreaSort;

/*###########################################################
 *  Newton divided difference interpolating polynomial for a set of points.
 *#############################################################*/
public class NewtonDivDiff {
  
  /**
   * Sized from the entered point count; the check below only compares that count with the count on
   * the first row of the points text.
   */
  private double point[];
  private double evalPoint[][];
  private int nPoints, colWidth, decimalPlaces;
  private String equationString = "";

  private boolean getCheck_Data() throws NumberFormatException {

    final String numberFormatError = "Input data format incorrect.";
    final String invalidNumPointsError = "Number of points and input number of points does not match.";
    
    try {
      nPoints = Integer.parseInt(NewtonDivDiffPanel.getData("numberOfPoints"));
      String[][] mainText = TextAreaSort.mainTextAreaSort(NewtonDivDiffPanel.getData("points"));
      
      // Check that number of points entered equals the number of points in the text area
      if( nPoints != Integer.parseInt(mainText[0][0]) ) {
        OutputPanel.clearOutputData();
        OutputPanel.setOutputDataln(invalidNumPointsError);
        return false;
      }
      
      // Row 0 of mainText holds the point count; rows 1..nPoints hold x in column 1 and f(x) in
      // column 2. evalPoint is lower-triangular: evalPoint[r][c] is the c-th divided difference
      // ending at point r, and column 0 holds f(x_r).
      point = new double[nPoints];
      evalPoint = new double[nPoints][nPoints];
      for(int j=0; j<nPoints; j++) {
        if(mainText[j+1][1] == null || mainText[j+1][2] == null) {   // a row without f(x)
          OutputPanel.clearOutputData();
          OutputPanel.setOutputDataln("Input data missing.");
          return false;
        }
        point[j] = Double.valueOf(mainText[j+1][1]).doubleValue();
        evalPoint[j][0] = Double.valueOf(mainText[j+1][2]).doubleValue();
      }
      
      // Determine number of decimal places from the first function value
      String temp = Double.toString(evalPoint[0][0]);
      // The count includes the decimal point, and Double.toString gives whole numbers a ".0"
      // suffix: 3.25 gives ".25", so 3, and 4 gives ".0", so 2.
      int decimalIndex = temp.indexOf(".");
      if (decimalIndex == -1) {  // number is an integer
        decimalPlaces = 0;
      } else {
        decimalPlaces = temp.substring(decimalIndex).length();
      }
      // Determine spacing required for output
      colWidth = decimalPlaces + OutputPanel.getOutputColumnSpacing();
      
    } catch (NumberFormatException e) {
      OutputPanel.clearOutputData();
      OutputPanel.setOutputDataln(numberFormatError);
      return false;
    }

    return true;
  }

  private void process_data() {
    int i, r;
    String temp = "";

    OutputPanel.clearOutputData();

    // Initialize the show data checkbox
    boolean intermediateDataEnabled = NewtonDivDiffPanel.getStateCheckbox();
    if (intermediateDataEnabled) {
      // Column titles
      for (i = 1; i < (colWidth - 2); i++) {
        temp += " ";
      }
      // temp.substring(2) needs at least two spaces in temp, so colWidth must be at least 5 here.
      OutputPanel.setOutputDataln("   n" + temp + "x" + temp + "f(x)" + temp.substring(2) + "Coefficients =>");
    }

    // Calculate divided difference
    for (r = 1; r < nPoints; r++) {
      // Row r reads row r-1 up to column r-1, so rows must be filled top to bottom.
      for (i = 1; i <= r; i++) {
        // Two equal x values make this denominator zero. For (1,2) and (3,8): evalPoint[1][1] = (8
        // - 2) / (3 - 1) = 3.
        evalPoint[r][i] = (evalPoint[r][i - 1] - evalPoint[r - 1][i - 1]) / (point[r] - point[r - i]);
      }
    }
     
    if (intermediateDataEnabled) {
      // Output the divided difference table
      for (i = 0; i < nPoints; i++) {
        OutputPanel.setOutputData(NA_Utils.format(i, 4, 0));
        OutputPanel.setOutputData(NA_Utils.format(point[i], colWidth, decimalPlaces)); // x
        for (r = 0; r <= i; r++) {
          OutputPanel.setOutputData(NA_Utils.format(evalPoint[i][r], colWidth, decimalPlaces)); // f[]..[]
        }
        OutputPanel.setOutputDataln("");
      }
      OutputPanel.setOutputDataln("");
      
      // Output the initial newton approximating polynomial. This is done on the 
      // assumption that only the numbers are substituted for each value, the 
      // sign is left unchanged. Therefore: x - (-3) = x + 3
      OutputPanel.setOutputData("P" + (nPoints - 1) + "f(x) = " + evalPoint[0][0]);
      
      for (i = 1; i < nPoints; i++) {
        // The diagonal entries evalPoint[i][i] are the Newton coefficients f[x0..xi].
        OutputPanel.setOutputData(" + (" + evalPoint[i][i] + ")");
        for (r = 1; r <= i; r++) {
          OutputPanel.setOutputData("(x - (" + point[r - 1] + "))");
        }
        OutputPanel.setOutputDataln("");
      }
      OutputPanel.setOutputDataln("");
    }
    
    simplify_Poly();
    
    if (NewtonDivDiffPanel.getEquationStateCheckbox()) {
      MainInputPanel.setEquationString(equationString);
    }

  }

  /*############################################
   * Expand the Newton form of the polynomial into power form coefficients.
   * Each term f[x0..xn]*(x-x0)*...*(x-x(n-1)) is multiplied out and added
   * to the final coefficients, which are then output and stored in the
   * equation string.
   *############################################*/
  private void simplify_Poly() {
    int row, col, newton;
    // Index is the power of x. Size nPoints+1 is one more than degree nPoints-1 needs, so
    // finalPolyCoeff[nPoints] stays 0 and is printed as a zero leading term.
    double[] currentTerm = new double[nPoints+1];
    double[] prevTerm = new double[nPoints+1];
    double[] finalPolyCoeff = new double[nPoints+1];

    // Initialize the arrays to 0
    for (row = 0; row <= nPoints; row++) {
      currentTerm[row] = 0.0;
      prevTerm[row] = 0.0;
      finalPolyCoeff[row] = 0.0;
    }

    // Initial condition
    finalPolyCoeff[0] = evalPoint[0][0];

    // Evaluate
    for (col = 1; col < nPoints; col++) {
      for (row = 1; row <= col; row++) {
        if (row == 1) { // First term
          // The first factor gives c*(x - x0) as [-c*x0, c]; with c = 3 and x0 = 1 that is [-3,
          // 3].
          currentTerm[0] = evalPoint[col][col] * (-point[row - 1]); // index starts at 0
          currentTerm[1] = evalPoint[col][col];
        } else {
          prevTerm[0] = -point[row - 1]; // index starts at 0
          prevTerm[1] = 1;  // x
          // Each further row multiplies the term by (x - x(row-1)), held in prevTerm as
          // [-x(row-1), 1].
          currentTerm = NA_Utils.fx_Multiply(currentTerm, nPoints + 1, prevTerm, nPoints + 1); 
        }  
      }

      // Additive coefficients and clearing loop
      for (newton = 0; newton <= nPoints; newton++) {
        finalPolyCoeff[newton] += currentTerm[newton];
        prevTerm[newton] = 0.0; // clearing loop
        currentTerm[newton] = 0.0;
      }
    }

    OutputPanel.setOutputData("f(x) = ");
    for (newton = nPoints; newton >= 0; newton--) {
      if (newton != 0) {
        OutputPanel.setOutputDataln("("+finalPolyCoeff[newton]+")*x^"+newton+" + ");
        // equationString is only appended to, so one instance builds one equation; terms read
        // (c)*x^(n) + and end with the constant.
        equationString+="("+NA_Utils.exponentReplace(finalPolyCoeff[newton]+"")+")*x^("+newton+") + ";
      } 
      else {
        OutputPanel.setOutputData("("+finalPolyCoeff[newton]+")");
        equationString+="("+NA_Utils.exponentReplace(finalPolyCoeff[newton]+"")+")";
      }
    }

  }

  public static void mainNewtonDivDiff()
  {
      final int dataOutType = 6;  // output type
    NewtonDivDiff ndd = new NewtonDivDiff();
    if (ndd.getCheck_Data()) {
      ndd.process_data();
      OutputPanel.saveOutputData(dataOutType); 
    }
    ndd = null;
  }
}
