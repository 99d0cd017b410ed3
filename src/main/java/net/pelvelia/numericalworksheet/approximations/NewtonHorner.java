package net.pelvelia.numericalworksheet.approximations;

import java.util.Stack;

import net.pelvelia.numericalworksheet.approximationpanels.NewtonHornerPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;
import net.pelvelia.numericalworksheet.utilities.TextFieldSort;

/**
 * Polynomial root finding with Newton's method, using Horner's synthetic
 * division to evaluate the polynomial and its derivative. Once a root is found
 * within tolerance, the synthetic division results are the coefficients of the
 * deflated polynomial, which is then used to find the next root, until the
 * degree is reduced to zero.
 */
public class NewtonHorner {

  /**
   * n is the degree read with the coefficient list, nthDegree the entered degree; nthDegree drops
   * by one for each root found.
   */
  private int nthDegree, n, iterations, colWidth, decimalPlaces;
  private double[] coefficients;
  private double initialRoot, tolerance;
  /**
   * Roots are pushed in the order found, and only when externalRoots is true.
   */
  private Stack newtonHornerRoots = new Stack();
  private boolean externalRoots = false;

  // Get the passed in data
  /**
   * Parse and check the input data for formatting and consistency. The
   * coefficients are entered from the highest power down.
   * 
   * @return - boolean value for if data is correct
   * @throws NumberFormatException
   */
  private boolean getCheck_Data() throws NumberFormatException {

    final String numberFormatError = "Input data format incorrect.";
    final String degreeCheck = "The degree of the polynomial needs to be larger than zero.";
    final String iterationsCheck = "The number of iterations needs to be larger than zero";
    final String coeffEqualsDegreeError = "Coefficient Number Not Equal to Polynomial Degree.";

    try {
      nthDegree = Integer.parseInt(NewtonHornerPanel.getData("degree"));
      String polyStr[] = TextFieldSort.mainTextFieldSort(NewtonHornerPanel.getData("coefficients"));
      n = Integer.parseInt(polyStr[0]);
      // polyStr[0] is the degree, so polyStr needs n+1 coefficient entries after it.
      // coefficients[k] holds the coefficient of x^k: for "2 1 -3 2", coefficients[2] = 1, [1] =
      // -3, [0] = 2.
      coefficients = new double[n + 1];

      /*
       * Assign the coefficients. Pass the coefficients into the coefficients[]
       * array from polyStr[], beginning at position 1, highest power first.
       */
      for (int j = 1, k = n; j <= n + 1; j++, k--) {
        // A coefficient may be written as a/b; a zero denominator gives an infinite or NaN
        // coefficient, not a format error.
        if (polyStr[j].indexOf('/') != -1) {
          String numerator = polyStr[j].substring(0, polyStr[j].indexOf('/'));
          String denominator = polyStr[j].substring(polyStr[j].indexOf('/') + 1);
          double numConv = Double.valueOf(numerator).doubleValue();
          double denomConv = Double.valueOf(denominator).doubleValue();
          coefficients[k] = numConv / denomConv;
        } else {
          coefficients[k] = Double.valueOf(polyStr[j]).doubleValue();
        }
      }

      /*
       * Initial root
       */
      String initialRootTemp = NewtonHornerPanel.getData("initialRoot");
      if (initialRootTemp.indexOf('/') != -1) {
        initialRootTemp = NA_Utils.convertFractionString(initialRootTemp);
      }
      initialRoot = Double.valueOf(initialRootTemp).doubleValue();

      String tempTolerance = NewtonHornerPanel.getData("tolerance");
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
      iterations = Integer.parseInt(NewtonHornerPanel.getData("iterations"));

    } catch (NumberFormatException e) {
      OutputPanel.clearOutputData();
      OutputPanel.setOutputDataln(numberFormatError);
      return false;
    }

    /*
     * If nth Degree is <= Zero Output a Message to The User, Otherwise, check
     * for n iterations > 0 and the Correct Nth Degree
     */
    if (nthDegree <= 0) {
      OutputPanel.clearOutputData();
      OutputPanel.setOutputDataln(degreeCheck);
      return false;
    }

    else if (iterations <= 0) {
      OutputPanel.clearOutputData();
      OutputPanel.setOutputDataln(iterationsCheck);
      return false;
    }

    // Nth degree not equal to the number of coefficients
    if (n != nthDegree) {
      OutputPanel.clearOutputData();
      OutputPanel.setOutputDataln(coeffEqualsDegreeError);
      return false;
    }

    return true;
  }

