/*
 * Builds the input panel for a triple integral under a bold heading. It holds endpoints A and B,
 * bounds C or c(x) and D or d(x), bounds E or e(x,y) and F or f(x,y), subinterval counts n, m and
 * p, and an intermediate-output check box. The widgets are static fields created once when the
 * class loads, and the constructor only lays them out. Other code reads each field's text by key
 * through the static getData and blanks the fields with clearTextFields.
 */
package net.pelvelia.numericalworksheet.approximationpanels;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import net.pelvelia.numericalworksheet.utilities.NA_Utils;

public class GaussianTripleQuadPanel extends JPanel {
// Gaussian Triple Quadrature text-fields
private static JTextField txtFieldEndpointA = new JTextField(5);
/**
 * A Swing component has only one parent, so building a second panel moves these shared widgets
 * into it and away from the first.
 */
private static JTextField txtFieldEndpointB = new JTextField(5);
private static JTextField txtFieldSubIntervals_n = new JTextField(5);
private static JTextField txtFieldfunctionCx = new JTextField(8);
private static JTextField txtFieldfunctionDx = new JTextField(8);
private static JTextField txtFieldSubIntervals_m = new JTextField(5);
private static JTextField txtFieldfunctionAlphax = new JTextField(8);
private static JTextField txtFieldfunctionBetax = new JTextField(8);
private static JTextField txtFieldSubIntervals_p = new JTextField(5);
private static JCheckBox checkboxIntermediateData = new JCheckBox("Intermediate Output Data");

public GaussianTripleQuadPanel(String title) {
	JLabel headingLabel;
	JLabel endpointALabel;
	JLabel endpointBLabel;
	JLabel subIntervals_n_label;
	JLabel functionCx_label;
	JLabel functionDx_label;
	JLabel subIntervals_m_label;
	JLabel functionAlphax_label;
	JLabel functionBetax_label;
	JLabel subIntervals_p_label;


	headingLabel = new JLabel (title, SwingConstants.CENTER);
	headingLabel.setFont(headingLabel.getFont().deriveFont(Font.BOLD));

	endpointALabel = new JLabel ("Point A", SwingConstants.LEFT);
	endpointBLabel = new JLabel ("Point B", SwingConstants.LEFT);
	subIntervals_n_label = new JLabel ("Intervals n", SwingConstants.LEFT);
	functionCx_label = new JLabel ("C or c(x)", SwingConstants.LEFT);
	functionDx_label = new JLabel ("D or d(x)", SwingConstants.LEFT);
	subIntervals_m_label = new JLabel ("    m", SwingConstants.LEFT);
	functionAlphax_label = new JLabel ("E or e(x,y)", SwingConstants.LEFT);
	functionBetax_label = new JLabel ("F or f(x,y)", SwingConstants.LEFT);
	subIntervals_p_label = new JLabel ("    p", SwingConstants.LEFT);

	// the usual stuff, new up Layout Manager, buildConst GridBagContraints
	GridBagLayout gbag = new GridBagLayout();
	GridBagConstraints gbcon = new GridBagConstraints();

	// use GridBagLayout for main panel
	this.setLayout(gbag);

	// With 3 rows set, GridLayout derives the columns from the component count: 18 components give
	// 6 columns. Each row thus holds three label-field pairs: A with c(x) and e(x,y), B with d(x)
	// and f(x,y), then n, m and p, spaced 4 px across and 45 px down.
	JPanel centeredPanel = new JPanel(new GridLayout(3, 3, 4, 45));

	centeredPanel.add(endpointALabel);
	centeredPanel.add(txtFieldEndpointA);
	centeredPanel.add(functionCx_label);
	centeredPanel.add(txtFieldfunctionCx);
	centeredPanel.add(functionAlphax_label);
	centeredPanel.add(txtFieldfunctionAlphax);
	centeredPanel.add(endpointBLabel);
	centeredPanel.add(txtFieldEndpointB);
	centeredPanel.add(functionDx_label);
	centeredPanel.add(txtFieldfunctionDx);
	centeredPanel.add(functionBetax_label);
	centeredPanel.add(txtFieldfunctionBetax);
	centeredPanel.add(subIntervals_n_label);
	centeredPanel.add(txtFieldSubIntervals_n);
	centeredPanel.add(subIntervals_m_label);
	centeredPanel.add(txtFieldSubIntervals_m);
	centeredPanel.add(subIntervals_p_label);
	centeredPanel.add(txtFieldSubIntervals_p);

	// Fill and anchor are set after buildConst and override it, and setConstraints keeps its own
	// copy of gbcon.
	NA_Utils.buildConst(gbcon, 0, 0, 2, 1, 100, 100);
	gbcon.fill = GridBagConstraints.NONE;
	gbcon.anchor = GridBagConstraints.CENTER;
	gbag.setConstraints(headingLabel, gbcon);
	this.add(headingLabel);

	NA_Utils.buildConst(gbcon, 0, 1, 2, 1, 100, 100);
	gbcon.fill = GridBagConstraints.NONE;
	gbcon.anchor = GridBagConstraints.CENTER;
	gbag.setConstraints(centeredPanel, gbcon);
	this.add(centeredPanel);

	NA_Utils.buildConst(gbcon, 0, 2, 1, 1, 100, 100);
	gbcon.fill = GridBagConstraints.NONE;
	gbcon.anchor = GridBagConstraints.CENTER;
	gbag.setConstraints(checkboxIntermediateData, gbcon);
	this.add(checkboxIntermediateData);

} // end GaussianTripleQuadPanel() constructor

/**
 * Keys are exact and case sensitive: "endPointA", "endPointB", "subintervals n", "c(x)", "d(x)",
 * "subintervals m", "e(x,y)" (read from txtFieldfunctionAlphax) and "f(x,y)" (read from
 * txtFieldfunctionBetax). Any other key returns the p text, and a null key throws
 * NullPointerException.
 */
public static String getData (String whichData) {
	if (whichData.equals("endPointA") )
		return txtFieldEndpointA.getText();
	else if (whichData.equals("endPointB") )
		return txtFieldEndpointB.getText();
	else if (whichData.equals("subintervals n") )
		return txtFieldSubIntervals_n.getText();
	else if (whichData.equals("c(x)") )
		return txtFieldfunctionCx.getText();
	else if (whichData.equals("d(x)") )
		return txtFieldfunctionDx.getText();
	else if (whichData.equals("subintervals m") )
		return txtFieldSubIntervals_m.getText();
	else if (whichData.equals("e(x,y)") )
		return txtFieldfunctionAlphax.getText();
	else if (whichData.equals("f(x,y)") )
		return txtFieldfunctionBetax.getText();
	else
		return txtFieldSubIntervals_p.getText();
}

/**
 This method resets all text-fields to a blank state.
 */
protected static void clearTextFields () {
	// The check box is not reset.
	txtFieldEndpointA.setText("");
	txtFieldEndpointB.setText("");
	txtFieldSubIntervals_n.setText("");
	txtFieldfunctionCx.setText("");
	txtFieldfunctionDx.setText("");
	txtFieldSubIntervals_m.setText("");
	txtFieldfunctionAlphax.setText("");
	txtFieldfunctionBetax.setText("");
	txtFieldSubIntervals_p.setText("");
}

public static boolean getStateCheckbox() {
	return checkboxIntermediateData.isSelected();
}
} // end class GaussianTripleQuadPanel
