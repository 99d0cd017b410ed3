/*
 * Approximates f''(x) at one point with the three-point central difference (f(x-h) - 2f(x) +
 * f(x+h)) / h². getCheck_Data reads h and the point, builds the three x values and evaluates the
 * function at each, storing them in fields. process_data only combines those stored values and
 * writes the result, so it must run after getCheck_Data returns true, as mainSecondDerivative
 * ensures.
 */
package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.SecondDerivativePanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;

/**
 *****************************************************************************************
 * Implements the 3-point Two Order Accurate approximation of Second Derivative.
 * 
 * Specific Variables
 * 
 * tableSize
 * x - array of x values
 * fx - array of f(x) values
 * h - incremental delta between x points 
 * colWidth
 * decimalPlaces
 *****************************************************************************************
 */
public class SecondDerivative {
    private int tableSize = 3;
    private double[] fx, x = new double[tableSize];
    private double h;
    private int colWidth, decimalPlaces;

    /**
     * Field initializers run before this body, so tableSize is already 3 here; the declaration
     * above allocates only x, and fx is allocated here.
     */
    private SecondDerivative() {
        fx = new double[tableSize];
    }

    /**
     **************************************************************************************
     * Get and Check input data.
     * 
     * @return
     *         True if input data is valid. False otherwise.
     * @throws NumberFormatException
     **************************************************************************************
     */
    private boolean getCheck_Data() throws NumberFormatException {
        String invalidFormatMessage = "Input Data Format Incorrect";

        try {
            String data = SecondDerivativePanel.getIncrementalDelta();
            if (data.indexOf('/') != -1)
                data = NA_Utils.convertFractionString(data);
            h = (Double.valueOf(data)).doubleValue();

            data = SecondDerivativePanel.getDifferentialPt();
            if (data.indexOf('/') != -1)
                data = NA_Utils.convertFractionString(data);
            x[1] = (Double.valueOf(data)).doubleValue();

            // x[1] is the centre point and x[0], x[2] sit one step h to either side; with x=1 and
            // h=0.1 the points are 0.9, 1 and 1.1.
            x[0] = x[1] - h;
            x[2] = x[1] + h;

            for (int i = 0; i < tableSize; ++i)
                fx[i] = NA_Utils.getFunctionValue(x[i]);

            // Decimal places come from the text of f(x-h), not from an input field:
            // Double.toString(0.81) gives "0.81", so ".81" and 3 places; "NaN" or "Infinity" has
            // no dot and gives 0.
            data = Double.toString(fx[0]);
            int i = data.indexOf(".");
            decimalPlaces = (i == -1) ? 0 : (data.substring(i)).length();
            colWidth = decimalPlaces + OutputPanel.getOutputColumnSpacing();
        } catch (NumberFormatException e) {
            OutputPanel.clearOutputData();
            OutputPanel.setOutputDataln(invalidFormatMessage);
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
        OutputPanel.clearOutputData();

        boolean intermediateData = SecondDerivativePanel.getStateCheckbox();
        if (intermediateData) {
            String linestring = ""; // Used to space output lines
            for (int i = 1; i < colWidth - 2; i++)
                linestring += " ";

            OutputPanel.setOutputDataln("   x         f(x)" + linestring + "f''(x)");

        }
        // For f(x)=x*x at x=1 with h=0.1, fx holds 0.81, 1 and 1.21, so the numerator is about
        // 0.02, and dividing by h²=0.01 gives about 2. An h of zero makes 1/(h*h) infinite, so the
        // result is Infinity or NaN.
        double fdouble = (1.0 / (h * h)) * (fx[0] - 2.0 * fx[1] + fx[2]);

        if (intermediateData)
            OutputPanel.setOutputDataln(NA_Utils.format(x[1], 4, 4) + NA_Utils.format(fx[1], colWidth, decimalPlaces)
                    + NA_Utils.format(fdouble, colWidth, decimalPlaces));

        OutputPanel.setOutputDataln(" Derivative f''(" + x[1] + ") = " + fdouble);
    }

    /**
     **************************************************************************************
     * Find possible derivative of unknown function using Second Derivative approximation.      
     * 
     **************************************************************************************
     */
    public static void mainSecondDerivative() {
        int outputCode = 11;
        SecondDerivative sd = new SecondDerivative();

        // Output is saved under code 11 only after valid input; a format error leaves just the
        // message from getCheck_Data.
        if (sd.getCheck_Data()) {
            sd.process_data();
            OutputPanel.saveOutputData(outputCode);
        }
        sd = null;
    }
}

// End of class SecondDerivative
