package net.pelvelia.numericalworksheet.approximationpanels;

import java.awt.Component;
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
 * Input form for fixed-point iteration: the iteration function g(x) of x = g(x), the initial
 * approximation p0, the tolerance and the number of iterations.
 */
public class FixedPointPanel extends JPanel
{
	/**
	 * Static and built once at class load, like the other root-finding cards, so the static
	 * getters read them without a reference to the panel.
	 */
	private static JTextField txtFieldEquation = new JTextField(15),
			txtFieldInitialPo = new JTextField(10),
			txtFieldTolerance = new JTextField(15),
			txtFieldIterations = new JTextField(6);
	/**
	 * Shared like the fields; a second panel takes it from the first, since a component has only
	 * one parent.
	 */
	private static JCheckBox checkboxIntermediateData = new JCheckBox("Intermediate Output Data");

	public FixedPointPanel(String strMethod)
	{
		JLabel label_approxTitle = new JLabel(strMethod, SwingConstants.CENTER );
		label_approxTitle.setFont( label_approxTitle.getFont().deriveFont(Font.BOLD) );

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints gbConstraints = new GridBagConstraints();
		setLayout(gridbag);

		NA_Utils.buildConst(gbConstraints, 0, 0, 2, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(label_approxTitle, gbConstraints);
		add( label_approxTitle );

		// One row a field: its label on the left, the field on the right.
		String[] labels = { "Iteration Function g(x)", "Initial Approximation p0",
				"Approximation Tolerance", "Number of Iterations" };
		// Must stay in the order of labels, which pairs with it by index.
		Component[] fields = { txtFieldEquation, txtFieldInitialPo, txtFieldTolerance, txtFieldIterations };
		for (int row = 1; row <= fields.length; row++) {
			JLabel label = new JLabel(labels[row - 1], SwingConstants.CENTER);
			NA_Utils.buildConst(gbConstraints, 0, row, 1, 1, 100, 100);
			// Reset on each row, since the field step leaves fill at HORIZONTAL from the previous
			// pass.
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.WEST;
			gridbag.setConstraints(label, gbConstraints);
			add( label );

			NA_Utils.buildConst(gbConstraints, 1, row, 1, 1, 100, 100);
			// The fields stretch across the right column; the labels keep their own width.
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridbag.setConstraints(fields[row - 1], gbConstraints);
			add( fields[row - 1] );
		}

		// The row after the last field, row 5.
		NA_Utils.buildConst(gbConstraints, 1, fields.length + 1, 1, 1, 100, 100);
		// The loop left fill at HORIZONTAL.
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(checkboxIntermediateData, gbConstraints);
		add( checkboxIntermediateData );
	}

	/**
	 * Keys "initialPo" and "tolerance"; any other key returns the iterations text.
	 */
	public static String getData( String strKey )
	{
		// Keys are compared case sensitively, so a misspelled key falls through to the iterations
		// text.
		if( strKey.equals("initialPo"))
			return txtFieldInitialPo.getText();
		else if( strKey.equals("tolerance"))
			return txtFieldTolerance.getText();
		else
			return txtFieldIterations.getText();
	}

	/** The iteration function g(x). */
	public static String getEquationString()
	{
		return txtFieldEquation.getText();
	}

	public static boolean getStateCheckbox()
	{
		return checkboxIntermediateData.isSelected();
	}
}
