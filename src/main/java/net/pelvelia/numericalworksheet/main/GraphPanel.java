/*
 * Renders a two-dimensional plot on each repaint by drawing into a fresh off-screen image and then
 * copying it to the screen. The steps run in a fixed order: frame and background, grid, axes, an
 * optional function curve, then spline segments or Bezier data and guide points, and finally the
 * frame edges again. Each step scales the off-screen graphics by scaleFactorX/Y, so the helpers
 * work in graph units, where one unit equals scaleFactor pixels. They also share graphWidth,
 * graphHeight, the pens and the edge widths, all of which paint sets first. The offsets and scale
 * factors persist between repaints and change through setGraphTranslation and setGraphDefaults,
 * and the grid spacing is derived again from the scale factors on every paint.
 */
package net.pelvelia.numericalworksheet.main;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.KeyEvent;
import java.awt.font.TextAttribute;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.text.AttributedString;

import javax.swing.JPanel;

import net.pelvelia.numericalworksheet.NumericalWorkSheet;
import net.pelvelia.numericalworksheet.approximationpanels.BezierPanel;
import net.pelvelia.numericalworksheet.approximationpanels.ClampedCubicSplinePanel;
import net.pelvelia.numericalworksheet.approximationpanels.CubicSplinePanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;

/*
Description:
Provides a panel that can be used to display
two-dimensional plots.


*/

public class GraphPanel extends JPanel
{    
    /**
     * Only the size of this component is read, and it sets the extent of the graph in graph units
     * on each paint.
     */
    private NumericalWorkSheet applet;
    /**
     * Recreated on every paint and sized to this panel rather than to the applet.
     */
    private Image offScreenImage;
    /**
     * Receives all drawing, and the scale set on it in paint applies to every helper method.
     */
    private Graphics2D graphOffScreenGraphics;
    /**
     * Width and height of the drawing region in scaled graph units, recomputed on each paint from
     * the applet size.
     */
    protected double graphWidth;
    protected double graphHeight;
    /**
     * Spacing between grid lines in graph units, taken from setGraphScale on each paint and also
     * used as the step for arrow-key translation.
     */
    protected double gridScaleX;
    protected double gridScaleY;
    //default scale factors for displaying graph
    public double scaleFactorX;
    protected double scaleFactorY;
    //factor used to vary plotting segment size in initial plotting of solution
    public double initialSegmentFactor;
    //controls "lateral" translation of plot
    protected double xOffset;
    //controls "vertical" translation of plot
    protected double yOffset;
    //for data point interpolation panels only
    //lets mouse select any of interpolation data points
    protected boolean guidePointSelected = false;
    /**
     * Both start at -1, with no guide point selected.
     */
    protected int selectedGuidePoint = -1;
    protected int selectedGuidePoint0 = -1;
    /**
     * Line widths of pen1 and pen3 in graph units; the frame fill, grid and axes are inset by them
     * so they stay inside the frame lines.
     */
    private double edge1;
    private double edge3;
    /**
     * Stroke widths of 1, 2 and 3 divided by penScaleFactor, so after scaling they draw roughly 1,
     * 2 and 3 pixels wide.
     */
    private BasicStroke pen1;
    private BasicStroke pen2;
    private BasicStroke pen3;
    /**
     * The larger of the two scale factors, never below 1.
     */
    private double penScaleFactor;
    //default colors for displaying graph
    private Color graphBackgroundColor = OutputPanel.getDefaultBackGroundColor();
    private Color graphGridColor = new Color(Color.blue.getRGB());
    private Color graphAxisColor = new Color(Color.darkGray.getRGB());
    private Color graphPlotColor = new Color(Color.red.getRGB());
    //graph equations and data points arrays
    private String equationStrings[];
    /**
     * Reused within one paint, first for the Bezier data points and then for its end points.
     */
    private double x0_DataPoints[];
    private double y0_DataPoints[];
    /**
     * Guide point coordinates indexed [row][point], with rows 0 and 1 holding the two guides of
     * each point.
     */
    private double xg_DataPoints[][];
    private double yg_DataPoints[][];


