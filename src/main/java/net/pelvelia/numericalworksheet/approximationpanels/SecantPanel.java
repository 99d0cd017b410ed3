/*
 * Builds a Swing form that gathers two starting approximations, p0 and p1, a tolerance and an
 * iteration count, plus a checkbox for intermediate output, and hands them to callers through
 * static methods. The constructor places a bold title, four label/field rows and the checkbox in a
 * GridBagLayout, reusing one constraints object for every row. All inputs are static and created
 * when the class loads, so reading or clearing them works even before any panel is built. Every
 * instance shares the same components.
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

public class SecantPanel extends JPanel
{
	/**
	 * Because these components are shared and a Swing component can sit in only one container,
	 * each new SecantPanel adds them to itself and removes them from any earlier panel.
	 */
	private static JTextField txtFieldInitialPo = new JTextField(10),
			txtFieldInitialP1 = new JTextField(10),
			txtFieldTolerance = new JTextField(15),
			txtFieldIterations = new JTextField(6);

	private static JCheckBox checkboxIntermediateData = new JCheckBox("Intermediate Output Data");

	public SecantPanel(String strMethod)
	{
		JLabel label_approxTitle = new JLabel(strMethod, SwingConstants.CENTER ),
				label_initialPo = new JLabel("Initial Approximation p0", SwingConstants.CENTER),
				label_initialP1 = new JLabel("Initial Approximation p1", SwingConstants.CENTER),
				label_tolerance = new JLabel("Approximation Tolerance", SwingConstants.CENTER),
				label_iterations = new JLabel("Number of Iterations", SwingConstants.CENTER);

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints gbConstraints = new GridBagConstraints();

		// set primary SecantPanel layout to GridBagLayout
		setLayout(gridbag);

		// Reusing gbConstraints is possible because GridBagLayout.setConstraints keeps its own
		// copy. Each row sets fill and anchor after buildConst so those two values are set for
		// that row.
		NA_Utils.buildConst(gbConstraints, 0, 0, 2, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(label_approxTitle, gbConstraints);
		add( label_approxTitle );	// String
		// deriveFont changes only the style to bold and keeps the label's family and size.
		label_approxTitle.setFont( label_approxTitle.getFont().deriveFont(Font.BOLD) );

		NA_Utils.buildConst(gbConstraints, 0, 1, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(label_initialPo, gbConstraints);
		add( label_initialPo );

		NA_Utils.buildConst(gbConstraints, 1, 1, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(txtFieldInitialPo, gbConstraints);
		add( txtFieldInitialPo );	// TextField

		NA_Utils.buildConst(gbConstraints, 0, 2, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(label_initialP1, gbConstraints);
		add( label_initialP1 );

		NA_Utils.buildConst(gbConstraints, 1, 2, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(txtFieldInitialP1, gbConstraints);
		add( txtFieldInitialP1 );	// TextField

		NA_Utils.buildConst(gbConstraints, 0, 3, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(label_tolerance, gbConstraints);
		add( label_tolerance );

		// The tolerance field is the only input that fills its cell horizontally. The others use
		// fill NONE and keep the preferred width from their column counts, 10 for p0 and p1 and 6
		// for iterations.
		NA_Utils.buildConst(gbConstraints, 1, 3, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.HORIZONTAL;		// wide as possible
		gbConstraints.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(txtFieldTolerance, gbConstraints);
		add( txtFieldTolerance );	// TextField

		NA_Utils.buildConst(gbConstraints, 0, 4, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(label_iterations, gbConstraints);
		add( label_iterations );

		NA_Utils.buildConst(gbConstraints, 1, 4, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(txtFieldIterations, gbConstraints);
		add( txtFieldIterations );	// TextField

		NA_Utils.buildConst(gbConstraints, 1, 5, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(checkboxIntermediateData, gbConstraints);
		add( checkboxIntermediateData );
	}


	// get data from text fields
	public static String getData( String strKey )
	{
		// The keys are "initialPo", spelt with a letter o, "initialP1" and "tolerance", all
		// compared case-sensitively. A key such as "initialP0" with a digit zero matches none of
		// them and returns the iteration field's text. A null key throws NullPointerException.
		if( strKey.equals("initialPo"))
			return txtFieldInitialPo.getText();
		else if( strKey.equals("initialP1"))
			return txtFieldInitialP1.getText();
		else if( strKey.equals("tolerance"))
			return txtFieldTolerance.getText();
		else
			return txtFieldIterations.getText();
	}

	// clear the text fields
	public static void clearTextFields()
	{
		// This clears all four text fields and leaves the checkbox selection unchanged.
		txtFieldInitialPo.setText("");
		txtFieldInitialP1.setText("");
		txtFieldTolerance.setText("");
		txtFieldIterations.setText("");
	}

	public static boolean getStateCheckbox()
	{
		// Returns whether the shared intermediate-output checkbox is currently selected.
		return checkboxIntermediateData.isSelected();
	}
}
