/*
 * Builds a Swing form whose labels ask for two interval endpoints, an approximation tolerance, a
 * recursion limit and whether to show intermediate output data. The constructor places a bold
 * title and label/field pairs under one GridBagLayout. Static methods let other code read the raw
 * text, clear the fields and read the checkbox without holding a panel reference. The components
 * are static, so every instance and every static call share the same four text fields and
 * checkbox. Text is returned exactly as typed, so any parsing or range checking is left to the
 * caller.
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

public class SimpsonQuad2Panel extends JPanel {
	
	/**
	 * These are created once at class load, so they exist before any panel is built, and the
	 * static accessors read the same instances the constructor adds.
	 */
	private static JTextField txtFieldEndpointA = new JTextField(10);
	private static JTextField txtFieldEndpointB = new JTextField(10);
	private static JTextField txtFieldTolerance = new JTextField(15);
	private static JTextField txtFieldRecursions = new JTextField(5);
	private static JCheckBox checkboxIntermediateData = new JCheckBox("Intermediate Output Data");
	
	/**
	 * panelType only supplies the title text; it does not change which fields are shown.
	 */
	public SimpsonQuad2Panel(String panelType) {
		
		JLabel lblTitle = new JLabel(panelType, SwingConstants.CENTER);
		lblTitle.setFont(lblTitle.getFont().deriveFont(Font.BOLD));
		JLabel lblEndPointA = new JLabel("Interval Endpoint A", SwingConstants.CENTER);
		JLabel lblEndPointB = new JLabel("Interval Endpoint B", SwingConstants.CENTER);
		JLabel lblTolerance = new JLabel("Approximation Tolerance", SwingConstants.CENTER);
		JLabel lblRecursionCount = new JLabel("Recursion Limit", SwingConstants.CENTER);
		
		GridBagLayout PanelGBL = new GridBagLayout();
		// One constraints object is reused for every component. GridBagLayout.setConstraints
		// stores a copy, so editing gbc afterwards does not move components already placed.
		GridBagConstraints gbc = new GridBagConstraints();
		setLayout(PanelGBL);
		
		// After each buildConst call, fill and anchor are set explicitly, so those two values hold
		// whatever buildConst leaves in them. The title alone is passed 2 where the other
		// components get 1.
		NA_Utils.buildConst(gbc, 0, 0, 2, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.CENTER;
		PanelGBL.setConstraints(lblTitle, gbc);
		add(lblTitle);
		
		NA_Utils.buildConst(gbc, 0, 1, 1, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		PanelGBL.setConstraints(lblEndPointA, gbc);
		add(lblEndPointA);
		
		NA_Utils.buildConst(gbc, 1, 1, 1, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		PanelGBL.setConstraints(txtFieldEndpointA, gbc);
		add(txtFieldEndpointA);
		
		NA_Utils.buildConst(gbc, 0, 2, 1, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		PanelGBL.setConstraints(lblEndPointB, gbc);
		add(lblEndPointB);
		
		NA_Utils.buildConst(gbc, 1, 2, 1, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		PanelGBL.setConstraints(txtFieldEndpointB, gbc);
		add(txtFieldEndpointB);
		
		NA_Utils.buildConst(gbc, 0, 3, 1, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		PanelGBL.setConstraints(lblTolerance, gbc);
		add(lblTolerance);
		
		NA_Utils.buildConst(gbc, 1, 3, 1, 1, 100, 100);
		// Only the tolerance field fills horizontally and is centred. The other fields keep their
		// preferred widths from the column counts given at creation: 10 or 5.
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.CENTER;
		PanelGBL.setConstraints(txtFieldTolerance, gbc);
		add(txtFieldTolerance);
		
		NA_Utils.buildConst(gbc, 0, 4, 1, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		PanelGBL.setConstraints(lblRecursionCount, gbc);
		add(lblRecursionCount);
		
		NA_Utils.buildConst(gbc, 1, 4, 1, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		PanelGBL.setConstraints(txtFieldRecursions, gbc);
		add(txtFieldRecursions);
		
		// The checkbox is passed first argument 1, like the text fields, and has no label placed
		// beside it.
		NA_Utils.buildConst(gbc, 1, 5, 1, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		PanelGBL.setConstraints(checkboxIntermediateData, gbc);
		add(checkboxIntermediateData);
	}
	
	/**
	 * Maps a key to one field's current text. endPointA, endPointB and tolerance must match
	 * exactly. Any other key, including a misspelt one, returns the recursion limit text. A null
	 * key throws NullPointerException at the first equals call.
	 */
	public static String getData(String fieldType) {
		
		if (fieldType.equals("endPointA"))
			return txtFieldEndpointA.getText();
		else if (fieldType.equals("endPointB"))
			return txtFieldEndpointB.getText();
		else if (fieldType.equals("tolerance"))
			return txtFieldTolerance.getText();
		else
			return txtFieldRecursions.getText();
	}
	
	/**
	 * Empties the four text fields but leaves the checkbox selection as it is.
	 */
	public static void clearTextFields() {txtFieldEndpointA.setText("");
	txtFieldEndpointB.setText(""); 
	txtFieldTolerance.setText("");
	txtFieldRecursions.setText("");}
	
	/**
	 * Reads the live selection state, so the result reflects the user's last click at the moment
	 * of the call.
	 */
	public static boolean getStateCheckbox() { return checkboxIntermediateData.isSelected(); }
}
