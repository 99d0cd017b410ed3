/*
 * Builds a Swing panel with two editable matrix text areas, A and B, a radio pair choosing which
 * area a file import fills, and a checkbox asking for results to go to A. The constructor stores
 * every component in a static field, so the static accessors, setters and import all act on the
 * most recently constructed panel, and they throw NullPointerException if called before any panel
 * exists. readExternalData reads a file through ReadDataFile and TextAreaSort. It clears the
 * output panel and the chosen matrix, then appends the parsed cells to that matrix row by row.
 */
package net.pelvelia.numericalworksheet.approximationpanels;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;
import net.pelvelia.numericalworksheet.utilities.ReadDataFile;
import net.pelvelia.numericalworksheet.utilities.TextAreaSort;

public class MatrixPanel extends JPanel {
    /**
     * Static, so every instance and every static caller shares one pair of areas; constructing a
     * second panel rebinds these fields to that panel's components.
     */
    private static JTextArea textAreaMatrixA;
    private static JTextArea textAreaMatrixB;
    private static JScrollPane scrollPaneMatrixA;
    private static JScrollPane scrollPaneMatrixB;
    /**
     * Both radios join the same ButtonGroup, so only one can be selected at a time;
     * getStateCheckbox("Import A") reads this one to decide where an import goes.
     */
    private static JRadioButton radioButtonImportA;
    private static JRadioButton radioButtonImportB;
    /**
     * Read by getStateCheckbox for any name other than "Import A" or "Import B"; no code in this
     * class reacts when it changes.
     */
    private static JCheckBox checkboxAEqualsResults;