    // Constructor
    public GraphPanel(NumericalWorkSheet applet) {
    
        //keep reference to applet
        this.applet = applet;
        
        //set background color
        setBackground(Color.white);
        
        //add mouse listeners
        addMouseListener(new GraphMouseAdapter());
        // The mouse and key adapters are registered once, here in the constructor.
        addMouseMotionListener(new GraphMouseMotionAdapter());
        addKeyListener(new GraphKeyAdapter());
        
        //default scaling for graph
        scaleFactorX = 2.0;
        // These defaults match what setGraphDefaults("Scale") restores.
        scaleFactorY = 2.0;
        //default drawing parameters for graph
        penScaleFactor = 1;
        // The plotting step is initialSegmentFactor/scaleFactorX graph units, which is always a
        // quarter of a pixel on screen.
        initialSegmentFactor = 0.25;
        //default grid spacing for graph
        gridScaleX = 10;
        // 10 is also what setGraphScale yields for the default scale of 2, since 2 lies in the
        // range (1, 3].
        gridScaleY = 10;
        //default translation for graph
        xOffset = 0.0;
        // With both offsets zero the axes cross at the centre of the graph.
        yOffset = 0.0;
    }


    /**
     * Rebuilds the entire picture on every call, and the helpers rely on graphWidth, graphHeight,
     * the pens and the edges being set before they run.
     */
    @Override
    public void paint(Graphics graphics) {
    
        Graphics2D g = (Graphics2D)graphics;

        // This hint applies only to the screen graphics, which does nothing but copy the finished
        // image.
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
            RenderingHints.VALUE_ANTIALIAS_ON);
        
        // For example, an applet 813 pixels wide at scale 2 gives (813-13)/2/2 = 200 graph units.
        graphWidth = (applet.getSize().width - 13)/2.0/scaleFactorX;
        graphHeight = (applet.getSize().height - 36)/2.0/scaleFactorY;
        offScreenImage = createImage(getSize().width,getSize().height);
        graphOffScreenGraphics = (Graphics2D)offScreenImage.getGraphics();
        
        //main scaling for graph
        graphOffScreenGraphics.scale(scaleFactorX,scaleFactorY);  
        
        //set the pen widths
        if (scaleFactorX >= scaleFactorY) {
            // Basing the pen on the larger scale keeps lines thin along the more stretched axis.
            penScaleFactor = scaleFactorX;
        } else {
            penScaleFactor = scaleFactorY;
        }
        // Below a scale of 1 the pens keep their nominal widths instead of growing.
        if (penScaleFactor < 1.0) penScaleFactor = 1.0;
        // At a scale of 4, pen1 is 0.25 units wide, which the scale turns back into 1 pixel.
        pen1 = new BasicStroke(1.0f/(float)penScaleFactor,
            BasicStroke.CAP_BUTT,BasicStroke.JOIN_ROUND);
        pen2 = new BasicStroke(2.0f/(float)penScaleFactor,
            BasicStroke.CAP_BUTT,BasicStroke.JOIN_ROUND);
        pen3 = new BasicStroke(3.0f/(float)penScaleFactor,
            BasicStroke.CAP_BUTT,BasicStroke.JOIN_ROUND);
        // edge1 and edge3 take the width of pen1 and pen3 in graph units.
        edge1 = pen1.getLineWidth(); 
        //edge of window lost by "wide" pen draw
        edge3 = pen3.getLineWidth(); 
        
        // The first pass (finalDraw false) also fills the background inside the frame.
        graphSetUp(graphOffScreenGraphics,false);
        
        graphGridSetUp(graphOffScreenGraphics);
        
        graphAxis(graphOffScreenGraphics);
        
        // The flag is also checked inside graphPlotting on every step.
        if (MainInputPanel.booleanGraphEquation) 
            graphPlotting(graphOffScreenGraphics);
        
        //Plot polynomial segments, data points and guide points
        //requires the following:
        //(1) available x and y data point values
        //(2) an array of segment equations
        
