/*
 * Finds a root of the worksheet function by the secant method, starting from two estimates p0 and
 * p1. mainSecant builds one instance and calls getCheck_Data, which reads and validates the panel
 * fields into the instance fields. Only if that succeeds does process_data run the iteration,
 * writing the optional table and the result to the output panel, which is then saved.
 * getSecantRoot repeats the same iteration as a static helper for other classes; it takes the
 * function text as a parameter and writes nothing.
 */
package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.SecantPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;

/**
 *****************************************************************************************
 * Implements the Secant Root solution method.
 * 
 * Specific Variables
 * 
 * n - # of iterations
 * colWidth
 * decimalPlaces
 * p0 - first estimate
 * p1 - second estimate
 * tolerance - error tolerance
 *****************************************************************************************
 */
public class Secant {
    /**
     * n is the iteration limit; colWidth and decimalPlaces shape the columns of the intermediate
     * table.
     */
    private int n, colWidth, decimalPlaces;
    private double p0, p1, tolerance;

    /**
     **************************************************************************************
     * Get and Check input data.
     * 
     * @return
     *         True if input data is valid. False otherwise.
     **************************************************************************************
     */
    private boolean getCheck_Data() {
        String invalidFormatMessage = "Input data format incorrect.";
        String iterationsMessage = "The number of iterations needs to be larger than zero";
        try {
            String data = SecantPanel.getData("initialPo");
            if (data.indexOf('/') != -1)
                data = NA_Utils.convertFractionString(data);
            p0 = Double.valueOf(data).doubleValue();

            data = SecantPanel.getData("initialP1");
            if (data.indexOf('/') != -1)
                data = NA_Utils.convertFractionString(data);
            p1 = Double.valueOf(data).doubleValue();

            data = SecantPanel.getData("tolerance");
            if (data.indexOf('/') != -1)
                data = NA_Utils.convertFractionString(data);
            tolerance = Double.valueOf(data).doubleValue();
            // decimalPlaces counts the tolerance text from the dot onward, dot included, so
            // "0.0001" gives ".0001" and 5; text with no dot gives 0.
            int i = data.indexOf(".");
            decimalPlaces = (i == -1) ? 0 : (data.substring(i)).length();
            colWidth = decimalPlaces + OutputPanel.getOutputColumnSpacing();

            n = Integer.parseInt(SecantPanel.getData("iterations"));

        } catch (NumberFormatException e) {
            OutputPanel.clearOutputData();
            OutputPanel.setOutputDataln(invalidFormatMessage);
            return false;
        }

        // A non-numeric field has already ended in the catch above; a count of zero or less is
        // refused here, so process_data always makes at least one pass.
        if (n <= 0) {
            OutputPanel.clearOutputData();
            OutputPanel.setOutputDataln(iterationsMessage);
            return false;
        }

        return true;
    }

    /**
     **************************************************************************************
     * Process input data to produce intermediate and final results.
     **************************************************************************************
     */
    private void process_data() {
        boolean noConvergence = true;
        String notConvergedMessage = "Iterations completed without finding root within Tolerance.";

        OutputPanel.clearOutputData();

        boolean intermediateData = SecantPanel.getStateCheckbox();
        if (intermediateData) {
            String linestring = ""; // Used to space output lines
            for (int i = 1; i < colWidth - 2; i++)
                linestring += " ";

            OutputPanel.setOutputDataln("   n" + linestring + "p0" + linestring + "p1" + linestring + "p");
        }

        // q0 and q1 carry f(p0) and f(p1) from pass to pass, so each pass evaluates the function
        // only once, at the new estimate.
        int i = 1;
        double q0 = NA_Utils.getFunctionValue(p0);
        double q1 = NA_Utils.getFunctionValue(p1);

        while (i <= n) {
            // The next estimate is where the line through (p0,q0) and (p1,q1) crosses zero; for
            // f(x)=x*x-2 with p0=1 and p1=2, q0=-1 and q1=2, so p = 2 - 2*1/3 ≈ 1.3333. If q1
            // equals q0, the division follows double arithmetic and p becomes infinite or NaN.
            double p = p1 - (q1 * (p1 - p0)) / (q1 - q0);
            // Convergence is judged by the step between successive estimates, not by how small
            // f(p) is.
            if (Math.abs(p - p1) < tolerance) {
                noConvergence = false;
                if (intermediateData)
                    OutputPanel.setOutputDataln(NA_Utils.format(i, 4, 0) + NA_Utils.format(p0, colWidth, decimalPlaces)
                            + NA_Utils.format(p1, colWidth, decimalPlaces) + NA_Utils.format(p, colWidth, decimalPlaces));
                OutputPanel.setOutputDataln("  Root = " + p);
                i = n;    // Ends the loop after this pass
            } else {
                if (intermediateData)
                    OutputPanel.setOutputDataln(NA_Utils.format(i, 4, 0) + NA_Utils.format(p0, colWidth, decimalPlaces)
                            + NA_Utils.format(p1, colWidth, decimalPlaces) + NA_Utils.format(p, colWidth, decimalPlaces));
            }

            // The shift still runs after convergence, but i is then n+1, so the loop stops without
            // another pass.
            i += 1;
            p0 = p1;
            q0 = q1;
            p1 = p;
            q1 = NA_Utils.getFunctionValue(p);
        }
        if (noConvergence)
            OutputPanel.setOutputDataln(notConvergedMessage);

        if (intermediateData)
            OutputPanel.setOutputDataln("");
    }

    /**
     **************************************************************************************
     * Used to return the Secant root for use in other classes.
     * Does not print intermediate results.
     * 
     * @param p0
     *          first estimate
     * @param p1
     *          second estimate
     * @param tolerance
     *          error tolerance
     * @param n
     *          # of iterations
     * @param function
     *          type of function  
     * @return
     *          secant approximation of root
     **************************************************************************************
     */
    protected static double getSecantRoot(double p0, double p1, double tolerance, int n, String function) {
        double q0, q1;
        int i = 1;
        // Evaluates the passed function text instead of the worksheet's current function, with the
        // same update and tolerance test as process_data.
        q0 = NA_Utils.getFunctionValue(p0, function);
        q1 = NA_Utils.getFunctionValue(p1, function);

        while (i <= n) {
            double p = p1 - (q1 * (p1 - p0)) / (q1 - q0);
            if (Math.abs(p - p1) < tolerance)
                return (p);
            i += 1;
            p0 = p1;
            q0 = q1;
            p1 = p;
            q1 = NA_Utils.getFunctionValue(p, function);
        }
        // Returns 0.0 when all n passes end without a step below tolerance; the same value also
        // comes back for a root found exactly at zero.
        return 0.0;
    }

    /**
     **************************************************************************************
     * Find possible root using Secant approximation. 
     * 
     **************************************************************************************
     */
    public static void mainSecant() {
        int outputCode = 3;
        Secant s = new Secant();

        // Output is saved under code 3 only when validation passed; on failure the panel keeps
        // just the error message.
        if (s.getCheck_Data()) {
            s.process_data();
            OutputPanel.saveOutputData(outputCode);
        }

        s = null;
    }
}

// End of class Secant
