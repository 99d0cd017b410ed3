/*
 * Solves n complex linear equations by Cramer's rule, x_j = det_j / det. Each determinant is the
 * signed product of pivots after scaled partial Gaussian elimination. mainCramersRule sets the
 * static intermediateData flag. getCheck_Data then parses the coefficients and the b vector into
 * the static Aij, with b in column n + 1, and sets n. process_data runs gaussPivot once on the
 * coefficients, then once per column with that column replaced by b. All matrices are 1-based, and
 * the nrow order that gaussPivot fills must be read right after the call that filled it.
 */
package net.pelvelia.numericalworksheet.approximations;

import net.pelvelia.numericalworksheet.approximationpanels.CramerPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.Complex;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;
import net.pelvelia.numericalworksheet.utilities.TextAreaSort;
import net.pelvelia.numericalworksheet.utilities.TextFieldComplexParse;

/**
 * Class to solve a set of simultaneous linear algebraic equations using
 * Cramer's rule.
 */

public class CramersRule
{
    private static Complex[][] Aij;            // A coefficient matrix and b vector
    private static Complex[]      Xi;          // x solutions vector

    /**
     * nrow[i] is the matrix row holding the i-th pivot after gaussPivot's swaps; matrix rows
     * themselves never move.
     */
    private int[] nrow;

    /**
     * These are static, so they carry over between runs and are shared with the static output
     * helpers.
     */
    private static int n;
    private static int colWidth;
    private static int decimalPlaces;

    private static boolean intermediateData;
    private boolean isRadian = true;

    /**
     * Flips on each row swap in gaussPivot, so true means an odd number of swaps and a negated
     * determinant.
     */
    private boolean pivots;

/* ====================================================================================== */
/*  Function getCheck_Data to get and check input data.                                   */
/* ====================================================================================== */

    private boolean getCheck_Data()
    {
        String msgFormat   = "Input Data Format Invalid.";
        String msgCount    = "Number of Equations Not Equal to Number of Unknowns";
        String msgVector   = "Column Vector Not Equal to Number of Equations";

        // Width and precision come from the output panel settings and apply to every number
        // printed.
        decimalPlaces = OutputPanel.getOutputDecimalPlaces();
        colWidth = decimalPlaces + OutputPanel.getOutputColumnSpacing();

        isRadian = CramerPanel.getRadianMode();

        try {
            String[][] table;
            table = TextAreaSort.mainTextAreaSort(CramerPanel.getData("coefficients"));

            // table[0][0] and table[0][1] hold the row and column counts of the coefficient text;
            // rows and columns 1..n hold the entries.
            n = Integer.parseInt(table[0][0]);      // number of equations

            // The extra row and column serve 1-based indexing, and column n + 1 holds the b
            // vector.
            Complex[][] complexTempMatrix = new Complex[n + 1][n + 2];
            nrow = new int[n + 1];

            if (n != Integer.parseInt(table[0][1])) {
                OutputPanel.clearOutputData();
                OutputPanel.setOutputDataln(msgCount);
                return false;
            }

            for (int p = 1; p <= n; p++) {
                for (int q = 1; q <= n; q++) {
                    double[] dRePot = TextFieldComplexParse.mainTextFieldComplexParse(table[p][q]);

                    complexTempMatrix[p][q] = new Complex();
                    // Each entry is parsed as complex using the radian setting. A rejected entry
                    // stops the read and appends the message without clearing earlier output.
                    if (!NA_Utils.parsedToComplex(dRePot, complexTempMatrix[p][q], isRadian)) {
                        OutputPanel.setOutputDataln(msgFormat);
                        return false;
                    }
                }
            }

            table = TextAreaSort.mainTextAreaSort(CramerPanel.getData("b_columnVector"));

            if (n != Integer.parseInt(table[0][0])) {
                OutputPanel.clearOutputData();
                OutputPanel.setOutputDataln(msgVector);
                return false;
            }

            for (int p = 1; p <= n; p++) {

                double[] dRePot = TextFieldComplexParse.mainTextFieldComplexParse(table[p][1]);

                // add parsed vector to complexTempMatrix.
                complexTempMatrix[p][n + 1] = new Complex();
                if (!NA_Utils.parsedToComplex(dRePot, complexTempMatrix[p][n + 1], isRadian)) {
                    OutputPanel.setOutputDataln(msgFormat);
                    return false;
                }
            }
            // Aij is replaced only after every entry has parsed.
            Aij = complexTempMatrix;
            return true;
        }
        catch (NumberFormatException ex) {
            OutputPanel.clearOutputData();
            OutputPanel.setOutputDataln(msgFormat);
        }
        return false;
    }

/* ====================================================================================== */
/*  Function process_data to calculate solution to linear simultaneous equations.         */
/* ====================================================================================== */

