/*
 * Lays out a form for a point count and a text area of x and f(x) pairs, with one checkbox for
 * intermediate output and one for setting the equation, and lets readExternalData fill the form
 * from a chosen file. The constructor stores the inputs in static fields, so the static accessors,
 * setters and import act on the most recently built panel and throw NullPointerException before
 * one exists; the three labels belong to each instance. An import parses the point count first,
 * then clears the form and the output panel, writes the count, and appends one line per point.
 */
package net.pelvelia.numericalworksheet.approximationpanels;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;
import net.pelvelia.numericalworksheet.utilities.ReadDataFile;
import net.pelvelia.numericalworksheet.utilities.TextAreaSort;

public class NewtonDivDiffPanel extends JPanel {
    /**
     * Static, so all callers share these inputs, and each new panel rebinds them to its own
     * components.
     */
    private static JTextField txtFieldNumberOfPoints;
    private static JTextArea txtAreaFunctionPoints_Values;
    private static JScrollPane scrollPaneFunctionPoints_Values;
    private static JCheckBox checkboxIntermediateData;
    private static JCheckBox checkboxSetEquationForAnalysis;

    /**
     * Instance fields, unlike the inputs, because only the constructor uses them.
     */
    private JLabel labelHeading;
    private JLabel labelNumberOfPoints;
    private JLabel labelFunctionPoints_Values;


    public NewtonDivDiffPanel(String heading) {
        //create label
        labelHeading = new JLabel(heading, SwingConstants.CENTER);
        labelHeading.setFont(labelHeading.getFont().deriveFont(Font.BOLD));

        labelNumberOfPoints = new JLabel("Number of Points", SwingConstants.CENTER);

        //text fields
        txtFieldNumberOfPoints = new JTextField(5);


        //text areas
        labelFunctionPoints_Values = new JLabel("Points->x  f(x)", SwingConstants.CENTER);

        // The 6 rows by 20 columns set only the preferred size; longer point lists scroll.
        txtAreaFunctionPoints_Values = new JTextArea(6, 20);
        scrollPaneFunctionPoints_Values = new JScrollPane(txtAreaFunctionPoints_Values, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        txtAreaFunctionPoints_Values.setBorder(BorderFactory.createLoweredBevelBorder());

        //checkbox
        checkboxIntermediateData = new JCheckBox("Intermediate Output Data");
        checkboxSetEquationForAnalysis = new JCheckBox("Set Equation for Analysis");

        //layout
        GridBagLayout layout = new GridBagLayout();
        // The constraints object is reused for every component, since setConstraints stores a
        // copy; fill and anchor are reset after each buildConst call.
        GridBagConstraints constraints = new GridBagConstraints();


        //set layout
        setLayout(layout);


        //add to layout
        //Java Swing Components

        //labelHeading
        NA_Utils.buildConst(constraints, 0, 0, 2, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.CENTER;
        layout.setConstraints(labelHeading, constraints);
        add(labelHeading);


        NA_Utils.buildConst(constraints, 0, 1, 1, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(labelNumberOfPoints, constraints);
        add(labelNumberOfPoints);

        NA_Utils.buildConst(constraints, 1, 1, 1, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(txtFieldNumberOfPoints, constraints);
        add(txtFieldNumberOfPoints);

        NA_Utils.buildConst(constraints, 0, 2, 1, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(labelFunctionPoints_Values, constraints);
        add(labelFunctionPoints_Values);

        NA_Utils.buildConst(constraints, 1, 2, 1, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(scrollPaneFunctionPoints_Values, constraints);
        add(scrollPaneFunctionPoints_Values);

        NA_Utils.buildConst(constraints, 0, 3, 2, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(checkboxSetEquationForAnalysis, constraints);
        add(checkboxSetEquationForAnalysis);

        NA_Utils.buildConst(constraints, 0, 4, 2, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(checkboxIntermediateData, constraints);
        add(checkboxIntermediateData);

    }


    public static void readExternalData() {

        final String errorMessage = "File NOT Found";


        //JFileChooser function
        JFileChooser fileChooser = new JFileChooser();
        // If the dialog is cancelled, the form and output panel are left untouched.
        if (fileChooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
            // The selected file's path is never empty, so the check below always passes.
            String loc = fileChooser.getSelectedFile().getPath();


            if (!loc.equals("")) {
                //get data from file and store as a 2D array
                String dataString = ReadDataFile.mainReadDataString(loc);
                // Cell [0][0] of this table is read as the point count, and rows 1 up to that
                // count as points, with x in column 1 and f(x) in column 2.
                String[][] data2Dsorted = TextAreaSort.mainTextAreaSort(dataString);

                //number of nodes
                int numberOfPoints = Integer.parseInt(data2Dsorted[0][0]);
                clearTextFields();  //clear data fields and text areas
                OutputPanel.clearOutputData();  //clear output panel

                //set number of nodes
                setTxtFieldNumberOfPoints(numberOfPoints + "");


                //nested loop to go through 2D array
                for (int a = 1; a <= numberOfPoints; a++) {
                    // Example: a count of 2 appends [1][1] and [1][2], then a newline, then [2][1]
                    // and [2][2] and a newline, giving two lines that each end in a space. Column
                    // 0 is never read, and a table shorter than the count throws
                    // ArrayIndexOutOfBoundsException after the earlier points are written.
                    for (int b = 1; b <= 2; b++) {
                        setTxtAreaFunctionPoints_Values(data2Dsorted[a][b] + " ");
                    }
                    setTxtAreaFunctionPoints_Valuesln("");

                }

            } else {
                OutputPanel.setOutputDataln(errorMessage);
            }

        }

    }


    //return data as String
    //numberOfPoints, otherwise the points and function values
    public static String getData(String x) {
        if (x.equals("numberOfPoints")) {
            return txtFieldNumberOfPoints.getText();
        } else {
            return txtAreaFunctionPoints_Values.getText();

        }
    }


    //methods for external data
    public static void setTxtFieldNumberOfPoints(String data) {
        txtFieldNumberOfPoints.setText(data);
    }

    /**
     * Appends with no separator; the import supplies its own trailing space after each value.
     */
    public static void setTxtAreaFunctionPoints_Values(String data) {
        txtAreaFunctionPoints_Values.append(data);
    }

    public static void setTxtAreaFunctionPoints_Valuesln(String data) {
        txtAreaFunctionPoints_Values.append(data);
        txtAreaFunctionPoints_Values.append("\n");
    }


    //clear text fields
    protected static void clearTextFields() {
        // Resets both inputs but neither checkbox.
        txtFieldNumberOfPoints.setText("");
        txtAreaFunctionPoints_Values.setText("");
    }


    //check state of checkbox ->
    //if checked => true else false
    public static boolean getStateCheckbox() {
        return checkboxIntermediateData.isSelected();
    }

    /**
     * Reads the Set Equation for Analysis box, while getStateCheckbox reads the
     * intermediate-output box.
     */
    public static boolean getEquationStateCheckbox() {
        return checkboxSetEquationForAnalysis.isSelected();
    }

}
