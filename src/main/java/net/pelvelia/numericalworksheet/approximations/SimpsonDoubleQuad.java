package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.SimpsonDoubleQuadPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;

/**
 *****************************************************************************************
 * Implements the Simpson One-Third adaptive integration technique.
 * 
 * Specific Variables
 * 
 * endPointA - left endpoint
 * endPointB - right endpoint
 * Cx - function for left limit
 * Dx - function for right limit
 * subIntervals_n - # of x intervals for integration
 * subIntervals_m - # of y 'cross-slice' intervals for integration
 * colWidth
 * decimalPlaces
 * intermediateData - show intermediate results  
 * internalSolve - used to call class internally without i/o
 *****************************************************************************************
 */
public class SimpsonDoubleQuad {
    private double endPointA, endPointB, volume;
    private String functionCx, functionDx;
    private int subIntervals_n, subIntervals_m, colWidth, decimalPlaces;
    /**
     * internalSolve is set only by IntegralOfFunction and then stays true for this instance.
     */
    private boolean intermediateData, internalSolve = false;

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
        String subintervalMessage = "Subinterval Should be Larger than Zero";

        try {
            String data = SimpsonDoubleQuadPanel.getData("endPointA");
            if (data.indexOf('/') != -1)
                data = NA_Utils.convertFractionString(data);
            endPointA = Double.valueOf(data).doubleValue();

            data = SimpsonDoubleQuadPanel.getData("endPointB");
            if (data.indexOf('/') != -1)
                data = NA_Utils.convertFractionString(data);
            endPointB = Double.valueOf(data).doubleValue();

            subIntervals_n = Integer.parseInt(SimpsonDoubleQuadPanel.getData("subintervals n"));

            functionCx = SimpsonDoubleQuadPanel.getData("c(x)");

            functionDx = SimpsonDoubleQuadPanel.getData("d(x)");

            subIntervals_m = Integer.parseInt(SimpsonDoubleQuadPanel.getData("subintervals_m"));

            decimalPlaces = OutputPanel.getOutputDecimalPlaces();
            colWidth = decimalPlaces + OutputPanel.getOutputColumnSpacing();
        } catch (NumberFormatException e) {
            OutputPanel.clearOutputData();
            OutputPanel.setOutputDataln(invalidFormatMessage);
            return false;
        }

