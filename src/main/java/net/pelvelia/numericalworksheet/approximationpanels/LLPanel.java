/*
 * Builds a Swing panel for entering an augmented matrix: coefficient rows go in one text area and
 * right-hand-side values in another, with two checkboxes below. Every component sits in a static
 * field, so the static methods act on whichever panel was built last, and the constructor must run
 * before any of them or the fields are null. readExternalData lets the user pick a file, parses it
 * through ReadDataFile and TextAreaSort, checks the header, then appends the values into both
 * areas. getData hands the raw text to callers, and setLLData and getLLData keep a matrix between
 * calls.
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
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;
import net.pelvelia.numericalworksheet.utilities.ReadDataFile;
import net.pelvelia.numericalworksheet.utilities.TextAreaSort;

/**
 * Class LLPanel
 *
 * <p>The class provides the user interface for
 *                        the Linear Equation Solvers method</p>
 */

public class LLPanel extends JPanel {

    private static JTextArea textAreaMatrixCoefficients;
    private static JTextArea textAreaMatrix_b;
    private static JScrollPane scrollPaneMatrixCoefficients;
    private static JScrollPane scrollPaneMatrix_b;
    private static JCheckBox checkboxIntermediateData;
    private static JCheckBox checkboxLLData;
    /**
     * Stays null until setLLData is first called, so getLLData returns null before that.
     */
    private static double[][] LL_Array;

