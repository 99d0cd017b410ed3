/*
 * Builds a Swing input form for an augmented linear system, split into a coefficient text area and
 * a right-hand-side b text area, with a radian/degree selector and an intermediate-output
 * checkbox. readExternalData lets the user pick a file, parses it, and checks that its header
 * describes n equations with n + 1 columns. It then copies each row's coefficients and b value
 * into the two areas. All inputs are static, so callers use the static accessors. Each new panel
 * replaces the components those accessors touch.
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

import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;
import net.pelvelia.numericalworksheet.utilities.ReadDataFile;
import net.pelvelia.numericalworksheet.utilities.TextAreaSort;

public class CramerPanel extends JPanel {

private static JTextArea textAreaMatrixCoefficients, textAreaMatrix_b;
private static JScrollPane scrollPaneMatrixCoefficients, scrollPaneMatrix_b;
private static JCheckBox checkboxIntermediateData;
/**
 * Item order matters, because getRadianMode tests only for index 0.
 */
private static JComboBox comboboxInputMode;


   public CramerPanel(String heading) {
      JLabel labelHeading = new JLabel(heading, JLabel.CENTER);
      labelHeading.setFont(labelHeading.getFont().deriveFont(Font.BOLD) );
      
      JLabel labelAugmentedMatrix = new JLabel("<< Augmented Matrix >>", JLabel.CENTER);

      textAreaMatrixCoefficients = new JTextArea(8,14);
      scrollPaneMatrixCoefficients = new JScrollPane(textAreaMatrixCoefficients,
                                                     JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                                     JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      textAreaMatrixCoefficients.setBorder(BorderFactory.createLoweredBevelBorder());
       
      textAreaMatrix_b = new JTextArea(8,10);
      scrollPaneMatrix_b = new JScrollPane(textAreaMatrix_b,
                                           JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                           JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      textAreaMatrix_b.setBorder(BorderFactory.createLoweredBevelBorder());
      
      checkboxIntermediateData = new JCheckBox("Intermediate Output Data");

      comboboxInputMode = new JComboBox();
         comboboxInputMode.addItem("Input Radian");
         comboboxInputMode.addItem("Input Degree");
         // Not focusable, so keyboard focus traversal skips the combo box.
         comboboxInputMode.setFocusable(false);
               
      GridBagLayout gbl = new GridBagLayout();
      GridBagConstraints gbc = new GridBagConstraints();

      // BorderLayout with no gaps: the heading goes north, the matrix areas in the center and the
      // controls south.
      setLayout(new BorderLayout(0,0));
      
      add("North", labelHeading);
           
      JPanel panelMatrix = new JPanel();
      panelMatrix.setLayout(gbl);
         NA_Utils.buildConst(gbc, 0,0,4,1,100,100);
         gbc.fill = GridBagConstraints.NONE;
         gbc.anchor = GridBagConstraints.CENTER;
         gbl.setConstraints(labelAugmentedMatrix, gbc);
         panelMatrix.add(labelAugmentedMatrix);
         
         NA_Utils.buildConst(gbc, 0,1,1,1,100,100);
         // HORIZONTAL fill lets each scroll pane widen to the width of its cell.
         gbc.fill = GridBagConstraints.HORIZONTAL;
         gbc.anchor = GridBagConstraints.CENTER;
         gbl.setConstraints(scrollPaneMatrixCoefficients, gbc);
         panelMatrix.add(scrollPaneMatrixCoefficients);
         
         NA_Utils.buildConst(gbc, 1,1,1,1,100,100);
         gbc.fill = GridBagConstraints.HORIZONTAL;
         gbc.anchor = GridBagConstraints.CENTER;
         gbl.setConstraints(scrollPaneMatrix_b, gbc);
         panelMatrix.add(scrollPaneMatrix_b);
      add("Center", panelMatrix);
        
      JPanel panelInput = new JPanel();
      // The same GridBagLayout instance lays out both subpanels. It keeps constraints per
      // component, so the row-0 cells registered here do not replace the matrix panel's.
      panelInput.setLayout(gbl);
         NA_Utils.buildConst(gbc, 0,0,1,1,100,100);
         gbc.fill = GridBagConstraints.NONE;
         gbc.anchor = GridBagConstraints.CENTER;
         gbl.setConstraints(comboboxInputMode, gbc);
         panelInput.add(comboboxInputMode);  

         NA_Utils.buildConst(gbc, 1,0,1,1,100,100);
         gbc.fill = GridBagConstraints.NONE;
         gbc.anchor = GridBagConstraints.CENTER;
         gbl.setConstraints(checkboxIntermediateData, gbc);
         panelInput.add(checkboxIntermediateData);
      add("South", panelInput);
   }
   /**
    * Used to read external data contained in a file.
    */
   public static void readExternalData() {
   
   String fileNotFound = "File NOT Found";
   String sizeMismatch = "Number of Equations Not Equal to Number of Unknowns";
   String path;
   String[][] dataArray;
   int numberOfEquations;
   
   JFileChooser fc = new JFileChooser();
      
      // Cancelling or closing the dialog leaves both areas and the output unchanged.
      if (fc.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
         path = fc.getSelectedFile().getPath();
         
         // An empty path appends the not-found message without clearing earlier output.
         if(!path.equals("")) {
            dataArray = TextAreaSort.mainTextAreaSort(ReadDataFile.mainReadDataString(path));
            
            // Row 0 of the parsed data is the header: [0][0] is the equation count n and [0][1] is
            // the column count, which must be n + 1 (for example 3 and 4). A non-integer header
            // makes parseInt throw NumberFormatException, which is not caught here.
            numberOfEquations = Integer.parseInt(dataArray[0][0]);
            
            // On a mismatch, for example a header of 3 and 5, only the output is cleared and given
            // the message. The method returns before the matrix areas are touched, so their
            // contents stay.
            if(numberOfEquations != Integer.parseInt(dataArray[0][1]) -1) {
               OutputPanel.clearOutputData();
               OutputPanel.setOutputDataln(sizeMismatch);
               return;
            }           
            // The area setters append, so the old contents must be cleared first or the new rows
            // would follow them.
            CramerPanel.clearAugmentedMatrix();
            OutputPanel.clearOutputData();
            // Data rows and columns start at 1; column 0 of a data row is not read. Trace for n =
            // 2: j = 1 appends the first coefficient, j = 2 appends the second and ends the line,
            // and j = 3 sends the trimmed value to the b area with its own newline. Each area
            // therefore gets one line per equation.
            for(int i=1; i<= numberOfEquations; i++) {
               for(int j=1; j<= numberOfEquations + 1; j++) {
                  if(j < numberOfEquations)
                     CramerPanel.setMatrixCoefficients( dataArray[i][j] + "");
                  else if(j == numberOfEquations)
                     CramerPanel.setMatrixCoefficientsln( dataArray[i][j] + "");
                  else if(j == numberOfEquations + 1) {
                     // Trimming keeps surrounding whitespace of the last field out of the b
                     // column, since setMatrix_bln adds its own newline.
                     dataArray[i][j] = dataArray[i][j].trim();
                     CramerPanel.setMatrix_bln(dataArray[i][j] + "");
                     
                  }
               }
            }
         }
         else
            OutputPanel.setOutputDataln(fileNotFound);
      }
   }
   /**
    * Used to return the mode of the degree/radian combo box.
    * 
    * @return True if radian input is selected.
    */
   public static boolean getRadianMode() {
      // Index 0 is the first item added, Input Radian. The other item, Input Degree, gives false.
      if(comboboxInputMode.getSelectedIndex() == 0)
         return true;
      else
         return false;
   }

   /**
    * Used to return the data stored in the input fields.
    * 
    * @return The data stored in the text fields.
    */
   public static String getData(String choice) {
      // Any key other than exactly "coefficients" returns the b column text, and a null key throws
      // NullPointerException.
      if(choice.equals("coefficients"))
         return textAreaMatrixCoefficients.getText();
      else
         return textAreaMatrix_b.getText();
   }
   /**
    * Used to append text followed by a new line to the coefficients text area.
    */
   public static void setMatrixCoefficientsln(String s) {
      textAreaMatrixCoefficients.append(s);
      textAreaMatrixCoefficients.append("\n");
   }
   /**
    * Used to append text to the coefficients text area.
    */
   public static void setMatrixCoefficients(String s) {
      textAreaMatrixCoefficients.append(s);
   }
   /**
    * Used to append text followed by a new line to the b column text area.
    */
   public static void setMatrix_bln(String s) {
      textAreaMatrix_b.append(s);
      textAreaMatrix_b.append("\n");
   }
   /**
    * Used to clear augmented matrix.
    */
   protected static void clearAugmentedMatrix() {
      // Both areas are cleared together, so the coefficient lines and the b lines start empty at
      // the same time.
      textAreaMatrixCoefficients.setText("");
      textAreaMatrix_b.setText("");  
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
    * Used to set the state of the display intermediate calculations checkbox.
    */
   protected static void setStateCheckbox(boolean b) {
      // Sets the box in code rather than by a user click; the next getStateCheckbox call returns
      // b.
      checkboxIntermediateData.setSelected(b);
   }
}
