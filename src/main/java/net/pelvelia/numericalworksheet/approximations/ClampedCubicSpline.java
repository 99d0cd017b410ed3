/*
 * Fits a clamped cubic spline through entered (x, f(x)) points with given end slopes, and reports
 * each segment as a cubic in powers of x. mainClampedCubicSpline makes a fresh instance.
 * getCheck_Data reads the panel into nPoints, x, a, the two end derivatives and the output widths,
 * and process_data runs only when it returns true. process_data solves a tridiagonal system for c
 * and derives b and d by back substitution. It then calls simplify_Poly, which expands each
 * segment and fills segPolyStrings for the panel's plot. Arrays are indexed 0..nPoints-1, giving
 * nPoints-1 segments.
 */
package net.pelvelia.numericalworksheet.approximations;

import java.awt.Graphics;

import net.pelvelia.numericalworksheet.NumericalWorkSheet;
import net.pelvelia.numericalworksheet.approximationpanels.ClampedCubicSplinePanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;
import net.pelvelia.numericalworksheet.utilities.TextAreaSort;

/**
 * Double precision Clamped (Complete) cubic spline method.
 */

public class ClampedCubicSpline
{
    private int nPoints;                    // number of x, a points
    private int colWidth;                   // output text column width

    /**
     * Output digit count, taken from how a[0] prints; it includes the decimal point itself (see
     * getCheck_Data).
     */
    private int decimalPlaces;

    private double fx_prime;                // left (f(x) first derivative)
    private double fn_prime;                // right (f(x) first derivative)

    private String[] segPolyStrings;        // polynomial segment string array
    private double[] x;                     // x points
    private double[] a;                     // a polynomial coefficients
    private double[] b;                     // b polynomial coefficients
    private double[] c;                     // c polynomial coefficients
    private double[] d;                     // d polynomial coefficients

/* ====================================================================================== */
/*  Function getCheck_Data to get and check input data.                                   */
/* ====================================================================================== */

    private boolean getCheck_Data() throws NumberFormatException
    {
        // Returns false after writing a message when input is rejected, and the fields may then be
        // partly set. At least two points are checked for, since process_data reads a[1] and
        // h[nPoints - 2].
        String msgFormat = "Input data format incorrect.";
        String msgCount = "Number of points and input number of points does not match.";
        String msgMissing = "Input data missing.";
        String msgOrder = "Input x points must be in sequence.";

        try {
            // A non-integer count throws NumberFormatException, which the catch below reports as a
            // format error.
            nPoints = Integer.parseInt(ClampedCubicSplinePanel.getData("numberOfPoints"));

            // derivatives may be entered as fractions
            String fxPrimeText = ClampedCubicSplinePanel.getData("fx_prime");
            // Only text containing '/' goes through the fraction converter; plain numbers go
            // straight to Double.parseDouble.
            if (fxPrimeText.indexOf('/') != -1) {
                fxPrimeText = NA_Utils.convertFractionString(fxPrimeText);
            }
            fx_prime = Double.parseDouble(fxPrimeText);

            String fnPrimeText = ClampedCubicSplinePanel.getData("fn_prime");
            if (fnPrimeText.indexOf('/') != -1) {
                fnPrimeText = NA_Utils.convertFractionString(fnPrimeText);
            }
            fn_prime = Double.parseDouble(fnPrimeText);

            // The count checked against nPoints is table[0][0], and rows 1..nPoints hold the
            // points, with x in column 1 and f(x) in column 2, as the loop below reads them.
            String[][] table = TextAreaSort.mainTextAreaSort(ClampedCubicSplinePanel.getData("points"));
            if (nPoints != Integer.parseInt(table[0][0])) {
                OutputPanel.clearOutputData();
                OutputPanel.setOutputDataln(msgCount);
                return false;
            }
            if (nPoints < 2) {                  // a clamped spline needs a second point.
                OutputPanel.clearOutputData();
                OutputPanel.setOutputDataln(msgMissing);
                return false;
            }

            x = new double[nPoints];        // Ok now to allocate.
            a = new double[nPoints];

            for (int p = 0; p < nPoints; p++) {
                // A row with either value missing rejects the whole input.
                if (table[p + 1][1] == null || table[p + 1][2] == null) {
                    OutputPanel.clearOutputData();
                    OutputPanel.setOutputDataln(msgMissing);
                    return false;
                }

                x[p] = Double.valueOf(table[p + 1][1]);
                if (p > 0) {
                    // Each new x is checked against every earlier one, so a repeat of or a drop
                    // below any earlier x is rejected, not only a drop below the previous point.
                    for (int q = 0; q < p; q++) {
                        if (x[p] <= x[q]) {
                            OutputPanel.clearOutputData();
                            OutputPanel.setOutputDataln(msgOrder);
                            return false;
                        }
                    }
                }
                // Double.valueOf throws NumberFormatException on bad text, which ends up in the
                // catch below.
                a[p] = Double.valueOf(table[p + 1][2]);
            }

            String a0Text;
            a0Text = Double.toString(a[0]);
            // Counts the characters from the decimal point to the end of a[0]'s text, point
            // included: a[0] = 2.5 prints as "2.5", giving ".5" and 2; a value printed as 1.0E-5
            // gives ".0E-5" and 5.
            decimalPlaces = a0Text.substring(a0Text.indexOf(".")).length();

            // Every number in the table is printed in this width.
            colWidth = decimalPlaces + OutputPanel.getOutputColumnSpacing();
            return true;
        }
        catch (NumberFormatException ex) {
            OutputPanel.clearOutputData();
            OutputPanel.setOutputDataln(msgFormat);
        }
        return false;
    }

/* ====================================================================================== */
/*  Function process_data to calculate cubic spline.                                      */
/* ====================================================================================== */