        //Case Interpolation  
        if (MainInputPanel.getNumericalType().equals("Interpolation")) {
        
            // All three conditions must hold: the checkbox is set, the algorithm name matches
            // exactly, and data points exist; only x values are taken, and y comes from evaluating
            // each segment's equation.
            if (
            //Case Cubic Spline Polynomial 
                CubicSplinePanel.getPlotPolySegmentsCheckbox() &&
                MainInputPanel.getCurrentAlgorithmSelected().equals(
                    "Cubic Spline Polynomial") &&
                CubicSplinePanel.getDataPoints() != null
            ) {
                x0_DataPoints = CubicSplinePanel.getDataPoints();
                equationStrings = CubicSplinePanel.getSegPolyStrings();
                graphSegPlotting(graphOffScreenGraphics);
            } 
            
            // The algorithm name test means at most one of these three blocks can match on a
            // paint.
            if (
            //Case Clamped Cubic Spline
                ClampedCubicSplinePanel.getPlotPolySegmentsCheckbox() &&
                MainInputPanel.getCurrentAlgorithmSelected().equals(
                    "Clamped Cubic Spline") &&
                ClampedCubicSplinePanel.getDataPoints() != null
            ) {
                x0_DataPoints = ClampedCubicSplinePanel.getDataPoints();
                equationStrings = ClampedCubicSplinePanel.getSegPolyStrings();
                graphSegPlotting(graphOffScreenGraphics);
            }
                        
            // Bezier data points are joined by straight lines, not evaluated from equations.
            if (
            //Case Bezier Spline Polynomial
                BezierPanel.getPlotPolySegmentsCheckbox() &&
                MainInputPanel.getCurrentAlgorithmSelected().equals(
                    "Bezier Polynomial") &&
                BezierPanel.getDataPoints_x() != null
            ) {
                      //Plot data points
                      x0_DataPoints = BezierPanel.getDataPoints_x();
                      // Requires the y array to be at least as long as the x array.
                      y0_DataPoints = BezierPanel.getDataPoints_y();
                      graphDataPlotting(
                        graphOffScreenGraphics,
                        x0_DataPoints,
                        y0_DataPoints
                      );
                    
                      //Plot guide points 
                      //(if method selection of guide points)
                      if (BezierPanel.getGuidePointSelection().equals(
                        "Select "
                        )) {
                        // The x0/y0 fields are overwritten with the end points, each of which gets
                        // lines to its guide points.
                        x0_DataPoints = BezierPanel.getEndPoints_x();
                        y0_DataPoints = BezierPanel.getEndPoints_y();
                        xg_DataPoints = BezierPanel.getGuidePoints_x();
                        yg_DataPoints = BezierPanel.getGuidePoints_y();
                        graphDataPlotting(
                          graphOffScreenGraphics,
                          x0_DataPoints,
                          y0_DataPoints,
                          xg_DataPoints,
                          yg_DataPoints
                        );
                      }
                      
            }
           
            
        }

       
//Draw offscreen image 
        graphSetUp(graphOffScreenGraphics,true);
        // The second graphSetUp pass redraws the frame edges without filling, so they end up on
        // top of grid lines and plots that reached them.
        if (offScreenImage != null) 
            g.drawImage(offScreenImage,0,0, this);
        // The off-screen graphics is released here, and the next paint creates a new image and
        // graphics.
        graphOffScreenGraphics.dispose();
        
    }


