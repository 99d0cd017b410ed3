/*
 * Lays out a form for a polynomial degree, a one-line coefficients field, a starting root, a
 * tolerance and an iteration count, plus an intermediate-output checkbox, and hands their text to
 * callers through static accessors. All components are static fields created when the class loads,
 * so the accessors and the clear method work before any panel exists, and every panel and caller
 * shares them. Building a second panel moves the components into it, because a Swing component has
 * only one parent. No code here parses or checks the values.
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

public class NewtonHornerPanel extends JPanel {
    //set txt field sizes
    private static JTextField txtFieldPolynomialDegree = new JTextField(10);
    /**
     * All coefficients share one line, so the code that parses getData("coefficients") decides how
     * they are separated.
     */
    private static JTextField txtFieldCoefficients = new JTextField(15);
    private static JTextField txtFieldInitialRoot = new JTextField(10);
    private static JTextField txtFieldTolerance = new JTextField(15);
    private static JTextField txtFieldIterations = new JTextField(6);
    /**
     * clearTextFields leaves this box unchanged, so its state survives a reset.
     */
    private static JCheckBox checkboxIntermediateData = new JCheckBox("Intermediate Output Data");


    public NewtonHornerPanel(String heading) {
        //create Labels
        JLabel labelHeading = new JLabel(heading, SwingConstants.CENTER);
        labelHeading.setFont(labelHeading.getFont().deriveFont(Font.BOLD));

        JLabel labelPolyDegree = new JLabel("Polynomial Degree", SwingConstants.CENTER);
        JLabel labelPolyCoefficients = new JLabel("Polynomial Coefficients", SwingConstants.CENTER);
        JLabel labelInitialGuess = new JLabel("Root Approximation", SwingConstants.CENTER);
        JLabel labelTolerance = new JLabel("Approximation Tolerance", SwingConstants.CENTER);
        JLabel labelIterations = new JLabel("Number of Iterations", SwingConstants.CENTER);


        //layout
        GridBagLayout layout = new GridBagLayout();
        // One constraints object serves every component, which is safe because setConstraints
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
        layout.setConstraints(labelPolyDegree, constraints);
        add(labelPolyDegree);

        NA_Utils.buildConst(constraints, 1, 1, 1, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(txtFieldPolynomialDegree, constraints);
        add(txtFieldPolynomialDegree);

        NA_Utils.buildConst(constraints, 0, 2, 1, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(labelPolyCoefficients, constraints);
        add(labelPolyCoefficients);

        NA_Utils.buildConst(constraints, 1, 2, 1, 1, 100, 100);
        // Horizontal fill widens the coefficients field to its cell, leaving room for a long list
        // of coefficients, while the degree and root fields keep their preferred width.
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(txtFieldCoefficients, constraints);
        add(txtFieldCoefficients);

        NA_Utils.buildConst(constraints, 0, 3, 1, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(labelInitialGuess, constraints);
        add(labelInitialGuess);

        NA_Utils.buildConst(constraints, 1, 3, 1, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(txtFieldInitialRoot, constraints);
        add(txtFieldInitialRoot);

        NA_Utils.buildConst(constraints, 0, 4, 1, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(labelTolerance, constraints);
        add(labelTolerance);

        NA_Utils.buildConst(constraints, 1, 4, 1, 1, 100, 100);
        // The tolerance field also stretches across its cell, but it is centred rather than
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
    //degree, coefficients, initialRoot, tolerance, otherwise iterations
    public static String getData(String x) {
        if (x.equals("degree")) {
            return txtFieldPolynomialDegree.getText();
        } else if (x.equals("coefficients")) {
            return txtFieldCoefficients.getText();
        } else if (x.equals("initialRoot")) {
            return txtFieldInitialRoot.getText();
        } else if (x.equals("tolerance")) {
            return txtFieldTolerance.getText();
        } else {
            return txtFieldIterations.getText();
        }
    }


    //clear text fields
    protected static void clearTextFields() {
        // Empties the five text fields but leaves the checkbox; being protected, it can also be
        // called from other classes in this package.
        txtFieldPolynomialDegree.setText("");
        txtFieldCoefficients.setText("");
        txtFieldInitialRoot.setText("");
        txtFieldTolerance.setText("");
        txtFieldIterations.setText("");
    }

    //check state of checkbox ->
    //if checked => true else false
    public static boolean getStateCheckbox() {
        // Reads the box at the moment of the call, not a stored copy.
        return checkboxIntermediateData.isSelected();
    }


}
