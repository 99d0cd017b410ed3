package net.pelvelia.numericalworksheet.main;

import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import net.pelvelia.numericalworksheet.NumericalWorkSheet;

/**
 * Implements Keyboard Control for Moving the Graph Axes
 * 
 */
public class GraphKeyAdapter extends KeyAdapter {

	protected GraphKeyAdapter() {
	}

	/**
	 * Moves the Graph XY Axes according to the pressed key and redraws the
	 * graph
	 */
	public void keyPressed(KeyEvent e) {
		boolean redrawGraph = false;
		int keyCode = e.getKeyCode();
		// setGraphTranslation reports whether the key moved the axes. Only then is the graph
		// painted again, directly through getGraphics.
		redrawGraph = NumericalWorkSheet.workSheetGraph.setGraphTranslation(keyCode);
		if (redrawGraph) {
			Graphics graphArea;
			graphArea = NumericalWorkSheet.workSheetGraph.getGraphics();
			NumericalWorkSheet.workSheetGraph.paint(graphArea);
			graphArea.dispose();
		}
	} // End of void

}
