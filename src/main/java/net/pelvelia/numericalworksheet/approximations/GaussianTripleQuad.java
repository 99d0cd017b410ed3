/*
 * Approximates the triple integral of the integrand evaluated by NA_Utils.getFunctionValue(x, y,
 * z) over a ≤ x ≤ b, c(x) ≤ y ≤ d(x), e(x,y) ≤ z ≤ f(x,y) with Gauss-Legendre quadrature, using n,
 * m and p nodes from the LegendreSuper tables. getCheck_Data reads and validates the panel inputs
 * into fields. processData then uses those fields in three nested loops, mapping the roots on [-1,
 * 1] onto each interval in turn. mainGaussianTripleQuad runs the two in that order and saves the
 * output only when validation succeeds.
 */
package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.GaussianTripleQuadPanel;
import net.pelvelia.numericalworksheet.legendre.LegendreSuper;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;

public class GaussianTripleQuad {

//------------------------------------------------------------------------------------------------
//  Variable Declarations.
//------------------------------------------------------------------------------------------------

  private double endPointA,
                 endPointB,
                 volume;
  /**
   * Expression strings for the variable limits: c(x) and d(x) bound y, and e(x,y) and f(x,y) bound
   * z. They are not checked here and are only evaluated inside processData.
   */
  private String functionCx,
                 functionDx,
                 functionEx,
                 functionFx;

  /**
   * Node counts for the x, y and z rules. Each count also selects which row of the Legendre root
   * and weight tables is read.
   */
  private int subIntervals_n,
              subIntervals_m,
              subIntervals_p,
              colWidth,
              decimalPlaces;

  /**
   * When true, the heading, the per-node rows and the trailing blank line are suppressed, but the
   * Volume line is still printed.
   */
  private boolean intermediateData,
                  internalSolve = false;    // Default = False. If set, then
                                            // intermediate data will not output.


//------------------------------------------------------------------------------------------------
//  Get Input Data and Validate.
//------------------------------------------------------------------------------------------------

  private boolean getCheck_Data() {

    // The range message is split over two output lines, and the second line is completed with the
    // maximum Legendre degree.
    String formatError   = "Input Data Format Invalid.",
           rangeError1   = "Subinterval Should be Larger than Zero and Less ",
           rangeError2   = "Than ";

   // Check input data for correct format.
    try {

      String dataA = GaussianTripleQuadPanel.getData("endPointA");
      // Fraction input is converted to a decimal string first, because Double.valueOf would reject
      // a slash.
      if (dataA.indexOf('/') != -1)                        // Check for fractions.
          dataA = NA_Utils.convertFractionString(dataA);
      endPointA = Double.valueOf(dataA).doubleValue();

      String dataB = GaussianTripleQuadPanel.getData("endPointB");
      if (dataB.indexOf('/') != -1)                        // Check for fractions.
          dataB = NA_Utils.convertFractionString(dataB);
      endPointB = Double.valueOf(dataB).doubleValue();

      // Integer.parseInt throws NumberFormatException for non-integer counts, which the catch
      // below turns into the format error.
      subIntervals_n = Integer.parseInt(GaussianTripleQuadPanel.getData("subintervals n"));
      functionCx = GaussianTripleQuadPanel.getData("c(x)");
      functionDx = GaussianTripleQuadPanel.getData("d(x)");
      subIntervals_m = Integer.parseInt(GaussianTripleQuadPanel.getData("subintervals m"));
      functionEx = GaussianTripleQuadPanel.getData("e(x,y)");
      functionFx = GaussianTripleQuadPanel.getData("f(x,y)");
      subIntervals_p = Integer.parseInt(GaussianTripleQuadPanel.getData("subintervals_p"));

   // Output Decimal Places and column spacing.
      decimalPlaces = OutputPanel.getOutputDecimalPlaces();
      // Unlike the tolerance-driven methods, decimal places here come from the output preferences,
      // not from the input text.
      colWidth = decimalPlaces + OutputPanel.getOutputColumnSpacing();

    } catch (NumberFormatException e) {
      // No field is left partly trusted: any parse failure clears the output and aborts the run
      // before processData.
      OutputPanel.clearOutputData();
      OutputPanel.setOutputDataln(formatError);
      return false;
    }

  // Validate subintervals.
    if ( (subIntervals_n <= 0) || (subIntervals_m <= 0) || (subIntervals_p <= 0) ||
         (subIntervals_n-1 >= LegendreSuper.getMaxLegendrePolynomialDegree()) ||
         (subIntervals_m-1 >= LegendreSuper.getMaxLegendrePolynomialDegree()) ||
         (subIntervals_p-1 >= LegendreSuper.getMaxLegendrePolynomialDegree()) ) {
      // Reached when n, m or p is not positive, or when n-1, m-1 or p-1 reaches the maximum
      // Legendre degree.
      OutputPanel.clearOutputData();
      // Example: with a maximum degree of 5, n = 5 is accepted (4 < 5) and n = 6 is rejected (5 ≥
      // 5).
      OutputPanel.setOutputDataln(rangeError1);
      OutputPanel.setOutputDataln(rangeError2 + LegendreSuper.getMaxLegendrePolynomialDegree() + "."); // Print Root Limit.

      return false;

    }

    return true;
  }  // getCheck_Data().


//------------------------------------------------------------------------------------------------.
//  Process Data and Output Results.
//------------------------------------------------------------------------------------------------

