package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.RombergQuad2Panel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;

/**
 *****************************************************************************************
 * Implements the Romberg adaptive Integration solution method.
 * 
 * Specific Variables
 * 
 * tablesize - Max int for internal Romberg Table
 * nLevels - # of Levels in internal Romberg Table
 * nRecursions - # of recursions
 * recursionLevel - Max # of  recursions
 * colWidth
 * decimalPlaces
 * endPointA - left endpoint
 * endPointB - right endpoint
 * tolerance - error tolerance
 * savedA - A endpoint of last non-divided interval
 * savedB - B endpoint of last non-divided interval
 * sumApproximation - cumulative area approximation
 * R - internal Romberg Table
 * recursionLevelExceeded - exceeded max recursions or Romberg levels
 * reverseIntegral - true if endpoints are reversed
 * intermediateData - true if showing intermediate calulations   
 *****************************************************************************************
 */
public class RombergQuad2 {
    private int tablesize = 50;
    /**
     * 2^17 panels at the last level; a tolerance that is still not met there, such as zero, ends
     * the run as exceeded rather than doubling the work without end.
     */
    private int levelLimit = 18;
    private int nLevels;
    private int nRecursions;
    private int recursionLevel;
    private int colWidth, decimalPlaces;
    private double endPointA, endPointB, tolerance;
    private double savedA, savedB, sumApproximation;
    /**
     * Column indices reach m in rombergIntegral, which stops at levelLimit, below tablesize. Only
     * rows 0 to 2 are ever used.
     */
    private double R[][] = new double[tablesize][tablesize];

    private boolean recursionLevelExceeded, reverseIntegral, intermediateData;

    /**
     **************************************************************************************
     * Get and Check input data.
     * 
     * @return
     *         True if input data is valid. False otherwise.
     **************************************************************************************
     */
    private boolean getCheck_Data() {
        String invalidFormatMessage = "Input Data Format Invalid.";
        String recursionLimitMessage = "Recursion Limit Should be Larger than Zero";

        try {
            String data = RombergQuad2Panel.getData("endPointA");
            if (data.indexOf('/') != -1)
                data = NA_Utils.convertFractionString(data);
            endPointA = Double.valueOf(data).doubleValue();

            data = RombergQuad2Panel.getData("endPointB");
            if (data.indexOf('/') != -1)
                data = NA_Utils.convertFractionString(data);
            endPointB = Double.valueOf(data).doubleValue();

            data = RombergQuad2Panel.getData("tolerance");
            if (data.indexOf('/') != -1)
                data = NA_Utils.convertFractionString(data);
            tolerance = Double.valueOf(data).doubleValue();
            // decimalPlaces counts the point as well, so "0.001" gives ".001" and therefore 4. An
            // input without a point gives 0.
            int i = data.indexOf(".");
            decimalPlaces = (i == -1) ? 0 : (data.substring(i)).length();
            colWidth = decimalPlaces + OutputPanel.getOutputColumnSpacing();

            recursionLevel = Integer.parseInt(RombergQuad2Panel.getData("recursions"));
        } catch (NumberFormatException e) {
            OutputPanel.clearOutputData();
            OutputPanel.setOutputDataln(invalidFormatMessage);
            return false;
        }

        // Integration always runs left to right, and reverseIntegral flips the sign of the printed
        // area.
        if (endPointB < endPointA) {
            double a = endPointA;
            endPointA = endPointB;
            endPointB = a;
            reverseIntegral = true;
        }

        if (recursionLevel <= 0) {
            OutputPanel.clearOutputData();
            OutputPanel.setOutputDataln(recursionLimitMessage);
            return false;
        }

        return true;
    }

    /**
     **************************************************************************************
     * Process input data to produce intermediate and final results.
     **************************************************************************************
     */
    private void processData() {
        String exceededMessage = "Error, Maximum Recursion Level Exceeded";

        sumApproximation = 0;

        // The scaled value is the epsilon for IntegralOfFunction's whole-versus-halves test and
        // also for each rombergIntegral convergence test.
        tolerance *= 15;

        recursionLevelExceeded = false;
        nLevels = 0;
        nRecursions = 0;
        OutputPanel.clearOutputData();
        intermediateData = RombergQuad2Panel.getStateCheckbox();

        if (intermediateData) {

            String linestring = ""; // Used to space output lines
            for (int i = 1; i < colWidth - 2; i++)
                linestring += " ";

            OutputPanel.setOutputDataln("   n   r   i" + linestring + "A" + linestring + "B" + linestring + "Rij => Rnn");
        }

        // IntegralOfFunction only descends into left halves. When it returns, only the leftmost
        // accepted piece [savedA, savedB] is done, and the loop below continues from savedB.
        IntegralOfFunction(endPointA, endPointB, tolerance);

        // The loop ends when an accepted piece ends exactly at endPointB, which can happen because
        // endPointB itself is passed as a right end. It also ends when the depth limit trips.
        // While savedA lies left of the midpoint, the next span ends at the midpoint; after that
        // it ends at endPointB.
        while ((savedB != endPointB) & !(recursionLevelExceeded)) {
            if (savedA < (endPointA + endPointB) / 2)
                IntegralOfFunction(savedB, (endPointA + endPointB) / 2, tolerance / 2);
            if ((savedA >= (endPointA + endPointB) / 2) & (savedA < endPointB))
                IntegralOfFunction(savedB, endPointB, tolerance / 2);
        }

        if (recursionLevelExceeded)
            OutputPanel.setOutputDataln(exceededMessage);
        else {
            if (reverseIntegral)
                OutputPanel.setOutputDataln("  Area = " + -sumApproximation);
            else
                OutputPanel.setOutputDataln("  Area = " + sumApproximation);
        }

        if (intermediateData)
            OutputPanel.setOutputDataln("");

    }