    private void process_data(Complex[][] Aij, Complex[] Xi)
    {
        // This is a square work matrix; b is kept apart so it can be put into column j later.
        Complex[][] complexTempMatrix = new Complex[n + 1][n + 1];
        Complex[] complexBVector      = new Complex[n + 1];

        // Starts at 1 and is multiplied by each pivot in place.
        Complex char_det = new Complex(1., 0.);
        Complex[] det = new Complex[n + 1];

        if (intermediateData) {
            outputIntermediateData(Aij);
        }

        /* --- copy original coefficients to a temp matrix --- */
        for (int i = 1; i <= n; i++) {
            for (int j = 1; j <= n + 1; j++) {
                if (j == n + 1) {
                    complexBVector[i] = Aij[i][j];
                } else {
                    complexTempMatrix[i][j] = Aij[i][j];
                }
            }
        }

        /* --- find characteristic Determinant --- */
        // A zero last pivot, which gaussPivot lets through, also makes the determinant zero.
        if (gaussPivot(complexTempMatrix) && !complexTempMatrix[nrow[n]][n].equals(Complex.ZERO)) {
            // det = (-1)^swaps times the product of the pivots in rows nrow[1..n]. Example:
            // [[0,1],[1,0]] swaps rows once, so pivots is true; the pivots are 1 and 1, and their
            // product 1 becomes -1.
            for (int i = 1; i <= n; i++) {
                char_det.multiply(complexTempMatrix[nrow[i]][i]);
            }

            if (pivots) {
                char_det.negate();
            }

            if (intermediateData) {
                outputIntermediateData("  Characteristic Determinant_", 0, char_det);
            }
        } else {
            // A zero characteristic determinant leaves no unique solution, so no solution lines
            // follow.
            OutputPanel.setOutputDataln("No Unique Solution Exists");
            return;
        }

        // Each det_j is built from Aij again, because gaussPivot has overwritten complexTempMatrix
        // in place.
        for (int j = 1; j <= n; j++) {
            det[j] = new Complex(1., 0.);
            /* --- copy coefficients with column j replaced by the b vector --- */
            for (int p = 1; p <= n; p++) {
                for (int q = 1; q <= n; q++) {
                    if (q == j) {
                        complexTempMatrix[p][q] = complexBVector[p];
                    } else {
                        complexTempMatrix[p][q] = Aij[p][q];
                    }
                }
            }
            if (intermediateData) {
                outputIntermediateData(complexTempMatrix);
            }
            // find jth determinant.
            if (gaussPivot(complexTempMatrix)){
                for (int p = 1; p <= n; p++) {
                    det[j].multiply(complexTempMatrix[nrow[p]][p]);
                }

                if (pivots) {
                    det[j].negate();
                }

                if (intermediateData) {
                    // The printed value is det_j / det, which is x_j itself.
                    outputIntermediateData("  Determinant_", j, Complex.divide(det[j], char_det));
                }
            } else {
                // A zero row or pivot makes this determinant zero, and x_j with it.
                det[j] = new Complex();
            }
        }

        // In complex mode x_p prints in Complex form. Otherwise it prints as magnitude and angle,
        // with the angle either raw from arg() or scaled by 180/π to degrees, depending on
        // worksheet mode.
        for (int p = 1; p <= n; p++) {
            if (OutputPanel.getComplexSystem()) {
                OutputPanel.setOutputDataln("  x" + p + " = " + Complex.divide(det[p], char_det));
            } else {
                if (OutputPanel.getWorkSheetMode()) {
                    OutputPanel.setOutputData("  x" + p + " = (" + Complex.divide(det[p], char_det).abs());
                    OutputPanel.setOutputDataln(", " + Complex.divide(det[p], char_det).arg() + ")");
                } else {
                    OutputPanel.setOutputData("  x" + p + " = (" + Complex.divide(det[p], char_det).abs());
                    OutputPanel.setOutputDataln(", " + (Complex.divide(det[p], char_det).arg() *
                            57.29577951308232) + ")");
                }
            }
        }
    }

/* ====================================================================================== */
/*  Function gaussPivot to partially pivot matrix.  Return false if                       */
/*         more than 1 solution exists or other problems occur.                           */
/* ====================================================================================== */