    public LLPanel(String title) {
        //declare labels
        JLabel labelHeading = new JLabel(title, SwingConstants.CENTER);
        labelHeading.setFont( labelHeading.getFont().deriveFont(Font.BOLD) );

        JLabel labelAugmentedMatrix = new JLabel( "<< Augmented Matrix >>", SwingConstants.CENTER );

        //declare textfields,  textareas and scrollpanes
        textAreaMatrixCoefficients   = new JTextArea(8,14);
        scrollPaneMatrixCoefficients = new JScrollPane( textAreaMatrixCoefficients,
                                                        ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                                                        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        textAreaMatrixCoefficients.setBorder(BorderFactory.createLoweredBevelBorder());

        textAreaMatrix_b   = new JTextArea(8,10);
        scrollPaneMatrix_b = new JScrollPane( textAreaMatrix_b,
                                              ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                                              ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        textAreaMatrix_b.setBorder(BorderFactory.createLoweredBevelBorder());

        //declare checkboxes
        checkboxIntermediateData = new JCheckBox("Intermediate Output Data");
        checkboxLLData = new JCheckBox("LL Stored");

        //Declare the layout
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c  = new GridBagConstraints();

        setLayout(new BorderLayout(0,0));

        //Place Header
        add("North",labelHeading);

        //modify the center and set the layout
        JPanel centerPanel = new JPanel();
        centerPanel.setLayout(gridbag);

        // The label spans four grid columns, though only columns 0 and 1 are filled below.
        NA_Utils.buildConst(c, 0,0,4,1,100,100);
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.CENTER;
        gridbag.setConstraints(labelAugmentedMatrix, c);
        centerPanel.add(labelAugmentedMatrix);

        //place the textarea for the Matrix
        NA_Utils.buildConst(c, 0,1,1,1,100,100);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.CENTER;
        gridbag.setConstraints(scrollPaneMatrixCoefficients, c);
        centerPanel.add( scrollPaneMatrixCoefficients );

        //place the textarea for the Matrix b
        NA_Utils.buildConst(c, 1,1,1,1,100,100);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.CENTER;
        gridbag.setConstraints(scrollPaneMatrix_b, c);
        centerPanel.add(scrollPaneMatrix_b);

        add("Center", centerPanel);

        //Place the checkboxes
        JPanel southPanel = new JPanel();
        southPanel.setLayout(gridbag);

        //place the LL Data checkbox
        NA_Utils.buildConst(c, 0,0,1,1,100,100);
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.CENTER;
        gridbag.setConstraints(checkboxLLData, c);
        southPanel.add(checkboxLLData);

        //place the intermediate checkbox
        NA_Utils.buildConst(c, 1,0,1,1,100,100);
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.CENTER;
        gridbag.setConstraints(checkboxIntermediateData, c);

        southPanel.add(checkboxIntermediateData);

        add("South",southPanel);
    }

    /**
     * The file is expected to hold the number of unknowns n and the column count in row 0. Rows 1
     * to n then hold n coefficients in columns 1 to n, followed by the b value in column n+1;
     * column 0 of each data row is not read.
     */
    public static void readExternalData() {
        int numberOfUnknowns = 0;
        int numberOfColumns;
        int col              = 0;
        int row              = 0;
        String MSG404        = "File NOT Found";
        String MSGEqUn_unEqu = "Number of Equations Not Equal to Number of Unknowns";

        //establish the filechooser
        JFileChooser jfc = new JFileChooser();

        //open the filechooser set the title to Open
        if( jfc.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {

            String dirName  = jfc.getSelectedFile().getPath();

            // dirName, the selected file's path, is never empty, so this check cannot pick the
            // else branch.
            if ( !dirName.equals("")) {

                String columnValues = ReadDataFile.mainReadDataString( dirName );

                // parseInt below throws NumberFormatException when a header cell is not an
                // integer, and that exception leaves this method.
                String [ ][ ]convertString = TextAreaSort.mainTextAreaSort( columnValues );

                //find size of matrix
                numberOfUnknowns = Integer.parseInt( convertString[row][col] );

                //get the number of columns
                numberOfColumns = Integer.parseInt( convertString[row][col + 1] );

                //number of rows = number of columns - 1
                if ( numberOfUnknowns != numberOfColumns - 1) {
                    OutputPanel.clearOutputData();
                    OutputPanel.setOutputDataln(MSGEqUn_unEqu);
                } else {
                    // The setters append, so the areas are emptied first; otherwise a second
                    // import would add to the old matrix.
                    clearAugmentedMatrix();
                    OutputPanel.clearOutputData();

                    //iterate through the fields and insert the imported data
                    for ( int j = 1; j < numberOfUnknowns + 1; j++) {
                        // For n = 3, i = 1 and 2 append without a line break, i = 3 ends the
                        // coefficient row, and i = 4 goes to the b area, giving one line per
                        // equation in each area.
                        for (int i = 1; i < numberOfUnknowns + 2; i++) {
                            if (i < numberOfUnknowns) {
                                setMatrixCoefficients( convertString[j][i] + "" );
                            } else if (i == numberOfUnknowns) {
                                setMatrixCoefficientsln( convertString[j][i] + "" );
                            } else if(i == numberOfUnknowns + 1 ) {
                                // Only the b value is trimmed; coefficient cells are appended
                                // exactly as parsed.
                                convertString[j][i] = convertString[j][i].trim();
                                setMatrix_bln( convertString[j][i] + "" );
                            } // ends-else-if
                        } //ends-for
                    }// ends-for
                }// ends-else
            }// ends-if
            else {
                // Reached only when the selected path is empty.
                OutputPanel.setOutputDataln(MSG404);
            }
        }
    }//end readExternalData method

    /**
     * LLData must not be null, since its length is read here.
     */
    public static void setLLData(double[][] LLData) {
        LL_Array = new double[LLData.length][LLData.length];
        // The array allocated above is replaced at once, so LL_Array becomes the caller's own
        // array, not a copy. Later changes the caller makes show through getLLData.
        LL_Array = LLData;
    }

    public static double[][] getLLData() {
        return LL_Array;
    }

    //get the data from the ui
    public static String getData(String dataType) {

        // Any key other than "coefficients" returns the b text, and a null key throws
        // NullPointerException.
        if (dataType.equals("coefficients"))

            return textAreaMatrixCoefficients.getText();

        else

            return textAreaMatrix_b.getText();

     }

     //method to append a value and a newline char
     public static void setMatrixCoefficientsln(String x) {
         textAreaMatrixCoefficients.append(x);
         textAreaMatrixCoefficients.append("\n");
     }

     //method to append a value
     public static void setMatrixCoefficients(String x) {
         textAreaMatrixCoefficients.append(x);
     }

     //method to append a value and a newline char
     public static void setMatrix_bln(String x) {
         textAreaMatrix_b.append(x);
         textAreaMatrix_b.append("\n");
     }

     protected static void clearAugmentedMatrix() {
         textAreaMatrixCoefficients.setText("");
         textAreaMatrix_b.setText("");
     }

     public static boolean getStateLLDataCheckbox() {
         return checkboxLLData.isSelected();
     }

     /**
      * Public, unlike setStateCheckbox, so code outside this package can change the stored-data
      * box.
      */
     public static void setStateLLDataCheckbox( boolean state) {
         checkboxLLData.setSelected( state );
     }

     public static boolean getStateCheckbox() {
         return checkboxIntermediateData.isSelected();
     }

     protected static void setStateCheckbox(boolean state) {
         checkboxIntermediateData.setSelected( state );
     }
}