//Grid and axes drawing methods
    private void graphSetUp(Graphics2D g2, boolean finalDraw) {
        //
         //sets initial pen properties and draws initial frame 
         //
        g2.setStroke(pen3);
        g2.setPaint(Color.black);
        // Black pen3 lines run along the top and left edges of the region.
        Line2D.Double I = new Line2D.Double(0.0,0.0,graphWidth,0.0);
        Line2D.Double J = new Line2D.Double(0.0,0.0,0.0,graphHeight);
        g2.draw(I);
        g2.draw(J);
        
        g2.setStroke(pen1);
        g2.setPaint(Color.white);
        // White pen1 lines run along the right and bottom edges, starting edge3 in so they leave
        // the black corner alone.
        Line2D.Double I1 = new Line2D.Double(
            graphWidth,edge3
            ,graphWidth,graphHeight);
        Line2D.Double J1 = new Line2D.Double(
            edge3,graphHeight,graphWidth,graphHeight
            );
        g2.draw(I1);
        g2.draw(J1);
        
        // The fill is inset by edge3 and edge1 so it does not cover the frame lines, and it is
        // skipped on the final pass so the plot stays visible.
        if (!finalDraw) {
            g2.setPaint(graphBackgroundColor);
            g2.fill(new Rectangle2D.Double(
                edge3,edge3,graphWidth-edge1
                ,graphHeight-edge1
                ));
        }
    }

    /**
     * Grid lines fall at graphWidth/2 + k*gridScaleX and graphHeight/2 + k*gridScaleY in frame
     * coordinates, so they coincide with the axes whenever the offsets are multiples of the
     * spacing, as arrow-key translation keeps them.
     */
    private void graphGridSetUp(Graphics2D g2) {
        
         //
         //create grid 
         //
         
        Point2D.Double p1 = new Point2D.Double(0.0,0.0);
        Point2D.Double p2 = new Point2D.Double(0.0,0.0);
        Line2D.Double l = new Line2D.Double(p1,p2);

        g2.setStroke(pen1);
        g2.setPaint(graphGridColor);

        // Shifting the origin by the offsets makes the loop bounds below map exactly to the frame
        // edges 0 to graphWidth and 0 to graphHeight.
        g2.translate(graphWidth/2.0+xOffset,graphHeight/2.0+yOffset);
                 
        //draw vertical lines to right of y axis
        setGraphScale();
        for (double i=-xOffset;i<graphWidth/2.0-xOffset; i+=gridScaleX) {
            if ( (i != graphWidth/2.0-xOffset) | (i != -xOffset)) {
                p1.setLocation(i,-(graphHeight/2.0+yOffset));
                p2.setLocation(i,graphHeight/2.0-yOffset);
                l.setLine(p1,p2);
                g2.draw(l);
            }
        }
        //draw vertical lines to left of y axis
        for (double i=-xOffset;i>-(graphWidth/2.0+xOffset); i-=gridScaleX) {
            if ( (i != -(graphWidth/2.0+xOffset)) | (i != -xOffset)) {
                p1.setLocation(i,-(graphHeight/2.0+yOffset));
                p2.setLocation(i,graphHeight/2.0-yOffset);
                l.setLine(p1,p2);
                g2.draw(l);
            }
        }
        //draw horizontal lines to top of graph
        for (double i=-yOffset;i<graphHeight/2.0-yOffset-edge1; i+=gridScaleY) {
            if ( (i != graphHeight/2.0-yOffset) | (i != -yOffset)) {
                p1.setLocation(-(graphWidth/2.0+xOffset-edge3),i);
                p2.setLocation(graphWidth/2.0-xOffset-edge1,i);
                l.setLine(p1,p2);
                g2.draw(l);
            }
        }
        //draw horizontal lines to bottom of graph
        for (double i=-yOffset;i>-(graphHeight/2.0+yOffset-edge1); i-=gridScaleY) {
            if ( (i != -(graphHeight/2.0+yOffset)) | (i != -yOffset)) {
                p1.setLocation(-(graphWidth/2.0+xOffset-edge3),i);
                p2.setLocation(graphWidth/2.0-xOffset-edge1,i);
                l.setLine(p1,p2);
                g2.draw(l);
            }
        }
        
        // Undoes the translation so the later helpers start again from frame coordinates.
        g2.translate(-(graphWidth/2.0+xOffset),-(graphHeight/2.0+yOffset));
    }

    /**
     * Antialiasing is switched off on the off-screen graphics here, and nothing turns it back on,
     * so all later plots are drawn without it.
     */
    private void graphAxis(Graphics2D g) {
        
         //
         //draw axes and labels
         //
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
            RenderingHints.VALUE_ANTIALIAS_OFF);
        g.setPaint(graphAxisColor);
        g.setStroke(pen2);
        // The x axis lies at y = graphHeight/2 + yOffset, so a larger yOffset moves it down the
        // screen.
        Line2D.Double I2 = new Line2D.Double(
            edge3,graphHeight/2.0+yOffset,
            graphWidth-edge1,graphHeight/2.0+yOffset);
        // The y axis lies at x = graphWidth/2 - xOffset, so a smaller xOffset moves it to the
        // right.
        Line2D.Double J2 = new Line2D.Double(
            graphWidth/2.0-xOffset,edge3,
            graphWidth/2.0-xOffset,graphHeight-edge1);
        g.draw(I2);
        g.draw(J2);
        
        //Print "x" as x-axis label (only for equal x and y scaling)
        if (scaleFactorX/scaleFactorY == 1.0) {
            AttributedString as = new AttributedString("x");
            as.addAttribute(TextAttribute.WEIGHT,TextAttribute.WEIGHT_BOLD);
            // The font size is divided by penScaleFactor so the text comes out at about 15 pixels
            // after scaling.
            as.addAttribute(
                TextAttribute.SIZE,new Float(15.0/penScaleFactor));
            // The x label sits near the right end of the frame, just above the x axis.
            g.drawString(as.getIterator(),
                (float)(graphWidth-4.0*edge3),
                (float)(graphHeight/2.0+yOffset-edge3)
            );
        
            //Print "y" as y-axis label (only for equal x and y scaling)
            AttributedString as2 = new AttributedString("y");
            as2.addAttribute(
                TextAttribute.WEIGHT,TextAttribute.WEIGHT_BOLD);
            as2.addAttribute(TextAttribute.SIZE,  
                new Float(15.0/penScaleFactor));
            // The y label sits just left of the y axis near the top.
            g.drawString(
                as2.getIterator(),
                (float)(graphWidth/2.0-xOffset-4.0*edge3),
                (float)(4.0*edge3));
        }
    }