  private void process_data() {
    int i, k, counter;
    double temp, derivative, remainder, nextRoot, prevRoot;
    boolean tempBoardBoolean = true; // true until a root within tolerance is found
    // Sized for the starting degree and reused as the degree shrinks; entries above nthDegree are
    // stale and never read.
    double[] tempBoard = new double[nthDegree + 1];

    final String divergeError = "Iterations completed without finding root within Tolerance.";

    boolean intermediateDataEnabled = NewtonHornerPanel.getStateCheckbox();

    // With externalRoots set nothing is written to the output panel.
    if (!externalRoots) {
      OutputPanel.clearOutputData();

      if (intermediateDataEnabled) { // Output column titles
        String titles = "";
        for (i = 1; i < (colWidth - 2); i++) {
          titles += " ";
        } // spacing.
        OutputPanel.setOutputDataln("   n" + titles + "p" + titles + "coefficents");
      }
    }

    // The estimate is not reset between roots: the last value of one search seeds the search on
    // the deflated polynomial.
    prevRoot = initialRoot;

    // Do while nth degree is > 0, will continue to reduce original nth degree
    // coefficients
    while (nthDegree > 0) {
      counter = 1;

      while (counter <= iterations) {
        // Horner's synthetic division: temp accumulates the deflated
        // coefficients, derivative the value of f'(prevRoot)
        temp = coefficients[nthDegree];
        // For x^2 - 3x + 2 at prevRoot = 0: tempBoard[1] = -3, derivative = -3, remainder = 2, so
        // nextRoot = 0 - 2/(-3) = 0.667. At degree 1 the loop below is skipped and derivative is
        // the leading coefficient.
        derivative = coefficients[nthDegree];
        tempBoard[nthDegree] = coefficients[nthDegree];

        for (k = nthDegree - 1; k >= 1; k--) {
          temp = prevRoot * temp + coefficients[k];
          tempBoard[k] = temp;
          derivative = prevRoot * derivative + temp;
        }

        remainder = prevRoot * temp + coefficients[0];
        tempBoard[0] = remainder;

        // Finding the root from Newton's iterative method of slope solving
        nextRoot = prevRoot - (remainder / derivative);

        // A zero derivative makes nextRoot infinite or NaN; NaN fails this test, so the search
        // runs to the iteration limit.
        if (Math.abs(nextRoot - prevRoot) < tolerance) {
          if (!externalRoots) {
            OutputPanel.setOutputDataln("  root = " + nextRoot);
          } else {
            newtonHornerRoots.push(new Double(nextRoot));
          }
          // Setting counter to iterations ends the inner loop after the increment below.
          counter = iterations; // end the iterations
          tempBoardBoolean = false;
        }

        else if (intermediateDataEnabled & !externalRoots) {
          OutputPanel.setOutputData(NA_Utils.format(counter, 4, 0) + NA_Utils.format(nextRoot, colWidth, decimalPlaces));
          for (i = nthDegree; i >= 0; i--) {
            OutputPanel.setOutputData(NA_Utils.format(tempBoard[i], colWidth, decimalPlaces));
          }
          OutputPanel.setOutputDataln(" ");
        }

        counter++;
        prevRoot = nextRoot;
      }

      // Case for no root found within the iterations
      if (tempBoardBoolean) {
        if (!externalRoots) {
          OutputPanel.setOutputDataln(divergeError);
        }
        // Setting the degree to zero ends the outer loop at the first root not found.
        nthDegree = 0; // cause escape for loop
      }

      // Reduce the polynomial by effectively dividing by (x - r) and set
      // coefficients to the new lesser nth degree
      else { // Reduce the overall polynomial
        // tempBoard[1..nthDegree] is the quotient of division by (x - root); shifting it down one
        // slot gives the deflated polynomial. For x^2 - 3x + 2 at root 1 the quotient is x - 2.
        for (i = 0; i <= nthDegree - 1; i++) {
          coefficients[i] = tempBoard[i + 1];
        }
        nthDegree--;
        tempBoardBoolean = true; // reset the tempBoardBoolean
      }

    }

    if (intermediateDataEnabled & !externalRoots) {
      OutputPanel.setOutputData("");
    }

  }

  /*******************************************************************************************************************
   * Will return back a newtonHornerRoots stack of the polynomial roots found, without any output. The coefficients
   * array is deflated in place.
   */
  public static Stack getNewtonHornerRoots(int degree, double[] coefficients, double initialRootGuess)
  {

    NewtonHorner newHorner = new NewtonHorner();
    Stack roots;

    newHorner.externalRoots = true; // No output, internal processing
    // initialization
    newHorner.nthDegree = degree;
    newHorner.coefficients = coefficients;
    newHorner.initialRoot = initialRootGuess;
    // Fixed limits for silent use; decimal places and column width are not set since nothing is
    // printed.
    newHorner.iterations = 10000;
    newHorner.tolerance = .0000001;

    newHorner.process_data();

    roots = newHorner.newtonHornerRoots;

    newHorner = null;

    return roots; // export

  }

  public static void mainNewtonHorner()
  {


    final int dataOutType = 4; // output type
    NewtonHorner polyRoots = new NewtonHorner();
    if (polyRoots.getCheck_Data()) {
      polyRoots.process_data();
      OutputPanel.saveOutputData(dataOutType);
    }
    polyRoots = null;

  }
}
