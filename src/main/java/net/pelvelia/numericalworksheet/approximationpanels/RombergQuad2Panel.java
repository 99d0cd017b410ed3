/*
 * Builds a Swing form for an approximation over an interval. It asks for endpoints A and B, a
 * tolerance and a recursion limit, plus a checkbox for intermediate output, and exposes them
 * through static methods. The constructor creates every component and then places a bold title,
 * four label/field rows and the checkbox in a GridBagLayout, reusing one constraints object. The
 * inputs are static but assigned inside the constructor. The static methods therefore use the
 * components of the most recently built panel, and they throw NullPointerException if no panel has
 * been built yet.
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

public class RombergQuad2Panel extends JPanel
{
	/**
	 * The labels belong to each instance, and only the constructor uses them.
	 */
	private JLabel labelEndpointA, labelEndpointB, labelTolerance, labelRecursions;
	/**
	 * These stay null until the first constructor call and are replaced on each later call.
	 * getData, clearTextFields and getStateCheckbox therefore read whatever panel was constructed
	 * last.
	 */
	private static JTextField txtFieldEndpointA,
							  txtFieldEndpointB,
							  txtFieldTolerance,
							  txtFieldRecursions;

	private static JCheckBox checkboxIntermediateData;


	public RombergQuad2Panel(String strMethod)
	{
		JLabel label_approxTitle = new JLabel(strMethod, SwingConstants.CENTER);
		labelEndpointA = new JLabel("Interval Endpoint A", SwingConstants.CENTER);
		// A JTextField's column count sets its preferred width. With fill NONE these widths are
		// kept as set here; only the tolerance field is stretched.
		txtFieldEndpointA = new JTextField(10);
		labelEndpointB = new JLabel("Interval Endpoint B", SwingConstants.CENTER);
		txtFieldEndpointB = new JTextField(10);
		labelTolerance = new JLabel("Approximation Tolerance", SwingConstants.CENTER);
		txtFieldTolerance = new JTextField(15);
		labelRecursions = new JLabel("Recursion Limit", SwingConstants.CENTER);
		txtFieldRecursions = new JTextField(5);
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
		// deriveFont keeps the current family and size and changes only the style to bold.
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

		// The tolerance field alone uses HORIZONTAL fill, so it grows to its cell's width instead
		// of keeping the preferred width of 15 columns. With the field filling the cell, the
		// CENTER anchor has no horizontal effect.
		NA_Utils.buildConst(gbConstraints, 1, 3, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.HORIZONTAL;		// wide as possible
		gbConstraints.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(txtFieldTolerance, gbConstraints);
		add( txtFieldTolerance );

		// recursion limit label and text field
		NA_Utils.buildConst(gbConstraints, 0, 4, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(labelRecursions, gbConstraints);
		add( labelRecursions );

		NA_Utils.buildConst(gbConstraints, 1, 4, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(txtFieldRecursions, gbConstraints);
		add( txtFieldRecursions );

		NA_Utils.buildConst(gbConstraints, 1, 5, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(checkboxIntermediateData, gbConstraints);
		add( checkboxIntermediateData );
	}

	// get data from text fields
	public static String getData( String strKey )
	{
		// Only "endPointA", "endPointB" and "tolerance" are matched, and the comparison is
		// case-sensitive. Any other key returns the recursion limit text; for example, "endpointA"
		// with a lowercase p returns the recursion limit instead of endpoint A. A null key throws
		// NullPointerException.
		if( strKey.equals("endPointA"))
			return txtFieldEndpointA.getText();
		else if( strKey.equals("endPointB"))
			return txtFieldEndpointB.getText();
		else if( strKey.equals("tolerance"))
			return txtFieldTolerance.getText();
		else
			return txtFieldRecursions.getText();
	}

	// clear the text fields
	public static void clearTextFields()
	{
		// This empties the four text fields of the latest panel and leaves the checkbox selection
		// as it is. It throws NullPointerException if no panel has been constructed.
		txtFieldEndpointA.setText("");
		txtFieldEndpointB.setText("");
		txtFieldTolerance.setText("");
		txtFieldRecursions.setText("");
	}

	public static boolean getStateCheckbox()
	{
		// Returns the selection of the checkbox belonging to the most recently constructed panel.
		return checkboxIntermediateData.isSelected();
	}
}
