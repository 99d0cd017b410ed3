/*
 * Builds a Swing form for a second-derivative approximation that asks for a differentiation point
 * and an increment delta, plus a checkbox for intermediate output. The constructor lays out a bold
 * title, two label/field rows and the checkbox with GridBagLayout. Static getters return the field
 * text unparsed. The two text fields are static and created at class load, but the checkbox is
 * created in the constructor. The text getters and clearTextFields therefore work before any panel
 * exists, while getStateCheckbox throws NullPointerException until a panel has been built.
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

public class SecondDerivativePanel extends JPanel
{
	/**
	 * These are shared by every instance, so a later panel takes over these same components from
	 * an earlier one.
	 */
	private static JTextField txtFieldDifferentiationPt = new JTextField(10),
							  txtFieldIncrementDelta = new JTextField(10);
	/**
	 * This is replaced by each constructor call, so getStateCheckbox reads the checkbox of the
	 * newest panel.
	 */
	private static JCheckBox checkboxIntermediateData;

	public SecondDerivativePanel(String strMethod)
	{
		JLabel label_methodTitle = new JLabel( strMethod, SwingConstants.CENTER ),
				label_differentiationPt = new JLabel("Differentiation Point", SwingConstants.CENTER),
				label_incrementDelta = new JLabel("Increment Delta", SwingConstants.CENTER);

		checkboxIntermediateData = new JCheckBox("Intermediate Output Data");

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints gbConstraints = new GridBagConstraints();

		// set primary SecondDerivativePanel layout to GridBagLayout
		setLayout(gridbag);

		// One constraints object is reused because setConstraints stores a copy. fill and anchor
		// are reassigned for every component after buildConst.
		NA_Utils.buildConst(gbConstraints, 0, 0, 2, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(label_methodTitle, gbConstraints);
		add( label_methodTitle );	// String
		// deriveFont keeps the family and size and switches only the style to bold.
		label_methodTitle.setFont( label_methodTitle.getFont().deriveFont(Font.BOLD) );

		NA_Utils.buildConst(gbConstraints, 0, 1, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(label_differentiationPt, gbConstraints);
		add( label_differentiationPt );

		NA_Utils.buildConst(gbConstraints, 1, 1, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(txtFieldDifferentiationPt, gbConstraints);
		add( txtFieldDifferentiationPt );	// TextField

		NA_Utils.buildConst(gbConstraints, 0, 2, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(label_incrementDelta, gbConstraints);
		add( label_incrementDelta );

		NA_Utils.buildConst(gbConstraints, 1, 2, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(txtFieldIncrementDelta, gbConstraints);
		add( txtFieldIncrementDelta );	// TextField

		NA_Utils.buildConst(gbConstraints, 1, 3, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(checkboxIntermediateData, gbConstraints);
		add( checkboxIntermediateData );
	}


	/**
	 * This returns the point's text exactly as typed, possibly empty, and callers must parse it.
	 */
	public static String getDifferentialPt()
	{
		return txtFieldDifferentiationPt.getText();
	}

	public static String getIncrementalDelta()
	{
		return txtFieldIncrementDelta.getText();
	}

	public static boolean getStateCheckbox()
	{
		return checkboxIntermediateData.isSelected();
	}

	/**
	 * Only the two text fields are emptied; the checkbox selection stays as it was.
	 */
	public static void clearTextFields()
	{
		txtFieldDifferentiationPt.setText("");
		txtFieldIncrementDelta.setText("");
	}

}
