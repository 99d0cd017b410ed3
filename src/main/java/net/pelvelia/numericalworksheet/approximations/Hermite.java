package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.HermitePanel;
import net.pelvelia.numericalworksheet.main.MainInputPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;
import net.pelvelia.numericalworksheet.utilities.TextAreaSort;

/**
 * Hermite interpolation from points, values and first derivatives, using divided differences on
 * doubled nodes. The Newton form is then expanded into powers of x.
 */
public class Hermite {

  private int nPoints,
              colWidth,
              decimalPlaces;
  private String equationString = "";

  private double[] x,
                   f, fp,
                   z;

  private double[][] Q;


//------------------------------------------------------------------------------------------------
//  Get Input Data and Validate.
//------------------------------------------------------------------------------------------------

  private boolean getCheck_Data() throws NumberFormatException {

    String formatError  = "Input data format incorrect.",
           pointsError = "Number of points and input number of points does not match.";

   // Check input data for correct format. Return false if not correct.
    try {
      nPoints = Integer.parseInt(HermitePanel.getData("numberOfPoints"));
      // Row 0, column 0 holds the point count, which must equal the entered count. Rows 1 to n
      // hold x, f and f' in columns 1 to 3, and a row lacking f or f' is rejected.
      String[][] tempPoints = TextAreaSort.mainTextAreaSort(HermitePanel.getData("points"));

   // Check for valid data input if number of points does not match.
      if (nPoints != Integer.parseInt(tempPoints[0][0])) {
        OutputPanel.clearOutputData();
        OutputPanel.setOutputDataln(pointsError);
        return false;
      }

   // Create new arrays.
      x  = new double[nPoints];
      f  = new double[nPoints];
      fp = new double[nPoints];

   // Strip points from array.
      for (int i=0; i<nPoints; i++){

   // Need to check if f or fp data is missing.
        if ((tempPoints[i+1][2] == null) || (tempPoints[i+1][3] == null)) {
            OutputPanel.clearOutputData();
            OutputPanel.setOutputDataln(pointsError);
            return false;
        }
        x[i]  = Double.valueOf(tempPoints[i+1][1]).doubleValue();
        f[i]  = Double.valueOf(tempPoints[i+1][2]).doubleValue();
        fp[i] = Double.valueOf(tempPoints[i+1][3]).doubleValue();
    }

   // Check for number of decimal places in order to format output columns.
      String S = Double.toString(f[0]);
      int i = S.indexOf(".");
      // Taken from Double.toString(f[0]) and counted from the point on, so 2 gives "2.0", which is
      // 2.
      decimalPlaces = ( i == -1 ? 0 : S.substring(i).length()  );

    // Column width for output = decimal places plus column spacing from Preferences.
      colWidth = decimalPlaces + OutputPanel.getOutputColumnSpacing();

      return true;
    } catch (NumberFormatException e) {
      OutputPanel.clearOutputData();
      OutputPanel.setOutputDataln(formatError);
      return false;
    }
  }  // getCheck_Data().

  
//------------------------------------------------------------------------------------------------
//  Process Data and Output Results.
//------------------------------------------------------------------------------------------------

