/*
 * Lays out a titled two-column GridBag table, with x fields on the left, F(x) fields on the right
 * and a checkbox below. Static getters read entries by column and index. The arrays exist from
 * class load, but their slots are filled only by the constructor, so getData throws
 * NullPointerException until a panel is built. Each new panel replaces the fields that the getters
 * read.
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

/**
 * Table of five x values and their F(x) values, plus the intermediate-output flag.
 */
public class FivePointPanel1 extends JPanel {

	/**
	 * Sets the length of both arrays, the number of table rows, and the row that holds the
	 * checkbox.
	 */
	private static int fivePointTableSize = 5;

	/**
	 * Static, and filled by the constructor, so the static getters read the built panel's fields.
	 */
	private static JTextField[] txtFieldPointsX = new JTextField[fivePointTableSize];
	private static JTextField[] txtFieldFunctionPointsFx = new JTextField[fivePointTableSize];
	/**
	 * Created once and shared. A Swing component has only one parent, so adding it to a new panel
	 * moves it there.
	 */
	private static JCheckBox checkboxIntermediateData = new JCheckBox("Intermediate Output Data");

	public FivePointPanel1(String panelType) {

		JLabel lblTitle = new JLabel(panelType, SwingConstants.CENTER);
		lblTitle.setFont(lblTitle.getFont().deriveFont(Font.BOLD));
		JLabel lblPointsX = new JLabel("Points x", SwingConstants.CENTER);
		JLabel lblFunctionPointsFX = new JLabel("Value of F(x) at Points", SwingConstants.CENTER);

		GridBagLayout PanelGBL = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		setLayout(PanelGBL);

		NA_Utils.buildConst(gbc, 0, 0, 2, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.CENTER;
		PanelGBL.setConstraints(lblTitle, gbc);
		add(lblTitle);

		NA_Utils.buildConst(gbc, 0, 1, 1, 1, 100, 100);
		PanelGBL.setConstraints(lblPointsX, gbc);
		add(lblPointsX);

		NA_Utils.buildConst(gbc, 1, 1, 1, 1, 100, 100);
		PanelGBL.setConstraints(lblFunctionPointsFX, gbc);
		add(lblFunctionPointsFX);

		// The data table, one row a point.
		for (int i = 0; i < fivePointTableSize; ++i) {
			txtFieldPointsX[i] = new JTextField(10);
			txtFieldFunctionPointsFx[i] = new JTextField(10);

			// Rows 0 and 1 hold the title and the column labels, so point i sits in row i + 2; the
			// last point, i = 4, lands in row 6.
			NA_Utils.buildConst(gbc, 0, i + 2, 1, 1, 100, 100);
			PanelGBL.setConstraints(txtFieldPointsX[i], gbc);
			add(txtFieldPointsX[i]);

			NA_Utils.buildConst(gbc, 1, i + 2, 1, 1, 100, 100);
			PanelGBL.setConstraints(txtFieldFunctionPointsFx[i], gbc);
			add(txtFieldFunctionPointsFx[i]);
		}

		// With five points this is row 7, directly under the table, in the F(x) column.
		NA_Utils.buildConst(gbc, 1, fivePointTableSize + 2, 1, 1, 100, 100);
		gbc.anchor = GridBagConstraints.WEST;
		PanelGBL.setConstraints(checkboxIntermediateData, gbc);
		add(checkboxIntermediateData);
	}

	/**
	 * index runs from 0 to 4. Any fieldType other than "x" returns the F(x) entry.
	 */
	public static String getData(String fieldType, int index) {
		// The comparison is case-sensitive, so "X" returns the F(x) entry. An index outside 0 to 4
		// throws ArrayIndexOutOfBoundsException.
		if (fieldType.equals("x"))
			return txtFieldPointsX[index].getText();
		else
			return txtFieldFunctionPointsFx[index].getText();
	}

	public static boolean getStateCheckbox() { return checkboxIntermediateData.isSelected(); }
}
