package net.pelvelia.numericalworksheet;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * A modal dialog that lays out its message, strings as labels and components as they are, above
 * an OK button. The caller reads its fields once setVisible(true) returns.
 */
class InputDialog extends JDialog {

	InputDialog(Frame owner, String title, Object[] message) {
		super(owner, title, true);
		JPanel fields = new JPanel(new GridLayout(0, 1));
		for (Object part : message) {
			// Components are added as they are; anything else becomes a label through
			// String.valueOf, so null shows as "null".
			fields.add(part instanceof Component ? (Component) part : new JLabel(String.valueOf(part)));
		}
		JButton ok = new JButton("OK");
		ok.addActionListener(event -> dispose());
		// Enter in any field presses OK and closes the dialog.
		getRootPane().setDefaultButton(ok);
		JPanel south = new JPanel();
		south.add(ok);
		JPanel content = new JPanel(new BorderLayout());
		content.setBorder(new EmptyBorder(5, 10, 0, 10));
		content.add(fields, BorderLayout.CENTER);
		content.add(south, BorderLayout.SOUTH);
		setContentPane(content);
		setLocationRelativeTo(owner);
	}
}
