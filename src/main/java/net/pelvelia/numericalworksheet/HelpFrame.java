/*
 * Reads the named page from the /help resources as UTF-8 and shows it read-only in a scrolling
 * HTML pane. If reading throws an IOException, a one-line message naming the page is shown
 * instead.
 */
package net.pelvelia.numericalworksheet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * A frame that shows one HTML help page from the resources.
 */
class HelpFrame extends JFrame {

	HelpFrame(String title, String page) {
		super(title);
		String html;
		try (InputStream in = HelpFrame.class.getResourceAsStream("/help/" + page)) {
			html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			html = "Help page " + page + " could not be read.";
		}
		JEditorPane pane = new JEditorPane("text/html", html);
		pane.setEditable(false);
		// Puts the caret at the start so the pane opens scrolled to the top of the page.
		pane.setCaretPosition(0);
		setContentPane(new JScrollPane(pane));
	}
}