        if (subIntervals_n <= 0 || subIntervals_m <= 0) {
            OutputPanel.clearOutputData();
            OutputPanel.setOutputDataln(subintervalMessage);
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
        if (!internalSolve)
            OutputPanel.clearOutputData();
        intermediateData = SimpsonDoubleQuadPanel.getStateCheckbox();

        if (intermediateData & !(internalSolve)) {
            String linestring = ""; // Used to space output lines

            for (int k = 1; k < colWidth - 1; k++)
                linestring += " ";

            // substring(5) needs linestring to be at least 5 long, which means colWidth must be at
            // least 7.
            OutputPanel
                    .setOutputDataln("   n" + linestring + "x" + linestring + "J1" + linestring + "J2" + linestring + "J3" + linestring + "y"
                            + linestring + "K1" + linestring + "K2" + linestring + "K3" + linestring.substring(5) + "sumTotal");
        }
        // Simpson needs an even panel count, so n and m give 2n and 2m panels. For example, A=0,
        // B=1 and n=2 give deltaX=0.25 and x points 0, 0.25, ..., 1. No swap is done: with B < A
        // deltaX is negative and the volume takes the opposite sign.
        double deltaX = (endPointB - endPointA) / (2 * subIntervals_n);
        double totalJK = 0;
        double x = 0, deltaY;
        double y = 0;
        double volumeEnds = 0;     // init ends of volume line
        double volumeEvens = 0;    // init even sides of volume line
        double volumeOdds = 0;     // init odd sides of volume line
        double fn1 = 0;

        for (int n = 0; n <= 2 * subIntervals_n; n++) {
            x = endPointA + n * deltaX;
            double Cx = NA_Utils.getFunctionValue(x, functionCx);
            double Dx = NA_Utils.getFunctionValue(x, functionDx);
            // The inner step varies with x because the y limits c(x) and d(x) do.
            deltaY = (Dx - Cx) / (2.0 * subIntervals_m);

            // J1 and J3 are taken at y = c(x) and y = d(x), using the same call form the interior
            // y points use below.
            double J1 = NA_Utils.getFunctionValue(x, Cx);     // 1st simpson point
            double J3 = NA_Utils.getFunctionValue(x, Dx);     // last simpson point
            double M = J1 + J3;
            double Ex = 0;
            double Fx = 0;

            // Only interior points are visited here: odd indices get weight 4 and even indices
            // weight 2.
            for (int m = 1; m < 2 * subIntervals_m; m++) {
                y = Cx + m * deltaY;               // Real Y interval
                fn1 = NA_Utils.getFunctionValue(x, y);
                if (m % 2 == 0)
                    Ex += fn1;
                else
                    Fx += fn1;
            }
            // Dividing by 3 turns the step into the Simpson factor h/3.
            deltaY /= 3.0;
            totalJK = deltaY * (M + 2.0 * Ex + 4.0 * Fx);

            // The same weighting applies one level up: endpoints 1, even interior points 2, odd
            // points 4.
            if (n == 0 || n == 2 * subIntervals_n)
                volumeEnds += totalJK;
            else {
                if (n % 2 == 0)
                    volumeEvens += totalJK;
                else
                    volumeOdds += totalJK;
            }

            // The last column is the weighted total so far and equals the final volume only on the
            // last row.
            if (intermediateData & !(internalSolve))
                OutputPanel.setOutputDataln(NA_Utils.format(n, 4, 0) + NA_Utils.format(x, colWidth, decimalPlaces)
                        + NA_Utils.format(volumeEnds, colWidth, decimalPlaces) + NA_Utils.format(volumeEvens, colWidth, decimalPlaces)
                        + NA_Utils.format(volumeOdds, colWidth, decimalPlaces) + NA_Utils.format(y, colWidth, decimalPlaces)
                        + NA_Utils.format(M, colWidth, decimalPlaces) + NA_Utils.format(Ex, colWidth, decimalPlaces)
                        + NA_Utils.format(Fx, colWidth, decimalPlaces) + NA_Utils.format(deltaX / 3.0 * (volumeEnds + 2.0 * volumeEvens + 4.0
                        * volumeOdds), colWidth, decimalPlaces));
        }

        volume = deltaX / 3.0 * (volumeEnds + 2.0 * volumeEvens + 4.0 * volumeOdds);
        if (!internalSolve)
            OutputPanel.setOutputDataln("  Volume = " + volume);

        if (intermediateData & !(internalSolve))
            OutputPanel.setOutputDataln("");
    }

    /**
     **************************************************************************************
     * Adaptive restraints for double integration solution.
     * 
     * @param aA
     *          left x-endpoint
     * @param aB
     *          right x-endpoint
     * @param intervals_n
     *          # of x-intervals
     * @param cx
     *          left y-restraint
     * @param dx
     *          right y-restraint
     * @param intervals_m
     *          # of y-intervals
     * @return
     *          volume under Cx-Dx curve
     **************************************************************************************
     */
    protected double IntegralOfFunction(double aA, double aB, int intervals_n, String cx, String dx, int intervals_m) {
        // getCheck_Data is bypassed here, so callers must pass positive interval counts. colWidth
        // and decimalPlaces stay unset, but they are only used by output that internalSolve
        // suppresses.
        internalSolve = true;
        endPointA = aA;
        endPointB = aB;
        subIntervals_n = intervals_n;
        functionCx = cx;
        functionDx = dx;
        subIntervals_m = intervals_m;
        processData();
        return volume;
    }

    /**
     **************************************************************************************
     * Integration with adaptive restraints solved by Simpson approximation.
     * 
     **************************************************************************************
     */
    public static void mainSimpsonDoubleQuad() {
        int outputCode = 35;
        SimpsonDoubleQuad id = new SimpsonDoubleQuad();

        if (id.getCheck_Data()) {
            id.processData();
            OutputPanel.saveOutputData(outputCode);
        }

        id = null;
    }
}

// End of class SimpsonDoubleQuad
