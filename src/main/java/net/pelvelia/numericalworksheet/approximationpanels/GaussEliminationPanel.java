/*
 * Builds the input panel for a linear system. Coefficient and right-hand-side (b) text areas sit
 * side by side, with a Forward/Backward selector and an intermediate-output check box below them.
 * Every widget is held in a static field that the constructor assigns, so the static getters and
 * setters act on the most recently built panel and throw NullPointerException if no panel exists
 * yet. readExternalData lets the user pick a file and checks its header. It then clears both areas
 * and the OutputPanel and refills the areas row by row through the append helpers.
 */
package net.pelvelia.numericalworksheet.approximationpanels;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;
import net.pelvelia.numericalworksheet.utilities.ReadDataFile;
import net.pelvelia.numericalworksheet.utilities.TextAreaSort;

public class GaussEliminationPanel extends JPanel {
// matrix coefficients
private static JTextArea textAreaMatrixCoefficients;
// matrix b
private static JTextArea textAreaMatrix_b;

private static JScrollPane scrollPaneMatrixCoefficients;
private static JScrollPane scrollPaneMatrix_b;

private static JCheckBox checkboxIntermediateData;
/**
 * Holds only the two items added in the constructor, and the first one added, Forward, stays
 * selected until the user changes it, so getSubstitutionType returns one of those two strings.
 */
private static JComboBox substitutionType; // Forward or Backward

public GaussEliminationPanel(String title) {

	//------------------ variable declarations & definitions ---------------//
	JLabel headingLabel;
	JLabel augmentedMatrixLabel;

	headingLabel = new JLabel(title, SwingConstants.CENTER);
	headingLabel.setFont(headingLabel.getFont().deriveFont(Font.BOLD));

	augmentedMatrixLabel = new JLabel("<< Augmented Matrix >>",
			SwingConstants.CENTER);

	textAreaMatrixCoefficients = new JTextArea(8, 14);
	scrollPaneMatrixCoefficients = new JScrollPane(
			textAreaMatrixCoefficients,
			JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
	textAreaMatrixCoefficients.setBorder(BorderFactory
			.createLoweredBevelBorder());

	textAreaMatrix_b = new JTextArea(8, 10);
	scrollPaneMatrix_b = new JScrollPane(textAreaMatrix_b,
			JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
	textAreaMatrix_b.setBorder(BorderFactory.createLoweredBevelBorder());

	checkboxIntermediateData = new JCheckBox("Intermediate Output Data");

	substitutionType = new JComboBox();
	substitutionType.addItem("Forward");
	substitutionType.addItem("Backward");
	substitutionType.setFocusable(false);

	// the usual stuff, new up Layout Manager, buildConst GridBagContraints
	GridBagLayout gbag = new GridBagLayout();
	GridBagConstraints gbcon = new GridBagConstraints();

	// use BorderLayout for root panel
	this.setLayout(new BorderLayout(0, 0));
	this.add("North", headingLabel);

	JPanel centeredPanel = new JPanel();
	centeredPanel.setLayout(gbag);
	// Each component gets fresh constraints from buildConst, and fill and anchor are set after it,
	// so these two values override whatever buildConst left; setConstraints stores a copy, so
	// reusing gbcon does not change earlier components.
	NA_Utils.buildConst(gbcon, 0, 0, 4, 1, 100, 100);
	gbcon.fill = GridBagConstraints.NONE;
	gbcon.anchor = GridBagConstraints.CENTER;
	gbag.setConstraints(augmentedMatrixLabel, gbcon);
	centeredPanel.add(augmentedMatrixLabel);
	NA_Utils.buildConst(gbcon, 0, 1, 1, 1, 100, 100);
	gbcon.fill = GridBagConstraints.HORIZONTAL;
	gbcon.anchor = GridBagConstraints.CENTER;
	gbag.setConstraints(scrollPaneMatrixCoefficients, gbcon);
	centeredPanel.add(scrollPaneMatrixCoefficients);
	NA_Utils.buildConst(gbcon, 1, 1, 1, 1, 100, 100);
	gbcon.fill = GridBagConstraints.HORIZONTAL;
	gbcon.anchor = GridBagConstraints.CENTER;
	gbag.setConstraints(scrollPaneMatrix_b, gbcon);
	centeredPanel.add(scrollPaneMatrix_b);

	this.add("Center", centeredPanel);

	JPanel substitutionPanel = new JPanel();
	substitutionPanel.setLayout(gbag);
	NA_Utils.buildConst(gbcon, 0, 0, 1, 1, 100, 100);
	gbcon.fill = GridBagConstraints.NONE;
	gbcon.anchor = GridBagConstraints.CENTER;
	gbag.setConstraints(substitutionType, gbcon);
	substitutionPanel.add(substitutionType);
	NA_Utils.buildConst(gbcon, 1, 0, 1, 1, 100, 100);
	gbcon.fill = GridBagConstraints.NONE;
	gbcon.anchor = GridBagConstraints.WEST;
	gbag.setConstraints(checkboxIntermediateData, gbcon);
	substitutionPanel.add(checkboxIntermediateData);

	this.add("South", substitutionPanel);

} // end GaussEliminationPanel() constructor

/**
 * The parsed grid needs a header row with the unknown count in [0][0] and that count plus one in
 * [0][1], followed by one row per equation; a non-integer header makes parseInt throw, a short
 * grid throws ArrayIndexOutOfBoundsException, and neither is caught here.
 */
public static void readExternalData() {
	final String FILE_NOT_FOUND = "File NOT Found";
	final String NUM_EQUATIONS_NOT_EQUAL_UNKNOWNS = "Number of Equations Not Equal to Number of Unknowns";

	// for JFileChooser
	JFileChooser fileChooser = new JFileChooser();
	// A null parent centres the dialog on the screen; on cancel or error the return value is not
	// APPROVE_OPTION, and the method leaves the matrix and the output untouched.
	int returnVal = fileChooser.showOpenDialog(null);

	if (returnVal == JFileChooser.APPROVE_OPTION) {
		// get the file path
		String directoryPath = fileChooser.getSelectedFile().getPath();

		// The selected file's path is never empty, so this test always passes.
		if (!directoryPath.equals("")) {
			// read user supplied external data and
			// separate the input data in discrete bins
			String[][] result = TextAreaSort.mainTextAreaSort(
					ReadDataFile.mainReadDataString(directoryPath));

			// retrieve the number of unknowns from the String[][] matrix
			int numUnknowns = Integer.parseInt(result[0][0]);

			// number of Equations should equal number of Unknowns
			if (numUnknowns != (Integer.parseInt(result[0][1]) - 1)) {
				// clear existing data (if any) & print error message
				OutputPanel.clearOutputData();
				// On a mismatch only the output is cleared and the matrix areas keep their old
				// contents. Example: a header of 3 and 5 gives 3 != 4, so this message is printed,
				// while 3 and 4 passes.
				OutputPanel.setOutputDataln(NUM_EQUATIONS_NOT_EQUAL_UNKNOWNS);
				return;
			} else {
				// clear existing data in augmented matrix
				clearAugmentedMatrix();

				// clearing existing output data
				OutputPanel.clearOutputData();
			}

			// matrix coefficients index
			int m_iter = 0;

			// enter user data in the augmented matrix
			for (int row = 1; row <= numUnknowns; row++) {
				// Example with numUnknowns = 3: col runs from 1 to 4, columns 1 and 2 append to
				// the current coefficient line, column 3 ends it with a line break, and column 4
				// goes to b. Column 0 of each data row is never read.
				for (int col = 1; col <= (numUnknowns + 1); col++) {
					// matrix coefficients
					if (col < numUnknowns) {
						m_iter = col;
						// No separator is added between coefficients, so any spacing between them
						// comes from the cell text itself.
						setMatrixCoefficients(result[row][m_iter] + "");
					}
					// matrix coefficients followed by a LF
					else if (col == numUnknowns) {
						m_iter = col;
						setMatrixCoefficientsln(result[row][m_iter] + "");
					}
					// matrix b
					else if (col == (numUnknowns + 1)) {
						// strip surrounding whitespace before appending
						result[row][col] = result[row][col].trim();
						setMatrix_bln(result[row][col] + "");
					}
				}
			}
		} // end if
		else {
			// The output is not cleared first, so this message is appended after anything already
			// shown.
			OutputPanel.setOutputDataln(FILE_NOT_FOUND);
		}
	} // end if
} // end readExternalData()

/**
 * Returns the coefficient text for the exact key "coefficients" and the b text for any other key;
 * a null key throws NullPointerException.
 */
public static String getData(String whichData) {
	if (whichData.equals("coefficients"))
		return textAreaMatrixCoefficients.getText();
	else
		return textAreaMatrix_b.getText();
}

public static boolean getStateCheckbox() {
	return checkboxIntermediateData.isSelected();
}

public static String getSubstitutionType() {
	return (String) substitutionType.getSelectedItem();
}

/**
 * These helpers append and never replace, so a new matrix must start from clearAugmentedMatrix, as
 * readExternalData does; the ln variants end the line so that each equation takes one line.
 */
public static void setMatrixCoefficientsln(String inString) {
	textAreaMatrixCoefficients.append(inString);
	textAreaMatrixCoefficients.append("\n");
}

public static void setMatrixCoefficients(String inString) {
	textAreaMatrixCoefficients.append(inString);
}

public static void setMatrix_bln(String inString) {
	textAreaMatrix_b.append(inString);
	textAreaMatrix_b.append("\n");
}

protected static void clearAugmentedMatrix() {
	textAreaMatrixCoefficients.setText("");
	textAreaMatrix_b.setText("");
}

public static void setStateCheckbox(boolean state) {
	checkboxIntermediateData.setSelected(state);
}
} // end class GaussEliminationPanel