    private boolean gaussPivot(Complex[][] matrix)
    {
        // Scaled partial pivoting on the first n columns, done in place, with rows reordered only
        // through nrow. On success the upper triangle sits in rows nrow[1..n]. Returns false on an
        // all-zero row or a zero pivot before the last column; the caller reports it.
        double[] rowMax;

        // rowMax[p] is the largest modulus in row p over the first n columns. It is taken once,
        // before elimination, and scales the pivot candidates.
        rowMax = new double[n + 1];
        pivots = false;

        // --- calculate scaling factors --- s[i].
        for (int p = 1; p <= n; p++) {
            for (int q = 1; q <= n; q++) {
                if (rowMax[p] < Complex.abs(matrix[p][q])) {
                    rowMax[p] = Complex.abs(matrix[p][q]);
                }
            }
            if (rowMax[p] == 0.) {
                return false;
            }
            nrow[p] = p;
        }

        // --- reduce matrix to upper diagonal --- row echelon form
        for (int i = 1; i <= n; i++) {
            int maximum = i;

            // --- find maximum pivot scaling factor
            for (int j = i + 1; j <= n; j++) {
                Complex scaled_1 = new Complex(matrix[nrow[maximum]][i]);
                scaled_1.divide(rowMax[nrow[maximum]]);
                double temp1 = Complex.abs(scaled_1);
                Complex scaled_2 = new Complex(matrix[nrow[j]][i]);
                scaled_2.divide(rowMax[nrow[j]]);
                double temp2 = Complex.abs(scaled_2);
                if (Math.abs(temp1) < Math.abs(temp2)) {
                    maximum = j;
                }
            }

            // A zero pivot at i = n passes, leaving that case to the caller.
            if (matrix[nrow[maximum]][i].equals(Complex.ZERO) && i != n) {
                return false;
            }
            // Only nrow swaps here; the matrix rows stay where they are.
            if (nrow[i] != nrow[maximum]) {
                int transferPivotSwap = nrow[i];
                nrow[i] = nrow[maximum];
                nrow[maximum] = transferPivotSwap;
                pivots = !pivots;
            }
            for (int j = i + 1; j <= n; j++) {
                // Subtracts multiplier times the pivot row from each later row; column i is set
                // straight to zero instead of being computed.
                Complex multiplier =
                        Complex.divide(matrix[nrow[j]][i], matrix[nrow[i]][i]);
                // k runs over 1..n only, so the b column n + 1 of a wider matrix is never changed.
                for (int k = 1; k <= n; k++){
                    if (k == i){
                        matrix[nrow[j]][k] = Complex.ZERO;
                    } else {
                    matrix[nrow[j]][k] =
                            Complex.minus(matrix[nrow[j]][k],
                                    Complex.multiply(multiplier, matrix[nrow[i]][k]));
                    }
                }
            }
            if (intermediateData) { outputIntermediateData(matrix); }
        }
        return true;
    }

/* ====================================================================================== */
/*  Function outputIntermediateData sets intermediate results to output screen.           */
/* ====================================================================================== */

    private static void outputIntermediateData(String name, int k, Complex pivot)
    {
        // Prints name + k and the value in the same complex or magnitude/angle form as the final
        // solutions, then a blank line.
        if (OutputPanel.getComplexSystem()) {
            OutputPanel.setOutputDataln(name + k + " = " + NA_Utils.format(pivot, colWidth, decimalPlaces));
        } else {
            if (OutputPanel.getWorkSheetMode()) {
                OutputPanel.setOutputData(name + k + " = (" + NA_Utils.format(pivot.abs(), colWidth, decimalPlaces));
                OutputPanel.setOutputDataln(", " + NA_Utils.format(pivot.arg(), colWidth, decimalPlaces) + ")");
            } else {
                OutputPanel.setOutputData(name + k + " = (" + NA_Utils.format(pivot.abs(), colWidth, decimalPlaces));
                OutputPanel.setOutputDataln(", " + NA_Utils.format(pivot.arg() * 57.29577951308232, colWidth, decimalPlaces) + ")");
            }
        }
        OutputPanel.setOutputDataln("");
    }

    private static void outputIntermediateData(Complex[][] matrix) {
        // Prints rows 1..length-1 and columns 1..matrix[1].length-1, so Aij shows its b column
        // while the square work matrices show only coefficients.
        for (int i = 1; i < matrix.length; i++) {
            for (int j = 1; j < matrix[1].length; j++) {
                if (OutputPanel.getComplexSystem()) {
                    OutputPanel.setOutputData(NA_Utils.format(matrix[i][j], colWidth, decimalPlaces) + "  ");
                } else {
                    if (OutputPanel.getWorkSheetMode()) {
                        OutputPanel.setOutputData("(" + NA_Utils.format(matrix[i][j].abs(), colWidth, decimalPlaces) +
                                ", " + NA_Utils.format(matrix[i][j].arg(), colWidth, decimalPlaces) + ")  ");
                    } else {
                        OutputPanel.setOutputData("(" + NA_Utils.format(matrix[i][j].abs(), colWidth, decimalPlaces) +
                                ", " + NA_Utils.format(matrix[i][j].arg() * 57.29577951308232, colWidth, decimalPlaces) + ")  ");
                    }
                }
            }
            OutputPanel.setOutputDataln("");
        }
        OutputPanel.setOutputDataln("");
    }

/* ====================================================================================== */
/*  Main function mainCramersRule.                                                        */
/* ====================================================================================== */

    public static void mainCramersRule()
    {
        // After a run whose input parsed, the output is saved with this limit.
        int saveLimit = 32;

        CramersRule cramersRule = new CramersRule();
        // Must be set before process_data, since gaussPivot and the output helpers read it.
        intermediateData = CramerPanel.getStateCheckbox();

        if (cramersRule.getCheck_Data()) {
            Xi = new Complex[n + 1];
            // The output is cleared only once parsing succeeds, so a parse message stays visible.
            OutputPanel.clearOutputData();
            cramersRule.process_data(Aij, Xi);
            OutputPanel.saveOutputData(saveLimit);
        }

        cramersRule = null;
    }
}
