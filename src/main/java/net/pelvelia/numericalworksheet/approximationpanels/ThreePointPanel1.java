/*
 * Builds a Swing form with a three-row table of x values and their F(x) values, plus a checkbox
 * for intermediate output. The constructor creates the six text fields into static arrays, then
 * places a bold title, two column headings and the table rows with one GridBagLayout. Static
 * accessors fetch a cell's text by key and index, clear every cell and read the checkbox. A panel
 * must be constructed before getData or clearTextFields is called, because the array slots are
 * filled only by the constructor.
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

public class ThreePointPanel1 extends JPanel {

	/**
	 * This sets the length of both arrays and the bounds of the create and clear loops. Raising it
	 * alone adds no rows, because the constructor places indices 0 to 2 by hand.
	 */
	private static int threePointTableSize = 3;
	
	/**
	 * The arrays exist from class load, but their slots stay null until a constructor runs. Each
	 * construction replaces all six fields with new ones, so the static accessors read the panel
	 * built most recently.
	 */
	private static JTextField[] txtFieldPointsX = new JTextField[threePointTableSize];
	private static JTextField[] txtFieldFunctionPointsFx = new JTextField[threePointTableSize];
	private static JCheckBox checkboxIntermediateData = new JCheckBox("Intermediate Output Data");
	
	public ThreePointPanel1(String panelType) {
		
		JLabel lblTitle = new JLabel(panelType, SwingConstants.CENTER);
		lblTitle.setFont(lblTitle.getFont().deriveFont(Font.BOLD));
		JLabel lblPointsX = new JLabel("Points x", SwingConstants.CENTER);
		JLabel lblFunctionPointsFX = new JLabel("Value of F(x) at Points", SwingConstants.CENTER);
		
		// Initialize the Arrays:
		for (int i = 0; i < threePointTableSize; ++i) {
			// Every cell gets a preferred width of 10 columns.
			txtFieldPointsX[i] = new JTextField(10);
			txtFieldFunctionPointsFx[i] = new JTextField(10);
		}
		
		GridBagLayout PanelGBL = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		setLayout(PanelGBL);
		
		// The same gbc is reused throughout; setConstraints stores a copy, so later edits do not
		// affect components already added. The title is passed 2 as its third argument, and
		// everything else gets 1.
		NA_Utils.buildConst(gbc, 0, 0, 2, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.CENTER;
		PanelGBL.setConstraints(lblTitle, gbc);
		add(lblTitle);
		
		// Construct the Title Labels:
		NA_Utils.buildConst(gbc, 0, 1, 1, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.CENTER;
		PanelGBL.setConstraints(lblPointsX, gbc);
		add(lblPointsX);
		
		NA_Utils.buildConst(gbc, 1, 1, 1, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.CENTER;
		PanelGBL.setConstraints(lblFunctionPointsFX, gbc);
		add(lblFunctionPointsFX);
		
		// Construct the data table:
		NA_Utils.buildConst(gbc, 0, 2, 1, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.CENTER;
		PanelGBL.setConstraints(txtFieldPointsX[0], gbc);
		add(txtFieldPointsX[0]);
		
		NA_Utils.buildConst(gbc, 1, 2, 1, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.CENTER;
		PanelGBL.setConstraints(txtFieldFunctionPointsFx[0], gbc);
		add(txtFieldFunctionPointsFx[0]);
		
		// Construct the data table:
		NA_Utils.buildConst(gbc, 0, 3, 1, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.CENTER;
		PanelGBL.setConstraints(txtFieldPointsX[1], gbc);
		add(txtFieldPointsX[1]);
		
		NA_Utils.buildConst(gbc, 1, 3, 1, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.CENTER;
		PanelGBL.setConstraints(txtFieldFunctionPointsFx[1], gbc);
		add(txtFieldFunctionPointsFx[1]);
		
		// Construct the data table:
		NA_Utils.buildConst(gbc, 0, 4, 1, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.CENTER;
		PanelGBL.setConstraints(txtFieldPointsX[2], gbc);
		add(txtFieldPointsX[2]);
		
		NA_Utils.buildConst(gbc, 1, 4, 1, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.CENTER;
		PanelGBL.setConstraints(txtFieldFunctionPointsFx[2], gbc);
		add(txtFieldFunctionPointsFx[2]);
		
		// The checkbox is passed second argument 5, one past the last table row, and anchored WEST
		// rather than CENTER.
		NA_Utils.buildConst(gbc, 1, 5, 1, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		PanelGBL.setConstraints(checkboxIntermediateData, gbc);
		add(checkboxIntermediateData);
	}
	
	/**
	 * The key "x" returns an x cell, and any other non-null key returns the F(x) cell at the same
	 * index. The index must be 0 to 2, or ArrayIndexOutOfBoundsException is thrown. A null key
	 * throws NullPointerException.
	 */
	public static String getData(String fieldType, int index) {
		
		if (fieldType.equals("x"))
			return txtFieldPointsX[index].getText();
		else
			return txtFieldFunctionPointsFx[index].getText();
	}
	
	/**
	 * Blanks all six cells; the checkbox selection is kept.
	 */
	public static void clearTextFields() { for (int i = 0; i < threePointTableSize; ++i) {
		txtFieldPointsX[i].setText("");
		txtFieldFunctionPointsFx[i].setText("");
	} }
	
	public static boolean getStateCheckbox() { return checkboxIntermediateData.isSelected(); }
}
