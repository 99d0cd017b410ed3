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
 * Class LDLPanel
 *
 * <p>The class provides the user interface for
 *                        the Linear Equation Solvers method</p>
 */

public class LDLPanel extends JPanel {

    /**
     * All widgets and the stored LDL matrix are static, so they are shared by every LDLPanel, and
     * the last one built owns the widgets.
     */
    private static JTextArea textAreaMatrixCoefficients;
    private static JTextArea textAreaMatrix_b;
    private static JScrollPane scrollPaneMatrixCoefficients;
    private static JScrollPane scrollPaneMatrix_b;
    private static JCheckBox checkboxIntermediateData;
    private static JCheckBox checkboxLDLData;
    private static double[][] LDL_Array;

    public LDLPanel(String title) {

		//declare labels
		JLabel labelHeading      = new JLabel(title, SwingConstants.CENTER);
	    labelHeading.setFont( labelHeading.getFont().deriveFont(Font.BOLD) );
	    JLabel labelAugmentedMatrix = new JLabel( "<< Augmented Matrix >>", SwingConstants.CENTER );

		//declare textfields,  textareas and scrollpanes
    	textAreaMatrixCoefficients = new JTextArea(8,14);
    	scrollPaneMatrixCoefficients = new JScrollPane( textAreaMatrixCoefficients,
    													ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
    													ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    	textAreaMatrixCoefficients.setBorder(BorderFactory.createLoweredBevelBorder());

    	textAreaMatrix_b = new JTextArea(8,10);
       	scrollPaneMatrix_b = new JScrollPane( textAreaMatrix_b,
    			                              ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
    			                              ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    	textAreaMatrix_b.setBorder(BorderFactory.createLoweredBevelBorder());

    	//declare checkboxes
        checkboxIntermediateData = new JCheckBox("Intermediate Output Data");
        checkboxLDLData = new JCheckBox("LDL Stored");

		//Declare the layout
		GridBagLayout gridbag = new GridBagLayout();
    	GridBagConstraints c = new GridBagConstraints();

    	// The outer panel uses BorderLayout; the single GridBagLayout instance is shared by the
    	// centre and south panels, and grid positions restart at 0,0 in each.
    	setLayout(new BorderLayout(0,0));

    	//Place Header
    	add("North",labelHeading);

		//modify the center and set the layout
		JPanel centerPanel = new JPanel();
		centerPanel.setLayout(gridbag);

		NA_Utils.buildConst(c, 0,0,4,1,100,100);
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(labelAugmentedMatrix,c);
		centerPanel.add(labelAugmentedMatrix);
		
		//place the textarea for the Matrix
		NA_Utils.buildConst(c, 0,1,1,1,100,100);
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(scrollPaneMatrixCoefficients,c);
		centerPanel.add( scrollPaneMatrixCoefficients );

		//place the textarea for the Matrix b
		NA_Utils.buildConst(c, 1,1,1,1,100,100);
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(scrollPaneMatrix_b,c);
		centerPanel.add(scrollPaneMatrix_b);

		add("Center", centerPanel);

		//Place the checkboxes
		JPanel southPanel = new JPanel();
		southPanel.setLayout(gridbag);

	    //place the LDL Data checkbox
		NA_Utils.buildConst(c, 0,0,1,1,100,100);
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(checkboxLDLData,c);
		southPanel.add(checkboxLDLData);

		//place the intermediate checkbox
		NA_Utils.buildConst(c, 1,0,1,1,100,100);
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(checkboxIntermediateData,c);

		southPanel.add(checkboxIntermediateData);

		add("South",southPanel);

    }


     /**
      * Expects row 0 to hold the number of unknowns n and the column count, which must equal n + 1
      * (coefficients plus b); rows 1..n hold the augmented rows starting at column 1.
      */
     public static void readExternalData() {

    	 int numberOfUnknowns = 0;
    	 int col = 0;
    	 int row = 0;
    	 String MSG404        = "File NOT Found";
    	 String MSGEqUn_unEqu = "Number of Equations Not Equal to Number of Unknowns";

    	 //establish the filechooser
     	JFileChooser jfc = new JFileChooser();

     	//open the filechooser set the title to Open
     	if(jfc.showOpenDialog(null) == JFileChooser.APPROVE_OPTION)
     	{

     		String dirName  = jfc.getSelectedFile().getPath();

     		// This test always passes because the selected file's path is never empty, so MSG404
     		// is only shown through the else branch below.
     		if ( !dirName.equals("")) {

     			String columnValues = ReadDataFile.mainReadDataString( dirName );

     			String [ ][ ]convertString = TextAreaSort.mainTextAreaSort( columnValues );

     			//find size of matrix
     			numberOfUnknowns = Integer.parseInt( convertString[row][col] );

     			//get the number of columns
     			int numberOfColumns = Integer.parseInt( convertString[row][col+1] );

     			//number of rows = number of columns - 1
     			if ( numberOfUnknowns != numberOfColumns - 1) {
     				// On a size mismatch the output is cleared but the matrix areas keep their
     				// previous contents.
     				OutputPanel.clearOutputData();
     				OutputPanel.setOutputDataln(MSGEqUn_unEqu);

     			}// ends-if
     			else {

     				clearAugmentedMatrix();
     				OutputPanel.clearOutputData();

     				//iterate through the fields and insert the imported data
     				for ( int j=1; j < numberOfUnknowns + 1; j++) {
     					// For n = 3, i runs 1 to 4: columns 1 and 2 are appended with no
     					// separator, column 3 ends the coefficient line and column 4 becomes the b
     					// entry. Only the b value is trimmed, so any spacing between coefficients
     					// must already be in the parsed strings.
     					for (int i=1; i < numberOfUnknowns + 2; i++){
     						if (i<numberOfUnknowns) {
     							setMatrixCoefficients( convertString[j][i] + "" );
     						}
     						else if (i == numberOfUnknowns ) {
     							setMatrixCoefficientsln( convertString[j][i] + "" );
     						}
     						else if(i==numberOfUnknowns + 1) {
     							convertString[j][i] = convertString[j][i].trim();
     							setMatrix_bln( convertString[j][i] + "" );
     						} // ends-else-if
      					} //ends-for
      			}// ends-for
      	}// ends-else
      }// ends-if
   else {
  	    OutputPanel.setOutputDataln(MSG404);
     	}
    }
    }//end readExternalData method

     /**
      * The newly allocated n-by-n array is replaced at once by the caller's array, so the stored
      * value is the same reference as the argument, and later changes made by the caller show up
      * here.
      */
     public static void setLDLData(double[][] LDLData) {
    	 LDL_Array = new double[ LDLData.length ][ LDLData.length ];
    	 LDL_Array = LDLData;
     }

     public static double[][] getLDLData() {
    	 return LDL_Array;
     }

     //get the data from the ui
     public static String getData(String dataType) {

      	// Any key other than "coefficients" returns the b column text; a null key throws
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

      public static boolean getStateLDLDataCheckbox() {
     	return checkboxLDLData.isSelected();
     }

      public static void setStateLDLDataCheckbox( boolean state) {
         checkboxLDLData.setSelected( state );
      }

      public static boolean getStateCheckbox() {
     	return checkboxIntermediateData.isSelected();
     }

      protected static void setStateCheckbox(boolean state) {
     	 checkboxIntermediateData.setSelected( state );
      }

}
