/*
 * Handles each menu-bar selection of the worksheet by reading the chosen item's action command and
 * running the matching block. The blocks cover exit, printing, data export, the output number
 * format, loading input from a file for whichever method MainInputPanel currently names, the
 * worksheet and complex-number modes, graph colors and defaults, and help or about windows. Each
 * block is a separate if on a distinct command string, so at most one runs per event. Results go
 * to OutputPanel or to dialogs, and graph changes are repainted at once.
 */
package net.pelvelia.numericalworksheet;

import java.awt.event.ActionEvent;
import java.awt.print.PrinterException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import net.pelvelia.numericalworksheet.approximationpanels.BezierPanel;
import net.pelvelia.numericalworksheet.approximationpanels.ClampedCubicSplinePanel;
import net.pelvelia.numericalworksheet.approximationpanels.CramerPanel;
import net.pelvelia.numericalworksheet.approximationpanels.CubicSplinePanel;
import net.pelvelia.numericalworksheet.approximationpanels.GaussEliminationPanel;
import net.pelvelia.numericalworksheet.approximationpanels.HermitePanel;
import net.pelvelia.numericalworksheet.approximationpanels.LDLPanel;
import net.pelvelia.numericalworksheet.approximationpanels.LLPanel;
import net.pelvelia.numericalworksheet.approximationpanels.LUPanel;
import net.pelvelia.numericalworksheet.approximationpanels.LagrangePanel;
import net.pelvelia.numericalworksheet.approximationpanels.LinearSystemsPanel;
import net.pelvelia.numericalworksheet.approximationpanels.MatrixPanel;
import net.pelvelia.numericalworksheet.approximationpanels.NewtonDivDiffPanel;
import net.pelvelia.numericalworksheet.main.MainInputPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.PrintManager;
import net.pelvelia.numericalworksheet.utilities.WriteDataFile;

/**
 * Extends NumericalWorkSheet so that the statics used unqualified below, such as workSheetFrame,
 * workSheetGraph and the graph color fields, can be reached by name.
 */
class WorkSheetJMenuBarActions extends NumericalWorkSheet {

	/**
	 * Overwritten with the caller's applet on every selection.
	 */
	private static NumericalWorkSheet applet;

	/*
	 * __________________________________________________ MENU SELECTION LISTENER
	 * METHODS
	 */

