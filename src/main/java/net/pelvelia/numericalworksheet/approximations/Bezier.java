/*
 * Builds a piecewise cubic Bezier curve through user-entered points and reports, plots and hands
 * back its per-segment polynomials. mainCubicSpline creates an instance, and getCheck_Data must
 * succeed first because it parses the BezierPanel input and allocates every array that
 * process_data fills. Guide points come from a fixed offset around each point or from extra input
 * columns. process_data turns each pair of neighbouring points and their guides into x(t) and y(t)
 * cubics, prints them, samples them for plotting and stores everything in BezierPanel. setBezier
 * reads those stored values back with new guide points and runs process_data again.
 */
package net.pelvelia.numericalworksheet.approximations;

import java.awt.Graphics;

import net.pelvelia.numericalworksheet.NumericalWorkSheet;
import net.pelvelia.numericalworksheet.approximationpanels.BezierPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;
import net.pelvelia.numericalworksheet.utilities.TextAreaSort;

/**
 *     This class creates a cubic Bezier curve
 */
 
public class Bezier { 
    //class access level variables
    private int nPoints;
    /**
     * In Fixed mode this is the offset added to and subtracted from both coordinates of every
     * point; in Input mode the single-pair branch overwrites it.
     */
    private double guidePointScale;
    private double[] x, y;
    /**
     * Index 0 is the right guide, the first control point of the segment starting at that point.
     * Index 1 is the left guide, the second control point of the segment ending there. The first
     * point uses only index 0 and the last point only index 1.
     */
    private double[][] x_guidePoints, y_guidePoints; //cartesian coordinates for guide points; 2 points on each segment endpoint of endpoints
    private double[] x_plot, y_plot;    //data points for plotting seg. 0-n-1
    private String[] x_segPolyStrings, y_segPolyStrings;
    /**
     * Row k holds the coefficient of t^k: a for x(t), b for y(t). There is one column per segment.
     */
    private double[][] a, b;   //coefficients valued for each segment 0-n-2
    
    
    /**
     * Checks input data before processing
     */
    private boolean getCheck_Data() throws NumberFormatException {
        String formatError = "Input data format incorrect.";
        String countMismatch = "Number of points and input number of points does not match.";
        String missingData = "Input data missing.";
        
        try {
            // A non-integer count throws NumberFormatException, which the catch below turns into
            // the format message.
            nPoints = Integer.parseInt( BezierPanel.getData("numberOfPoints") );                
            String data = BezierPanel.getData("guidePoint");
            if( data.indexOf('/') != -1) data = NA_Utils.convertFractionString(data);
            guidePointScale = Double.valueOf(data).doubleValue();
            
            //Start by validating user input points
            //and adding them to the point sets
            String[][] sortedPoints = TextAreaSort.mainTextAreaSort( BezierPanel.getData("points") );
            //validate the number of points with the inputed number of points
            if(nPoints != Integer.parseInt(sortedPoints[0][0])) {
                OutputPanel.clearOutputData();
                OutputPanel.setOutputDataln(countMismatch);
                return false;
            }
            else {
                // Point and guide arrays get one slot per point, while coefficient and string
                // arrays get one per segment, hence nPoints-1.
                x = new double[nPoints];
                x_guidePoints = new double[2][nPoints];
                y = new double[nPoints];
                y_guidePoints = new double[2][nPoints];
                a = new double[4][nPoints-1];
                b = new double[4][nPoints-1];
                x_segPolyStrings = new String[nPoints-1];
                y_segPolyStrings = new String[nPoints-1];
                for(int i=0; i<nPoints; i++) {
                    // Row 0 of the sorted text holds the point count, so point i is read from row
                    // i+1, with x in column 1 and y in column 2.
                    if( sortedPoints[i+1][1] !=  null  &&  sortedPoints[i+1][2] != null ) {
                        x[i] = Double.valueOf( sortedPoints[i+1][1] ).doubleValue();
                        y[i] = Double.valueOf( sortedPoints[i+1][2] ).doubleValue();
                        
                        //getting either user defined or auto generated guide points for each segment
                        if(BezierPanel.getGuidePointSelection() == "Fixed" || BezierPanel.getGuidePointSelection() == "Select") {
                            //--------See loop below---------
                        }
                        else if(BezierPanel.getGuidePointSelection().equals("Input") && sortedPoints[i+1][3] != null && sortedPoints[i+1][4] != null) {
                            // In Input mode the first point's row carries only its right guide, in
                            // columns 3 and 4.
                            if(i == 0) { //first point
                                x_guidePoints[0][i] = Double.valueOf( sortedPoints[i+1][3] ).doubleValue();
                                y_guidePoints[0][i] = Double.valueOf( sortedPoints[i+1][4] ).doubleValue();
                            }
                            else if(i == nPoints-1) { //last point
                                // The last point's row carries only its left guide, in columns 3
                                // and 4.
                                x_guidePoints[1][i] = Double.valueOf( sortedPoints[i+1][3] ).doubleValue();
                                y_guidePoints[1][i] = Double.valueOf( sortedPoints[i+1][4] ).doubleValue();
                            }
                            else if(sortedPoints[i+1][5] != null && sortedPoints[i+1][6] != null) {
                                // A middle point with two pairs reads columns 3-4 as its left
                                // guide and 5-6 as its right guide.
                                x_guidePoints[1][i] = Double.valueOf( sortedPoints[i+1][3] ).doubleValue();
                                y_guidePoints[1][i] = Double.valueOf( sortedPoints[i+1][4] ).doubleValue();
                                x_guidePoints[0][i] = Double.valueOf( sortedPoints[i+1][5] ).doubleValue();
                                y_guidePoints[0][i] = Double.valueOf( sortedPoints[i+1][6] ).doubleValue();
                            }
                            else {
                               // A middle point with one pair takes it as the right guide and
                               // places the left guide at the point minus the absolute distance.
                               // For point (2,5) and guide (3,4), both distances are 1, so the
                               // left guide is (1,4).
                               x_guidePoints[0][i] = Double.valueOf( sortedPoints[i+1][3] ).doubleValue();
                               y_guidePoints[0][i] = Double.valueOf( sortedPoints[i+1][4] ).doubleValue();
                               guidePointScale = Math.abs(x_guidePoints[0][i] - x[i]); //update scale var for x
                               x_guidePoints[1][i] = x[i] - guidePointScale;
                               guidePointScale = Math.abs(y_guidePoints[0][i] - y[i]);    //....update scale var for y
                               y_guidePoints[1][i] = y[i] - guidePointScale;
                            }
                        }
                        else {
                            // This branch is reached in Input mode when columns 3 and 4 are
                            // absent, and for any selection not matched above.
                            OutputPanel.clearOutputData();
                            OutputPanel.setOutputDataln(missingData);
                            return false;
                        }                    
                    }
                    else {
                        OutputPanel.clearOutputData();
                        OutputPanel.setOutputDataln(missingData);
                        return false;
                    }
                }
                
                // Each guide sits diagonally off its point. For point (1,2) with scale 0.5, the
                // right guide is (1.5,2.5) and the left guide is (0.5,1.5). For Select, this
                // method leaves the guide arrays as allocated, at zero.
                if(BezierPanel.getGuidePointSelection().equals("Fixed")) {
                    for(int i=0; i<nPoints; i++) {
                        x_guidePoints[0][i] = x[i] + guidePointScale;    //right guide point
                        y_guidePoints[0][i] = y[i] + guidePointScale;
                        x_guidePoints[1][i] = x[i] - guidePointScale;    //left guide point
                        y_guidePoints[1][i] = y[i] - guidePointScale;
                    }
                }
                            
            }
                
        } catch(NumberFormatException numberEX) {
            // This also catches bad numbers in the point and guide columns, since every
            // Double.valueOf above sits inside the try.
            OutputPanel.clearOutputData();
            OutputPanel.setOutputDataln(formatError);
            return false;
        }
 
        return true;    //successful data validation
    }    
    
    
    /**
     * calculates Bezier polynoimials for each segments' x and y coordinates
     */
    private void process_data() {
        // This method relies on x, y, the guide arrays, a, b and the string arrays already being
        // sized and filled by getCheck_Data or setBezier.
        OutputPanel.clearOutputData();
 
        //show guide points if true
        if( BezierPanel.getStateCheckbox() ) { 
             // Rows follow the input layout: the first point shows its right guide, the last shows
             // its left, and middle points show left then right.
             OutputPanel.setOutputDataln("  (x,y)     GuidePoint(s) (x,y)");
              for(int row1=0; row1<nPoints; row1++) {
                if(row1 == 0) OutputPanel.setOutputDataln("  (" + x[row1] + ", " + y[row1] + ")  (" + x_guidePoints[0][row1] + ", " + y_guidePoints[0][row1] + ")");
                else if(row1 == nPoints-1) OutputPanel.setOutputDataln("  (" + x[row1] + ", " + y[row1] + ")  (" + x_guidePoints[1][row1] + ", " + y_guidePoints[1][row1] + ")");
                else OutputPanel.setOutputDataln("  (" + x[row1] + ", " + y[row1] + ")  (" + x_guidePoints[1][row1] + ", " + y_guidePoints[1][row1] + ")  (" + x_guidePoints[0][row1] + ", " + y_guidePoints[0][row1] + ")");
            }
              OutputPanel.setOutputDataln("");            
        }
        
        //compute the cubic coefficients of each segment from its endpoints
        //  and the right guide point of its start / left guide point of its end
        for(int seg=0; seg<nPoints-1; seg++) {
            // This is the power form of a cubic Bezier with P0 as this point, P1 as its right
            // guide, P2 as the next point's left guide and P3 as the next point. For x values 0,
            // 1, 2, 3 the result is a1=3, a2=0, a3=0, so x(t)=3t.
            a[0][seg] = x[seg];
            b[0][seg] = y[seg];

            a[1][seg] = (3 * (x_guidePoints[0][seg] - x[seg]));
            b[1][seg] = (3 * (y_guidePoints[0][seg] - y[seg]));

            a[2][seg] = (3 * (x[seg] + x_guidePoints[1][seg+1] - 2*(x_guidePoints[0][seg])));
            b[2][seg] = (3 * (y[seg] + y_guidePoints[1][seg+1] - 2*(y_guidePoints[0][seg])));

            a[3][seg] =(x[seg+1] - x[seg] + 3*(x_guidePoints[0][seg]) - 3*(x_guidePoints[1][seg+1]));
            b[3][seg] =(y[seg+1] - y[seg] + 3*(y_guidePoints[0][seg]) - 3*(y_guidePoints[1][seg+1]));
        }
        
        //Display functions--------------------------------------------
        for(int i=0; i<nPoints-1; i++) {
            OutputPanel.setOutputDataln("  x" + i + "(t) = (" + a[3][i] + ")t^3 + (" + a[2][i] + ")t^2 + (" + a[1][i] + ")t  + (" + a[0][i] + ")");
            // The stored strings use x as the variable and explicit * products, unlike the printed
            // t form.
            x_segPolyStrings[i] = "(" + a[3][i] + ")*x^3 + (" + a[2][i] + ")*x^2 + (" + a[1][i] + ")*x  + (" + a[0][i] + ")";
            OutputPanel.setOutputDataln("  y" + i + "(t) = (" + b[3][i] + ")t^3 + (" + b[2][i] + ")t^2 + (" + b[1][i] + ")t + (" + b[0][i] + ")");
            y_segPolyStrings[i] = "(" + b[3][i] + ")*x^3 + (" + b[2][i] + ")*x^2 + (" + b[1][i] + ")*x  + (" + b[0][i] + ")";
        }                                   
        OutputPanel.setOutputDataln("");
        
        //Create data points for polynomial plots --------------------
        double step = NumericalWorkSheet.workSheetGraph.initialSegmentFactor / NumericalWorkSheet.workSheetGraph.scaleFactorX;
        // For example, a step of 0.3 gives ceil(3.33)=4 steps, so t runs 0, 0.3, 0.6, 0.9, 1.2.
        // The last t is steps*step, which is at least 1.
        Double stepsPerSegment = new Double(Math.ceil(1/step));    //rounded up so the steps cover the whole segment
        x_plot = new double[((nPoints-1) * stepsPerSegment.intValue()) + 1];
        y_plot = new double[((nPoints-1) * stepsPerSegment.intValue()) + 1];
        double t;
        for(int i=0; i<nPoints-1; i++) {
            t=0;
            for(int j=0; j<=stepsPerSegment.intValue(); j++) {
                // The index i*steps+j makes a segment's last sample share a slot with the next
                // segment's first sample, which the next segment overwrites. With 3 points and 4
                // steps, the length is 9: segment 0 fills 0-4 and segment 1 fills 4-8.
                x_plot[i * stepsPerSegment.intValue() + j] = ( a[3][i]*Math.pow(t,3) ) + ( a[2][i]*Math.pow(t,2) ) + ( a[1][i]*t )  + a[0][i];
                y_plot[i * stepsPerSegment.intValue() + j] = ( b[3][i]*Math.pow(t,3) ) + ( b[2][i]*Math.pow(t,2) ) + ( b[1][i]*t )  + b[0][i];
                t += step;
            }
        }
        
        //ouput data
        BezierPanel.setDataPoints(x_plot, y_plot);
        // These stored values are what setBezier reads back, so a process_data run must precede
        // any setBezier call.
        BezierPanel.setEndPoints(x, y);
        BezierPanel.setGuidePoints(x_guidePoints, y_guidePoints);
        BezierPanel.setCoefficients(a, b);
        BezierPanel.setSegPolyStrings(x_segPolyStrings, y_segPolyStrings);
        
        //draw plot
        if( BezierPanel.getPlotPolySegmentsCheckbox() ) {
            // The graph is repainted at once with the component's own Graphics, which is disposed
            // afterwards.
            Graphics g = NumericalWorkSheet.workSheetGraph.getGraphics();
            NumericalWorkSheet.workSheetGraph.paint(g);
            g.dispose();
        }   
    }
    
    
    /**
     * sets new guide points, refills the input fields and recalculates the Bezier curve
     */
    public void setBezier(double[][] x_guidePoints, double[][] y_guidePoints) {
        // End points and string arrays come from BezierPanel, as stored by an earlier
        // process_data. Only the guide arrays are new, and the coefficient arrays are reallocated
        // to match the stored point count.
        this.x_guidePoints = x_guidePoints;
        this.y_guidePoints = y_guidePoints;
        x = BezierPanel.getEndPoints_x();
        y = BezierPanel.getEndPoints_y();
        x_segPolyStrings = BezierPanel.getSegPolyStrings_x();
        y_segPolyStrings = BezierPanel.getSegPolyStrings_y();
        nPoints = x.length;
        a = new double[4][nPoints-1];
        b = new double[4][nPoints-1];
        
        // The input area is rewritten in the column layout getCheck_Data parses: the first point
        // with its right guide, middle points with left then right, and the last point with its
        // left guide.
        BezierPanel.clearTextFields();
        BezierPanel.setTxtFieldNumberOfPoints(nPoints + "");
        for(int i=0; i<nPoints; i++) {
            BezierPanel.setTxtAreaFunctionPoints_Values(x[i] + " " + y[i] + " ");
            for( int j=0; j<2; j++ ) {
                if( i == 0 ) {
                    BezierPanel.setTxtAreaFunctionPoints_Values(x_guidePoints[j][i] + " " + y_guidePoints[j][i] + " ");
                    // Setting j to 2 ends the inner loop after the first point's single pair.
                    j = 2;
                }
                else if( i == nPoints-1 && j == 1 ) {
                    BezierPanel.setTxtAreaFunctionPoints_Values(x_guidePoints[j][i] + " " + y_guidePoints[j][i] + " ");
                }
                else {
                    if( i != nPoints-1 ) {
                        if(j == 0) BezierPanel.setTxtAreaFunctionPoints_Values(x_guidePoints[1][i] + " " + y_guidePoints[1][i] + " ");
                        else BezierPanel.setTxtAreaFunctionPoints_Values(x_guidePoints[0][i] + " " + y_guidePoints[0][i] + " ");
                    }              
                }
             }
             BezierPanel.setTxtAreaFunctionPoints_Valuesln("");
        }
             
        // getCheck_Data is skipped here, so the guide-point mode and scale are not reapplied to
        // the new guides.
        process_data();    
    }
    
    
    /**
     * main dispatch method
     */
    public static void mainCubicSpline() {
        // This code is passed to OutputPanel.saveOutputData to tag the saved output.
        final int saveCode = 23;
        
        Bezier bezier = new Bezier();
        // process_data runs only after validation, because validation is what creates the arrays
        // it writes into.
        if( bezier.getCheck_Data() ) {        //check input data before processing
            bezier.process_data();
            OutputPanel.saveOutputData(saveCode);
        }
        bezier = null;             //destroy local variables
    } 
    
}
