/*
 * Builds a Swing form whose labels ask for a differentiation point, an increment delta and whether
 * to show intermediate output data. The constructor creates the static components, then lays out a
 * bold title, two label/field rows and the checkbox under one GridBagLayout. Static getters return
 * the raw text and checkbox state, and clearTextFields empties both fields. These statics stay
 * null until a panel is constructed, so construction must come before any accessor call.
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

public class ThreePointPanel2 extends JPanel {
	
	/**
	 * These are assigned only in the constructor, unlike the sibling panels that create theirs at
	 * class load.
	 */
	private static JTextField txtFieldDifferentiationPt;
	private static JTextField txtFieldIncrementDelta;
	private static JCheckBox checkboxIntermediateData;
	
	public ThreePointPanel2(String panelType) {
		
		// Each construction assigns fresh components, replacing any from an earlier panel, so the
		// static getters follow the newest panel.
		txtFieldDifferentiationPt = new JTextField(10);
		txtFieldIncrementDelta = new JTextField(10);
		checkboxIntermediateData = new JCheckBox("Intermediate Output Data");
		
		JLabel lblTitle = new JLabel(panelType, SwingConstants.CENTER);
		lblTitle.setFont(lblTitle.getFont().deriveFont(Font.BOLD));
		JLabel lblDifferentiationPt = new JLabel("Differentiation Point", SwingConstants.CENTER);
		JLabel lblIncrementDelta = new JLabel("Increment Delta", SwingConstants.CENTER);
		
		// setConstraints copies gbc, so reusing one object and changing fill and anchor after each
		// buildConst call affects only the component being added.
		GridBagLayout PanelGBL = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		setLayout(PanelGBL);
		
		NA_Utils.buildConst(gbc, 0, 0, 2, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.CENTER;
		PanelGBL.setConstraints(lblTitle, gbc);
		add(lblTitle);
		
		NA_Utils.buildConst(gbc, 0, 1, 1, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		PanelGBL.setConstraints(lblDifferentiationPt, gbc);
		add(lblDifferentiationPt);
		
		NA_Utils.buildConst(gbc, 1, 1, 1, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		PanelGBL.setConstraints(txtFieldDifferentiationPt, gbc);
		add(txtFieldDifferentiationPt);
		
		NA_Utils.buildConst(gbc, 0, 2, 1, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		PanelGBL.setConstraints(lblIncrementDelta, gbc);
		add(lblIncrementDelta);
		
		NA_Utils.buildConst(gbc, 1, 2, 1, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		PanelGBL.setConstraints(txtFieldIncrementDelta, gbc);
		add(txtFieldIncrementDelta);
		
		// The checkbox is passed first argument 1, like the fields, and has no label beside it.
		NA_Utils.buildConst(gbc, 1, 3, 1, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		PanelGBL.setConstraints(checkboxIntermediateData, gbc);
		add(checkboxIntermediateData);
	}
	
	/**
	 * Returns the typed text unparsed, possibly empty; the caller does the number conversion.
	 */
	public static String getDifferentialPt() { return txtFieldDifferentiationPt.getText(); }
	
	public static String getIncrementalDelta() { return txtFieldIncrementDelta.getText(); }
	
	public static boolean getStateCheckbox() { return checkboxIntermediateData.isSelected(); }
	
	/**
	 * Clears both text fields but not the checkbox.
	 */
	public static void clearTextFields() {txtFieldDifferentiationPt.setText("");
	txtFieldIncrementDelta.setText("");}
}
