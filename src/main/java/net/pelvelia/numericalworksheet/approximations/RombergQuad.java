package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.RombergQuadPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;

/**
 * Romberg integration of the function between endPointA and endPointB. The
 * trapezoidal rule estimates are refined by extrapolation level by level until
 * the last three values of a row agree within the tolerance.
 */
public class RombergQuad {

  /**
   * R keeps only two rows: R[1] is the previous level and R[2] the current one, in columns
   * 1..nLevels; index 0 is unused.
   */
  private double endPointA, endPointB, tolerance, R[][];
  private int nLevels, colWidth, decimalPlaces;
  private boolean intermediateData, reverseIntegral = false;

  /**
   * Get and check the input data.
   */
  private boolean getCheck_Data() {

    final String numberFormatError = "Input Data Format Invalid.";

    final String levelsCheck = "Iterations Number Should be Larger than Zero";

    try {
      String endPointATemp = RombergQuadPanel.getData("endPointA");
      if (endPointATemp.indexOf('/') != -1) {
        endPointATemp = NA_Utils.convertFractionString(endPointATemp);
      }
      endPointA = Double.valueOf(endPointATemp).doubleValue();

      String endPointBTemp = RombergQuadPanel.getData("endPointB");

      if (endPointBTemp.indexOf('/') != -1) {
        endPointBTemp = NA_Utils.convertFractionString(endPointBTemp);
      }
      endPointB = Double.valueOf(endPointBTemp).doubleValue();

      String tempTolerance = RombergQuadPanel.getData("tolerance");
      if (tempTolerance.indexOf('/') != -1) {
        tempTolerance = NA_Utils.convertFractionString(tempTolerance);
      }
      tolerance = Double.valueOf(tempTolerance).doubleValue();

      // Decimal places are based on the tolerance entered
      int decimalIndex = tempTolerance.indexOf(".");
      if (decimalIndex == -1) { // number is an integer
        decimalPlaces = 0;
      } else {
        decimalPlaces = tempTolerance.substring(decimalIndex).length();
      }
      // Determine spacing required for output
      colWidth = decimalPlaces + OutputPanel.getOutputColumnSpacing();

      // Number of iterations
      nLevels = Integer.parseInt(RombergQuadPanel.getData("iterations"));

    } catch (NumberFormatException e) {

      OutputPanel.clearOutputData();
      OutputPanel.setOutputDataln(numberFormatError);

      return false;
    }

    /**
     * Reverse the default equality of the limits (for integration from
     * reversing the integral limits from larger to smaller)
     **/
    if (endPointB < endPointA) {
      // Swapped so the step width below is positive; reverseIntegral negates the converged area,
      // since the integral from b to a is minus the integral from a to b.
      double tempLimit = endPointA;
      endPointA = endPointB;
      endPointB = tempLimit;
      reverseIntegral = true;
    }

    if (nLevels <= 0) {
      OutputPanel.clearOutputData();
      OutputPanel.setOutputDataln(levelsCheck);
      return false;
    }
    R = new double[3][nLevels + 1]; // initialize, once the count is known to be positive

    return true;

  } /* ENDMethod getCheck_Data() */


  /*************************************************
   * Standard integration calculation. Uses a characteristic matrix Just an
   * averaging scheme to pull and combine data to fin the area under the curve
   * from the points given. There is a data output through the OutputPanel class
   * with the data table that is display when intermediateData is true.
   */

