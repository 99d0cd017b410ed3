/*
 * Handles mouse events on the shared workSheetGraph. A click turns the pixel position into graph
 * coordinates, shows them in the output panel and repaints. Entering or leaving the graph moves
 * keyboard focus unless the menu is up, and releasing clears the guide point selection.
 */
package net.pelvelia.numericalworksheet.main;

import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import net.pelvelia.numericalworksheet.NumericalWorkSheet;

/**
 * Implements the Mouse Adapter for Graph Coordinate and Guide Point Selection for the Graph Class 
 * 
 */
public class GraphMouseAdapter extends MouseAdapter {

	protected GraphMouseAdapter() {
	}

	public void mouseClicked(MouseEvent m) {
		double mouseX, mouseY;
		String x = null;
		String y = null;

		mouseX = m.getX();
		mouseY = m.getY();
		double graphWidth = NumericalWorkSheet.workSheetGraph.graphWidth;
		double graphHeight = NumericalWorkSheet.workSheetGraph.graphHeight;
		double scaleX = NumericalWorkSheet.workSheetGraph.scaleFactorX;
		double scaleY = NumericalWorkSheet.workSheetGraph.scaleFactorY;
		double translationX = NumericalWorkSheet.workSheetGraph.xOffset;
		double translationY = NumericalWorkSheet.workSheetGraph.yOffset;
		// With scale 1, width 400 and offset 0, pixel x 250 gives 250 − 200 = 50; y is negated
		// because screen y grows downward.
		x = Double.toString(mouseX / scaleX - ((graphWidth / 2) - translationX));
		y = Double
				.toString(-(mouseY / scaleY - ((graphHeight / 2) + translationY)));
		// Keeps one digit after the decimal point by cutting, not rounding, so 50.96 shows as
		// 50.9.
		if (x.indexOf(".") != -1)
			x = x.substring(0, x.indexOf(".") + 2);
		if (y.indexOf(".") != -1)
			y = y.substring(0, y.indexOf(".") + 2);
		OutputPanel.setGraphCurrentCoordinate("  (" + x + "," + y + ")");
		updateGraph();
	} // End of void mouseClicked

	public void mouseEntered(MouseEvent e) {
		if (!NumericalWorkSheet.workSheetMenuUP)
			NumericalWorkSheet.workSheetGraph.requestFocus();
	}

	public void mouseExited(MouseEvent e) {
		if (!NumericalWorkSheet.workSheetMenuUP) {
			NumericalWorkSheet.workSheetInput.requestFocus();
			updateGraph();
		}
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
		// Clears the guide point selection, with −1 as the no-selection index.
		NumericalWorkSheet.workSheetGraph.guidePointSelected = false;
		NumericalWorkSheet.workSheetGraph.selectedGuidePoint = -1;
	}

	/**
	 * Disposes the context afterward because getGraphics returns a new Graphics each call.
	 */
	private void updateGraph() {
		Graphics graphArea;
		graphArea = NumericalWorkSheet.workSheetGraph.getGraphics();
		NumericalWorkSheet.workSheetGraph.paint(graphArea);
		graphArea.dispose();
	}
}