    private void process_data()
    {
        // One slot per point. At the last index only c is set (by the solve), so b and d there
        // keep 0.
        b = new double[nPoints];
        c = new double[nPoints];
        d = new double[nPoints];

        // l, u and z are the reduced diagonal, the scaled upper diagonal and the
        // forward-eliminated right side of the tridiagonal system for c; h holds step widths and g
        // right-hand sides.
        double[] l = new double[nPoints];
        double[] u = new double[nPoints];
        double[] z = new double[nPoints];
        double[] h = new double[nPoints];
        double[] g = new double[nPoints];

        String pad = "";

        OutputPanel.clearOutputData();
        boolean stateCheckbox = ClampedCubicSplinePanel.getStateCheckbox();
        if (stateCheckbox) {
            // The header gap is colWidth - 3 spaces; with colWidth 10, each gap is 7 spaces.
            for (int p = 1; p < colWidth - 2; p++) {
                pad += " ";
            }
            OutputPanel.setOutputDataln("   n" + pad + "x" + pad + "f(x)" + pad + "aj" + pad + "bj" + pad + "cj" + pad + "dj");
        }
        for (int p = 0; p < nPoints - 1; p++) {        // 1st step -
            h[p] = x[p + 1] - x[p];                   // build j-distance array.
        }

        // The first and last equations carry the clamped ends: each compares a given end slope
        // with the slope of the first or last chord.
        g[0] = 3.0 * (a[1] - a[0]) / h[0] - 3.0 * fx_prime;
        g[nPoints -1] = 3.0 * fn_prime - 3.0 * (a[nPoints -1] - a[nPoints -2]) / h[nPoints -2];

        for (int p = 1; p < nPoints - 1; p++) {         // 2nd step -
            g[p] = 3.0 / h[p] * (a[p + 1] - a[p]) - 3.0 / h[p - 1] * (a[p] - a[p - 1]);
        }                                              // build j-derivatives array.

        // The first row is 2h0·c0 + h0·c1 = g0, so dividing by l0 = 2h0 gives u0 = 0.5.
        l[0] = 2.0 * h[0];                            // 3rd step -
        u[0] = 0.5;                                   // build arrays l,u,z.
        z[0] = g[0] / l[0];                           // z = tri diagonal solution.

        for (int p = 1; p < nPoints - 1; p++)
        {
            // Forward elimination: each diagonal is reduced by the previous row's multiplier, and
            // z carries the eliminated right side.
            l[p] = 2.0 * (x[p + 1] - x[p - 1]) - h[p - 1] * u[p - 1];
            u[p] = h[p] / l[p];
            z[p] = (g[p] - h[p - 1] * z[p - 1]) / l[p];
        }

        // The last diagonal is 2h[n-2] minus h[n-2]·u[n-2], written here as h[n-2]·(2 - u[n-2]).
        l[nPoints - 1] = h[nPoints - 2] * (2 - u[nPoints - 2]); // fix j = n-1 case.
        z[nPoints - 1] = (g[nPoints - 1] - h[nPoints - 2] * z[nPoints - 2]) / l[nPoints - 1];
        c[nPoints - 1] = z[nPoints - 1];

        // Example with x = {0, 1}, a = {0, 1} and both end slopes 1: g = {0, 0}, l0 = 2, z0 = 0,
        // l1 = 1.5, z1 = 0. So c1 = c0 = 0, b0 = 1 and d0 = 0, giving S0(x) = x.
        for (int p = nPoints - 2; p >= 0; p--) {       // 4th step - back substitution
            c[p] = z[p] - u[p] * c[p + 1];           // for c, b, d coefficients.
            // b and d read c[p+1], so this loop must run from the end backward.
            b[p] = (a[p + 1] - a[p]) / h[p] - h[p] * (c[p + 1] + 2.0 * c[p]) / 3.0;
            d[p] = (c[p + 1] - c[p]) / (3.0 * h[p]);
        }

        // segmented data output.
        if (stateCheckbox) {
            // The f(x) and aj columns both print a[p], since the spline passes through each given
            // value.
            for (int p = 0; p < nPoints; p++) {
                OutputPanel.setOutputData(NA_Utils.format(p, 4, 0)
                        + NA_Utils.format(x[p], colWidth, decimalPlaces)
                        + NA_Utils.format(a[p], colWidth, decimalPlaces)
                        + NA_Utils.format(a[p], colWidth, decimalPlaces)
                        + NA_Utils.format(b[p], colWidth, decimalPlaces)
                        + NA_Utils.format(c[p], colWidth, decimalPlaces)
                        + NA_Utils.format(d[p], colWidth, decimalPlaces)
                );
                OutputPanel.setOutputDataln("");
            }
            OutputPanel.setOutputDataln("");
        }

        // This must follow the solve, since it reads a, b, c and d and fills segPolyStrings, which
        // the next line uses.
        simplify_Poly();

        // The panel gets this run's x and segment strings before the graph repaints, so the plot
        // draws the new segments.
        ClampedCubicSplinePanel.setCubicSplineData(x, segPolyStrings);
        if (ClampedCubicSplinePanel.getPlotPolySegmentsCheckbox()) {
            Graphics graphics = NumericalWorkSheet.workSheetGraph.getGraphics();
            NumericalWorkSheet.workSheetGraph.paint(graphics);
            graphics.dispose();
        }
    }

/* ====================================================================================== */
/*  Function simplify_Poly outputs resulting polynomials.                                 */
/* ====================================================================================== */