//Equation plotting and plot drawing methods
    private void graphPlotting(Graphics2D g) {

         //
         //performs the actual graphing from input equation
         //working from left to right of graph
         //
         
        Line2D.Double l1 = new Line2D.Double(0.0,0.0,0.0,0.0);
        // Draws the function as short straight segments across the full width, with graph x = 0 on
        // the y axis and the function value negated because screen y grows downward.
        g.setPaint(graphPlotColor);
        g.setStroke(pen1);
        // The origin is moved to where the axes cross, which is graphWidth/2 - xOffset and
        // graphHeight/2 + yOffset.
        g.translate(graphWidth/2.0-xOffset,graphHeight/2.0+yOffset);

        double yA=0,yB=0,xA=0,xB=0;
        // At default scale 2, a = 0.125 units, so a graph 200 units wide takes 1600 segments.
        double a = initialSegmentFactor/scaleFactorX;

        //start at left side of graph
        for (double x1=-(graphWidth/2.0-xOffset); 
            x1<graphWidth/2.0+xOffset & MainInputPanel.booleanGraphEquation; 
            x1=x1+a) {

            xA=x1;
            // The curve runs from -(graphWidth/2 - xOffset), the left frame edge, up to
            // graphWidth/2 + xOffset, the right edge.
            yA=-NA_Utils.getFunctionValue(xA);
            xB=xA+a;

            // yB stays 0 if the flag has been cleared by this point.
            yB=0;
            if (MainInputPanel.booleanGraphEquation) 
                yB=-NA_Utils.getFunctionValue(xB);
            //only draw points inside drawing region
            if (yA >= -(graphHeight+yOffset) & yA <= graphHeight-yOffset) {
                l1.setLine(xA,yA,xB,yB);
                g.draw(l1);
            }
        }
        
        // Restores frame coordinates for the drawing that follows.
        g.translate(-(graphWidth/2.0-xOffset),-(graphHeight/2.0+yOffset));
    }
    
    private void graphSegPlotting(Graphics2D g) {

         //
         //performs the actual plotting of multiple segments of a  
         //polynomial, using input equations and corresponding data 
         //points.
         //
         
        Line2D.Double l1 = new Line2D.Double(0.0,0.0,0.0,0.0);

        // Each interval between consecutive x data points is plotted with its own equation, so
        // equationStrings needs at least x0_DataPoints.length - 1 entries.
        g.setPaint(graphPlotColor);
        g.setStroke(pen1);
        g.translate(graphWidth/2.0-xOffset,graphHeight/2.0+yOffset);

        double yA=0,yB=0,xA=0,xB=0;
        // For x = {0, 1, 2} at scale 2, a = 0.125, which gives 8 segments on [0, 1) using equation
        // 0 and 8 on [1, 2) using equation 1.
        double a = initialSegmentFactor/scaleFactorX;

        if (x0_DataPoints == null) return;
        for (int j=0; j<x0_DataPoints.length-1; j=j+1) {
            // If two data points are not in ascending order, this interval draws nothing, and the
            // last segment may end up to one step past x[j+1].
            for (double x1=x0_DataPoints[j]; 
                x1<x0_DataPoints[j+1]; x1=x1+a) {
    
                xA=x1;
                yA=-NA_Utils.getFunctionValue(xA,equationStrings[j]);
                xB=xA+a;
        
                yB=-NA_Utils.getFunctionValue(xB,equationStrings[j]);
                //only draw points inside drawing region
                if (yA >= -(graphHeight+yOffset) & 
                    yA <= graphHeight-yOffset) {
                    l1.setLine(xA,yA,xB,yB);
                    g.draw(l1);
                }
            }
        }
        
        g.translate(-(graphWidth/2.0-xOffset),-(graphHeight/2.0+yOffset));
    }
    
    private void graphDataPlotting(
        Graphics2D g, 
        double x[], double y[]
    ) {

         //
         //performs the actual plotting of points from a line
         //through given data points.
         //
         
        Line2D.Double l1 = new Line2D.Double(0.0,0.0,0.0,0.0);

        // Joins each pair of consecutive points with a straight line, so fewer than two points
        // draws nothing.
        g.setPaint(graphPlotColor);
        g.setStroke(pen1);
        g.translate(graphWidth/2.0-xOffset,graphHeight/2.0+yOffset);

        double yA=0,yB=0,xA=0,xB=0;

        if (x == null || y == null) return;
        for (int j=0; j<x.length-1; j=j+1) {
    
            xA=x[j];
            // The y values are negated to match the downward screen y axis.
            yA=-y[j];
            xB=x[j+1];
        
            yB=-y[j+1];
            //only draw points inside drawing region
            if (yA >= -(graphHeight+yOffset) & 
                yA <= graphHeight-yOffset) {
                l1.setLine(xA,yA,xB,yB);
                g.draw(l1);
            }
        }
        
        g.translate(-(graphWidth/2.0-xOffset),-(graphHeight/2.0+yOffset));
    }
    
    private void graphDataPlotting(
        Graphics2D g,
        double x[],double y[],
        double xg[][],double yg[][]
    ) {

         //
         //performs the actual plotting of points from a line
         //through given data points, displaying 
         //guide points.
         //
         
        Line2D.Double l1 = new Line2D.Double(0.0,0.0,0.0,0.0);
        // Marks each guide point with a small square drawn around it.
        Rectangle2D.Double r1 = new Rectangle2D.Double(0.0,0.0,0.0,0.0);
        
        // The red channel is shifted by 100 so guide lines stand apart from the plot color; the
        // default red of 255 becomes 155.
        int r = graphPlotColor.getRed();
        if (r > 100) {
            r -= 100; 
        } else {
            r = (r <= 155) ? r+100 : 255;
        } 
        g.setPaint(new Color(
            r,graphPlotColor.getGreen(),graphPlotColor.getBlue()));
        g.setStroke(pen1);
        g.translate(graphWidth/2.0-xOffset,graphHeight/2.0+yOffset);

        double yA=0,yB=0,xA=0,xB=0;

        if (x == null || y == null || xg == null || yg == null) return;
        // Middle points get lines to both guide rows, the first point only to row 0, and the last
        // point only to row 1.
        for (int j=0; j<x.length; j=j+1) {
            for (int i=0; i<2; i=i+1) {
                if (j==0 && i==0) {
                    xA=x[j];
                    xB=xg[i][j];
                    yA=-y[j];
                    yB=-yg[i][j];
                    // Raising i here ends the inner loop after this pass, so the first point draws
                    // only its row-0 guide.
                    i++;
                }
                else if (j==x.length-1) {
                    // Both passes for the last point use row 1, so the same line is drawn twice.
                    xA=x[j];
                    xB=xg[1][j];
                    yA=-y[j];
                    yB=-yg[1][j];
                }
                else {
                    xA=x[j];
                    xB=xg[i][j];
                    yA=-y[j];
                    yB=-yg[i][j];
                }
        
                //only draw points inside drawing region
                if (yA >= -(graphHeight+yOffset) & 
                    yA <= graphHeight-yOffset) {
                    l1.setLine(xA,yA,xB,yB);
                    g.draw(l1);
            
                    // The square is 0.5 graph units wide and centred on the guide point.
                    r1.setRect(xB-0.25,yB-0.25,0.5,0.5);
                    g.draw(r1);
                }
            }
        }
        
        g.translate(-(graphWidth/2.0-xOffset),-(graphHeight/2.0+yOffset));
    }
    
    
    /**
     * Names that do not match one of the four choices are ignored, and nothing is repainted here.
     */
    public void setGraphColors(String name, Color c) {
    
         //
         //set graph color by user input
         //
        if (name.equals("Background")) {graphBackgroundColor = c;}
        else if (name.equals("Grid")) {graphGridColor = c;}
        else if (name.equals("Axis")) {graphAxisColor = c;}
        else if (name.equals("Plot")) {graphPlotColor = c;}
    }

    /**
     * Picks the grid spacing from the scale factor so the lines stay about 10 to 20 pixels apart;
     * for example, scale 2 gives 10 units (20 px), scale 4 gives 5 (20 px), and scale 25 gives 0.5
     * (12.5 px).
     */
    protected void setGraphScale() {
    
         //
         //set grid spacing according to current scale factors
         //
        boolean leftSide,rightSide;
        
         //x direction
        leftSide = (scaleFactorX >= 0) & (scaleFactorX <= 1.0);
        // A negative scale matches no range, and the spacing then keeps its previous value.
        if (leftSide) {
            gridScaleX = 20.0;
        } else {
            leftSide = (scaleFactorX > 1.0) & (scaleFactorX <= 3.0);
            if (leftSide) {gridScaleX = 10.0;
            } else {
                leftSide = (scaleFactorX > 3.0) & (scaleFactorX <= 5.0);
                if (leftSide) {
                    gridScaleX = 5.0;
                } else {
                    leftSide = (scaleFactorX > 5.0) & (scaleFactorX <= 10.0);
                    if (leftSide) {
                        gridScaleX = 2.0;
                    } else {
                        leftSide = (scaleFactorX > 10.0) & (scaleFactorX <= 20.0);
                        if (leftSide) {
                            gridScaleX = 1.0;
                        } else {
                            leftSide = (scaleFactorX > 20.0) & (scaleFactorX <= 30.0);
                            if (leftSide) {
                                gridScaleX = 0.5;
                            } else {
                                rightSide=scaleFactorX > 30.0;
                                if (rightSide) {
                                    gridScaleX = 0.25;
                                }                   
                            }
                        }
                    }
                }
            }
        }
        
         //y direction
        leftSide = (scaleFactorY >= 0) & (scaleFactorY <= 1.0);
        // The y direction uses the same table as the x direction.
        if (leftSide) {
            gridScaleY = 20.0;
        } else {
            leftSide = (scaleFactorY > 1.0) & (scaleFactorY <= 3.0);
            if (leftSide) {gridScaleY = 10.0;
            } else {
                leftSide = (scaleFactorY > 3.0) & (scaleFactorY <= 5.0);
                if (leftSide) {
                    gridScaleY = 5.0;
                } else {
                    leftSide = (scaleFactorY > 5.0) & (scaleFactorY <= 10.0);
                    if (leftSide) {
                        gridScaleY = 2.0;
                    } else {
                        leftSide = (scaleFactorY > 10.0) & (scaleFactorY <= 20.0);
                        if (leftSide) {
                            gridScaleY = 1.0;
                        } else {
                            leftSide = (scaleFactorY > 20.0) & (scaleFactorY <= 30.0);
                            if (leftSide) {
                                gridScaleY = 0.5;
                            } else {
                                rightSide=scaleFactorY > 30.0;
                                if (rightSide) {
                                    gridScaleY = 0.25;
                                }                                        
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the plot by one grid spacing per arrow key, which keeps the axes on grid lines, and
     * returns false for any other key; it does not repaint.
     */
    protected boolean setGraphTranslation(int key) {
    
         //
         //set graph translation (if any) by user input
         //
        switch (key) {
            case KeyEvent.VK_LEFT: 
                // A smaller xOffset moves the y axis and the curves to the right on screen.
                xOffset = xOffset+(-gridScaleX);
                yOffset += 0;
    
                return true;
        
            case KeyEvent.VK_RIGHT:
                xOffset = xOffset+(gridScaleX);
                yOffset += 0;
                return true;
            
            case KeyEvent.VK_UP:
                xOffset += 0;
                // A larger yOffset moves the x axis and the curves down on screen.
                yOffset = yOffset + (gridScaleY);
                return true;
            
            case KeyEvent.VK_DOWN:
                xOffset += 0;
                yOffset = yOffset + (-gridScaleY);
                return true; 
                
            default: return false; 
        }
    }

    /**
     * Accepts "Colors", "Scale" or "Translation" and ignores any other name; the caller must
     * repaint.
     */
    public void setGraphDefaults(String name) {
    
         //
         //sets graph defaults  if user requests reset
         //
        if (name.equals("Colors")) {
            graphBackgroundColor = OutputPanel.getDefaultBackGroundColor();
            graphGridColor = Color.blue;
            graphAxisColor = Color.darkGray;
            graphPlotColor = Color.red;
        } else if (name.equals("Scale")) {
            scaleFactorX = 2.0;
            scaleFactorY = 2.0;
            //default grid spacing
            gridScaleX = 10;
            gridScaleY = 10;
        } else if (name.equals("Translation")) {
            //default translation
            xOffset = 0.0;
            yOffset = 0.0;
        }
    }
    
}