  private void processData() {
    String function;
    double averagingScheme;
    int result = 0, i, j;
    final String iterCheck = "Error, Maximum Iterations Level Exceeded";

    OutputPanel.clearOutputData();

    // show data checkbox
    intermediateData = RombergQuadPanel.getStateCheckbox();

    if (intermediateData) {
      function = "   n";
      for (i = 1; i < (colWidth - 2); i++) {
        function += " ";
      }
      OutputPanel.setOutputDataln(function + "Rij => Rnn");
    }

    // Beginning of R-Matrix and data processing
    averagingScheme = endPointB - endPointA;
    // One-interval trapezoid. For f(x) = x^2 on [0, 2]: R[1][1] = (2/2)(0 + 4) = 4.
    R[1][1] = (averagingScheme / 2) * (NA_Utils.getFunctionValue(endPointA) + NA_Utils.getFunctionValue(endPointB));
    if (intermediateData) {
      OutputPanel.setOutputDataln(NA_Utils.format(1.0, 4, 0) + NA_Utils.format(R[1][1], colWidth, decimalPlaces));
    }

    // Calculations and processing loop
    i = 2;
    while (i <= nLevels) {

      double currentSum = 0;

      // Level i adds 2^(i-2) new points halfway between old nodes spaced averagingScheme apart. In
      // the example, level 2 adds x = 1, so R[2][1] = 0.5(4 + 2*1) = 3.
      for (int h = 1; h <= Math.pow(2, (i - 2)); h++) {
        // the number of new midpoints doubles with each level: 1, 2, 4, 8, ...
        currentSum = currentSum + NA_Utils.getFunctionValue(endPointA + (h - 0.5) * averagingScheme);
      }

      R[2][1] = 0.5 * (R[1][1] + averagingScheme * currentSum);
      if (intermediateData) {
        OutputPanel.setOutputData(NA_Utils.format(i, 4, 0) + NA_Utils.format(R[2][1], colWidth, decimalPlaces));
      }

      for (j = 2; j <= i; j++) {
        // Richardson extrapolation removes the next error term: R[2][2] = 3 + (3 - 4)/3 = 2.667,
        // the exact 8/3.
        R[2][j] = R[2][j - 1] + (((R[2][j - 1] - R[1][j - 1])) / (Math.pow(4, (j - 1)) - 1));

        if (intermediateData) {
          OutputPanel.setOutputData(NA_Utils.format(R[2][j], colWidth, decimalPlaces));
        }
      }

      if (intermediateData) {
        OutputPanel.setOutputDataln("");
      }

      /**
       * Convergence and output here, the last three values of the current row
       * have to agree within the tolerance.
       **/
      if (i >= 3) {
        // Three columns exist only from level 3 on, so convergence needs nLevels of at least 3;
        // with fewer, the error message is printed.
        if (Math.abs(R[2][i - 2] - R[2][i - 1]) < tolerance && Math.abs(R[2][i - 1] - R[2][i]) < tolerance) {

          /*****
           * for reverse integrations of swapped endpoints we have to then
           * negate the result, because the integral and limits of integration
           * are inversely referenced
           ******/
          if (reverseIntegral) {
            R[2][i] = -R[2][i];
          }
          OutputPanel.setOutputDataln("  Area = " + R[2][i]);
          result = 1;
          // i = nLevels ends the loop after the copy and increment below; the copy stays within
          // the nLevels+1 columns.
          i = nLevels; // end the while loop, no error
        }
      }

      // Halved after the row so the next level's midpoints use the new spacing.
      averagingScheme = averagingScheme / 2.0;
      // copy the current row into the previous row
      for (j = 1; j <= i; j++) {
        // The next level reads R[1][j-1] for j up to i+1, so columns 1..i must be copied.
        R[1][j] = R[2][j];
      }
      i++;
    }

    if (result != 1) {
      OutputPanel.setOutputData(iterCheck);
    }

    if (intermediateData) {
      OutputPanel.setOutputDataln("");
    }

    } /* ENDMethod processData() */

  public static void mainRombergQuad() {


    final int dataOutType = 13; // output type
    RombergQuad rombergQuad = new RombergQuad();

    if (rombergQuad.getCheck_Data()) {
      rombergQuad.processData();
      OutputPanel.saveOutputData(dataOutType);
    }
    rombergQuad = null;
  }
}