  private void processData() {

  // Create output columns.
    OutputPanel.clearOutputData();
    String spaces;
    intermediateData = GaussianTripleQuadPanel.getStateCheckbox();
    // spaces ends up holding colWidth-2 blanks, for example 8 blanks when colWidth is 10. The last
    // two gaps are four shorter so that the longer sum labels stay aligned.
    if (intermediateData & !internalSolve) {
      spaces = "";
      for (int i=1; i<(colWidth-1); i++)
         spaces += " ";
       OutputPanel.setOutputDataln("   n" + spaces + "x" + spaces + "y" + spaces + "z" + spaces + "K1" + spaces + "K2" +
                                   spaces + "L1" + spaces + "L2" + spaces.substring(4) + "sumTotalY" +
                                   spaces.substring(4) + "sumTotalX");
    }

    double  x,
            y,
            z,
            sumTotalY,             // Function of y.
            sumTotalZ,             // Function of z.
            K1, K2,
            L1, L2,
            M1, M2;

  //-----------------------------------------------------------------------------------------------
  //  Output Table (Not Executable!).
  //     n      x     y      z      K1      K2      L1        L2     sumTotalY      sumTotalX
  // -----------------------------------------------------------------------------------------------

  //-----------------------------------------------------------------------------------------------
  //  Outer Integral.
  //-----------------------------------------------------------------------------------------------

    K1 = (endPointB - endPointA) / 2.;      // Outer Integral. Factor.
    // K1 is the half-width and K2 the midpoint of [a, b]. If b < a, K1 is negative, so the sign of
    // the result follows the order of the limits without any swap.
    K2 = (endPointB + endPointA) / 2.;      // Outer Integral. Factor.
    M1 = 0.0;                               // Inner Integral. Factor.
    M2 = 0.0;                               // Inner Integral. Factor.
    sumTotalZ = 0.0;                        // Inner Integral. Reset bectween loops.
    sumTotalY = 0.0;                        // Middle Integral.
    // y and z are printed after their loops, so they need initial values to satisfy Java's
    // definite-assignment rule. Validation guarantees m and p are at least 1, so both are
    // overwritten before they are printed.
    z = 0.0;
    y = 0.0;
    volume =  0.0;

    for (int n=1; n<=subIntervals_n; n++ ) {

      // Holds the middle (y) sum for the current x node only, so it must restart for each n.
      sumTotalY = 0.0;                                        // Reset between outer integral loops.

      // Maps root index n-1 from [-1, 1] onto [a, b]. Example: a = 0 and b = 2 give K1 = 1 and K2
      // = 1, so a root of -0.5 becomes x = 0.5.
      x = K1 * LegendreSuper.getLegendreRoots(subIntervals_n,n-1) + K2;

    // Get Limits of Middle Integral.
      double dx = NA_Utils.getFunctionValue(x, functionDx);
      double cx = NA_Utils.getFunctionValue(x, functionCx);
      // The y limits depend on x, so their half-width L1 and midpoint L2 are recomputed for every
      // x node.
      L1 = (dx - cx) / 2.;
      L2 = (dx + cx) / 2.;

  //-----------------------------------------------------------------------------------------------
  //  Second Integral.
  //-----------------------------------------------------------------------------------------------

      for (int m=1; m<=subIntervals_m; m++) {

        // Holds the inner (z) sum for the current (x, y) pair, so it must restart for each m.
        sumTotalZ = 0.0;
        y = L1 * LegendreSuper.getLegendreRoots(subIntervals_m,m-1) + L2;

      // Get Limits of InnerIntegral.
        double fxy = NA_Utils.getFunctionValue(x, y, functionFx);
        double exy = NA_Utils.getFunctionValue(x, y, functionEx);
        // M1 and M2 are the half-width and midpoint of [e(x,y), f(x,y)]. M1 scales the finished
        // inner sum, because the z interval changes with each (x, y).
        M1 = (fxy - exy) / 2.;
        M2 = (fxy + exy) / 2.;

  //-----------------------------------------------------------------------------------------------
  //  Inner Integral.
  //-----------------------------------------------------------------------------------------------

        for (int p=1; p<=subIntervals_p; p++) {

          z = M1 * LegendreSuper.getLegendreRoots(subIntervals_p,p-1) + M2;
          // Accumulates weight times integrand at each mapped z node. The interval scale M1 is
          // applied once, after this loop, when the sum is added to sumTotalY.
          sumTotalZ += NA_Utils.getFunctionValue(x, y, z) * LegendreSuper.getLegendreWeights(subIntervals_p,p-1);
        }

  //-----------------------------------------------------------------------------------------------

        sumTotalY += M1 * sumTotalZ * LegendreSuper.getLegendreWeights(subIntervals_m,m-1);

      // Display data process.
        if (intermediateData  & !internalSolve )
          OutputPanel.setOutputDataln(NA_Utils.format(n, 4, 0) +
                                      NA_Utils.format(x, colWidth, decimalPlaces) +
                                      NA_Utils.format(y, colWidth, decimalPlaces) +
                                      NA_Utils.format(z, colWidth, decimalPlaces) +
                                      NA_Utils.format(L1, colWidth, decimalPlaces) +
                                      NA_Utils.format(L2, colWidth, decimalPlaces) +
                                      NA_Utils.format(M1, colWidth, decimalPlaces) +
                                      NA_Utils.format(M2, colWidth, decimalPlaces) +
                                      NA_Utils.format(sumTotalZ, colWidth, decimalPlaces) +
                                      NA_Utils.format(sumTotalY, colWidth, decimalPlaces));

      } // Second Integral.

  //-----------------------------------------------------------------------------------------------

      volume += L1 * sumTotalY * LegendreSuper.getLegendreWeights(subIntervals_n,n-1);

    // Display data process.
      if (intermediateData  & !internalSolve )             // No intermediate data if called internally.
        OutputPanel.setOutputDataln(NA_Utils.format(n, 4, 0) +
                                    NA_Utils.format(x, colWidth, decimalPlaces) +
                                    NA_Utils.format(y, colWidth, decimalPlaces) +
                                    NA_Utils.format(z, colWidth, decimalPlaces) +
                                    NA_Utils.format(L1, colWidth, decimalPlaces) +
                                    NA_Utils.format(L2, colWidth, decimalPlaces) +
                                    NA_Utils.format(M1, colWidth, decimalPlaces) +
                                    NA_Utils.format(M2, colWidth, decimalPlaces) +
                                    NA_Utils.format(sumTotalZ, colWidth, decimalPlaces) +
                                    NA_Utils.format(sumTotalY, colWidth, decimalPlaces));

      } // First Integral.

    // The outer half-width K1 is the same for every x node, so it is applied once here, whereas L1
    // and M1 vary and are applied inside the loops.
    volume = K1 * volume;

    // Printed whenever processData runs, including when internalSolve suppresses the intermediate
    // rows.
    OutputPanel.setOutputDataln("  Volume = " + volume);  // Output closed area.
    if (intermediateData  & !internalSolve)
      OutputPanel.setOutputDataln("");

  } // processData().


//------------------------------------------------------------------------------------------------
//  Main method -- Run method.
//------------------------------------------------------------------------------------------------

  public static void mainGaussianTripleQuad() {

    int outputType = 37;
    Object dispObj = null;

    GaussianTripleQuad gtq = new GaussianTripleQuad();
    // Output is saved only when every input parsed and the node counts passed the range check.
    if (gtq.getCheck_Data()) {
       gtq.processData();
       OutputPanel.saveOutputData(outputType);
    }

    dispObj = null;
  }


} // class GaussianTripleQuad{}