    /**
     **************************************************************************************
     * Calculate area of one recursion interval using Romberg Solution method.      
     * 
     * @param A
     *          left endpoint
     * @param B
     *          right endpoint
     * @param epsilon
     *          error tolerance
     **************************************************************************************
     */
    protected void IntegralOfFunction(double A, double B, double epsilon) {
        double sum1, sum2, sum3;

        ++nRecursions;

        sum1 = rombergIntegral(A, B, epsilon);
        sum2 = rombergIntegral(A, (A + B) / 2, epsilon);
        sum3 = rombergIntegral((A + B) / 2, B, epsilon);

        // The interval is accepted when the two half estimates together match the whole-interval
        // estimate within epsilon, and the finer half sum is added.
        if (Math.abs(sum2 + sum3 - sum1) < epsilon) {
            savedA = A;
            savedB = B;
            sumApproximation += sum2 + sum3;
            --nRecursions;
            return;
        } else {
            // nRecursions is not decremented on this path, but the flag stops processData's loop,
            // so the count is no longer used.
            if (nRecursions >= recursionLevel) {
                recursionLevelExceeded = true;
                return;
            }
            // Only the left half is refined here, with half the tolerance. The right half is
            // picked up later by processData's loop, starting from savedB.
            IntegralOfFunction(A, (A + B) / 2, epsilon / 2);
            --nRecursions;
            return;
        }
    }

    /**
     **************************************************************************************
     * Calculate areas using extrapolation.
     * 
     * @param A
     *          left endpoint
     * @param B
     *          right endpoint
     * @param epsilon
     *          error tolerance
     * @return
     *          final area w/ error
     **************************************************************************************
     */
    protected double rombergIntegral(double A, double B, double epsilon) {
        boolean converged = false;
        int m = 1;
        double h = B - A;
        double sum;
        // Rows 1 and 2 hold the previous and current Romberg rows; row 0 keeps the diagonal values
        R[m][m] = h / 2.0 * (NA_Utils.getFunctionValue(A) + NA_Utils.getFunctionValue(B));

        nLevels++;

        if (intermediateData)
            OutputPanel.setOutputDataln(NA_Utils.format(nLevels, 4, 0) + NA_Utils.format(nRecursions, 4, 0)
                    + NA_Utils.format(m, 4, 0) + NA_Utils.format(A, colWidth, decimalPlaces)
                    + NA_Utils.format(B, colWidth, decimalPlaces) + NA_Utils.format(R[m][m], colWidth, decimalPlaces));

        while (!converged & !recursionLevelExceeded) {
            sum = 0;
            nLevels++;
            m++;
            // Each pass adds 2^(m-2) midpoints spaced h apart. For example, m=2 evaluates one
            // point at A+h/2 and m=3 two points. h is halved only after the row is built.
            for (int k = 1; k <= Math.pow(2.0, m - 2); k++)
                sum += NA_Utils.getFunctionValue(A + (k - 0.5) * h);
            R[2][1] = 0.5 * (R[1][1] + h * sum);

            if (intermediateData)
                OutputPanel.setOutputData(NA_Utils.format(nLevels, 4, 0) + NA_Utils.format(nRecursions, 4, 0)
                        + NA_Utils.format(m, 4, 0) + NA_Utils.format(A, colWidth, decimalPlaces)
                        + NA_Utils.format(B, colWidth, decimalPlaces) + NA_Utils.format(R[2][1], colWidth, decimalPlaces));

            for (int j = 2; j <= m; j++) {
                // Richardson step with divisor 3 for j=2, 15 for j=3 and 63 for j=4.
                R[2][j] = R[2][j - 1] + (R[2][j - 1] - R[1][j - 1]) / (Math.pow(4.0, j - 1) - 1);

                if (intermediateData)
                    OutputPanel.setOutputData(NA_Utils.format(R[2][j], colWidth, decimalPlaces));
            }

            if (intermediateData)
                OutputPanel.setOutputDataln("");

            // Row 0 must be filled before row 1 is overwritten below, because R[1][m-1] here is
            // still the previous row's diagonal. Every row-0 entry read in the test was written
            // earlier in this call, so values left by earlier calls do not matter.
            R[0][m - 2] = R[1][m - 1];
            R[0][m - 1] = R[2][m];
            for (int j = 1; j <= m; j++)
                R[1][j] = R[2][j];
            h /= 2.0;
            // Converges when three consecutive diagonal values differ pairwise by less than
            // epsilon, which needs at least m=3.
            if ((m >= 3) && (Math.abs(R[0][m - 3] - R[0][m - 2]) < epsilon) && (Math.abs(R[0][m - 2] - R[0][m - 1]) < epsilon))
                converged = true;
            else if (m == levelLimit)
                recursionLevelExceeded = true;
        }
        return R[0][m - 1];
    }

    /**
     **************************************************************************************
     * Integration with adaptive restraints solved by Romberg method.
     * 
     **************************************************************************************
     */
    public static void mainRombergQuad2() {
        int outputCode = 34;
        RombergQuad2 ir = new RombergQuad2();

        if (ir.getCheck_Data()) {
            ir.processData();
            OutputPanel.saveOutputData(outputCode);
        }

        ir = null;
    }
}

// End of class RombergQuad2
