/*
 * Lays out a form of labelled text fields for three initial approximations, a tolerance and an
 * iteration count, plus an intermediate-output checkbox, and exposes their contents through static
 * accessors. The components are static and created when the class loads, so the accessors work
 * even before a panel is built and always reach the same fields. Constructing a second panel moves
 * these shared components into it, because a Swing component can have only one parent. Values come
 * back as raw strings, and the callers parse them.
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

public class MullerPanel extends JPanel {
    //set txt field sizes
    private static JTextField txtField_x0 = new JTextField(10);
    private static JTextField txtField_x1 = new JTextField(10);
    private static JTextField txtField_x2 = new JTextField(10);
    private static JTextField txtFieldTolerance = new JTextField(15);
    private static JTextField txtFieldIterations = new JTextField(6);
    /**
     * clearTextFields does not reset it, so its state survives a clear.
     */
    private static JCheckBox checkboxIntermediateData = new JCheckBox("Intermediate Output Data");


    public MullerPanel(String heading) {
        //create labels
        JLabel labelHeading = new JLabel(heading, SwingConstants.CENTER);
        labelHeading.setFont(labelHeading.getFont().deriveFont(Font.BOLD));
        JLabel labelX0 = new JLabel("Inital Approximation x0", SwingConstants.CENTER);
        JLabel labelX1 = new JLabel("Inital Approximation x1", SwingConstants.CENTER);
        JLabel labelX2 = new JLabel("Inital Approximation x2", SwingConstants.CENTER);
        JLabel labelTolerance = new JLabel("Approximation Tolerance", SwingConstants.CENTER);
        JLabel labelIterations = new JLabel("Number of Iterations", SwingConstants.CENTER);


        //layout
        GridBagLayout layout = new GridBagLayout();
        // The constraints object is reused for every component, which works because setConstraints
        // keeps a copy; fill and anchor are set again after each buildConst call.
        GridBagConstraints constraints = new GridBagConstraints();


        //set layout
        setLayout(layout);

        //add to layout
        //Java Swing Components

        //labels
        NA_Utils.buildConst(constraints, 0, 0, 2, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.CENTER;
        layout.setConstraints(labelHeading, constraints);
        add(labelHeading);


        NA_Utils.buildConst(constraints, 0, 1, 1, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(labelX0, constraints);
        add(labelX0);

        NA_Utils.buildConst(constraints, 1, 1, 1, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(txtField_x0, constraints);
        add(txtField_x0);

        NA_Utils.buildConst(constraints, 0, 2, 1, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(labelX1, constraints);
        add(labelX1);

        NA_Utils.buildConst(constraints, 1, 2, 1, 1, 100, 100);
        // Horizontal fill stretches this field across its cell, while the x0 and x2 fields use
        // NONE and keep their 10-column preferred width.
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(txtField_x1, constraints);
        add(txtField_x1);

        NA_Utils.buildConst(constraints, 0, 3, 1, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(labelX2, constraints);
        add(labelX2);

        NA_Utils.buildConst(constraints, 1, 3, 1, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(txtField_x2, constraints);
        add(txtField_x2);

        NA_Utils.buildConst(constraints, 0, 4, 1, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(labelTolerance, constraints);
        add(labelTolerance);

        NA_Utils.buildConst(constraints, 1, 4, 1, 1, 100, 100);
        // Like x1, the tolerance field stretches across its cell, and it is centred instead of
        // anchored west.
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        layout.setConstraints(txtFieldTolerance, constraints);
        add(txtFieldTolerance);

        NA_Utils.buildConst(constraints, 0, 5, 1, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(labelIterations, constraints);
        add(labelIterations);

        NA_Utils.buildConst(constraints, 1, 5, 1, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(txtFieldIterations, constraints);
        add(txtFieldIterations);

        NA_Utils.buildConst(constraints, 1, 6, 1, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(checkboxIntermediateData, constraints);
        add(checkboxIntermediateData);


    }


    //return data as String
    //x0, x1, x2, tolerance, iterations
    public static String getData(String x) {
        if (x.equals("x0")) {
            return txtField_x0.getText();
        } else if (x.equals("x1")) {
            return txtField_x1.getText();
        } else if (x.equals("x2")) {
            return txtField_x2.getText();
        } else if (x.equals("tolerance")) {
            return txtFieldTolerance.getText();
        } else {
            return txtFieldIterations.getText();
        }
    }


    //clear text fields
    protected static void clearTextFields() {
        // Empties every text field but leaves the checkbox as it is; being protected, it can also
        // be called by other classes in this package.
        txtField_x0.setText("");
        txtField_x1.setText("");
        txtField_x2.setText("");
        txtFieldTolerance.setText("");
        txtFieldIterations.setText("");
    }

    //check state of checkbox ->
    //if checked => true else false

    public static boolean getStateCheckbox() {
        // Reads the box at the moment of the call, so it reflects whatever the user last left it
        // as.
        return checkboxIntermediateData.isSelected();
    }


}
