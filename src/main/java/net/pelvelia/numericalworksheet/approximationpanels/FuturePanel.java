package net.pelvelia.numericalworksheet.approximationpanels;

import java.awt.Font;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The card shown for the types whose approximations are still to come: Nonlinear Systems,
 * Eigenvalues and Differential Equations.
 */
public class FuturePanel extends JPanel {

	public FuturePanel() {
		// GridBagLayout with default constraints centres the lone label in the panel.
		setLayout(new GridBagLayout());
		JLabel lblTitle = new JLabel("Approximations for this type are to come.", SwingConstants.CENTER);
		lblTitle.setFont(lblTitle.getFont().deriveFont(Font.BOLD));
		add(lblTitle);
	}
}