	protected static void actionsSelection(NumericalWorkSheet applet, ActionEvent event, String webSiteAddress,
			String aboutText[]) {
		JMenuItem menuItem;
		String menuItemActionCommand;
		JFileChooser fileChooser;
		String filepath;
		int showSaveDialog;
		AboutDialog aboutDialog;

		WorkSheetJMenuBarActions.applet = applet;

		// ActionCommand is the unique code used to identify the menu items
		menuItem = (JMenuItem) event.getSource();
		// The source was cast to JMenuItem just above, so only menu items may be wired to this
		// method, or the cast throws ClassCastException; the action command, not the visible text,
		// picks the block.
		menuItemActionCommand = menuItem.getActionCommand();

		// Set on every selection before any block runs, even when no command matches.
		workSheetMenuUP = true;

		/* ---------------------------- FILE MENU */

		if (menuItemActionCommand.equals("F")) {
			// Ends the JVM at once, so nothing after this runs.
			System.exit(0);
		}

		if (menuItemActionCommand.equals("P")) {
			try {
				// A PrinterException is shown in a message dialog rather than thrown further.
				PrintManager.printPage(applet);
			} catch (PrinterException e) {
				JOptionPane.showMessageDialog(applet, "Printer Exception occured: " + e.getMessage());
			}
		}

		/* ------------------------ INPUT DATA MENU ITEMS */

		if (menuItemActionCommand.equals("DF")) {
			// Both fields start with the current spacing and decimal places, so accepting them
			// unchanged reapplies the same format.
			JTextField outputColumnSpacingField = new JTextField(Integer.toString(OutputPanel.getOutputColumnSpacing()),
					6);
			JTextField outputDecimalPlacesField = new JTextField(Integer.toString(OutputPanel.getOutputDecimalPlaces()),
					6);
			Object[] message = { "Column Spacing", outputColumnSpacingField, "Decimal Places",
					outputDecimalPlacesField, };

			InputDialog inputDialog = new InputDialog(workSheetFrame, "Data Output Format", message);
			inputDialog.setSize(180, 170);
			inputDialog.setResizable(false);
			inputDialog.setVisible(true);

			// The format is left alone only when both fields are empty; if just one is empty,
			// parseInt("") throws, so spacing "12" with blank decimal places ends in "Invalid
			// Input".
			if (!(outputColumnSpacingField.getText().equals("") && outputDecimalPlacesField.getText().equals(""))) {
				try {

					OutputPanel.setOutputDataFormat(Integer.parseInt(outputColumnSpacingField.getText()),
							Integer.parseInt(outputDecimalPlacesField.getText()));

				} catch (NumberFormatException nfe) {
					// Old output is cleared so the error message stands alone.
					OutputPanel.clearOutputData();
					OutputPanel.setOutputDataln("Invalid Input");
				}

			}
		}

		if (menuItemActionCommand.equals("DI")) {
			// The loader is chosen by the label of the method currently selected in
			// MainInputPanel; a label that matches no branch loads nothing, and the eight matrix
			// operations all share MatrixPanel.
			if (MainInputPanel.radioButtonLabel.equals("Newton Divided Difference")) {

				NewtonDivDiffPanel.readExternalData();

			} else if (MainInputPanel.radioButtonLabel.equals("Lagrange Polynomial")) {

				LagrangePanel.readExternalData();

			} else if (MainInputPanel.radioButtonLabel.equals("Hermite Polynomial")) {

				HermitePanel.readExternalData();

			} else if (MainInputPanel.radioButtonLabel.equals("Cubic Spline Polynomial")) {

				CubicSplinePanel.readExternalData();

			} else if (MainInputPanel.radioButtonLabel.equals("Clamped Cubic Spline")) {

				ClampedCubicSplinePanel.readExternalData();

			} else if (MainInputPanel.radioButtonLabel.equals("Bezier Polynomial")
					&& (BezierPanel.getGuidePointSelection().equals("Input"))) {

				// For Bezier a file is read only when the guide point mode is "Input"; in any
				// other mode this menu item does nothing.
				BezierPanel.readExternalData();

			} else if (MainInputPanel.radioButtonLabel.equals("A + B") || MainInputPanel.radioButtonLabel.equals("A - B")
					|| MainInputPanel.radioButtonLabel.equals("A x B")
					|| MainInputPanel.radioButtonLabel.equals("Alpha * A")
					|| MainInputPanel.radioButtonLabel.equals("A^ (-1)")
					|| MainInputPanel.radioButtonLabel.equals("A^ (T)") || MainInputPanel.radioButtonLabel.equals("Det A")
					|| MainInputPanel.radioButtonLabel.equals("Norm A")) {

				MatrixPanel.readExternalData();

			} else if (MainInputPanel.radioButtonLabel.equals("Gaussian Elimination")) {

				GaussEliminationPanel.readExternalData();

			} else if (MainInputPanel.radioButtonLabel.equals("Gaussian Partial Pivoting")
					|| MainInputPanel.radioButtonLabel.equals("Gaussian Full Pivoting")) {

				// Partial, full and scaled partial pivoting, Gauss-Jordan and Crout all load
				// through LinearSystemsPanel.
				LinearSystemsPanel.readExternalData();

			} else if (MainInputPanel.radioButtonLabel.equals("Gaussian Scaled Partial Pivoting")) {

				LinearSystemsPanel.readExternalData();

			} else if (MainInputPanel.radioButtonLabel.equals("Gauss-Jordan")) {

				LinearSystemsPanel.readExternalData();

			} else if (MainInputPanel.radioButtonLabel.equals("LU Decomposition")) {

				LUPanel.readExternalData();
				// After a file load the LU data checkbox is switched off; the LL and LDL branches
				// below do the same for their own panels.
				LUPanel.setStateLUDataCheckbox(false);

			} else if (MainInputPanel.radioButtonLabel.equals("LL Decomposition")) {

				LLPanel.readExternalData();
				LLPanel.setStateLLDataCheckbox(false);

			} else if (MainInputPanel.radioButtonLabel.equals("LDL Decomposition")) {

				LDLPanel.readExternalData();
				LDLPanel.setStateLDLDataCheckbox(false);

			} else if (MainInputPanel.radioButtonLabel.equals("Crout Decomposition")) {

				LinearSystemsPanel.readExternalData();

			} else if (MainInputPanel.radioButtonLabel.equals("Cramer's Rule")) {

				CramerPanel.readExternalData();
			}

		}

		if (menuItemActionCommand.equals("DE")) {

			fileChooser = new JFileChooser();

			// The save dialog has no parent component; cancelling skips the export.
			showSaveDialog = fileChooser.showSaveDialog(null);

			if (showSaveDialog == JFileChooser.APPROVE_OPTION) {
				// The selected file's whole path, which keeps any folder typed with its name.
				filepath = fileChooser.getSelectedFile().getPath();
				// An empty path is reported as "File NOT Found" instead of being passed to
				// WriteDataFile.
				if (!filepath.equals("")) {
					WriteDataFile.mainReadDataString(filepath);

				} else {
					OutputPanel.setOutputDataln("File NOT Found");
				}
			}

		}

		/* --------------------------- EDIT MENU */

		if (menuItemActionCommand.equals("EMD")) {
			// "EMD" and "EMR" set the worksheet mode state false and true; "ECR" and "ECP" below
			// set the complex system state true and false.
			OutputPanel.setWorkSheetModeState(false);
		}

		if (menuItemActionCommand.equals("EMR")) {
			OutputPanel.setWorkSheetModeState(true);
		}

		if (menuItemActionCommand.equals("ECR")) {
			OutputPanel.setComplexSystemState(true);
		}

		if (menuItemActionCommand.equals("ECP")) {
			OutputPanel.setComplexSystemState(false);
		}

		/* ------------------------ OPTIONS MENU */

		if (menuItemActionCommand.equals("GC")) {

			// The color dialog is modal, so setVisible returns only after it closes; the flag
			// tested next decides whether the choice is applied.
			JColorChooser.createDialog(workSheetFrame, "Graph Color", true, graphJColorChooser, okListener, null)
					.setVisible(true);

			if (changeGraphColor) {

				graphSelectedColor = graphJColorChooser.getColor();
				// The menu item's own text tells setGraphColors which graph element gets the
				// color, and the graph is repainted straight away.
				workSheetGraph.setGraphColors(menuItem.getText(), graphSelectedColor);
				workSheetGraph.paint(workSheetGraph.getGraphics());
				// Reset so the next color dialog starts with the flag off.
				changeGraphColor = false;
			}
		}

		if (menuItemActionCommand.equals("GD")) {
			String label = menuItem.getText();

			// The item's text likewise selects what is restored to defaults before the repaint.
			workSheetGraph.setGraphDefaults(label);
			workSheetGraph.paint(workSheetGraph.getGraphics());
		}

		/* ------------------------ HELP MENU */

		if (menuItemActionCommand.equals("HI")) {
			// Both help items open a 600 by 400 HelpFrame, each on its own page.
			HelpFrame helpFrame = new HelpFrame("NA_WorkSheet Introduction", "Introduction.html");
			helpFrame.setSize(600, 400);
			helpFrame.setVisible(true);
		}

		if (menuItemActionCommand.equals("HC")) {
			HelpFrame helpFrame = new HelpFrame("NA_WorkSheet Help Contents", "NA_Help_Contents.html");
			helpFrame.setSize(600, 400);
			helpFrame.setVisible(true);
		}

		if (menuItemActionCommand.equals("HW")) {

			try {
				// The URL is built first, so a malformed address reports "Invalid Web Site URL" in
				// both applet and desktop mode.
				webSiteURL = new URL(webSiteAddress);

				if (isApplet) {
					// Display web page for applet
					workSheetApplet.getAppletContext().showDocument(webSiteURL, "_blank");
				} else {
					// Outside an applet no browser is opened; the address is shown as text in an
					// AboutDialog with the logo.
					String webSiteText[] = { "Web Site Home:", webSiteAddress, };

					aboutDialog = new AboutDialog(workSheetFrame, webSiteText, na_logoIcon);
					aboutDialog.setSize(600, 180);
					aboutDialog.setResizable(false);
					aboutDialog.setVisible(true);

				}

			} catch (MalformedURLException e) {
				OutputPanel.clearOutputData();
				OutputPanel.setOutputDataln("Invalid Web Site URL");
			}
		}

		if (menuItemActionCommand.equals("HA")) {
			// Shows the caller's aboutText lines in a taller dialog than the web-site one, 225
			// against 180.
			aboutDialog = new AboutDialog(workSheetFrame, aboutText, na_logoIcon);

			aboutDialog.setSize(600, 225);
			aboutDialog.setResizable(false);
			aboutDialog.setVisible(true);
		}

	}

}
