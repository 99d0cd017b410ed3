/*
 * Shows the text lines in a one-column grid with the icon to its left and an OK button below,
 * centred on the owner. The dialog is modal, so showing it blocks the caller until OK disposes it.
 */
package net.pelvelia.numericalworksheet;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * A modal dialog that shows an icon beside lines of text, closed by its OK button.
 */
class AboutDialog extends JDialog {

	AboutDialog(Frame owner, String[] lines, Icon icon) {
		super(owner, "About", true);
		// Zero rows lets the grid grow to one row per line of text, in a single column.
		JPanel text = new JPanel(new GridLayout(0, 1));
		for (String line : lines) {
			text.add(new JLabel(line));
		}
		JButton ok = new JButton("OK");
		ok.addActionListener(event -> dispose());
		JPanel south = new JPanel();
		south.add(ok);
		JPanel content = new JPanel(new BorderLayout(15, 5));
		content.setBorder(new EmptyBorder(10, 10, 10, 10));
		content.add(new JLabel(icon), BorderLayout.WEST);
		content.add(text, BorderLayout.CENTER);
		content.add(south, BorderLayout.SOUTH);
		setContentPane(content);
		setLocationRelativeTo(owner);
	}
}
