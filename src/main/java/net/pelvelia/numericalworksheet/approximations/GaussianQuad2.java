package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.GaussianQuadPanel2;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;

/**
 * Adaptive six-point Gauss-Legendre integration of the worksheet function over [a, b]. An interval
 * is accepted when its two halves agree with the whole within its tolerance. Otherwise only its
 * left half is refined, and process_data() restarts from the end of the last accepted piece.
 */
public class GaussianQuad2 {

//------------------------------------------------------------------------------------------------
//  Variable Declarations.
//------------------------------------------------------------------------------------------------

  private int tableSize = 7;

  private int    nLevels,
                 nRecursions,
                 recursionLevel,
                 colWidth,
                 decimalPlaces;

  private double endPointA, endPointB,
                 tolerance;

  /**
   * Slot 0 is unused; the six nodes and weights sit at indices 1 to 6.
   */
  private double[] wt   = new double[tableSize],
                   root = new double[tableSize];

  private double savedA,
                 savedB,
                 sumApproximation;

  private boolean recursionLevelExceeded;

  private boolean reverseIntegral = false;
  private boolean intermediateData;


//------------------------------------------------------------------------------------------------
//  Get Input Data and Validate.
//------------------------------------------------------------------------------------------------
             
  private boolean getCheck_Data() {

    String formatError = "Input data format incorrect.",
           recursionError = "Recursion Limit Should be Larger than Zero";

  // Check input data format.
    try {
      String dataA = GaussianQuadPanel2.getData("EndPointA");
      if (dataA.indexOf('/') != -1)                        // Check for fractions.
        dataA = NA_Utils.convertFractionString(dataA);
      endPointA = Double.valueOf(dataA).doubleValue();

      String dataB = GaussianQuadPanel2.getData("EndPointB");
      if (dataB.indexOf('/') != -1)                        // Check for fractions.
        dataB = NA_Utils.convertFractionString(dataB);
      endPointB = Double.valueOf(dataB).doubleValue();

      String dataTolerance = GaussianQuadPanel2.getData("tolerance");
      if (dataTolerance.indexOf('/') != -1)                // Check for fractions.
        dataTolerance = NA_Utils.convertFractionString(dataTolerance);
      tolerance = Double.valueOf(dataTolerance).doubleValue();

   // Determine Decimal Places for output data.
      int indexOf = dataTolerance.indexOf(".");
      // Counts characters from the point onward, so "0.001" gives ".001", which is 4; with no
      // point the count is 0.
      decimalPlaces = ( indexOf == -1 ? 0 : dataTolerance.substring(indexOf).length() );

    // Column width for output = Decimal Places plus column spacing from Preferences menu.
      colWidth = decimalPlaces + OutputPanel.getOutputColumnSpacing();

   // Get Recursion Level.
      recursionLevel = Integer.parseInt(GaussianQuadPanel2.getData("recursions"));

    } catch (NumberFormatException e) {
       OutputPanel.clearOutputData();
       OutputPanel.setOutputDataln(formatError);
       return false;
    }

  // If a > b, then swap and reverse sign of integration result.
    if (endPointB < endPointA) {
      // Integration always runs with a below b, and reverseIntegral restores the sign when the
      // area is printed.
      double temp = endPointA;
      endPointA = endPointB;
      endPointB = temp;
      reverseIntegral = true;
    }

  // Check recursionLevel number Data.
    if (recursionLevel <= 0) {
      // The limit applies to the nesting depth held in nRecursions, not to the total number of
      // calls.
      OutputPanel.clearOutputData();
      OutputPanel.setOutputDataln(recursionError);
      return false;
    }

    return true;
  }  // getCheck_Data().


//------------------------------------------------------------------------------------------------
//  Process Data and Output Results.
//------------------------------------------------------------------------------------------------

  private void process_data() {

    String recursionLevelExceededError = "Error, Maximum Recursion Level Exceeded";

    sumApproximation      = 0.0;
    recursionLevelExceeded = false;
    nLevels                = 0;
    nRecursions            = 0;

    OutputPanel.clearOutputData();

  // Create spaces for output.
    intermediateData = GaussianQuadPanel2.getStateCheckbox();
    if (intermediateData) {
      // The loop builds colWidth-3 spaces; a narrower column, from a tolerance with few decimals,
      // drops only the spaces it has before SumTotal.
      String spaces = "";
      for (int i=1; i<(colWidth-2); i++)
        spaces += " ";
      String horizontalLabel = "   n   r" +   spaces + "A" + spaces + "B" + spaces + "Sum(AB)" + spaces.substring(Math.min(5, spaces.length())) + "SumTotal";
      OutputPanel.setOutputDataln(horizontalLabel);
    }

  //-------------------------------------------------------------------------
  //  Output
  //
  //    n   r      a      b        IntegralAB               RunningTotal
  //    0   0    0.10   0.20    -0.0432429373           -0.0432429373
  //
  //  Legend:
  //    n    - Recursion Level.
  //    r    - Recursion nRecursions
  //    a, b - EndPoint_a, Endpoint_b.
  //-------------------------------------------------------------------------

  // Start process.
    IntegralOfFunction(endPointA, endPointB, tolerance);

    // Each pass resumes at savedB, the right end of the last accepted interval. The exact != test
    // ends the loop only when an accepted interval's b is endPointB itself; this holds because
    // that value is passed unchanged as the upper limit.
    while (savedB != endPointB & (!recursionLevelExceeded) ) {

      // Left-hand pieces run up to the midpoint of [a, b] and right-hand ones up to endPointB.
      // Every restart gets half the tolerance.
      if ( savedA < (endPointA + endPointB)/2. )           // Left-hand Branch.
        IntegralOfFunction(savedB, (endPointA + endPointB)/2., tolerance/2.);
      if ( savedA >= (endPointA + endPointB)/2.  &  savedA < endPointB )   // Right-hand Branch.
        IntegralOfFunction(savedB, endPointB, tolerance/2.);

    }  // while.

   // Report Recursion Level has exceeded the maximum.
     if (recursionLevelExceeded)
        OutputPanel.setOutputDataln(recursionLevelExceededError);
     else
       if (reverseIntegral)                                // Reverse Integral sign.
          OutputPanel.setOutputDataln("  Area = " + -sumApproximation);
       else
          OutputPanel.setOutputDataln("  Area = " + sumApproximation);
     if (intermediateData)
        OutputPanel.setOutputDataln("");

  } // process_data().


//------------------------------------------------------------------------------------------------
//  Function to Integrate.
//------------------------------------------------------------------------------------------------