  private void process_data() {

    // Sized 2n+1; the output and the expansion read only rows 0 to 2n-1.
    z = new double[2*nPoints+1];
    Q = new double[2*nPoints+1][2*nPoints+1];
    int index =  0;
    boolean showProcess;

  // Clear OutputPanel.
     OutputPanel.clearOutputData();
     showProcess = HermitePanel.getStateCheckbox();

  // Create spaces and column headings.
    if (showProcess) {
      String spaces = "";
      for (int i=1; i<(colWidth-2); i++)
        spaces += " ";
      String horizontalLabel = "   n" + spaces + "z" + spaces + "f(z)" + spaces.substring(2) + "Coefficients =>";
      OutputPanel.setOutputDataln(horizontalLabel);
    }

  // Calculate difference table.
    for (int i=0; i<nPoints; i++) {
      // Each x appears twice in z. The divided difference over a repeated node is the derivative,
      // so odd rows take fp directly. Even rows above zero use the ordinary difference to the
      // previous distinct node. x values must be distinct, or the denominators become zero.
      z[2*i] = x[i];
      z[2*i+1] = x[i];
      Q[2*i][0] = f[i];
      Q[2*i+1][0] = f[i];
      Q[2*i+1][1] = fp[i];
      if (i != 0)
        Q[2*i][1] = (Q[2*i][0] - Q[2*i-1][0]) / (z[2*i] - z[2*i-1]);
    }

    // Calculate difference table.
    for (int i=2; i<(2*nPoints+1); i++)
      for (int j=2; j<=i; j++)
        Q[i][j] = (Q[i][j-1] - Q[i-1][j-1]) / (z[i] - z[i-j]);

 // Output data.
    if (showProcess) {
      for (int i=0; i<(2*nPoints); i++) {
        OutputPanel.setOutputData(NA_Utils.format(i, 4, 0));
        OutputPanel.setOutputData(NA_Utils.format(z[i], colWidth, decimalPlaces));
        OutputPanel.setOutputData(NA_Utils.format(Q[i][0], colWidth, decimalPlaces));
        for (int j=1; j<=i; j++)
          OutputPanel.setOutputData(NA_Utils.format(Q[i][j], colWidth, decimalPlaces));
        OutputPanel.setOutputDataln("");
      }
        OutputPanel.setOutputDataln("");

    // Output Resulting Polynomial.
      OutputPanel.setOutputData("H(x) = " + Q[0][0] + " + ");
      for (int i=1; i<(2*nPoints); i++) {
        OutputPanel.setOutputData("(" + Q[i][i] + ")*");
        for (int j=0; j<i; j++) {
          if ((j<i-1) & (i != 1))                          // Omit '*' after last factor.
            OutputPanel.setOutputData("(x-" + z[j] + ")*");
          else
            OutputPanel.setOutputData("(x-" + z[j] + ")");
        }
        if (i < 2*nPoints-1)
          OutputPanel.setOutputDataln(" +");
      }

      OutputPanel.setOutputDataln("");
      OutputPanel.setOutputDataln("");
    }

  // Convert H(x) to f(x);
    simplify_Poly();

  // Update equation to main input panel.
    if (HermitePanel.getEquationStateCheckbox())
      MainInputPanel.setEquationString(equationString);

  } // process_data().

  
//------------------------------------------------------------------------------------------------
//  Convert H(x) to f(x).
//------------------------------------------------------------------------------------------------

  private void simplify_Poly() {

    double[] fx_terms = new double[2*nPoints];
    double[] temp     = new double[2*nPoints];
    double[] result   = new double[2*nPoints];
    boolean  first = true;

  // Clear fx_terms, temp and result.
    for (int i=0; i<2*nPoints; i++) {
       fx_terms[i] = 0.0;
       temp[i]     = 0.0;
       result[i]   = 0.0;
    }

  // Multiply terms as in H(x) = A(x+a)(x+b) ...
    for (int i=1; i<2*nPoints; i++) {
      for (int j=0; j<i;j++) {
          // The first factor seeds temp with Q[i][i]*(x - z[j]), and each later factor (x - z[j])
          // is multiplied in.
          if (first) {                                  // Copy into temp.
             temp[0] = Q[i][i] * -z[j];                 // *Q term constant.
             temp[1] = Q[i][i];                         // *Q term * x.
             first   = false;
          } else {
        // Spread out the binomial.
             fx_terms[0] = -z[j];                       // for the x term.
             fx_terms[1] = 1.0;                         // ditto.
         // Get and save result.
             temp = NA_Utils.fx_Multiply(temp, 2*nPoints, fx_terms, 2*nPoints);
          }
      }

    // Add constant term once.
      if (i == 1)
         result[0] = Q[0][0];

      // Adds the expanded term. The constant Q[0][0] entered result[0] only for i == 1, so it is
      // counted once. Buffers are cleared and first is reset so the next term starts a new
      // product.
      for (int j=0; j<2*nPoints; j++) {
          result[j] += temp[j];              // add terms.
          fx_terms[j] = 0.0;                 // clear terms and.
          temp[j]     = 0.0;
          first = true;                      // flag as beginning of loop.
      }
    }

 // Output data.
    OutputPanel.setOutputData("f(x) = ");
    for (int i=2*nPoints-1; i>=0; i--) {
       if (i != 0) {
         OutputPanel.setOutputDataln("(" + result[i] + ")*x^" + i + " + ");
         // The equation text writes powers as x^(i) with parentheses, unlike the printed x^i.
         equationString += "(" + NA_Utils.exponentReplace(result[i]+"") + ")*x^(" + i + ") + "; // Update equation.
       } else {
         OutputPanel.setOutputData("(" + result[i] + ")");
         equationString += "(" + NA_Utils.exponentReplace(result[i]+"") + ")"; // Update equation.
       }
    }
  
  }  // simplify_Poly().


//------------------------------------------------------------------------------------------------
//  Main method.  Run method.
//------------------------------------------------------------------------------------------------

  public static void mainHermite () {

    int outputType = 18;
    Object dispObj = null;

    Hermite h = new Hermite();
    if (h.getCheck_Data()) {
       h.process_data();
       OutputPanel.saveOutputData(outputType);
    }

    dispObj = null;

  } // mainHermite().


} // class Hermite.
