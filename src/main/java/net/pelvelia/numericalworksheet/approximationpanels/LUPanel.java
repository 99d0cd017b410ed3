/*
 * Builds a Swing panel that holds an augmented matrix in two text areas, with the coefficients on
 * the left and the right-hand column on the right, plus two checkboxes, and can load that matrix
 * from a chosen file. Every component is a static field set by the constructor, so the static
 * getters, setters and readExternalData act on whichever panel was built last, and a panel must
 * exist before they are called. readExternalData parses the file through ReadDataFile and
 * TextAreaSort, checks the equation count against the column count, then refills both areas row by
 * row through the append helpers. A separate static slot keeps the array passed to setLUData until
 * getLUData asks for it.
 */
package net.pelvelia.numericalworksheet.approximationpanels;

import java.awt.BorderLayout;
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

import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;
import net.pelvelia.numericalworksheet.utilities.ReadDataFile;
import net.pelvelia.numericalworksheet.utilities.TextAreaSort;

public class LUPanel extends JPanel {

    private static JTextArea textAreaMatrix; // Textarea for A matrix
    /**
     * Holds the right-hand column b, one value per line, kept apart from the coefficient rows in
     * textAreaMatrix.
     */
    private static JTextArea textAreaMatrix_b;
    private static JScrollPane jsPaneMatrix;
    private static JScrollPane jsPaneMatrix_b;
    /**
     * The shown code only reads and sets these two boxes, through getStateCheckbox and
     * getStateLUDataCheckbox and their setters.
     */
    private static JCheckBox checkboxIntermediateValues;
    private static JCheckBox checkboxStoreLUMatrixForLinearSystems;
    /**
     * Refers to the array last given to setLUData; it stays null until that is first called, so
     * getLUData returns null before then.
     */
    private static double[][] Store_LU_Matrix_Forward_Substitutions;
    
