/*
 * Builds a Swing form for a double-integral approximation that collects endpoints A and B, the
 * limits C or c(x) and D or d(x), and the subinterval counts n and m, plus a checkbox for
 * intermediate output. The labels and fields are grouped in a nested GridLayout panel. That panel
 * sits between a bold title and the checkbox in an outer GridBagLayout. All inputs are static and
 * created at class load, and getData returns any of them as raw text by key.
 */
package net.pelvelia.numericalworksheet.approximationpanels;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import net.pelvelia.numericalworksheet.utilities.NA_Utils;

public class SimpsonDoubleQuadPanel extends JPanel
{
	/**
	 * These are static, so every instance shares them, and the static methods can read or clear
	 * them before any panel is built.
	 */
	private static JTextField txtFieldEndpointA = new JTextField(5),
							  txtFieldEndpointB = new JTextField(5),
							  txtFieldSubIntervals_n = new JTextField(5),
							  txtFieldfunctionCx = new JTextField(8),
							  txtFieldfunctionDx = new JTextField(8),
							  txtFieldSubIntervals_m = new JTextField(5);

	private static JCheckBox checkboxIntermediateData = new JCheckBox("Intermediate Output Data");

	public SimpsonDoubleQuadPanel(String strMethod)
	{
		JLabel label_methodTitle = new JLabel( strMethod, SwingConstants.CENTER),
			   label_endpointA = new JLabel("Endpoint  A", SwingConstants.LEFT),
			   label_endpointB = new JLabel("Endpoint  B", SwingConstants.LEFT),
			   label_subinterval_n = new JLabel("Subintervals n", SwingConstants.LEFT),
			   label_functionCx = new JLabel("C or c(x)", SwingConstants.LEFT),
			   label_functionDx = new JLabel("D or d(x)", SwingConstants.LEFT),
			   label_subinterval_m = new JLabel("Subintervals m", SwingConstants.LEFT);

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints gbConstraints = new GridBagConstraints();

		// set primary SimpsonDoubleQuadPanel layout to GridBagLayout
		setLayout(gridbag);

		// create JPanel holding the endpoint, function and subinterval fields together
		JPanel panelEndpnts_Fcns = new JPanel( new GridLayout(3, 2, 20, 45) );	// rows, cols, hgap, vgap
		panelEndpnts_Fcns.add(label_endpointA);
		panelEndpnts_Fcns.add(txtFieldEndpointA);
		panelEndpnts_Fcns.add(label_functionCx);
		panelEndpnts_Fcns.add(txtFieldfunctionCx);
		panelEndpnts_Fcns.add(label_endpointB);
		panelEndpnts_Fcns.add(txtFieldEndpointB);
		panelEndpnts_Fcns.add(label_functionDx);
		panelEndpnts_Fcns.add(txtFieldfunctionDx);
		panelEndpnts_Fcns.add(label_subinterval_n);
		panelEndpnts_Fcns.add(txtFieldSubIntervals_n);
		panelEndpnts_Fcns.add(label_subinterval_m);
		panelEndpnts_Fcns.add(txtFieldSubIntervals_m);

		// method title label
		NA_Utils.buildConst(gbConstraints, 0, 0, 2, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints( label_methodTitle, gbConstraints );
		add( label_methodTitle );
		// deriveFont keeps the title's family and size and only makes it bold.
		label_methodTitle.setFont( label_methodTitle.getFont().deriveFont(Font.BOLD) );

		// endpoint and function panel
		NA_Utils.buildConst(gbConstraints, 0, 1, 2, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(panelEndpnts_Fcns, gbConstraints);
		add(panelEndpnts_Fcns);

		// The checkbox is added as a sibling of the nested panel, not inside it, so it sits
		// outside the 3-by-4 grid.
		NA_Utils.buildConst(gbConstraints, 0, 2, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(checkboxIntermediateData, gbConstraints);
		add( checkboxIntermediateData );
	}


	/**
	 * Keys must match exactly, including spaces and case: "endPointA", "endPointB", "subintervals
	 * n", "c(x)" and "d(x)". Any other key returns the m field's text; for example, "subintervals
	 * N" yields m instead of n. A null key throws NullPointerException. The c(x) and d(x) fields
	 * may hold either a constant or expression text, and both come back unparsed.
	 */
	public static String getData( String key )
	{
		if( key.equals("endPointA") )
			return txtFieldEndpointA.getText();
		else if( key.equals("endPointB") )
			return txtFieldEndpointB.getText();
		else if( key.equals("subintervals n") )
			return txtFieldSubIntervals_n.getText();
		else if( key.equals("c(x)") )
			return txtFieldfunctionCx.getText();
		else if( key.equals("d(x)") )
			return txtFieldfunctionDx.getText();
		else
			return txtFieldSubIntervals_m.getText();
	}

	/**
	 * This empties all six text fields but not the checkbox. It is protected, so it can be called
	 * from this package and from subclasses.
	 */
	protected static void clearTextFields()
	{
		txtFieldEndpointA.setText("");
		txtFieldEndpointB.setText("");
		txtFieldSubIntervals_n.setText("");
		txtFieldfunctionCx.setText("");
		txtFieldfunctionDx.setText("");
		txtFieldSubIntervals_m.setText("");
	}

	/**
	 * Returns the current selection of the shared intermediate-output checkbox.
	 */
	public static boolean getStateCheckbox()
	{
		return checkboxIntermediateData.isSelected();
	}

}
