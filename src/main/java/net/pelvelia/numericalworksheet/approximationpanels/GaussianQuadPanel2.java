/*
 * Builds the input panel for an integral over [A, B] that takes an approximation tolerance and a
 * recursion limit, with an intermediate-output check box, set out as label and field rows under a
 * bold heading. The text fields and check box are static fields assigned by the constructor. The
 * static getData, clearTextFields and getStateCheckbox therefore act on the panel built last, and
 * they throw NullPointerException before any panel is built. The labels are instance fields used
 * only in layout.
 */
package net.pelvelia.numericalworksheet.approximationpanels;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import net.pelvelia.numericalworksheet.utilities.NA_Utils;

public class GaussianQuadPanel2 extends JPanel {
// text-fields
private static JTextField txtFieldEndPointA;
private static JTextField txtFieldEndPointB;
private static JTextField txtFieldTolerance;
private static JTextField txtFieldRecursions;
private static JCheckBox checkboxIntermediateData;

// labels
private JLabel labelHeading;
private JLabel labelEndPointA;
private JLabel labelEndPointB;
private JLabel labelTolerance;
private JLabel labelRecursions;

// Constructor
public GaussianQuadPanel2(String title) {

	// Each construction replaces the static widgets, so a panel built earlier keeps fields that
	// getData and clearTextFields no longer reach.
	labelHeading = new JLabel(title, SwingConstants.CENTER);
	labelHeading.setFont(labelHeading.getFont().deriveFont(Font.BOLD));
	labelEndPointA = new JLabel("Interval Endpoint A", SwingConstants.CENTER);
	txtFieldEndPointA = new JTextField(10);
	labelEndPointB = new JLabel("Interval Endpoint B", SwingConstants.CENTER);
	txtFieldEndPointB = new JTextField(10);
	labelTolerance = new JLabel("Approximation Tolerance",
			SwingConstants.CENTER);
	// The tolerance field is the widest, and it is the only one given horizontal fill below.
	txtFieldTolerance = new JTextField(15);
	labelRecursions = new JLabel("Recursion Limit", SwingConstants.CENTER);
	txtFieldRecursions = new JTextField(6);
	checkboxIntermediateData = new JCheckBox("Intermediate Output Data");

	// the usual stuff, new up Layout Manager, buildConst GridBagContraints
	GridBagLayout gbag = new GridBagLayout();
	GridBagConstraints gbcon = new GridBagConstraints();

	this.setLayout(gbag);

	// Fill and anchor are set after buildConst for each component, so they override it;
	// setConstraints copies gbcon, so reusing it leaves earlier components unchanged.
	NA_Utils.buildConst(gbcon, 0, 0, 2, 1, 100, 100);
	gbcon.fill = GridBagConstraints.NONE;
	gbcon.anchor = GridBagConstraints.CENTER;
	gbag.setConstraints(labelHeading, gbcon);
	this.add(labelHeading);
	NA_Utils.buildConst(gbcon, 0, 1, 1, 1, 100, 100);
	gbcon.fill = GridBagConstraints.NONE;
	gbcon.anchor = GridBagConstraints.WEST;
	gbag.setConstraints(labelEndPointA, gbcon);
	this.add(labelEndPointA);
	NA_Utils.buildConst(gbcon, 1, 1, 1, 1, 100, 100);
	gbcon.fill = GridBagConstraints.NONE;
	gbcon.anchor = GridBagConstraints.WEST;
	gbag.setConstraints(txtFieldEndPointA, gbcon);
	this.add(txtFieldEndPointA);
	NA_Utils.buildConst(gbcon, 0, 2, 1, 1, 100, 100);
	gbcon.fill = GridBagConstraints.NONE;
	gbcon.anchor = GridBagConstraints.WEST;
	gbag.setConstraints(labelEndPointB, gbcon);
	this.add(labelEndPointB);
	NA_Utils.buildConst(gbcon, 1, 2, 1, 1, 100, 100);
	gbcon.fill = GridBagConstraints.NONE;
	gbcon.anchor = GridBagConstraints.WEST;
	gbag.setConstraints(txtFieldEndPointB, gbcon);
	this.add(txtFieldEndPointB);
	NA_Utils.buildConst(gbcon, 0, 3, 1, 1, 100, 100);
	gbcon.fill = GridBagConstraints.NONE;
	gbcon.anchor = GridBagConstraints.WEST;
	gbag.setConstraints(labelTolerance, gbcon);
	this.add(labelTolerance);
	NA_Utils.buildConst(gbcon, 1, 3, 1, 1, 100, 100);
	// HORIZONTAL fill with a CENTER anchor stretches the tolerance field across its whole cell,
	// while every other component keeps its preferred size.
	gbcon.fill = GridBagConstraints.HORIZONTAL;
	gbcon.anchor = GridBagConstraints.CENTER;
	gbag.setConstraints(txtFieldTolerance, gbcon);
	this.add(txtFieldTolerance);
	NA_Utils.buildConst(gbcon, 0, 4, 1, 1, 100, 100);
	gbcon.fill = GridBagConstraints.NONE;
	gbcon.anchor = GridBagConstraints.WEST;
	gbag.setConstraints(labelRecursions, gbcon);
	this.add(labelRecursions);
	NA_Utils.buildConst(gbcon, 1, 4, 1, 1, 100, 100);
	gbcon.fill = GridBagConstraints.NONE;
	gbcon.anchor = GridBagConstraints.WEST;
	gbag.setConstraints(txtFieldRecursions, gbcon);
	this.add(txtFieldRecursions);
	NA_Utils.buildConst(gbcon, 1, 5, 1, 1, 100, 100);
	gbcon.fill = GridBagConstraints.NONE;
	gbcon.anchor = GridBagConstraints.WEST;
	gbag.setConstraints(checkboxIntermediateData, gbcon);
	this.add(checkboxIntermediateData);
} // end GaussianQuadPanel2() constructor

/**
 * "EndPointA" and "EndPointB" are capitalised but "tolerance" is not; any other key returns the
 * recursion-limit text, and a null key throws NullPointerException.
 */
public static String getData(String whichData) {
	if (whichData.equals("EndPointA"))
		return txtFieldEndPointA.getText();
	else if (whichData.equals("EndPointB"))
		return txtFieldEndPointB.getText();
	else if (whichData.equals("tolerance"))
		return txtFieldTolerance.getText();
	else
		return txtFieldRecursions.getText();
}

/**
 This method resets all text-fields to a blank state.
 */
protected static void clearTextFields() {
	// Leaves the check box unchanged.
	txtFieldEndPointA.setText("");
	txtFieldEndPointB.setText("");
	txtFieldTolerance.setText("");
	txtFieldRecursions.setText("");
}

public static boolean getStateCheckbox() {
	return checkboxIntermediateData.isSelected();
}
} // end class GaussianQuadPanel2
