/*
 * Maps a method selection string to a card in the shared CardLayout from MethodPanel and to an
 * integer slot passed to OutputPanel.returnOutputData. Each branch shows the card first and then
 * requests that slot's output. The spline and Bezier branches also repaint the worksheet graph at
 * once. A string that matches no branch changes nothing.
 */
package net.pelvelia.numericalworksheet.main;

import java.awt.Graphics;

import net.pelvelia.numericalworksheet.NumericalWorkSheet;

/**
 * Inherits the static methodCards and cardMethodsPanel, which is what lets the static method below
 * reach them without an instance.
 */
public class MethodPanelUpdate extends MethodPanel {

	// shows the card for the selected method and its output data
	protected static void updateMethodPanel(String method) {

		// Matching uses String.equals, so it is exact and case-sensitive, and a null method throws
		// NullPointerException at this first comparison.
		if (method.equals("Bisection")) {
			methodCards.show(cardMethodsPanel, "Bisection");
			// The integer is an output slot index, not the card's position: for example, "Lagrange
			// Polynomial" uses 5 while its card was the seventh added.
			OutputPanel.returnOutputData(0);

		} else if (method.equals("Fixed-Point")) {
			methodCards.show(cardMethodsPanel, "Fixed-Point");
			OutputPanel.returnOutputData(1);

		} else if (method.equals("Newton-Raphson")) {
			methodCards.show(cardMethodsPanel, "Newton-Raphson");
			OutputPanel.returnOutputData(2);

		} else if (method.equals("Secant")) {
			methodCards.show(cardMethodsPanel, "Secant");
			OutputPanel.returnOutputData(3);

		} else if (method.equals("Newton/Horner")) {
			methodCards.show(cardMethodsPanel, "Newton/Horner");
			OutputPanel.returnOutputData(4);

		} else if (method.equals("Lagrange Polynomial")) {
			methodCards.show(cardMethodsPanel, "Lagrange");
			OutputPanel.returnOutputData(5);

		} else if (method.equals("Newton Divided Difference")) {
			methodCards.show(cardMethodsPanel, "Newton Divided Difference");
			OutputPanel.returnOutputData(6);

		} else if (method.equals("Three Point Differentiation by Points")) {
			methodCards.show(cardMethodsPanel, "Three Point1");
			OutputPanel.returnOutputData(7);

		} else if (method.equals("Three Point Differentiation by Evaluation")) {
			methodCards.show(cardMethodsPanel, "Three Point2");
			OutputPanel.returnOutputData(8);

		} else if (method.equals("Five Point Differentiation by Points")) {
			methodCards.show(cardMethodsPanel, "Five Point1");
			OutputPanel.returnOutputData(9);

		} else if (method.equals("Five Point Differentiation by Evaluation")) {
			methodCards.show(cardMethodsPanel, "Five Point2");
			OutputPanel.returnOutputData(10);

		} else if (method.equals("Second Differentiation by Evaluation")) {
			methodCards.show(cardMethodsPanel, "2nd Derivative");
			OutputPanel.returnOutputData(11);

		} else if (method.equals("Simpson Composite")) {
			methodCards.show(cardMethodsPanel, "Simpson Quad");
			OutputPanel.returnOutputData(12);

		} else if (method.equals("Romberg Composite")) {
			methodCards.show(cardMethodsPanel, "Romberg Quad");
			OutputPanel.returnOutputData(13);

		} else if (method.equals("Gaussian")) {
			methodCards.show(cardMethodsPanel, "Gaussian Quad");
			OutputPanel.returnOutputData(14);

		} else if (method.equals("Gaussian Adaptive")) {
			methodCards.show(cardMethodsPanel, "Gaussian Quad2");
			OutputPanel.returnOutputData(15);

		} else if (method.equals("Gaussian Elimination")) {
			methodCards.show(cardMethodsPanel, "Gaussian Elimination");
			OutputPanel.returnOutputData(16);

		} else if (method.equals("Future")) {
			methodCards.show(cardMethodsPanel, "Future");
			OutputPanel.returnOutputData(17);

		} else if (method.equals("Hermite Polynomial")) {
			methodCards.show(cardMethodsPanel, "Hermite");
			OutputPanel.returnOutputData(18);

		} else if (method.equals("Cubic Spline Polynomial")) {
			methodCards.show(cardMethodsPanel, "Cubic Spline1");
			OutputPanel.returnOutputData(19);
			// The graph is painted synchronously through a Graphics obtained from the component
			// rather than by queuing a repaint; getGraphics returns null when the component is not
			// displayable, so this path expects the worksheet graph to be on screen.
			Graphics g = NumericalWorkSheet.workSheetGraph
					.getGraphics();
			NumericalWorkSheet.workSheetGraph.paint(g);
			// A Graphics obtained from getGraphics belongs to the caller and is released here once
			// painting ends.
			g.dispose();

		} else if (method.equals("Clamped Cubic Spline")) {
			methodCards.show(cardMethodsPanel, "Cubic Spline2");
			OutputPanel.returnOutputData(20);
			Graphics g = NumericalWorkSheet.workSheetGraph
					.getGraphics();
			NumericalWorkSheet.workSheetGraph.paint(g);
			g.dispose();

		} else if (method.equals("A + B") || method.equals("A - B")
				|| method.equals("A x B") || method.equals("Alpha * A")
				|| method.equals("A^ (-1)") || method.equals("A^ (T)")
				|| method.equals("Det A") || method.equals("Norm A")) {
			methodCards.show(cardMethodsPanel, "Matrix Operations");
			OutputPanel.returnOutputData(21);

		} else if (method.equals("Gaussian Partial Pivoting")) {
			// Partial, scaled, full pivoting, Gauss-Jordan and Crout all show this card but
			// request slots 22, 24, 25, 26 and 30.
			methodCards.show(cardMethodsPanel, "Linear Systems Matrix Solutions");
			OutputPanel.returnOutputData(22);

		} else if (method.equals("Bezier Polynomial")) {
			methodCards.show(cardMethodsPanel, "Bezier");
			OutputPanel.returnOutputData(23);
			// Same immediate repaint as in the two spline branches, for the Bezier curve.
			Graphics g = NumericalWorkSheet.workSheetGraph
					.getGraphics();
			NumericalWorkSheet.workSheetGraph.paint(g);
			g.dispose();

		} else if (method.equals("Gaussian Scaled Partial Pivoting")) {
			methodCards.show(cardMethodsPanel, "Linear Systems Matrix Solutions");
			OutputPanel.returnOutputData(24);

		} else if (method.equals("Gaussian Full Pivoting")) {
			methodCards.show(cardMethodsPanel, "Linear Systems Matrix Solutions");
			OutputPanel.returnOutputData(25);

		} else if (method.equals("Gauss-Jordan")) {
			methodCards.show(cardMethodsPanel, "Linear Systems Matrix Solutions");
			OutputPanel.returnOutputData(26);

		} else if (method.equals("LU Decomposition")) {
			methodCards.show(cardMethodsPanel, "LU Decomposition");
			OutputPanel.returnOutputData(27);

		} else if (method.equals("LDL Decomposition")) {
			methodCards.show(cardMethodsPanel, "LDL Decomposition");
			OutputPanel.returnOutputData(28);

		} else if (method.equals("LL Decomposition")) {
			methodCards.show(cardMethodsPanel, "LL Decomposition");
			OutputPanel.returnOutputData(29);

		} else if (method.equals("Crout Decomposition")) {
			methodCards.show(cardMethodsPanel, "Linear Systems Matrix Solutions");
			OutputPanel.returnOutputData(30);

		} else if (method.equals("Muller")) {
			methodCards.show(cardMethodsPanel, "Muller");
			OutputPanel.returnOutputData(31);

		} else if (method.equals("Cramer's Rule")) {
			methodCards.show(cardMethodsPanel, "Cramer's Rule");
			OutputPanel.returnOutputData(32);

		} else if (method.equals("Simpson Adaptive")) {
			methodCards.show(cardMethodsPanel, "Simpson Quad2");
			OutputPanel.returnOutputData(33);

		} else if (method.equals("Romberg Adaptive")) {
			methodCards.show(cardMethodsPanel, "Romberg Quad2");
			OutputPanel.returnOutputData(34);

		} else if (method.equals("Simpson Double")) {
			methodCards.show(cardMethodsPanel, "Simpson Double Quad");
			OutputPanel.returnOutputData(35);

		} else if (method.equals("Gaussian Double")) {
			methodCards.show(cardMethodsPanel, "Gaussian Double Quad");
			OutputPanel.returnOutputData(36);

		} else if (method.equals("Gaussian Triple")) {
			methodCards.show(cardMethodsPanel, "Gaussian Triple Quad");
			OutputPanel.returnOutputData(37);

		} // end-if

	} // end of updateMethodPanel

} // end of MethodPanelUpdate
