/*
 * Builds a Swing form for an interval approximation that takes endpoints A and B, a tolerance and
 * an iteration count, plus a checkbox for intermediate output. The constructor creates each
 * component and then lays out a bold title, four label/field rows and the checkbox on a
 * GridBagLayout with one reused constraints object. The inputs are static fields assigned in the
 * constructor. Each new panel therefore replaces the components that getData, clearTextFields and
 * getStateCheckbox act on, and these methods throw NullPointerException before any panel exists.
 * Values are returned as unparsed strings.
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

public class RombergQuadPanel extends JPanel
{
	/**
	 * The labels are instance fields and are used only during construction.
	 */
	private JLabel labelEndpointA, labelEndpointB, labelTolerance, labelIterations;
	/**
	 * The static inputs are null until a constructor runs and are reassigned by every later
	 * construction.
	 */
	private static JTextField txtFieldEndpointA,
							  txtFieldEndpointB,
							  txtFieldTolerance,
							  txtFieldIterations;

	private static JCheckBox checkboxIntermediateData;


	public RombergQuadPanel(String strMethod)
	{
		JLabel label_approxTitle = new JLabel(strMethod, SwingConstants.CENTER);
		labelEndpointA = new JLabel("Interval Endpoint A", SwingConstants.CENTER);
		// The column counts set each field's preferred width. Fields with fill NONE keep that
		// width, so these numbers decide how wide they appear.
		txtFieldEndpointA = new JTextField(10);
		labelEndpointB = new JLabel("Interval Endpoint B", SwingConstants.CENTER);
		txtFieldEndpointB = new JTextField(10);
		labelTolerance = new JLabel("Approximation Tolerance", SwingConstants.CENTER);
		txtFieldTolerance = new JTextField(15);
		labelIterations = new JLabel("Number of Iterations", SwingConstants.CENTER);
		txtFieldIterations = new JTextField(5);
		checkboxIntermediateData = new JCheckBox("Intermediate Output Data");

		// create panel for this method
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints gbConstraints = new GridBagConstraints();

		setLayout(gridbag);

		// method title label
		NA_Utils.buildConst(gbConstraints, 0, 0, 2, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(label_approxTitle, gbConstraints);
		add( label_approxTitle );
		// Making the title bold through deriveFont keeps its existing font family and size.
		label_approxTitle.setFont( label_approxTitle.getFont().deriveFont(Font.BOLD) );

		// endpoint A label and text field
		NA_Utils.buildConst(gbConstraints, 0, 1, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(labelEndpointA, gbConstraints);
		add( labelEndpointA );

		NA_Utils.buildConst(gbConstraints, 1, 1, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(txtFieldEndpointA, gbConstraints);
		add( txtFieldEndpointA );

		// endpoint B label and text field
		NA_Utils.buildConst(gbConstraints, 0, 2, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(labelEndpointB, gbConstraints);
		add( labelEndpointB );

		NA_Utils.buildConst(gbConstraints, 1, 2, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(txtFieldEndpointB, gbConstraints);
		add( txtFieldEndpointB );

		// tolerance label and text field
		NA_Utils.buildConst(gbConstraints, 0, 3, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(labelTolerance, gbConstraints);
		add( labelTolerance );

		// HORIZONTAL fill makes the tolerance field as wide as its cell. The other fields keep
		// their preferred widths.
		NA_Utils.buildConst(gbConstraints, 1, 3, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.HORIZONTAL;		// wide as possible
		gbConstraints.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(txtFieldTolerance, gbConstraints);
		add( txtFieldTolerance );

		// iterations label and text field
		NA_Utils.buildConst(gbConstraints, 0, 4, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(labelIterations, gbConstraints);
		add( labelIterations );

		NA_Utils.buildConst(gbConstraints, 1, 4, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(txtFieldIterations, gbConstraints);
		add( txtFieldIterations );

		NA_Utils.buildConst(gbConstraints, 1, 5, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(checkboxIntermediateData, gbConstraints);
		add( checkboxIntermediateData );
	}

	// get data from text fields
	public static String getData( String strKey )
	{
		// The keys "endPointA", "endPointB" and "tolerance" are case-sensitive. Anything else,
		// including a misspelt key, returns the iteration count field's text, and a null key
		// throws NullPointerException. An empty field yields an empty string.
		if( strKey.equals("endPointA"))
			return txtFieldEndpointA.getText();
		else if( strKey.equals("endPointB"))
			return txtFieldEndpointB.getText();
		else if( strKey.equals("tolerance"))
			return txtFieldTolerance.getText();
		else
			return txtFieldIterations.getText();
	}

	// clear the text fields
	public static void clearTextFields()
	{
		// Only text is reset here; the intermediate-output checkbox is left untouched.
		txtFieldEndpointA.setText("");
		txtFieldEndpointB.setText("");
		txtFieldTolerance.setText("");
		txtFieldIterations.setText("");
	}

	public static boolean getStateCheckbox()
	{
		// Reports whether the checkbox on the last constructed panel is selected.
		return checkboxIntermediateData.isSelected();
	}

}
