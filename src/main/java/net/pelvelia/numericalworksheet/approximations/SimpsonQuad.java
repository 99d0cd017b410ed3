/*
 * Reads the interval and subinterval count from the Simpson panel, validates them and prints the
 * composite Simpson estimate of the integral of the user's function. mainSimpsonQuad calls
 * getCheck_Data first, which fills the fields or writes a message and returns false. Only on
 * success do processData and the save under output type 12 follow.
 */
package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.SimpsonQuadPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;

/**
 * Composite Simpson's rule for the function over [a, b]. As in SimpsonDoubleQuad, n subintervals
 * give 2n panels, since Simpson needs an even panel count.
 */
public class SimpsonQuad {

  private double endPointA, endPointB;
  private int subIntervals, colWidth, decimalPlaces;

  private boolean getCheck_Data() {

    final String numberFormatError = "Input Data Format Invalid.";
    final String subIntervalsCheck = "Subinterval Should be Larger than Zero";

    try {
      String data = SimpsonQuadPanel.getData("endPointA");
      if (data.indexOf('/') != -1)
        data = NA_Utils.convertFractionString(data);
      endPointA = Double.valueOf(data).doubleValue();

      data = SimpsonQuadPanel.getData("endPointB");
      if (data.indexOf('/') != -1)
        data = NA_Utils.convertFractionString(data);
      endPointB = Double.valueOf(data).doubleValue();

      // A decimal such as "2.5" is not accepted by parseInt and is reported as a format error.
      subIntervals = Integer.parseInt(SimpsonQuadPanel.getData("subintervals"));

      decimalPlaces = OutputPanel.getOutputDecimalPlaces();
      colWidth = decimalPlaces + OutputPanel.getOutputColumnSpacing();
    } catch (NumberFormatException e) {
      OutputPanel.clearOutputData();
      OutputPanel.setOutputDataln(numberFormatError);
      return false;
    }

    // Zero would make panels 0, and h would then be a division by zero; negative counts are
    // refused as well.
    if (subIntervals <= 0) {
      OutputPanel.clearOutputData();
      OutputPanel.setOutputDataln(subIntervalsCheck);
      return false;
    }
    return true;
  }

  /**
   * Endpoints weigh 1, odd nodes 4 and even interior nodes 2; the sum times h/3 is the area. With
   * b < a the step is negative and the area takes the opposite sign.
   */
  private void processData() {
    OutputPanel.clearOutputData();
    boolean intermediateData = SimpsonQuadPanel.getStateCheckbox();
    if (intermediateData) {
      String spaces = "";
      for (int i = 1; i < (colWidth - 2); i++)
        spaces += " ";
      OutputPanel.setOutputDataln("   i" + spaces + "x" + spaces + "f(x)");
    }

    // Example: a = 0, b = 1, one subinterval gives 2 panels and h = 0.5. The nodes are 0, 0.5 and
    // 1, with weights 1, 4 and 1. For f = x^2 this gives (0 + 1 + 1) * 0.5/3 = 1/3, which is
    // exact.
    int panels = 2 * subIntervals;
    double h = (endPointB - endPointA) / panels;
    double sum = 0.0;
    for (int i = 0; i <= panels; i++) {
      // Each node is computed from a and i directly rather than by adding h repeatedly, so
      // rounding does not accumulate across nodes.
      double x = endPointA + i * h;
      double fx = NA_Utils.getFunctionValue(x);
      // The endpoint test comes first because i == 0 and i == panels are both even and would
      // otherwise get weight 2.
      sum += (i == 0 || i == panels) ? fx : (i % 2 == 1 ? 4.0 * fx : 2.0 * fx);
      if (intermediateData)
        OutputPanel.setOutputDataln(NA_Utils.format(i, 4, 0) + NA_Utils.format(x, colWidth, decimalPlaces)
            + NA_Utils.format(fx, colWidth, decimalPlaces));
    }
    OutputPanel.setOutputDataln("  Area = " + (h / 3.0 * sum));
    if (intermediateData)
      OutputPanel.setOutputDataln("");
  }

  public static void mainSimpsonQuad() {
    final int dataOutType = 12; // output type
    SimpsonQuad simpsonQuad = new SimpsonQuad();
    if (simpsonQuad.getCheck_Data()) {
      simpsonQuad.processData();
      OutputPanel.saveOutputData(dataOutType);
    }
  }
}