    private void simplify_Poly()
    {
        int terms = 4;                          // 4 terms of c. spline polynomial

        // One string per segment, nPoints - 1 in all.
        segPolyStrings = new String[nPoints - 1];

        double[][] coeff = new double[nPoints - 1][terms];   // terms coefficients
        double[] sum     = new double[terms];
        double[] zero    = new double[terms];
        double[] temp    = new double[terms];

        for (int j = 0; j < terms; j++) {
            sum[j] = 0;
            zero[j] = 0;
            temp[j] = 0;
            for (int n = 0; n < nPoints - 1; n++) {
                coeff[n][j] = 0;
            }
        }
        // Each segment a + b(x - x[n]) + c(x - x[n])^2 + d(x - x[n])^3 is expanded so that index k
        // holds the x^k coefficient. Each case builds one term in temp, which is then added to
        // sum.
        for (int n = 0; n < nPoints - 1; n++) {     // multiply polynomials

            for (int j = 0; j < terms; j++) {
                switch (j) {                        // set terms
                    case 0:
                        temp[0] = a[n];
                        break;
                    case 1:
                        // b(x - x[n]) gives -b·x[n] for x^0 and b for x^1.
                        temp[0] = b[n] * -x[n];
                        temp[1] = b[n];
                        break;
                    case 2:
                        // temp and zero both hold (x - x[n]) as (-x[n], 1); their product gives
                        // the square, which is then scaled by c[n].
                        temp[0] = -x[n];
                        zero[0] = -x[n];
                        temp[1] = 1;
                        zero[1] = 1;
                        temp = NA_Utils.fx_Multiply(temp, 3, zero, 3);
                        for (int k = 0; k <= 3; k++) {
                            temp[k] = c[n] * temp[k];
                        }
                        break;
                    case 3:
                        temp[0] = -x[n];
                        zero[0] = -x[n];
                        temp[1] = 1;
                        zero[1] = 1;
                        temp = NA_Utils.fx_Multiply(temp, 3, zero, 3);
                        // A second product with zero raises the square to the cube before scaling
                        // by d[n].
                        temp = NA_Utils.fx_Multiply(temp, 3, zero, 3);
                        for (int k = 0; k <= 3; k++) {
                            temp[k] = d[n] * temp[k];
                        }
                        break;
                }     // end of terms switch

                // temp and zero are cleared after each term, so entries from one term do not carry
                // into the next.
                for (int k = 0; k < terms; k++) {
                    sum[k] += temp[k];             // sum all terms
                    zero[k] = 0;
                    temp[k] = 0;
                }
            }                                       // end terms multiply

            // sum is reset after each segment's coefficients are copied out.
            for (int j = 0; j < terms; j++) {       // transfer segment polynomial
                coeff[n][j] = sum[j];
                sum[j] = 0;
            }
        }                                           // end of multiply polynomials

        for (int n = 0; n < nPoints - 1; n++) {     // print segment polynomials

            // initialize segmented polynomial string arry.
            segPolyStrings[n] = "";

            OutputPanel.setOutputData("S" + n + "(x) = ");
            // Prints from x^3 down to the constant. The screen text uses the plain double text,
            // while segPolyStrings stores each coefficient after NA_Utils.exponentReplace.
            for (int j = terms - 1; j >= 0; j--) {
                if (j != 0) {
                    OutputPanel.setOutputData("(" + coeff[n][j] + ")*x^" + j + " + ");
                    segPolyStrings[n] += "(" + NA_Utils.exponentReplace(coeff[n][j] + "") + ")*x^" + j + " + ";
                } else {
                    OutputPanel.setOutputData("(" + coeff[n][j] + ")");
                    segPolyStrings[n] += "(" + NA_Utils.exponentReplace(coeff[n][j] + "") + ")";
                }
            }
            OutputPanel.setOutputDataln("");
        }
    }

/* ====================================================================================== */
/*  Main function mainClampedCubicSpline.                                                 */
/* ====================================================================================== */

    public static void mainClampedCubicSpline()
    {
        // After a successful run, the output is saved with this limit; nothing is saved when the
        // input is rejected.
        int saveLimit = 20;

        ClampedCubicSpline clampedCubicSpline = new ClampedCubicSpline();
        if (clampedCubicSpline.getCheck_Data()){
            clampedCubicSpline.process_data();
            OutputPanel.saveOutputData(saveLimit);
        }

        clampedCubicSpline = null;
    }
}
