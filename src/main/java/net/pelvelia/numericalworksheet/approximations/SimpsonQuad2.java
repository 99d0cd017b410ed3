package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.SimpsonQuad2Panel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;

/**
 * Adaptive Simpson integration of the function over [a, b]. An interval is accepted when the
 * Simpson sums of its two halves differ from its own by less than ten times its tolerance;
 * otherwise each half is refined with half the tolerance, down to the recursion limit.
 */
public class SimpsonQuad2 {

  private double endPointA, endPointB, tolerance;
  private int recursionLevel, nLevels, colWidth, decimalPlaces;
  private boolean intermediateData, recursionLevelExceeded = false, reverseIntegral = false;

  /**
   * The endpoints are put in ascending order before the recursion check, and reverseIntegral
   * remembers the swap so the printed area gets its sign back.
   */
  private boolean getCheck_Data() {

    String formatError = "Input data format incorrect.",
           recursionError = "Recursion Limit Should be Larger than Zero";

    try {
      String dataA = SimpsonQuad2Panel.getData("endPointA");
      if (dataA.indexOf('/') != -1)
        dataA = NA_Utils.convertFractionString(dataA);
      endPointA = Double.valueOf(dataA).doubleValue();

      String dataB = SimpsonQuad2Panel.getData("endPointB");
      if (dataB.indexOf('/') != -1)
        dataB = NA_Utils.convertFractionString(dataB);
      endPointB = Double.valueOf(dataB).doubleValue();

      String dataTolerance = SimpsonQuad2Panel.getData("tolerance");
      if (dataTolerance.indexOf('/') != -1)
        dataTolerance = NA_Utils.convertFractionString(dataTolerance);
      tolerance = Double.valueOf(dataTolerance).doubleValue();

      // Decimal places follow the tolerance entered.
      int indexOf = dataTolerance.indexOf(".");
      // The substring keeps the dot, so "0.0001" gives 5 places. This uses the text after any
      // fraction conversion.
      decimalPlaces = ( indexOf == -1 ? 0 : dataTolerance.substring(indexOf).length() );
      colWidth = decimalPlaces + OutputPanel.getOutputColumnSpacing();

      recursionLevel = Integer.parseInt(SimpsonQuad2Panel.getData("recursions"));
    } catch (NumberFormatException e) {
      OutputPanel.clearOutputData();
      OutputPanel.setOutputDataln(formatError);
      return false;
    }

    // If a > b, then swap and reverse sign of integration result.
    if (endPointB < endPointA) {
      double temp = endPointA;
      endPointA = endPointB;
      endPointB = temp;
      reverseIntegral = true;
    }

    if (recursionLevel <= 0) {
      OutputPanel.clearOutputData();
      OutputPanel.setOutputDataln(recursionError);
      return false;
    }
    return true;
  }

  private void process_data() {
    OutputPanel.clearOutputData();
    intermediateData = SimpsonQuad2Panel.getStateCheckbox();
    if (intermediateData) {
      String spaces = "";
      for (int i = 1; i < (colWidth - 2); i++)
        spaces += " ";
      OutputPanel.setOutputDataln("   n" + spaces + "A" + spaces + "B" + spaces + "Sum(AB)");
    }

    // The first call is at depth 1 and carries the plain Simpson sum of the whole interval.
    double area = integralOfFunction(endPointA, endPointB, NA_Utils.simpsonIntegral(endPointA, endPointB), tolerance, 1);

    // When the limit was hit, every interval that failed returned 0, so no area is printed at all.
    if (recursionLevelExceeded)
      OutputPanel.setOutputDataln("Error, Maximum Recursion Level Exceeded");
    else
      OutputPanel.setOutputDataln("  Area = " + (reverseIntegral ? -area : area));
    if (intermediateData)
      OutputPanel.setOutputDataln("");
  }

  /**
   * The area over [a, b], whose plain Simpson sum is whole, at the given recursion depth.
   */
  private double integralOfFunction(double a, double b, double whole, double tol, int depth) {
    // nLevels counts every call and numbers the rows of the table.
    nLevels++;
    double c = (a + b) / 2.0;
    double left = NA_Utils.simpsonIntegral(a, c);
    double right = NA_Utils.simpsonIntegral(c, b);
    // Each split halves the tolerance, so the allowances of the two halves add up to their
    // parent's.
    if (Math.abs(left + right - whole) < 10.0 * tol) {
      if (intermediateData)
        OutputPanel.setOutputDataln(NA_Utils.format(nLevels, 4, 0) + NA_Utils.format(a, colWidth, decimalPlaces)
            + NA_Utils.format(b, colWidth, decimalPlaces) + NA_Utils.format(left + right, colWidth, decimalPlaces));
      return left + right;
    }
    // An interval still not accepted at the limit returns 0 and raises the flag that stops the
    // area from being shown.
    if (depth >= recursionLevel) {
      recursionLevelExceeded = true;
      return 0.0;
    }
    // Each half reuses left or right as its own whole, so those sums are not computed again.
    return integralOfFunction(a, c, left, tol / 2.0, depth + 1) + integralOfFunction(c, b, right, tol / 2.0, depth + 1);
  }

  public static void mainSimpsonQuad2() {
    final int dataOutType = 33; // output type
    SimpsonQuad2 simpsonQuad2 = new SimpsonQuad2();
    if (simpsonQuad2.getCheck_Data()) {
      simpsonQuad2.process_data();
      OutputPanel.saveOutputData(dataOutType);
    }
  }
}
