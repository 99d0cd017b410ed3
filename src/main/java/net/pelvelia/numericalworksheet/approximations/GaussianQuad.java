/*
 * Reads the interval and node count from the Gaussian quadrature panel, checks them and prints the
 * Gauss-Legendre estimate of the integral of the user's function. mainGaussianQuad runs the steps
 * in order. getCheck_Data fills the instance fields, or writes a message and returns false. Only
 * after it passes does processData read those fields, sum the weighted function values at the
 * mapped roots and print the area. The output is then saved under type 14.
 */
package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.GaussianQuadPanel;
import net.pelvelia.numericalworksheet.legendre.LegendreSuper;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;

/**
 * Gauss-Legendre quadrature of the function over [a, b] with N nodes, exact for polynomials of
 * degree up to 2N-1. The roots and weights come from LegendreSuper.
 */
public class GaussianQuad {

  private double endPointA, endPointB;
  private int degreeN, colWidth, decimalPlaces;

  private boolean getCheck_Data() {

    String formatError = "Input Data Format Invalid.",
           rangeError  = "Polynomial Degree Should be from 2 to ";

    try {
      String dataA = GaussianQuadPanel.getData("EndPointA");
      // An entry containing a slash is rewritten by convertFractionString before Double.valueOf.
      // Any parse failure falls into the catch below.
      if (dataA.indexOf('/') != -1)
        dataA = NA_Utils.convertFractionString(dataA);
      endPointA = Double.valueOf(dataA).doubleValue();

      String dataB = GaussianQuadPanel.getData("EndPointB");
      if (dataB.indexOf('/') != -1)
        dataB = NA_Utils.convertFractionString(dataB);
      endPointB = Double.valueOf(dataB).doubleValue();

      degreeN = Integer.parseInt(GaussianQuadPanel.getData("degree"));

      decimalPlaces = OutputPanel.getOutputDecimalPlaces();
      // colWidth is the field width of every formatted number column and also sets the header
      // padding.
      colWidth = decimalPlaces + OutputPanel.getOutputColumnSpacing();
    } catch (NumberFormatException e) {
      OutputPanel.clearOutputData();
      OutputPanel.setOutputDataln(formatError);
      return false;
    }

    // This runs after parsing, so a non-numeric degree is reported as a format error, not a range
    // error. The upper bound is whatever LegendreSuper reports as its maximum degree.
    if (degreeN < 2 || degreeN > LegendreSuper.getMaxLegendrePolynomialDegree()) {
      OutputPanel.clearOutputData();
      OutputPanel.setOutputDataln(rangeError + LegendreSuper.getMaxLegendrePolynomialDegree() + ".");
      return false;
    }
    return true;
  }

  /**
   * Maps each root t in [-1, 1] to x = K1*t + K2 and sums the weighted values, times K1.
   */
  private void processData() {
    OutputPanel.clearOutputData();
    boolean intermediateData = GaussianQuadPanel.getStateCheckbox();
    if (intermediateData) {
      String spaces = "";
      // The loop runs colWidth - 3 times; for example, colWidth 10 puts 7 spaces between labels,
      // and colWidth 3 or less puts none.
      for (int i = 1; i < (colWidth - 2); i++)
        spaces += " ";
      OutputPanel.setOutputDataln("   i" + spaces + "root" + spaces + "weight" + spaces + "x" + spaces + "f(x)");
    }

    // x = K1*t + K2 sends t = -1 to a and t = 1 to b, and dx = K1 dt, which is why the sum is
    // scaled by K1. For example, with a = 0 and b = 2, K1 = 1 and K2 = 1, so the root -0.5774 maps
    // to x = 0.4226. With b < a, K1 is negative and the area changes sign.
    double K1 = (endPointB - endPointA) / 2.;
    double K2 = (endPointB + endPointA) / 2.;
    double sum = 0.0;
    for (int i = 0; i < degreeN; i++) {
      double root = LegendreSuper.getLegendreRoots(degreeN, i);
      double weight = LegendreSuper.getLegendreWeights(degreeN, i);
      double x = K1 * root + K2;
      double fx = NA_Utils.getFunctionValue(x);
      sum += weight * fx;
      if (intermediateData)
        OutputPanel.setOutputDataln(NA_Utils.format(i + 1, 4, 0) + NA_Utils.format(root, colWidth, decimalPlaces)
            + NA_Utils.format(weight, colWidth, decimalPlaces) + NA_Utils.format(x, colWidth, decimalPlaces)
            + NA_Utils.format(fx, colWidth, decimalPlaces));
    }
    // The area is printed by plain concatenation, so the decimal-places setting does not apply to
    // it.
    OutputPanel.setOutputDataln("  Area = " + (K1 * sum));
    if (intermediateData)
      OutputPanel.setOutputDataln("");
  }

  public static void mainGaussianQuad() {
    final int outputType = 14;
    GaussianQuad gq = new GaussianQuad();
    if (gq.getCheck_Data()) {
      gq.processData();
      OutputPanel.saveOutputData(outputType);
    }
  }
}
