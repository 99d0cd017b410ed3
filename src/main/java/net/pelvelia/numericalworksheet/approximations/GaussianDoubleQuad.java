/*
 * mainGaussianDoubleQuad makes a fresh instance and calls getCheck_Data, which reads and checks
 * the panel inputs into fields. Only when that succeeds does processData compute the volume and
 * write it out, after which the output is saved under type 36. A failed check writes its message
 * and skips both the computation and the save. The state lives in instance fields, so each run
 * starts from a new object.
 */
package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.GaussianDoubleQuadPanel;
import net.pelvelia.numericalworksheet.legendre.LegendreSuper;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;

/**
 * Double integral of the worksheet function f(x, y) for x in [a, b] and y in [c(x), d(x)], using n
 * and m Gauss-Legendre points per variable. The y range depends on x, so its limits are recomputed
 * for each outer point.
 */
public class GaussianDoubleQuad {

  /**
   * Filled by getCheck_Data and read by processData, which must run after a successful check.
   */
  private double endPointA, endPointB;
  private String functionCx, functionDx;
  private int subIntervals_n, subIntervals_m, colWidth, decimalPlaces;

  private boolean getCheck_Data() {

    String formatError   = "Input Data Format Invalid.",
           rangeError1   = "Subinterval Should be Larger than Zero and Less ",
           rangeError2   = "Than ";

    try {
      String dataA = GaussianDoubleQuadPanel.getData("endPointA");
      // A value containing '/' goes through NA_Utils.convertFractionString before it is parsed as
      // a double.
      if (dataA.indexOf('/') != -1)
          dataA = NA_Utils.convertFractionString(dataA);
      endPointA = Double.valueOf(dataA).doubleValue();

      String dataB = GaussianDoubleQuadPanel.getData("endPointB");
      if (dataB.indexOf('/') != -1)
          dataB = NA_Utils.convertFractionString(dataB);
      endPointB = Double.valueOf(dataB).doubleValue();

      subIntervals_n = Integer.parseInt(GaussianDoubleQuadPanel.getData("subintervals n"));
      // The limits c(x) and d(x) are kept as text and evaluated again at each outer point.
      functionCx = GaussianDoubleQuadPanel.getData("c(x)");
      functionDx = GaussianDoubleQuadPanel.getData("d(x)");
      subIntervals_m = Integer.parseInt(GaussianDoubleQuadPanel.getData("subintervals m"));

      decimalPlaces = OutputPanel.getOutputDecimalPlaces();
      colWidth = decimalPlaces + OutputPanel.getOutputColumnSpacing();
    } catch (NumberFormatException e) {
      OutputPanel.clearOutputData();
      OutputPanel.setOutputDataln(formatError);
      return false;
    }

    // n and m must satisfy 1 <= value and value - 1 < maximum degree. If that maximum is 16, both
    // may run from 1 to 16.
    if ( (subIntervals_n <= 0) || (subIntervals_m <= 0) ||
         (subIntervals_n-1 >= LegendreSuper.getMaxLegendrePolynomialDegree()) ||
         (subIntervals_m-1 >= LegendreSuper.getMaxLegendrePolynomialDegree()) ) {
      OutputPanel.clearOutputData();
      OutputPanel.setOutputDataln(rangeError1);
      OutputPanel.setOutputDataln(rangeError2 + LegendreSuper.getMaxLegendrePolynomialDegree() + ".");
      return false;
    }
    return true;
  }

  private void processData() {
    OutputPanel.clearOutputData();
    boolean intermediateData = GaussianDoubleQuadPanel.getStateCheckbox();
    if (intermediateData) {
      String spaces = "";
      // The loop adds colWidth - 2 spaces, so a colWidth of 10 gives 8 spaces between the
      // headings.
      for (int i=1; i<(colWidth-1); i++)
         spaces += " ";
      OutputPanel.setOutputDataln("   n" + spaces + "x" + spaces + "L1" + spaces + "L2" + spaces + "sumTotalY" + spaces + "area");
    }

    // K1 is the half-width and K2 the midpoint of [a, b]; L1 and L2 the same for [c(x), d(x)].
    double K1 = (endPointB - endPointA) / 2.;
    double K2 = (endPointB + endPointA) / 2.;
    double area = 0.0;

    for (int n=1; n<=subIntervals_n; n++) {
      // Root index n - 1 maps the Legendre root t in [-1, 1] to x = K1*t + K2. For a = 0 and b =
      // 2, K1 = 1 and K2 = 1, so t = 0 gives x = 1.
      double x = K1 * LegendreSuper.getLegendreRoots(subIntervals_n,n-1) + K2;
      // Both limits are evaluated at this x, so the y interval follows the current outer point.
      double dx = NA_Utils.getFunctionValue(x, functionDx);
      double cx = NA_Utils.getFunctionValue(x, functionCx);
      double L1 = (dx - cx) / 2.;
      double L2 = (dx + cx) / 2.;

      double sumTotalY = 0.0;
      for (int m=1; m<=subIntervals_m; m++) {
        double y = L1 * LegendreSuper.getLegendreRoots(subIntervals_m,m-1) + L2;
        // The two-argument getFunctionValue evaluates the worksheet function at (x, y), weighted
        // by the inner Legendre weight.
        sumTotalY += NA_Utils.getFunctionValue(x, y) * LegendreSuper.getLegendreWeights(subIntervals_m,m-1);
      }
      // The inner sum is scaled by its half-width L1 and the outer weight. The outer half-width K1
      // is applied once, when the result is reported.
      area += L1 * sumTotalY * LegendreSuper.getLegendreWeights(subIntervals_n,n-1);

      if (intermediateData)
        OutputPanel.setOutputDataln(NA_Utils.format(n, 4, 0) +
                                    NA_Utils.format(x, colWidth, decimalPlaces) +
                                    NA_Utils.format(L1, colWidth, decimalPlaces) +
                                    NA_Utils.format(L2, colWidth, decimalPlaces) +
                                    NA_Utils.format(sumTotalY, colWidth, decimalPlaces) +
                                    NA_Utils.format(K1 * area, colWidth, decimalPlaces));
    }

    // Example with f = 1, a = 0, b = 2, c = 0, d = 1 and n = m = 1 (root 0, weight 2): x = 1, L1 =
    // 0.5, sumTotalY = 2, area = 0.5 * 2 * 2 = 2, volume = K1 * 2 = 2.
    OutputPanel.setOutputDataln("  Volume = " + (K1 * area));
    if (intermediateData)
      OutputPanel.setOutputDataln("");
  }

  public static void mainGaussianDoubleQuad() {
    // The type under which saveOutputData stores this method's output.
    int outputType = 36;
    GaussianDoubleQuad gdq = new GaussianDoubleQuad();
    if (gdq.getCheck_Data()) {
       gdq.processData();
       OutputPanel.saveOutputData(outputType);
    }
  }
}
