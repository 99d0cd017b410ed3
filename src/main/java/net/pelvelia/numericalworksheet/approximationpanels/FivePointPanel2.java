/*
 * Builds a titled GridBag form with two labelled fields and a checkbox. The widgets are static and
 * created at class load, so the getters work before any panel exists. Building a panel moves the
 * shared widgets into it, so only the latest panel shows them.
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
 * Input panel for the point of differentiation, the increment delta and the intermediate-output
 * flag; f is taken from the equation.
 */
public class FivePointPanel2 extends JPanel {

	/**
	 * Each getter returns raw text; parsing is left to the caller.
	 */
	private static JTextField txtFieldDifferentiationPt = new JTextField(10);
	private static JTextField txtFieldIncrementDelta = new JTextField(10);
	private static JCheckBox checkboxIntermediateData = new JCheckBox("Intermediate Output Data");

	public FivePointPanel2(String panelType) {

		JLabel lblTitle = new JLabel(panelType, SwingConstants.CENTER);
		lblTitle.setFont(lblTitle.getFont().deriveFont(Font.BOLD));

		GridBagLayout PanelGBL = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		setLayout(PanelGBL);

		NA_Utils.buildConst(gbc, 0, 0, 2, 1, 100, 100);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.CENTER;
		PanelGBL.setConstraints(lblTitle, gbc);
		add(lblTitle);

		// Labels and fields are paired by index. Form row r shows labels[r - 1] beside fields[r -
		// 1], so the two pairs fill rows 1 and 2.
		String[] labels = { "Differentiation Point", "Increment Delta" };
		JTextField[] fields = { txtFieldDifferentiationPt, txtFieldIncrementDelta };
		for (int row = 1; row <= fields.length; row++) {
			JLabel label = new JLabel(labels[row - 1], SwingConstants.CENTER);
			NA_Utils.buildConst(gbc, 0, row, 1, 1, 100, 100);
			gbc.anchor = GridBagConstraints.WEST;
			PanelGBL.setConstraints(label, gbc);
			add(label);

			NA_Utils.buildConst(gbc, 1, row, 1, 1, 100, 100);
			PanelGBL.setConstraints(fields[row - 1], gbc);
			add(fields[row - 1]);
		}

		// Row 3 comes straight after the two field rows. It is fixed here and not derived from
		// fields.length.
		NA_Utils.buildConst(gbc, 1, 3, 1, 1, 100, 100);
		PanelGBL.setConstraints(checkboxIntermediateData, gbc);
		add(checkboxIntermediateData);
	}

	public static String getDifferentialPt() { return txtFieldDifferentiationPt.getText(); }

	public static String getIncrementalDelta() { return txtFieldIncrementDelta.getText(); }

	public static boolean getStateCheckbox() { return checkboxIntermediateData.isSelected(); }
}
