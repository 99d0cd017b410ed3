/*
 * Builds a Swing form that collects the inputs for a root approximation: one starting
 * approximation, a tolerance and an iteration count, plus a checkbox for intermediate output.
 * Other code reads and clears these inputs through static methods. The constructor stacks a bold
 * title row, three label/field rows and the checkbox row in a GridBagLayout, reusing one
 * constraints object. The inputs are static and created once when the class loads, so the static
 * methods act on those shared components whether or not a panel has been built. They return raw
 * strings that callers must parse.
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

public class NewtonRaphsonPanel extends JPanel
{
	/**
	 * These fields are created at class load and shared by every instance. A Swing component can
	 * have only one parent, so a second constructor call adds them to the new panel and removes
	 * them from the first.
	 */
	private static JTextField txtFieldInitialPo = new JTextField(10),
			txtFieldTolerance = new JTextField(15),
			txtFieldIterations = new JTextField(6);
	private static JCheckBox checkboxIntermediateData = new JCheckBox("Intermediate Output Data");

	public NewtonRaphsonPanel(String strMethod)
	{
		JLabel label_approxTitle = new JLabel(strMethod, SwingConstants.CENTER ),
				label_rootApprox = new JLabel("Root Approximation", SwingConstants.CENTER),
				label_tolerance = new JLabel("Approximation Tolerance", SwingConstants.CENTER),
				label_iterations = new JLabel("Number of Iterations", SwingConstants.CENTER);

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints gbConstraints = new GridBagConstraints();

		// set primary NewtonRaphsonPanel layout to GridBagLayout
		setLayout(gridbag);

		// One constraints object serves every component because GridBagLayout.setConstraints
		// stores its own copy, so later edits do not move rows already placed. fill and anchor are
		// assigned after each buildConst call, so each row sets its own values rather than keeping
		// those of the row before.
		NA_Utils.buildConst(gbConstraints, 0, 0, 2, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(label_approxTitle, gbConstraints);
		add( label_approxTitle );	// String
		// deriveFont keeps the label's current family and size and only changes the style to bold.
		label_approxTitle.setFont( label_approxTitle.getFont().deriveFont(Font.BOLD) );

		NA_Utils.buildConst(gbConstraints, 0, 1, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(label_rootApprox, gbConstraints);
		add( label_rootApprox );

		NA_Utils.buildConst(gbConstraints, 1, 1, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(txtFieldInitialPo, gbConstraints);
		add( txtFieldInitialPo );	// TextField

		NA_Utils.buildConst(gbConstraints, 0, 2, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(label_tolerance, gbConstraints);
		add( label_tolerance );

		// The tolerance field is the only input with HORIZONTAL fill, so it stretches to its
		// cell's width. The other fields use fill NONE and keep the preferred width their column
		// count gives them.
		NA_Utils.buildConst(gbConstraints, 1, 2, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.HORIZONTAL;		// wide as possible
		gbConstraints.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(txtFieldTolerance, gbConstraints);
		add( txtFieldTolerance );	// TextField

		NA_Utils.buildConst(gbConstraints, 0, 3, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(label_iterations, gbConstraints);
		add( label_iterations );

		NA_Utils.buildConst(gbConstraints, 1, 3, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(txtFieldIterations, gbConstraints);
		add( txtFieldIterations );	// TextField

		NA_Utils.buildConst(gbConstraints, 1, 4, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(checkboxIntermediateData, gbConstraints);
		add( checkboxIntermediateData );
	}


	// get data from text fields
	public static String getData( String strKey )
	{
		// Keys are compared case-sensitively, and only "initialPo" and "tolerance" are matched.
		// Any other key, such as "Tolerance" with a capital T, falls through and returns the
		// iteration field's text. A null key throws NullPointerException from equals.
		if( strKey.equals("initialPo"))
			return txtFieldInitialPo.getText();
		else if( strKey.equals("tolerance"))
			return txtFieldTolerance.getText();
		else
			return txtFieldIterations.getText();
	}

	// clear the text fields
	protected static void clearTextFields()
	{
		// Only the text fields are emptied; the checkbox keeps its selection. Being protected,
		// this method can be called from this package and from subclasses.
		txtFieldInitialPo.setText("");
		txtFieldTolerance.setText("");
		txtFieldIterations.setText("");
	}

	public static boolean getStateCheckbox()
	{
		// Returns the shared checkbox's current selection, which stays as the user left it until
		// changed in the UI.
		return checkboxIntermediateData.isSelected();
	}
}