  protected void IntegralOfFunction(double a, double b, double tol) {

    double integralAB, integralLeft, integralRight;

    // nLevels counts every call. nRecursions is the current nesting depth and is decremented on
    // each normal return.
    nLevels++;
    nRecursions++;

    // The halves are accepted when |left + right - whole| < tol. The test is strict, so a
    // tolerance of zero never accepts and the run ends at the recursion limit.
    integralAB    = gaussianIntegral(a, b);
    integralLeft  = gaussianIntegral(a, (a+b)/2.);
    integralRight = gaussianIntegral((a+b)/2., b);

  // Test to see if tolerance level has been reached.
    if ( Math.abs(integralLeft + integralRight - integralAB) < tol ) {
      savedA = a;                                          // Save EndPoints.
      savedB = b;
      sumApproximation += integralLeft + integralRight;     // Accumulate Total Sum.

  //    ----------------------------------------------------------------------
  //    Output
  //     n   r    a     b      IntegralAB         RunningTotal
  //     3   3  0.30  0.40    0.1591698162      0.7936508388
  //    ----------------------------------------------------------------------
        if (intermediateData)
           OutputPanel.setOutputDataln(NA_Utils.format(nLevels, 4, 0) + NA_Utils.format(nRecursions, 4, 0) +
                                       NA_Utils.format(a, colWidth, decimalPlaces) +
                                       NA_Utils.format(b, colWidth, decimalPlaces) +
                                       NA_Utils.format(integralLeft + integralRight, colWidth, decimalPlaces) +
                                       NA_Utils.format(sumApproximation, colWidth, decimalPlaces));
        // Accepted, so the caller continues from savedB.
        nRecursions--;
        return;
    } else {
    // Test for Recursion Level. Set boolean recursionLevelExceeded = true if recursionLevel exceeded.
       if ( nRecursions >= recursionLevel ) {
          // The depth counter is left incremented here. The flag stops the loop in process_data()
          // and replaces the Area line with the error.
          recursionLevelExceeded = true;
          return;
       }
    }

    if (intermediateData)       // Display process.
        OutputPanel.setOutputDataln(NA_Utils.format(nLevels, 4, 0) +
                                    NA_Utils.format(nRecursions, 4, 0) +
                                    NA_Utils.format(a, colWidth, decimalPlaces) +
                                    NA_Utils.format(b, colWidth, decimalPlaces) +
                                    NA_Utils.format(integralLeft + integralRight, colWidth, decimalPlaces)+
                                    NA_Utils.format(sumApproximation, colWidth, decimalPlaces));

    // Only the left half is recursed. The right half is reached later by the loop in
    // process_data() through savedB.
    IntegralOfFunction(a, (a+b)/2., tol/2.);      // Left-hand branch.
    nRecursions--;
    return;

  } // IntegralOfFunction().


//------------------------------------------------------------------------------------------------
//  Gaussian Quadrature over one interval.
//------------------------------------------------------------------------------------------------

  protected double gaussianIntegral(double EndpointA, double EndpointB) {

    double[] z = new double[tableSize];
    double   sum =0.0;

 // Get Legendre Polynomials.
    legendrePoly();

  // Gaussian Quadrature.
    for (int i=1; i<tableSize; i++) {
      // Maps a node from [-1, 1] onto [a, b]. For a=0 and b=2, node 0.2386191861 lands at
      // 1.2386191861 and the scale factor (b-a)/2 is 1.
      z[i] = EndpointA + ((EndpointB - EndpointA)/2.) * (root[i]+1.0);
      sum = sum + wt[i] * NA_Utils.getFunctionValue(z[i]);
    }

    return sum * (EndpointB - EndpointA) / 2.;

  }


  /**
   * Six-point Gauss-Legendre nodes and weights on [-1, 1], in symmetric pairs; the weights sum to
   * 2, the length of that interval.
   */
  private void legendrePoly() {

    // Legendre Polynomials.                // Order 6.
    root[1] =  0.9324695142;
    root[2] =  0.6612093865;
	  root[3] =  0.2386191861;
	  root[4] = -0.2386191861;
	  root[5] = -0.6612093865;
	  root[6] = -0.9324695142;

	// Weights.
	  wt[1] = 0.1713244924;
	  wt[2] = 0.3607615730;
	  wt[3] = 0.4679139346;
	  wt[4] = 0.4679139346;
	  wt[5] = 0.3607615730;
	  wt[6] = 0.1713244924;

  }  // LegendrePoly().


//------------------------------------------------------------------------------------------------
//  Main method.  Run method.
//------------------------------------------------------------------------------------------------

  public static void mainGaussianQuad2 () {

    int outputType = 15;
    Object dispObj = null;

    GaussianQuad2 gq2 = new GaussianQuad2();
    if (gq2.getCheck_Data()) {
       gq2.process_data();
       OutputPanel.saveOutputData(outputType);
    }

    dispObj = null;

  } // mainGaussianQuad2().


} // class GaussianQuad2.