    public LUPanel(String panelTitle) {
        
            JLabel panelHeading = new JLabel(panelTitle,JLabel.CENTER);
            panelHeading.setFont(panelHeading.getFont().deriveFont(Font.BOLD));
            
            JLabel labelAugmentedMatrix = new JLabel("<< Augmented Matrix >>", JLabel.CENTER);
            
            // These assignments go to static fields, so building a second LUPanel replaces the
            // components that every static method works on.
            textAreaMatrix = new JTextArea(8,14);
            jsPaneMatrix = new JScrollPane(textAreaMatrix,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            textAreaMatrix.setBorder(BorderFactory.createLoweredBevelBorder());
            
            textAreaMatrix_b = new JTextArea(8,10);
            jsPaneMatrix_b = new JScrollPane(textAreaMatrix_b,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            textAreaMatrix_b.setBorder(BorderFactory.createLoweredBevelBorder());         
           
            checkboxIntermediateValues= new JCheckBox("Intermediate Output Data");
            checkboxStoreLUMatrixForLinearSystems = new JCheckBox("LU Stored");
                        
            // One GridBagLayout serves both centerPanel and southPanel; it keeps constraints per
            // component, and setConstraints stores a copy of gbc, so the same gbc can be refilled
            // for each component.
            GridBagLayout gbl1 = new GridBagLayout();
            GridBagConstraints gbc = new GridBagConstraints();

            setLayout(new BorderLayout(0,0));
            add("North", panelHeading);
            JPanel centerPanel = new JPanel();
                centerPanel.setLayout(gbl1);
                NA_Utils.buildConst(gbc, 0,0,4,1,100,100);
                gbc.fill = GridBagConstraints.NONE;
                gbc.anchor = GridBagConstraints.CENTER;
                gbl1.setConstraints(labelAugmentedMatrix, gbc);            
                centerPanel.add(labelAugmentedMatrix);                                                          
                
                NA_Utils.buildConst(gbc, 0,1,1,1,100,100);
                // HORIZONTAL lets each scroll pane widen with the panel, while the label above
                // keeps its own size.
                gbc.fill = GridBagConstraints.HORIZONTAL;
                gbc.anchor = GridBagConstraints.CENTER;
                gbl1.setConstraints(jsPaneMatrix, gbc);            
                centerPanel.add(jsPaneMatrix);                                                          
                
                NA_Utils.buildConst(gbc, 1,1,1,1,100,100);                
                gbc.fill = GridBagConstraints.HORIZONTAL;
                gbc.anchor = GridBagConstraints.CENTER;
                gbl1.setConstraints(jsPaneMatrix_b, gbc);            
                centerPanel.add(jsPaneMatrix_b);                                   
              
              add("Center",centerPanel);
              JPanel southPanel = new JPanel();
              southPanel.setLayout(gbl1);
                NA_Utils.buildConst(gbc, 0, 0,1,1,100,100);
                gbc.fill = GridBagConstraints.NONE;
                gbc.anchor = GridBagConstraints.CENTER;
                gbl1.setConstraints(checkboxStoreLUMatrixForLinearSystems, gbc);            
                southPanel.add(checkboxStoreLUMatrixForLinearSystems);
                
                NA_Utils.buildConst(gbc, 1, 0,1,1,100,100);
                gbc.fill = GridBagConstraints.NONE;
                gbc.anchor = GridBagConstraints.CENTER;
                gbl1.setConstraints(checkboxIntermediateValues, gbc);            
                southPanel.add(checkboxIntermediateValues);               
                add("South",southPanel);
    }
    
    /**
     * Cancelling the dialog does nothing. In the first parsed row, entry 0 is the equation count n
     * and entry 1 the column count, which must be n + 1: for example 3 and 4 pass, but 3 and 3
     * print the mismatch message and return before anything is cleared, so the old matrix stays on
     * screen.
     */
    public static void readExternalData()
    {
        String fileOpenFailMessage = "File NOT Found";
        String equalUnknownsMessage = "Number of Equations Not Equal to Number of Unknowns";
        JFileChooser fc = new JFileChooser();
        int returnVal = fc.showOpenDialog(null);
        if(returnVal == JFileChooser.APPROVE_OPTION)
        {
            // The selected file's whole path, which keeps any folder typed with its name.
            String pathFile = fc.getSelectedFile().getPath();
            // An empty path gets the not-found message; this is the only check on the path made in
            // this method.
            if(!pathFile.equals(""))
            {
                String[][] mainArrayData;
                int mainCount;
                mainArrayData = TextAreaSort.mainTextAreaSort(ReadDataFile.mainReadDataString(pathFile));            
                // Test to see the Linear System has the same unknowns as the equations
                mainCount = Integer.parseInt(mainArrayData[0][0]);                                                  
                // Integer.parseInt throws NumberFormatException if either header entry is not a
                // plain integer.
                if(mainCount != Integer.parseInt(mainArrayData[0][1])-1)
                {
                    OutputPanel.clearOutputData();
                    OutputPanel.setOutputDataln(equalUnknownsMessage);
                    return;
                }                                
                // Clear all the data fields and text areas.
                clearAugmentedMatrix();
                OutputPanel.clearOutputData();                
                // Rows 1..n and columns 1..n+1 are read, and index 0 is skipped in both, so each
                // data row must reach index n+1. For n = 3, columns 1 and 2 are appended as they
                // are, column 3 is appended and ends the line, and column 4 is trimmed and sent to
                // the b area.
                for(int loop=1;loop<=mainCount;loop++)
                {
                    for(int loop1=1;loop1<=mainCount+1;loop1++)
                    {              
                        if(loop1<mainCount)
                        {
                        // Nothing is inserted between entries here, so any spacing between
                        // coefficients comes from the parsed strings themselves.
                        setMatrixCoefficients(mainArrayData[loop][loop1]+"");
                        }
                        else if(loop1==mainCount)
                        {
                        setMatrixCoefficientsln(mainArrayData[loop][loop1]+"");                            
                        }
                        else if(loop1==mainCount+1)
                        {
                        // Only the b entry is trimmed, and the trimmed value is written back into
                        // the local array before it is appended.
                        mainArrayData[loop][loop1] = mainArrayData[loop][loop1].trim();
                        setMatrix_bln(mainArrayData[loop][loop1]+"");                            
                        }                          
                    }
                }
            }
            else
            {
                OutputPanel.setOutputDataln(fileOpenFailMessage);
            }
        }          
    }

    /**
     * After this method runs, the field refers to the caller's own array and not a copy, so later
     * changes to LU_Data show through getLUData.
     */
    public static void setLUData(double[][] LU_Data) {
       Store_LU_Matrix_Forward_Substitutions = new double[LU_Data.length][LU_Data.length];
       Store_LU_Matrix_Forward_Substitutions = LU_Data;
    }
    
    public static double[][] getLUData(){
        return Store_LU_Matrix_Forward_Substitutions;   
    }
    
    /**
     * Any name other than "coefficients", a misspelling included, returns the b text.
     */
    public static String getData(String dataName)
    {
        if(dataName.equals("coefficients"))
            return textAreaMatrix.getText();
        else
            return textAreaMatrix_b.getText();
    }

    /**
     * This variant ends a matrix row with a line break; setMatrixCoefficients appends entries
     * inside a row without one.
     */
    public static void setMatrixCoefficientsln(String dataIn) {
        textAreaMatrix.append(dataIn);
        textAreaMatrix.append("\n");
    }
        
    public static void setMatrixCoefficients(String dataIn) {
        textAreaMatrix.append(dataIn);
    }
    public static void setMatrix_bln(String dataIn) {
        textAreaMatrix_b.append(dataIn);
        textAreaMatrix_b.append("\n");
    }
    
    /**
     * readExternalData calls this before refilling, so its appends start from empty areas rather
     * than adding to the previous matrix.
     */
    protected static void clearAugmentedMatrix()
    {
        textAreaMatrix.setText("");
        textAreaMatrix_b.setText("");        
    }
        
    public static boolean getStateLUDataCheckbox()
    {
        return checkboxStoreLUMatrixForLinearSystems.isSelected();
    }
    
    /**
     * Lets other code tick or clear the LU Stored box without a click.
     */
    public static void setStateLUDataCheckbox(boolean state)
    {
        checkboxStoreLUMatrixForLinearSystems.setSelected(state);
    }
        
    public static boolean getStateCheckbox()
    {
        return checkboxIntermediateValues.isSelected();
    }

    protected static void setStateCheckbox(boolean state) {
        checkboxIntermediateValues.setSelected(state);
    }
}
