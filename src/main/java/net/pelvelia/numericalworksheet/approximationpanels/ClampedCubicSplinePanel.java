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
 * Input panel for the clamped cubic spline. The widgets and the computed spline data are static
 * and shared by all instances, so the last constructed panel is the one read and written.
 */
public class ClampedCubicSplinePanel extends JPanel {

private JLabel labelHeading, labelNumberOfPoints,
               label_Fx_Prime, label_Fn_Prime,
               labelFunctionPoints_Values;
private static JTextField txtFieldNumberOfPoints, txtField_Fx_Prime,
                          txtField_Fn_Prime;
private static JTextArea txtAreaFunctionPoints_Values;
private static JScrollPane scrollPaneFunctionPoints_Values;
private static JCheckBox checkboxIntermediateData, checkboxPlotPolySegments;

private static double[] x;
private static String[] segPolyStrings;

   public ClampedCubicSplinePanel(String heading) {

      labelHeading = new JLabel(heading, JLabel.CENTER);
      labelHeading.setFont(labelHeading.getFont().deriveFont(Font.BOLD) );
      
      labelNumberOfPoints = new JLabel("Number of Points", JLabel.CENTER);
      // 05 is an octal literal, which is 5 columns.
      txtFieldNumberOfPoints = new JTextField(05);
      
      label_Fx_Prime = new JLabel("EndPoint f'(x)", JLabel.CENTER);
      txtField_Fx_Prime = new JTextField(12);

      label_Fn_Prime = new JLabel("EndPoint f'(n)", JLabel.CENTER);
      txtField_Fn_Prime = new JTextField(12);

      labelFunctionPoints_Values = new JLabel("Points->x  f(x)", JLabel.CENTER);
      txtAreaFunctionPoints_Values = new JTextArea(5,20);
      scrollPaneFunctionPoints_Values = new JScrollPane(txtAreaFunctionPoints_Values,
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
      
      NA_Utils.buildConst(gbc, 0,1,1,1,100,100);
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.WEST;
      gbl.setConstraints(labelNumberOfPoints, gbc);
      add(labelNumberOfPoints);
      
      NA_Utils.buildConst(gbc, 1,1,1,1,100,100);
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.WEST;
      gbl.setConstraints(txtFieldNumberOfPoints, gbc);
      add(txtFieldNumberOfPoints);

      NA_Utils.buildConst(gbc, 0,2,1,1,100,100);
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.WEST;
      gbl.setConstraints(label_Fx_Prime, gbc);
      add(label_Fx_Prime);
      
      NA_Utils.buildConst(gbc, 1,2,1,1,100,100);
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.WEST;
      gbl.setConstraints(txtField_Fx_Prime, gbc);
      add(txtField_Fx_Prime);
      
      NA_Utils.buildConst(gbc, 0,3,1,1,100,100);
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.WEST;
      gbl.setConstraints(label_Fn_Prime, gbc);
      add(label_Fn_Prime);
      
      NA_Utils.buildConst(gbc, 1,3,1,1,100,100);
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.WEST;
      gbl.setConstraints(txtField_Fn_Prime, gbc);
      add(txtField_Fn_Prime);
      
      NA_Utils.buildConst(gbc, 0,4,1,1,100,100);
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.WEST;
      gbl.setConstraints(labelFunctionPoints_Values, gbc);
      add(labelFunctionPoints_Values);
      
      NA_Utils.buildConst(gbc, 1,4,1,1,100,100);
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.WEST;
      gbl.setConstraints(scrollPaneFunctionPoints_Values, gbc);
      add(scrollPaneFunctionPoints_Values);
      
      NA_Utils.buildConst(gbc, 0,5,2,1,100,100);
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.WEST;
      gbl.setConstraints(checkboxPlotPolySegments, gbc);
      add(checkboxPlotPolySegments);

      NA_Utils.buildConst(gbc, 0,6,2,1,100,100);
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.WEST;
      gbl.setConstraints(checkboxIntermediateData, gbc);
      add(checkboxIntermediateData);
   }
   /**
    * Used to read external data contained in a file.
    */
   public static void readExternalData() {
   
   String fileNotFound = "File NOT Found";
   String path;
   String[][] dataArray;
   int numberOfPoints;
   
   JFileChooser fc = new JFileChooser();

      if (fc.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
         // The selected file's whole path, which keeps any folder typed with its name.
         path = fc.getSelectedFile().getPath();
         
         if(!path.equals("")) {
            
            dataArray = TextAreaSort.mainTextAreaSort(ReadDataFile.mainReadDataString(path));
            
            // The first row, first cell, holds the point count. A non-numeric value throws a
            // NumberFormatException. A count larger than the number of data rows throws an
            // ArrayIndexOutOfBoundsException in the loop below.
            numberOfPoints = Integer.parseInt(dataArray[0][0]);
            
            // Clearing must come before filling, because the text area is only ever appended to.
            ClampedCubicSplinePanel.clearTextFields();
            OutputPanel.clearOutputData();
                     
            // The count is written after clearing so that the clear does not wipe it.
            setTxtFieldNumberOfPoints(numberOfPoints + "");
   
            // Rows 1..n supply x in column 1 and f(x) in column 2; column 0 is not read. Each pair
            // becomes one line with a trailing space. For example, x=1.0 and f(x)=2.5 gives "1.0
            // 2.5 " followed by a newline.
            for(int i=1; i<= numberOfPoints; i++) {
               for(int j=1; j<=2; j++) {
                  ClampedCubicSplinePanel.setTxtAreaFunctionPoints_Values(
                                          dataArray[i][j] + " ");
               }
               ClampedCubicSplinePanel.setTxtAreaFunctionPoints_Valuesln("");
            }
         }
         else
            OutputPanel.setOutputDataln(fileNotFound);
      }
   }
   /**
    * Used to return the data stored in the Clamped Spline fields.
    * 
    * @return The data stored in the text fields.
    */
   public static String getData(String choice) {
      // Any key not matched here returns the points text area. The match is case-sensitive, and a
      // null key throws a NullPointerException.
      if(choice.equals("numberOfPoints"))
         return txtFieldNumberOfPoints.getText();
      else if(choice.equals("fx_prime"))
         return txtField_Fx_Prime.getText();
      else if(choice.equals("fn_prime"))
         return txtField_Fn_Prime.getText();
      else
         return txtAreaFunctionPoints_Values.getText();
   }
   /**
    * Used to set the text of the number of points field.
    */
   public static void setTxtFieldNumberOfPoints(String s) {
      txtFieldNumberOfPoints.setText(s); 
   }
   /**
    * Used to append text to the data text area.
    */
   public static void setTxtAreaFunctionPoints_Values(String s){
      // Appends to the text area and never replaces it. Callers clear the area first when loading
      // new data.
      txtAreaFunctionPoints_Values.append(s);
   }
   /**
    * Used to append text followed by a new line to the data text area.
    */
   public static void setTxtAreaFunctionPoints_Valuesln(String s) {
      txtAreaFunctionPoints_Values.append(s);
      txtAreaFunctionPoints_Values.append("\n");
   }
   /**
    * Clears the Clamped spline text fields.
    */
   protected static void clearTextFields() {
      // The checkboxes and the stored spline arrays are left untouched.
      txtFieldNumberOfPoints.setText("");
      txtField_Fx_Prime.setText("");
      txtField_Fn_Prime.setText("");
      txtAreaFunctionPoints_Values.setText("");   
   }
   /**
    * Used to return the state of the intermediate calculations checkbox.
    * 
    * @return The state of the checkbox.
    */
   public static boolean getStateCheckbox() {
      return checkboxIntermediateData.isSelected();
   }
   /**
    * Used to return the state of the plot polynomial segment checkbox.
    * 
    * @return The state of the checkbox.
    */
   public static boolean getPlotPolySegmentsCheckbox() {
      return checkboxPlotPolySegments.isSelected();
   }
   /**
    * Used to set the state of the plot polynomial segments checkbox.
    */
   protected static void setPlotPolySegmentsCheckbox(boolean b) {
      checkboxPlotPolySegments.setSelected(b);
   }
   /**
    * Used to store the data points and the segmented polynomial strings.
    * 
    * @param x The data points.
    * @param segPolyStrings The segmented polynomial strings.
    */
   public static void setCubicSplineData(double[] x, String[] segPolyStrings) {
      ClampedCubicSplinePanel.x = new double[x.length];
      ClampedCubicSplinePanel.segPolyStrings = new String[segPolyStrings.length];
      
      // The caller's arrays themselves are kept, so later changes the caller makes are visible
      // through the getters. A null x or segPolyStrings throws a NullPointerException at the
      // length calls above.
      ClampedCubicSplinePanel.x = x;
      ClampedCubicSplinePanel.segPolyStrings = segPolyStrings;
   }
   /**
    * Used to return the data points.
    * 
    * @return The data points.
    */
   public static double[] getDataPoints() {     
      // Returns null until setCubicSplineData has been called.
      return x;
   }
   /**
    * Used to return the segmented polynomial strings.
    * 
    * @return The segmented polynomial strings.
    */
   public static String[] getSegPolyStrings() {     
      return segPolyStrings;
   }
   /**
    * Used to return the segmented polynomial string at a specified index.
    * 
    * @return The segmented polynomial string.
    */
   public static String getSegPolyString(int i) {     
      // An index outside the stored array throws an ArrayIndexOutOfBoundsException. Before any
      // data is stored, the array is null, so this throws a NullPointerException.
      return segPolyStrings[i];
   }
}
