/*
 * Builds a Swing form whose labels ask for two interval endpoints, a number of subintervals and
 * whether to show intermediate output data. The constructor lays out a bold title and three
 * label/field rows with one GridBagLayout, then adds the checkbox. Static accessors return the raw
 * field text, clear the fields and report the checkbox state. The components are static, so they
 * are shared by every instance and need no panel reference to read. Parsing and validation of the
 * returned strings happen in the caller.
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

public class SimpsonQuadPanel extends JPanel {
	
	/**
	 * These are created at class load, so the static getters work even before a panel is
	 * constructed; they then return empty text.
	 */
	private static JTextField txtFieldEndpointA = new JTextField(10);
	private static JTextField txtFieldEndpointB = new JTextField(10);
	private static JTextField txtFieldSubIntervals = new JTextField(10);
	private static JCheckBox checkboxIntermediateData = new JCheckBox("Intermediate Output Data");
	
	/**
	 * panelType becomes the bold title; the field set is fixed whatever its value.
	 */
	public SimpsonQuadPanel(String panelType) {
		
		JLabel lblTitle = new JLabel(panelType, SwingConstants.CENTER);
		lblTitle.setFont(lblTitle.getFont().deriveFont(Font.BOLD));
		JLabel lblEndPointA = new JLabel("Interval Endpoint A", SwingConstants.CENTER);
		JLabel lblEndPointB = new JLabel("Interval Endpoint B", SwingConstants.CENTER);
		JLabel lblSubIntervals = new JLabel("Subintervals", SwingConstants.CENTER);
		
		GridBagLayout PanelGBL = new GridBagLayout();
		// Reusing one gbc is fine because setConstraints keeps its own copy of the constraints.
		// Each block sets fill and anchor after buildConst, so those two values hold regardless of
		// what buildConst leaves.
		GridBagConstraints gbc = new GridBagConstraints();
		setLayout(PanelGBL);
		
		// The title is passed 2 as its third argument where every other component gets 1.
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
		PanelGBL.setConstraints(lblSubIntervals, gbc);
		add(lblSubIntervals);
		
		NA_Utils.buildConst(gbc, 1, 3, 1, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		PanelGBL.setConstraints(txtFieldSubIntervals, gbc);
		add(txtFieldSubIntervals);
		
		// The checkbox gets first argument 1, the same as the text fields, with no label next to
		// it.
		NA_Utils.buildConst(gbc, 1, 4, 1, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		PanelGBL.setConstraints(checkboxIntermediateData, gbc);
		add(checkboxIntermediateData);
	}
	
	/**
	 * endPointA and endPointB must match exactly. Every other key, including typos, returns the
	 * subinterval text. A null key throws NullPointerException at the first equals call. The text
	 * is returned unparsed and may be empty.
	 */
	public static String getData(String fieldType) {
		
		if (fieldType.equals("endPointA"))
			return txtFieldEndpointA.getText();
		else if (fieldType.equals("endPointB"))
			return txtFieldEndpointB.getText();
		else
			return txtFieldSubIntervals.getText();
	}
	
	/**
	 * Clears only the three text fields; the checkbox keeps its selection.
	 */
	public static void clearTextFields() {txtFieldEndpointA.setText("");
	txtFieldEndpointB.setText(""); 
	txtFieldSubIntervals.setText("");}
	
	public static boolean getStateCheckbox() { return checkboxIntermediateData.isSelected(); }
}
