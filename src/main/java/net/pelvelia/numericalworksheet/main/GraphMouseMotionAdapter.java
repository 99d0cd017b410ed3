/*
 * Converts mouse motion over the worksheet graph into graph coordinates, shows them in the output
 * panel, and, while dragging in Bezier guide-point selection mode, moves a nearby guide point and
 * repaints. Both handlers first call setMouseCoordinates, which fills the shared fields x_pt and
 * y_pt that the rest of each handler reads. Drag selection state lives on the shared worksheet
 * graph, so once guidePointSelected is set, later drag events move the remembered point instead of
 * searching again.
 */
package net.pelvelia.numericalworksheet.main;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import net.pelvelia.numericalworksheet.NumericalWorkSheet;
import net.pelvelia.numericalworksheet.approximationpanels.BezierPanel;
import net.pelvelia.numericalworksheet.approximations.Bezier;

public class GraphMouseMotionAdapter extends MouseMotionAdapter{

	private double x_pt;
	private double y_pt;
	
	protected GraphMouseMotionAdapter(){
	}
	
	/** Moves the active coordinate as mouse moves over the graph panel*/
	public void mouseMoved(MouseEvent event){
		setMouseCoordinates(event.getX(), event.getY());
		String xText = Double.toString(x_pt);
		String yText = Double.toString(y_pt);
		// Cuts each value to one digit after the decimal point without rounding, so 3.14159 is
		// shown as "3.1".
		if (xText.indexOf(".") != -1)
			xText = xText.substring(0, xText.indexOf(".")+2);
		if (yText.indexOf(".") != -1)
			yText = yText.substring(0, yText.indexOf(".")+2);
		OutputPanel.setGraphActiveCoordinate("  (" + xText + "," + yText + ")");
	}
	
	/** Moves selected guide point to new mouse location*/
	public void mouseDragged(MouseEvent event){
		
		setMouseCoordinates(event.getX(), event.getY());
		// Squared-distance threshold: a guide point is picked only when it lies within 2 graph
		// units of the cursor.
		double temp = 4;
		
		if (MainInputPanel.getCurrentAlgorithmSelected().equals((String)"Bezier Polynomial")){
			if (BezierPanel.getGuidePointSelection().equals("Select ")){
				if (BezierPanel.getPlotPolySegmentsCheckbox()){
					if (BezierPanel.getDataPoints_x() != null){
						Bezier objBezier = new Bezier();
						double [][]guide_x = BezierPanel.getGuidePoints_x();
						double [][]guide_y = BezierPanel.getGuidePoints_y();
		
						if(!NumericalWorkSheet.workSheetGraph.guidePointSelected){
							// The guide arrays have two rows indexed by j and columns indexed by
							// i; every point in range is moved, and the last match becomes the
							// selected point.
							for (int i=0; i < guide_x[0].length; i++){
								for (int j=0; j < 2; j++){
									if ((Math.pow(guide_x[j][i] - x_pt, 2) +
										 Math.pow(guide_y[j][i] - y_pt, 2)) < temp){
										guide_x[j][i] = x_pt;
										guide_y[j][i] = y_pt;
										NumericalWorkSheet.workSheetGraph.guidePointSelected = true;
										NumericalWorkSheet.workSheetGraph.selectedGuidePoint0 = j;
										NumericalWorkSheet.workSheetGraph.selectedGuidePoint = i;
										objBezier.setBezier(guide_x, guide_y);
									}
								}
							}
						}else{
							// A value of -1 means no guide point is remembered, so the drag moves
							// nothing.
							if(NumericalWorkSheet.workSheetGraph.selectedGuidePoint != -1){
								int i0 = NumericalWorkSheet.workSheetGraph.selectedGuidePoint0;
								int i = NumericalWorkSheet.workSheetGraph.selectedGuidePoint;
								guide_x[i0][i] = x_pt;
								guide_y[i0][i] = y_pt;
								objBezier.setBezier(guide_x, guide_y);
							}
						}
						updateGraph();
					}
				}
			}
		}
	}
	
	/** Sets value of mouse x and y with respect to the graph origin */
	private void setMouseCoordinates(double mouseX, double mouseY){
		double graphWidth = NumericalWorkSheet.workSheetGraph.graphWidth;
		double graphHeight = NumericalWorkSheet.workSheetGraph.graphHeight;
		double scaleFactorX = NumericalWorkSheet.workSheetGraph.scaleFactorX;
		double scaleFactorY = NumericalWorkSheet.workSheetGraph.scaleFactorY;
		double xOffset = NumericalWorkSheet.workSheetGraph.xOffset;
		double yOffset = NumericalWorkSheet.workSheetGraph.yOffset;

		x_pt = mouseX;
		y_pt = mouseY;
		
		// With scaleFactorX 2, graphWidth 400 and xOffset 0, pixel 400 maps to 400/2 - 200 = 0; y
		// is negated because screen y grows downward.
		x_pt = ((x_pt/scaleFactorX) - ((graphWidth/2)-xOffset));
		y_pt = -(((y_pt/scaleFactorY) -(graphHeight/2+yOffset)));
	}
	
	/** Updates the graph with new values */
	private void updateGraph(){

		// getGraphics hands back a new context, so it is disposed after painting.
		Graphics g = NumericalWorkSheet.workSheetGraph.getGraphics();
		NumericalWorkSheet.workSheetGraph.paint(g);		
		g.dispose();
	}
}
