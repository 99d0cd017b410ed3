/*
 * Builds a Swing input form for the bisection method. It has text fields for the two interval
 * endpoints, a tolerance and an iteration count, plus a checkbox for intermediate output, all
 * placed in a two-column GridBagLayout. The inputs are held in static fields, so other code reads
 * and clears them through the static methods without needing a reference to the panel. Each
 * construction replaces those static components, so the static methods act on the most recently
 * built panel. They throw NullPointerException if no panel has been built yet.
 */
package net.pelvelia.numericalworksheet.approximationpanels;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.pelvelia.numericalworksheet.utilities.NA_Utils;

public class BisectionPanel extends JPanel {

private JLabel labelHeading, labelEndpointA, labelEndpointB, labelTolerance,
               labelIterations;
/**
 * The inputs are static, unlike the labels, so that getData, clearTextFields and getStateCheckbox
 * can reach them; the labels are only used while the layout is being built.
 */
private static JTextField txtFieldEndpointA, txtFieldEndpointB,
                          txtFieldTolerance, txtFieldIterations;
private static JCheckBox checkboxIntermediateData;


   public BisectionPanel() {
      labelHeading = new JLabel("Bisection Method Approximation", JLabel.CENTER);
      labelHeading.setFont(labelHeading.getFont().deriveFont(Font.BOLD) );

      labelEndpointA = new JLabel("Interval Endpoint A");
      txtFieldEndpointA = new JTextField(10);

      labelEndpointB = new JLabel("Interval Endpoint B", JLabel.CENTER);
      txtFieldEndpointB = new JTextField(10);
      
      labelTolerance = new JLabel("Approximation Tolerance", JLabel.CENTER);
      txtFieldTolerance = new JTextField(16);
      
      labelIterations = new JLabel("Number of Iterations", JLabel.CENTER);
      // 06 is an octal int literal, which equals 6 columns.
      txtFieldIterations = new JTextField(06);
      
      checkboxIntermediateData = new JCheckBox("Intermediate Output Data");
      
      GridBagLayout gbl = new GridBagLayout();
      // This one GridBagConstraints object is reused for every cell. GridBagLayout.setConstraints
      // stores a copy, so reloading gbc for the next component leaves the cells already registered
      // unchanged.
      GridBagConstraints gbc = new GridBagConstraints();
      
      setLayout(gbl);
      
      NA_Utils.buildConst(gbc, 0,0,2,1,100,100);
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.CENTER;
      gbl.setConstraints(labelHeading, gbc);
      add(labelHeading);
      
      NA_Utils.buildConst(gbc, 0,1,1,1,100,100);
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.WEST;
      gbl.setConstraints(labelEndpointA, gbc);
      add(labelEndpointA);
      
      NA_Utils.buildConst(gbc, 1,1,2,1,100,100);
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.WEST;
      gbl.setConstraints(txtFieldEndpointA, gbc);
      add(txtFieldEndpointA);
      
      NA_Utils.buildConst(gbc, 0,2,1,1,100,100);
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.WEST;
      gbl.setConstraints(labelEndpointB, gbc);
      add(labelEndpointB);
      
      NA_Utils.buildConst(gbc, 1,2,1,1,100,100);
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.WEST;
      gbl.setConstraints(txtFieldEndpointB, gbc);
      add(txtFieldEndpointB);
      
      NA_Utils.buildConst(gbc, 0,3,1,1,100,100);
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.WEST;
      gbl.setConstraints(labelTolerance, gbc);
      add(labelTolerance);
      
      NA_Utils.buildConst(gbc, 1,3,1,1,100,100);
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.WEST;
      gbl.setConstraints(txtFieldTolerance, gbc);
      add(txtFieldTolerance);
      
      NA_Utils.buildConst(gbc, 0,4,1,1,100,100);
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.WEST;
      gbl.setConstraints(labelIterations, gbc);
      add(labelIterations);
      
      NA_Utils.buildConst(gbc, 1,4,1,1,10,100);
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.WEST;
      gbl.setConstraints(txtFieldIterations, gbc);
      add(txtFieldIterations);

      NA_Utils.buildConst(gbc, 1,5,1,1,100,100);
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.WEST;
      gbl.setConstraints(checkboxIntermediateData, gbc);
      add(checkboxIntermediateData);
   }
   /**
    * Used to return the data stored in the bisection text fields.
    * 
    * @return The data stored in the text fields.
    */
   public static String getData(String choice) {
      // Keys are matched exactly and are case-sensitive. Any other key, including a misspelled
      // one, falls through to the iteration count, and a null key throws NullPointerException.
      if(choice.equals("endPointA"))
         return txtFieldEndpointA.getText();
      else if(choice.equals("endPointB"))
         return txtFieldEndpointB.getText();
      else if(choice.equals("tolerance"))
         return txtFieldTolerance.getText();
      else
         return txtFieldIterations.getText();
   }
   
   /**
    * Used to clear the bisection text fields.
    */
   protected static void clearTextFields() {
      // Only the four text fields are reset; the intermediate-data checkbox keeps its current
      // state.
      txtFieldEndpointA.setText("");
      txtFieldEndpointB.setText("");
      txtFieldTolerance.setText("");
      txtFieldIterations.setText("");   
   }
   
   /**
    * Used to return the state of the intermediate calculations checkbox.
    * 
    * @return The state of the checkbox.
    */
   public static boolean getStateCheckbox() {
      // This reads the live selection at call time, so callers get whatever the user last toggled.
      return checkboxIntermediateData.isSelected();
   }
}
