/*
 * Builds the spline form in a GridBag layout: a point count field, a scrolling x and f(x) text
 * area, and two option checkboxes. Static getters return the contents of these fields.
 * readExternalData fills the same fields from a chosen file and clears the output.
 * setCubicSplineData stores the computed points and segment polynomials for the getters to return
 * later.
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

import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;
import net.pelvelia.numericalworksheet.utilities.ReadDataFile;
import net.pelvelia.numericalworksheet.utilities.TextAreaSort;

/**
 * Input panel for the natural cubic spline. The widgets and the computed spline data are static
 * and shared by all instances, so the last constructed panel is the one read and written.
 */
public class CubicSplinePanel extends JPanel {

/**
 * Created in the constructor, so each widget getter throws NullPointerException if it is called
 * before any panel has been built.
 */
private static JTextField txtFieldNumberOfPoints;
private static JTextArea txtAreaFunctionPoints_Values;
private static JCheckBox checkboxIntermediateData, checkboxPlotPolySegments;

/**
 * Stored by reference; these stay null until setCubicSplineData is called.
 */
private static double[] x;
private static String[] segPolyStrings;

   public CubicSplinePanel(String heading) {

      JLabel labelHeading = new JLabel(heading, JLabel.CENTER);
      labelHeading.setFont(labelHeading.getFont().deriveFont(Font.BOLD) );
      JLabel labelNumberOfPoints = new JLabel("Number of Points", JLabel.CENTER);
      txtFieldNumberOfPoints = new JTextField(5);
      JLabel labelFunctionPoints_Values = new JLabel("Points->x  f(x)", JLabel.CENTER);
      txtAreaFunctionPoints_Values = new JTextArea(5,20);
      // Both scrollbars are always shown, even when the points fit in the area.
      JScrollPane scrollPaneFunctionPoints_Values = new JScrollPane(txtAreaFunctionPoints_Values,
                                                        JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                                        JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      txtAreaFunctionPoints_Values.setBorder(BorderFactory.createLoweredBevelBorder());
      checkboxIntermediateData = new JCheckBox("Intermediate Output Data");
      checkboxPlotPolySegments = new JCheckBox("Plot Polynomial Segments");

      GridBagLayout gbl = new GridBagLayout();
      GridBagConstraints gbc = new GridBagConstraints();
      setLayout(gbl);

      NA_Utils.buildConst(gbc, 0,0,2,1,100,100);
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.CENTER;
      gbl.setConstraints(labelHeading, gbc);
      add(labelHeading);

      gbc.anchor = GridBagConstraints.WEST;
      NA_Utils.buildConst(gbc, 0,1,1,1,100,100);
      gbl.setConstraints(labelNumberOfPoints, gbc);
      add(labelNumberOfPoints);

      NA_Utils.buildConst(gbc, 1,1,1,1,100,100);
      gbl.setConstraints(txtFieldNumberOfPoints, gbc);
      add(txtFieldNumberOfPoints);

      NA_Utils.buildConst(gbc, 0,2,1,1,100,100);
      gbl.setConstraints(labelFunctionPoints_Values, gbc);
      add(labelFunctionPoints_Values);

      NA_Utils.buildConst(gbc, 1,2,1,1,100,100);
      gbl.setConstraints(scrollPaneFunctionPoints_Values, gbc);
      add(scrollPaneFunctionPoints_Values);

      NA_Utils.buildConst(gbc, 0,3,2,1,100,100);
      gbl.setConstraints(checkboxPlotPolySegments, gbc);
      add(checkboxPlotPolySegments);

      NA_Utils.buildConst(gbc, 0,4,2,1,100,100);
      gbl.setConstraints(checkboxIntermediateData, gbc);
      add(checkboxIntermediateData);
   }
   /**
    * Reads a points file: the count in the first cell, then rows of x and f(x) in columns 1 and 2.
    */
   public static void readExternalData() {
      JFileChooser fc = new JFileChooser();
      // If the user cancels the chooser, the fields and the output are left unchanged.
      if (fc.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
         String path = fc.getSelectedFile().getPath();
         // The file text is split into a 2D string grid: row 0, column 0 holds the count, and rows
         // 1 to count hold x and f(x) in columns 1 and 2.
         String[][] dataArray = TextAreaSort.mainTextAreaSort(ReadDataFile.mainReadDataString(path));
         // A count that is not an integer throws NumberFormatException out of this method. A count
         // larger than the number of rows in the file throws ArrayIndexOutOfBoundsException in the
         // loop below, after the area and output have already been cleared.
         int numberOfPoints = Integer.parseInt(dataArray[0][0]);
         // The area is cleared first, so the file's points replace the earlier ones instead of
         // being appended to them.
         txtAreaFunctionPoints_Values.setText("");
         OutputPanel.clearOutputData();
         txtFieldNumberOfPoints.setText(numberOfPoints + "");
         // The loop runs from 1 to the count, inclusive. Each row is written as "x f(x) \n"; for
         // example, the cells 0.5 and 1.25 give "0.5 1.25 \n".
         for(int i=1; i<= numberOfPoints; i++)
            txtAreaFunctionPoints_Values.append(dataArray[i][1] + " " + dataArray[i][2] + " \n");
      }
   }
   /**
    * "numberOfPoints" returns the count; any other key returns the points text area.
    */
   public static String getData(String choice) {
      // The match is case-sensitive, so any other spelling of the key returns the points text.
      if(choice.equals("numberOfPoints"))
         return txtFieldNumberOfPoints.getText();
      else
         return txtAreaFunctionPoints_Values.getText();
   }

   public static boolean getStateCheckbox() {
      return checkboxIntermediateData.isSelected();
   }

   public static boolean getPlotPolySegmentsCheckbox() {
      return checkboxPlotPolySegments.isSelected();
   }
   /**
    * Stores the data points and the polynomial string of each segment.
    */
   public static void setCubicSplineData(double[] x, String[] segPolyStrings) {
      // Only the references are stored, so later changes to the caller's arrays show through the
      // getters.
      CubicSplinePanel.x = x;
      CubicSplinePanel.segPolyStrings = segPolyStrings;
   }
   /**
    * Null until setCubicSplineData has been called.
    */
   public static double[] getDataPoints() {
      return x;
   }

   public static String[] getSegPolyStrings() {
      return segPolyStrings;
   }

   public static String getSegPolyString(int i) {
      // Throws NullPointerException before data is set, and ArrayIndexOutOfBoundsException when i
      // is outside the array.
      return segPolyStrings[i];
   }
}
