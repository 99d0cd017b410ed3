/*
 * Builds the input panel for an integral over one interval: endpoints A and B, a polynomial degree
 * N and an intermediate-output check box, set out as label and field rows under a bold heading.
 * The text fields and check box are static fields assigned by the constructor. The static getData,
 * clearTextFields and getStateCheckbox therefore act on the panel built last, and they throw
 * NullPointerException if none has been built. The labels are instance fields used only during
 * layout.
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

public class GaussianQuadPanel extends JPanel {
// text-fields
private static JTextField txtFieldEndPointA;
private static JTextField txtFieldEndPointB;
private static JTextField txtFieldPolyDegree;
private static JCheckBox checkboxIntermediateData;

// labels
private JLabel labelEndPointA;
private JLabel labelEndPointB;

public GaussianQuadPanel(String title) {

	//------------------ variable declarations & definitions ---------------//
	JLabel headingLabel;
	JLabel polyDegLabel;

	headingLabel = new JLabel(title, SwingConstants.CENTER);
	headingLabel.setFont(headingLabel.getFont().deriveFont(Font.BOLD));

	labelEndPointA = new JLabel("Interval Endpoint A", SwingConstants.CENTER);
	// Each construction replaces the static fields, so an earlier panel keeps widgets that getData
	// no longer reads.
	txtFieldEndPointA = new JTextField(10);

	labelEndPointB = new JLabel("Interval Endpoint B", SwingConstants.CENTER);
	txtFieldEndPointB = new JTextField(10);

	polyDegLabel = new JLabel("Polynomial Degree N", SwingConstants.CENTER);
	txtFieldPolyDegree = new JTextField(5);

	checkboxIntermediateData = new JCheckBox("Intermediate Output Data");

	// the usual stuff, new up Layout Manager, buildConst GridBagContraints
	GridBagLayout gbag = new GridBagLayout();
	GridBagConstraints gbcon = new GridBagConstraints();

	this.setLayout(gbag);

	// Every component gets fresh constraints from buildConst, with fill and anchor set afterwards
	// so that they override it; setConstraints stores a copy, so reusing gbcon does not alter
	// earlier components.
	NA_Utils.buildConst(gbcon, 0, 0, 2, 1, 100, 100);
	gbcon.fill = GridBagConstraints.NONE;
	gbcon.anchor = GridBagConstraints.CENTER;
	gbag.setConstraints(headingLabel, gbcon);
	this.add(headingLabel);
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
	gbag.setConstraints(polyDegLabel, gbcon);
	this.add(polyDegLabel);
	NA_Utils.buildConst(gbcon, 1, 3, 1, 1, 100, 100);
	gbcon.fill = GridBagConstraints.NONE;
	gbcon.anchor = GridBagConstraints.WEST;
	gbag.setConstraints(txtFieldPolyDegree, gbcon);
	this.add(txtFieldPolyDegree);
	NA_Utils.buildConst(gbcon, 1, 4, 1, 1, 100, 100);
	gbcon.fill = GridBagConstraints.NONE;
	gbcon.anchor = GridBagConstraints.WEST;
	gbag.setConstraints(checkboxIntermediateData, gbcon);
	this.add(checkboxIntermediateData);
} // end GaussianQuadPanel() constructor

/**
 * Keys start with a capital here ("EndPointA", "EndPointB"), unlike the double and triple panels;
 * any other key returns the degree text, and a null key throws NullPointerException.
 */
public static String getData(String whichData) {
	if (whichData.equals("EndPointA"))
		return txtFieldEndPointA.getText();
	else if (whichData.equals("EndPointB"))
		return txtFieldEndPointB.getText();
	else
		return txtFieldPolyDegree.getText();
}

/**
 This method resets all text-fields to a blank state.
 */
protected static void clearTextFields() {
	// The check box is left as it is.
	txtFieldEndPointA.setText("");
	txtFieldEndPointB.setText("");
	txtFieldPolyDegree.setText("");
}

public static boolean getStateCheckbox() {
	return checkboxIntermediateData.isSelected();
}
} // end class GaussianQuadPanel
