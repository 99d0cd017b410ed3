/*
 * Builds a Swing panel that shows a linear system as an augmented matrix split across two text
 * areas, with the coefficients beside the right-hand column b, plus one checkbox for intermediate
 * output. The components are static fields set by the constructor, so the static methods act on
 * the last panel built and need one to exist. readExternalData reads a chosen file through
 * ReadDataFile and TextAreaSort and rejects it unless the column count is one more than the
 * equation count. It then clears both areas and rebuilds them row by row through the append
 * helpers, and getData hands the text back to callers.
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

public class LinearSystemsPanel extends JPanel {

    /**
     * Rows of coefficients; textAreaMatrix_b below holds the matching b values, one per line, in
     * the same row order.
     */
    private static JTextArea textAreaMatrix; // Textarea for A matrix
    private static JTextArea textAreaMatrix_b;
    private static JScrollPane jsPaneMatrix;
    private static JScrollPane jsPaneMatrix_b;
    private static JCheckBox checkboxIntermediateValues;
    
    public LinearSystemsPanel(String panelTitle) {
        
            JLabel panelHeading = new JLabel(panelTitle, JLabel.CENTER);
            panelHeading.setFont(panelHeading.getFont().deriveFont(Font.BOLD));
            
            JLabel labelAugmentedMatrix = new JLabel("<< Augmented Matrix >>", JLabel.CENTER);
            
            // The constructor fills static fields, so a later LinearSystemsPanel replaces the
            // areas that all static methods read and write.
            textAreaMatrix = new JTextArea(8,14);
            jsPaneMatrix = new JScrollPane(textAreaMatrix,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            textAreaMatrix.setBorder(BorderFactory.createLoweredBevelBorder());
            
            textAreaMatrix_b = new JTextArea(8,10);
            jsPaneMatrix_b = new JScrollPane(textAreaMatrix_b,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            textAreaMatrix_b.setBorder(BorderFactory.createLoweredBevelBorder());         
           
            checkboxIntermediateValues= new JCheckBox("Intermediate Output Data");
                        
            // centerPanel and southPanel share gbl1, which keeps constraints per component;
            // setConstraints copies gbc, so reusing gbc does not disturb components already
            // placed.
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
                // The checkbox is the south panel's only component, and empty grid rows take no
                // space, so it sits alone despite its row index.
                NA_Utils.buildConst(gbc, 0, 2,1,1,100,100);
                gbc.fill = GridBagConstraints.NONE;
                gbc.anchor = GridBagConstraints.CENTER;
                gbl1.setConstraints(checkboxIntermediateValues, gbc);            
                southPanel.add(checkboxIntermediateValues);               
                add("South",southPanel);
    }
    
    /**
     * Cancelling the dialog does nothing. An empty path and a header mismatch both return early,
     * and neither clears the current matrix.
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
            if(pathFile.equals(""))
            {
                OutputPanel.setOutputDataln(fileOpenFailMessage);
                return;
            }
            
            String[][] mainArrayData;
            int mainCount;

            mainArrayData = TextAreaSort.mainTextAreaSort(ReadDataFile.mainReadDataString(pathFile));            
            // Test to see the Linear System has the same unknowns as the equations
            mainCount = Integer.parseInt(mainArrayData[0][0]);                                                  
            // The header's second entry must be one more than its first: 2 and 3 pass, while 2 and
            // 2 clear the output and print the mismatch message.
            if(mainCount != Integer.parseInt(mainArrayData[0][1])-1)
            {
                OutputPanel.clearOutputData();
                OutputPanel.setOutputDataln(equalUnknownsMessage);
                return;
            } 
            // Clear all the data fields and text areas.
            clearAugmentedMatrix();
            OutputPanel.clearOutputData();                
            // For n = 2, each row's column 1 is appended, column 2 is appended and ends the
            // coefficient line, and column 3 is trimmed into the b area; index 0 of each row is
            // never read.
            for(int loop=1;loop<=mainCount;loop++)
            {
                for(int loop1=1;loop1<=mainCount+1;loop1++)
                {              
                    if(loop1<mainCount)
                    {
                        // No separator is added between coefficients, so any spacing comes only
                        // from the parsed strings.
                        setMatrixCoefficients(mainArrayData[loop][loop1]+"");
                    }
                    else if(loop1==mainCount)
                    {
                        setMatrixCoefficientsln(mainArrayData[loop][loop1]+"");                            
                    }
                    else if(loop1==mainCount+1)
                    {
                        // Only b values are trimmed, and the trimmed string also replaces the
                        // entry in the local array.
                        mainArrayData[loop][loop1] = mainArrayData[loop][loop1].trim();
                        setMatrix_bln(mainArrayData[loop][loop1]+"");                            
                    }                          
                }
            }
        }          
    }


    
    /**
     * Any name other than "coefficients" falls through to the b text.
     */
    public static String getData(String dataName)
    {
        if(dataName.equals("coefficients"))
            return textAreaMatrix.getText();
        else
            return textAreaMatrix_b.getText();
    }

    /**
     * Ends a coefficient row with a line break, while setMatrixCoefficients leaves the row open
     * for more entries.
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
     * readExternalData calls this after the header check passes, so the appends that follow build
     * on empty areas.
     */
    protected static void clearAugmentedMatrix()
    {
        textAreaMatrix.setText("");
        textAreaMatrix_b.setText("");        
    }
    
    public static boolean getStateCheckbox()
    {
        return checkboxIntermediateValues.isSelected();
    }

    /**
     * Protected, so only code in this package or subclasses can set the box without a click.
     */
    protected static void setStateCheckbox(boolean state) {
        checkboxIntermediateValues.setSelected(state);
    }
}
