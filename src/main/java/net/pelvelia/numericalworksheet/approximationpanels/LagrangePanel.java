/*
 * Builds a Swing panel for entering interpolation points: a field for the number of points and a
 * text area of x f(x) pairs, plus two option checkboxes, all in one GridBagLayout. Every component
 * the static methods use is a static field assigned in the constructor, so those methods act on
 * the most recently built panel and throw NullPointerException if none has been built.
 * readExternalData loads a file through ReadDataFile and TextAreaSort, clears the field and the
 * area, then writes the point count and one pair per line through the append helpers. getData and
 * the checkbox getters let other code read what the user entered.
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

public class LagrangePanel extends JPanel{
    
    /**
     * The labels are used only while the constructor lays them out; the inputs below are static so
     * that static methods can reach them.
     */
    private JLabel labelHeading;
    private JLabel labelNumberOfPoints;
    private JLabel labelFunctionPoints_Values;

    private static JTextField txtFieldNumberOfPoints;
    private static JTextArea txtAreaFunctionPoints_Values;
    private static JScrollPane scrollPaneFunctionPoints_Values;
    private static JCheckBox checkboxIntermediateValues;
    private static JCheckBox checkboxSetEquationForAnalysis;

    public LagrangePanel(String panelTitle) {
        
        labelHeading = new JLabel(panelTitle, JLabel.CENTER);
        labelHeading.setFont(labelHeading.getFont().deriveFont(Font.BOLD));
        // Label for txtFieldNumberOfPoints
        labelNumberOfPoints = new JLabel("Number of Points", JLabel.CENTER);
        // Textfield for number of points for number of points to be entered.
        txtFieldNumberOfPoints = new JTextField(5);
        // Label for Functions Point_Values
        labelFunctionPoints_Values = new JLabel("Points->x f(x)", JLabel.CENTER);
        // Textarea data.
        txtAreaFunctionPoints_Values = new JTextArea(6,20);
        // Scrollpane for txtAreaFunctionPoints_Values
        scrollPaneFunctionPoints_Values = new JScrollPane(txtAreaFunctionPoints_Values,
                                                         JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                                         JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);               
           
        // Set the border style for textarea
            txtAreaFunctionPoints_Values.setBorder(BorderFactory.createLoweredBevelBorder());        
        
        // Create Checkbox
        checkboxIntermediateValues = new JCheckBox("Intermediate Output Data");
        checkboxSetEquationForAnalysis = new JCheckBox("Set Equation for Analysis");
        
        // Lay out the components of this panel
        GridBagLayout gbl1 = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        
        // The panel itself uses gbl1, and setConstraints stores a copy of gbc, which is why the
        // one gbc object can be refilled for each component.
        setLayout(gbl1);
                NA_Utils.buildConst(gbc, 0, 0, 2, 1, 100, 100);
                gbc.fill = GridBagConstraints.NONE;
                gbc.anchor = GridBagConstraints.CENTER;
                gbl1.setConstraints(labelHeading, gbc);
                add(labelHeading);
                
                NA_Utils.buildConst(gbc, 0, 1, 1, 1, 100, 100);
                gbc.fill = GridBagConstraints.NONE;
                // Labels and inputs are anchored WEST and use NONE, so each keeps its preferred
                // size instead of stretching.
                gbc.anchor = GridBagConstraints.WEST;
                gbl1.setConstraints(labelNumberOfPoints, gbc);
                add(labelNumberOfPoints);
                
                NA_Utils.buildConst(gbc, 1, 1, 1, 1, 100, 100);
                gbc.fill = GridBagConstraints.NONE;
                gbc.anchor = GridBagConstraints.WEST;
                gbl1.setConstraints(txtFieldNumberOfPoints, gbc);
                add(txtFieldNumberOfPoints);
                
                NA_Utils.buildConst(gbc, 0, 2, 1, 1, 100, 100);
                gbc.fill = GridBagConstraints.NONE;
                gbc.anchor = GridBagConstraints.WEST;
                gbl1.setConstraints(labelFunctionPoints_Values, gbc);
                add(labelFunctionPoints_Values );
                
                NA_Utils.buildConst(gbc, 1, 2, 1, 1, 100, 100);
                gbc.fill = GridBagConstraints.NONE;
                gbc.anchor = GridBagConstraints.WEST;
                gbl1.setConstraints(scrollPaneFunctionPoints_Values, gbc);
                add(scrollPaneFunctionPoints_Values);
         
                // Each checkbox gets its own row below the data area.
                NA_Utils.buildConst(gbc, 0, 3, 2, 1, 100, 100);
                gbc.fill = GridBagConstraints.NONE;
                gbc.anchor = GridBagConstraints.WEST;              
                gbl1.setConstraints(checkboxSetEquationForAnalysis, gbc);
                add(checkboxSetEquationForAnalysis);
                
                NA_Utils.buildConst(gbc, 0, 4, 2, 1, 100, 100);
                gbc.fill = GridBagConstraints.NONE;
                gbc.anchor = GridBagConstraints.WEST;              
                gbl1.setConstraints(checkboxIntermediateValues, gbc);
                add(checkboxIntermediateValues);       
    }
    
    /**
     * Cancelling the dialog does nothing. Unlike the matrix panels, no consistency check is made:
     * entry 0 of the first parsed row is taken as the point count n, and parseInt throws
     * NumberFormatException if it is not an integer.
     */
    public static void readExternalData()
    {
        String fileOpenFailMessage = "File NOT Found";
        JFileChooser fc = new JFileChooser();
        int returnVal = fc.showOpenDialog(null);
        if(returnVal == JFileChooser.APPROVE_OPTION)
        {
            // The selected file's whole path, which keeps any folder typed with its name.
            String pathFile = fc.getSelectedFile().getPath();
            // An empty path only prints the not-found message and leaves the current field and
            // area as they are.
            if(!pathFile.equals(""))
            {
                String[][] mainArrayData;
                int mainCount;
                mainArrayData = TextAreaSort.mainTextAreaSort(ReadDataFile.mainReadDataString(pathFile));            
                mainCount = Integer.parseInt(mainArrayData[0][0]);                                                  
                // Clear all the data fields and text areas.
                clearTextFields();
                OutputPanel.clearOutputData();                
                // Set the number of points in txtFieldNumberOfPoints
                setTxtFieldNumberOfPoints(mainCount+"");
                // Rows 1..n each give index 1 as x and index 2 as f(x), so each row must reach
                // index 2. Every value is followed by a space: x = 1.0 and f(x) = 2.5 become "1.0
                // 2.5 " followed by a line end.
                for(int loop=1;loop<=mainCount;loop++)
                {
                    for(int loop1=1;loop1<=2;loop1++)
                    {              
                    setTxtAreaFunctionPoints_Values(mainArrayData[loop][loop1]+" ");
                    }
                    // Appending an empty string through the ln helper adds only the line end that
                    // closes this pair.
                    setTxtAreaFunctionPoints_Valuesln("");
                }
            }
            else
            {
                OutputPanel.setOutputDataln(fileOpenFailMessage);
            }
        }          
    }

    /**
     * "numberOfPoints" returns the field text; any other name returns the whole pairs area, with
     * its trailing spaces and line ends.
     */
    public static String getData(String dataName)
    {
        if(dataName.equals("numberOfPoints"))
            return txtFieldNumberOfPoints.getText();
        else
            return txtAreaFunctionPoints_Values.getText();
    }
    
    /**
     * setText replaces the field's content, while the two area helpers below append to what is
     * already there.
     */
    public static void setTxtFieldNumberOfPoints(String dataIn)
    {
        txtFieldNumberOfPoints.setText(dataIn);
    }
    public static void setTxtAreaFunctionPoints_Values(String dataIn)
    {
        txtAreaFunctionPoints_Values.append(dataIn);
    }

    public static void setTxtAreaFunctionPoints_Valuesln(String dataIn)
    {
        txtAreaFunctionPoints_Values.append(dataIn);
        txtAreaFunctionPoints_Values.append("\n");
    }
        
    /**
     * Called before a file is loaded, so the count is replaced and the appended pairs start from
     * an empty area.
     */
    protected static void clearTextFields()
    {
        txtFieldNumberOfPoints.setText("");
        txtAreaFunctionPoints_Values.setText("");
    }
    
    public static boolean getStateCheckbox()
    {
        return checkboxIntermediateValues.isSelected();
    }
    
    /**
     * Reports the "Set Equation for Analysis" box; the shown code only reads it and never sets it.
     */
    public static boolean getEquationStateCheckbox()
    {
        return checkboxSetEquationForAnalysis.isSelected();
    }
}
