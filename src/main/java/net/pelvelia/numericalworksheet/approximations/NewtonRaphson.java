/*
 * Finds a root of the function given by NA_Utils.getFunctionValue using Newton's iteration, with
 * the derivative taken from FivePoint.getFivePoint_Derivative. mainNewtonRaphson calls
 * getCheck_Data first, and only if it returns true calls process_data and then saves the output.
 * getCheck_Data fills currentPoint, tolerance, n and the column widths from NewtonRaphsonPanel,
 * and process_data reads them, moving currentPoint to each new estimate. All results and error
 * messages are written to OutputPanel.
 */
package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.NewtonRaphsonPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;

/*###########################################################
 *  Newton Raphson root finding, using a five point approximation
 *  of the derivative.
 *#############################################################*/
public class NewtonRaphson {

  /**
   * currentPoint starts as the entered p0 and is replaced by each new estimate; tolerance is the
   * stopping threshold, and its text also sets the printed precision.
   */
  private double currentPoint, tolerance;
  /**
   * n is the iteration limit; colWidth and decimalPlaces only shape the printed table.
   */
  private int n, colWidth, decimalPlaces;

  private boolean getCheck_Data() {

    final String numberFormatError = "Input data format incorrect.";
    final String iterationsCheck = "The number of iterations needs to be larger than zero";

    try {
      String initialPoTemp = NewtonRaphsonPanel.getData("initialPo");
      if (initialPoTemp.indexOf('/') != -1) {
        // A fraction such as a/b is turned into a decimal string first, so Double.valueOf never
        // sees the slash.
        initialPoTemp = NA_Utils.convertFractionString(initialPoTemp);
      }
      currentPoint = Double.valueOf(initialPoTemp).doubleValue();
      
      String tempTolerance = NewtonRaphsonPanel.getData("tolerance");
      if (tempTolerance.indexOf('/') != -1) {
        tempTolerance = NA_Utils.convertFractionString(tempTolerance);
      }
      tolerance = Double.valueOf(tempTolerance).doubleValue();

      // Decimal places are based on the tolerance entered
      int decimalIndex = tempTolerance.indexOf(".");
      if (decimalIndex == -1) { // number is an integer
        decimalPlaces = 0;
      } else {
        // The substring keeps the dot, so "0.001" gives 4, one more than its digit count.
        decimalPlaces = tempTolerance.substring(decimalIndex).length();
      }
      // Determine spacing required for output
      colWidth = decimalPlaces + OutputPanel.getOutputColumnSpacing();
      
      // Number of iterations
      n = Integer.parseInt(NewtonRaphsonPanel.getData("iterations"));

    } catch (NumberFormatException e) {
      OutputPanel.clearOutputData();
      OutputPanel.setOutputDataln(numberFormatError);
      return false;
    }
    
    // Checked outside the try because only a parse failure throws; a zero or negative count would
    // run no iterations.
    if (n <= 0) {
      OutputPanel.clearOutputData();
      OutputPanel.setOutputDataln(iterationsCheck);
      return false;
    }
    
    return true;
  }

  private void process_data() {
    double functionResults, derivativeResults, nextRootX, nextFunctionResults;
    int i, noTolerance = 1;
    
    final String divergeError = "Iterations completed without finding root within Tolerance.";

    OutputPanel.clearOutputData();

    // Initialize the show data checkbox
    boolean intermediateDataEnabled = NewtonRaphsonPanel.getStateCheckbox();
    if (intermediateDataEnabled) {
      // Column titles
      String temp = "";
      // The header pad is colWidth - 3 spaces, so a colWidth of 10 gives 7.
      for (i = 1; i < (colWidth - 2); i++) {
        temp += " ";
      }
      OutputPanel.setOutputDataln("   n" + temp + "p0" + temp + "p");
    }

    // Iterate until the step, the relative step or the function value
    // is within the tolerance
    for (i = 1; i <= n; i++) {

      // Function for the given point
      functionResults = NA_Utils.getFunctionValue(currentPoint);
      
      // First Derivative for eval point
      derivativeResults = FivePoint.getFivePoint_Derivative(currentPoint);

      // New x-root
      nextRootX = currentPoint - (functionResults / derivativeResults);

      // Convergence needs only one of three tests to pass: the absolute step, the step relative to
      // the new point, or |f| at the new point below tolerance.
      nextFunctionResults = NA_Utils.getFunctionValue(nextRootX);

        // Not yet within tolerance
        if (!((Math.abs(nextRootX - currentPoint) < tolerance) || ((Math.abs(nextRootX - currentPoint) / Math.abs(nextRootX) < tolerance))
            || Math.abs(nextFunctionResults) < tolerance)) {
          if (intermediateDataEnabled) {
            OutputPanel.setOutputDataln(NA_Utils.format(i, 4, 0)
                + NA_Utils.format(currentPoint, colWidth, decimalPlaces)
                + NA_Utils.format(nextRootX, colWidth, decimalPlaces));
          }
        }

        else {
          if (intermediateDataEnabled) {
            OutputPanel.setOutputDataln(NA_Utils.format(i, 4, 0)
                + NA_Utils.format(currentPoint, colWidth, decimalPlaces)
                + NA_Utils.format(nextRootX, colWidth, decimalPlaces));
          }

          OutputPanel.setOutputDataln("  Root = " + nextRootX);
          // Setting i to n lets the loop's own increment end it after this pass, and clearing
          // noTolerance suppresses the divergence message.
          i = n;
          noTolerance = 0;
        }

      // Runs on every pass, including the one that converged.
      currentPoint = nextRootX;
    }

    if (noTolerance != 0) {
      OutputPanel.setOutputDataln(divergeError);
    }

    if (intermediateDataEnabled) {
      OutputPanel.setOutputDataln("");
    }
  }

  public static void mainNewtonRaphson() {


    final int dataOutType = 2; // output type
    NewtonRaphson newtonRaphson = new NewtonRaphson();
    
    // Nothing is computed or saved when the checks fail, since getCheck_Data has already written
    // the error.
    if (newtonRaphson.getCheck_Data()) {
      newtonRaphson.process_data();
      OutputPanel.saveOutputData(dataOutType);
    }
    newtonRaphson = null;
  }

}