    public MatrixPanel(String heading) {
        //label
        JLabel labelHeading = new JLabel(heading, SwingConstants.CENTER);
        labelHeading.setFont(labelHeading.getFont().deriveFont(Font.BOLD));


        //scroll panels
        //Matrix A

        JLabel labelMatrixA = new JLabel("Matrix A", SwingConstants.CENTER);

        //radioButton
        ButtonGroup radioButtonGroup = new ButtonGroup();
        // Starts selected, so imports fill Matrix A until the user picks the B radio.
        radioButtonImportA = new JRadioButton("Import", true);
        radioButtonImportA.setFocusPainted(false);
        radioButtonGroup.add(radioButtonImportA);


        // The 8 rows by 14 columns set only the preferred size; the area still grows with its
        // text, and the scroll pane shows whatever overflows.
        textAreaMatrixA = new JTextArea(8, 14);
        scrollPaneMatrixA = new JScrollPane(textAreaMatrixA, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        // As the column header, the label stays in view above the text while the user scrolls down
        // through a long matrix.
        scrollPaneMatrixA.setColumnHeaderView(labelMatrixA);
        textAreaMatrixA.setBorder(BorderFactory.createLoweredBevelBorder());

        //Matrix B
        JLabel labelMatrixB = new JLabel("Matrix B", SwingConstants.CENTER);
        //radioButton
        radioButtonImportB = new JRadioButton("Import", false);
        radioButtonImportB.setFocusPainted(false);
        radioButtonGroup.add(radioButtonImportB);


        textAreaMatrixB = new JTextArea(8, 14);
        scrollPaneMatrixB = new JScrollPane(textAreaMatrixB, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        scrollPaneMatrixB.setColumnHeaderView(labelMatrixB);
        textAreaMatrixB.setBorder(BorderFactory.createLoweredBevelBorder());


        //checkbox change data input source
        checkboxAEqualsResults = new JCheckBox("Output Result to => Matrix A");
        checkboxAEqualsResults.setFocusPainted(false);


        //layouts
        GridBagLayout layout = new GridBagLayout();
        // One constraints object is reused for every component, which works because
        // GridBagLayout.setConstraints stores a copy; fill and anchor are set explicitly after
        // each buildConst call rather than carried over from the previous component.
        GridBagConstraints constraints = new GridBagConstraints();


        //set layout
        setLayout(layout);


        //add to layout
        //label
        NA_Utils.buildConst(constraints, 0, 0, 2, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.CENTER;
        layout.setConstraints(labelHeading, constraints);
        add(labelHeading);

        //radioButtonOne
        NA_Utils.buildConst(constraints, 0, 1, 1, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.CENTER;
        layout.setConstraints(radioButtonImportA, constraints);
        add(radioButtonImportA);

        //radioButtonTwo
        NA_Utils.buildConst(constraints, 1, 1, 1, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.CENTER;
        layout.setConstraints(radioButtonImportB, constraints);
        add(radioButtonImportB);

        //matrixA
        NA_Utils.buildConst(constraints, 0, 2, 1, 1, 100, 100);
        // Horizontal fill stretches the scroll pane across its cell, while the labels, radios and
        // checkbox keep their preferred size.
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        layout.setConstraints(scrollPaneMatrixA, constraints);
        add(scrollPaneMatrixA);

        //matrix B
        NA_Utils.buildConst(constraints, 1, 2, 1, 1, 100, 100);
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        layout.setConstraints(scrollPaneMatrixB, constraints);
        add(scrollPaneMatrixB);

        //checkbox
        NA_Utils.buildConst(constraints, 0, 3, 2, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.CENTER;
        layout.setConstraints(checkboxAEqualsResults, constraints);
        add(checkboxAEqualsResults);
    }


    public static void readExternalData() {

        final String errorMessage = "File NOT Found";


        //JFileChooser function
        JFileChooser fileChooser = new JFileChooser();
        // If the dialog is cancelled or closed, nothing else runs and both matrices and the output
        // panel keep their contents.
        if (fileChooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
            // The selected file's whole path, which keeps any folder typed with its name.
            String loc = fileChooser.getSelectedFile().getPath();


            // The selected file's path is never empty, so this test never fails and the error
            // message below is never printed.
            if (!loc.equals("")) {
                //get data from file and store as a 2D array
                String dataString = ReadDataFile.mainReadDataString(loc);
                // The loops below expect cell [0][0] of this table to hold the row count and cell
                // [0][1] the column count, with matrix entries starting at row 1 and column 1.
                String[][] data2Dsorted = TextAreaSort.mainTextAreaSort(dataString);

                OutputPanel.clearOutputData();  //clear output panel

                //convert String -> int to create appropriate loops
                //number of rows and columns
                if (getStateCheckbox("Import A")) {
                    //reset textAreas
                    clearMatrix("Matrix A");
                } else {
                    //reset textAreas
                    clearMatrix("Matrix B");
                }
                // These parses run after both clears, so a non-integer header throws
                // NumberFormatException and leaves the output panel and the chosen matrix empty.
                // Example: a header of 2 and 3 reads cells [1][1] to [1][3], then [2][1] to
                // [2][3]. A table smaller than its header promises throws
                // ArrayIndexOutOfBoundsException partway through, and the cells already appended
                // stay in place.
                int rows = Integer.parseInt(data2Dsorted[0][0]);
                int columns = Integer.parseInt(data2Dsorted[0][1]);

                //nested loop to go through 2D array
                for (int a = 1; a <= rows; a++) {
                    // Column 0 of each data row is never read, and each cell is appended exactly
                    // as stored, with nothing added between neighbouring cells.
                    for (int b = 1; b <= columns; b++) {
                        if (getStateCheckbox("Import A")) {
                            setMatrixA(data2Dsorted[a][b] + "");
                        } else {
                            setMatrixB(data2Dsorted[a][b] + "");
                        }
                    }
                    // A newline closes each matrix row, so the area holds one matrix row per line.
                    if (getStateCheckbox("Import A")) {
                        setMatrixAln("");
                    } else {
                        setMatrixBln("");
                    }
                }
            } else {
                OutputPanel.setOutputDataln(errorMessage);
            }
        }
    }


    /**
     * Any name other than "Matrix A", a misspelled one included, returns Matrix B's text; the raw
     * text is left for the caller to parse, and a null name throws NullPointerException.
     */
    public static String getData(String x) {
        if (x.equals("Matrix A")) {
            return textAreaMatrixA.getText();
        } else {
            return textAreaMatrixB.getText();
        }
    }


    //methods for external data
    public static void setMatrixAln(String data) {
        textAreaMatrixA.append(data);
        textAreaMatrixA.append("\n");
    }

    public static void setMatrixBln(String data) {
        textAreaMatrixB.append(data);
        textAreaMatrixB.append("\n");
    }

    /**
     * No newline is added, so successive calls join on one line until setMatrixAln closes it.
     */
    public static void setMatrixA(String data) {
        textAreaMatrixA.append(data);
    }

    public static void setMatrixB(String data) {
        textAreaMatrixB.append(data);
    }


    //clear text fields
    public static void clearMatrix(String matrixName) {
        if (matrixName.equals("Matrix A")) {
            textAreaMatrixA.setText("");
        } else if (matrixName.equals("Matrix B")) {
            textAreaMatrixB.setText("");
        } else if (matrixName.equals("")) {
            textAreaMatrixB.setText("");
        }
    }


    //check state of checkbox ->
    //if checked => true else false
    public static boolean getStateCheckbox(String checkbox) {
        if (checkbox.equals("Import A")) {
            return radioButtonImportA.isSelected();
        } else if (checkbox.equals("Import B")) {
            return radioButtonImportB.isSelected();
        } else {
            return checkboxAEqualsResults.isSelected();
        }
    }
}
