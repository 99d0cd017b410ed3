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
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;
import net.pelvelia.numericalworksheet.utilities.ReadDataFile;
import net.pelvelia.numericalworksheet.utilities.TextAreaSort;

/**
 * Class HermitePanel
 *
 * <p>The class provides the user interface for 
 *                        the Hermite approximation method</p>
 */

public class HermitePanel extends JPanel {

	/**
	 * Widgets are static, so building a second HermitePanel rebinds them and the static accessors
	 * then act on the newest panel only.
	 */
	private static JTextField txtFieldNumberOfPoints;
	private static JTextArea txtAreaFunctionPoints_Values;
	private static JScrollPane scrollPaneFunctionPoints_Values;
	private static JCheckBox checkboxIntermediateData;
	private static JCheckBox checkboxSetEquationForAnalysis;
	
	private JLabel labelHeading;
	private JLabel labelNumberOfPoints;
	private JLabel labelFunctionPoints_Values;



    public HermitePanel(String title) {

    	//declare labels
    	labelHeading = new JLabel(title, SwingConstants.CENTER );
		labelHeading.setFont( labelHeading.getFont().deriveFont(Font.BOLD) );		
		labelNumberOfPoints     = new JLabel("Number of Points", SwingConstants.CENTER );
		labelFunctionPoints_Values  = new JLabel("Points->x f(x) f'(x)", SwingConstants.CENTER );
    	
		//declare textfields,  textareas and scrollpanes
    	txtFieldNumberOfPoints = new JTextField(5);
    	txtAreaFunctionPoints_Values = new JTextArea(6,20);
    	scrollPaneFunctionPoints_Values = new JScrollPane( txtAreaFunctionPoints_Values,
  	 		      								   ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
  	 		      								   ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    	txtAreaFunctionPoints_Values.setBorder(BorderFactory.createLoweredBevelBorder());
    	
    	//declare checkboxes
    	checkboxIntermediateData = new JCheckBox("Intermediate Output Data");
        checkboxSetEquationForAnalysis = new JCheckBox("Set Equation for Analysis");
		
		//Declare the layout
		GridBagLayout gridbag = new GridBagLayout();
    	GridBagConstraints c = new GridBagConstraints();
    	
    	setLayout(gridbag);
    	
		//Label Heading
		NA_Utils.buildConst(c, 0,0,2,1,100,100);
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(labelHeading,c);
		add( labelHeading );

		//label Number of Points used for Interpolation
		NA_Utils.buildConst(c, 0,1,1,1,100,100);
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(labelNumberOfPoints,c);
		add( labelNumberOfPoints );
		
		//placement and properties for the textfield Number of Points
		NA_Utils.buildConst(c, 1,1,1,1,100,100);
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(txtFieldNumberOfPoints,c);
		add( txtFieldNumberOfPoints );
		
		//place label to the left of the text area Points->x|y
		NA_Utils.buildConst(c, 0,2,1,1,100,100);
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(labelFunctionPoints_Values,c);
		add( labelFunctionPoints_Values );

		//place the text area Points->x|y and attach scroll bar
		NA_Utils.buildConst(c, 1,2,1,1,100,100);
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(scrollPaneFunctionPoints_Values,c);
		add( scrollPaneFunctionPoints_Values );
		
        //place checkbox for setting the equation to be analysis
		NA_Utils.buildConst(c, 0,3,2,1,100,100);
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(checkboxSetEquationForAnalysis,c);
		add( checkboxSetEquationForAnalysis );

		//place checkbox to display Intermediate results
		NA_Utils.buildConst(c, 0,4,2,1,100,100);
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(checkboxIntermediateData,c);
		add( checkboxIntermediateData );
		
		}


     /**
      * Expects a parsed table whose row 0, column 0 holds the point count and whose rows 1..n hold
      * x, f(x) and f'(x) in columns 1 to 3; column 0 of those rows is never read.
      */
     public static void readExternalData() {

    	String MSG404      = "File NOT Found";
    	String MSGEmpty    = "Input Data Incomplete";
    	int numberOfPoints = 0;
    	int col = 0;
    	int row = 0;

       	//set JFileChooser to the default user directory
		JFileChooser jfc = new JFileChooser();

		//open the filechooser set the title to Open
		if(jfc.showOpenDialog(null) == JFileChooser.APPROVE_OPTION)
		{
		    String dirName  = jfc.getSelectedFile().getPath();

		    // dirName, the selected file's path, is never empty, so this test never fails and the
		    // "File NOT Found" branch is never reached from here.
		    if ( !dirName.equals("")) {
		    	String columnValues = ReadDataFile.mainReadDataString( dirName );

		    	String [ ][ ]convertString = TextAreaSort.mainTextAreaSort( columnValues );

		    	//find size of dataset
		    	numberOfPoints = Integer.parseInt( convertString[row][col] );

		    	// Clearing happens before the rows are checked, so a file that stops part way
		    	// leaves the rows already appended in the text area beside the "Input Data
		    	// Incomplete" message.
		    	clearTextFields();
		    	OutputPanel.clearOutputData();
		    	setTxtFieldNumberOfPoints( numberOfPoints + "" );

		    	// For a count of 3 this reads rows 1 to 3 and columns 1 to 3, giving 9 values; a
		    	// count larger than the table has rows ends in ArrayIndexOutOfBoundsException
		    	// instead of the incomplete-data message.
		    	for ( int j = 1; j <= numberOfPoints; j++) {
		    		
		    		for ( int i = 1; i <= 3; i++){
		    		
		    		//test for null data
		    		if (convertString[j][i] == null) {
		    			OutputPanel.setOutputDataln(MSGEmpty);
		    			return;
		    		}
		    		
		    		//clear an remaining white space
		    		convertString[j][i] = convertString[j][i].trim();

		                // Two spaces separate the values on a line, and each point ends with a
		                // newline below, so getData returns one "x  f(x)  f'(x)  " line per point.
		                setTxtAreaFunctionPoints_Values( convertString[j][i] + "  " );
		            }
		    	
		    		setTxtAreaFunctionPoints_Valuesln("");
		    	}

		    }
		    else
		    	OutputPanel.setOutputDataln(MSG404);

		}//end if

    }//end readExternalData method

     //get the data from the ui
     public static String getData(String dataType) {

     	// Any key other than "numberOfPoints", including an unknown one, returns the point text
     	// area; a null key throws NullPointerException.
     	if (dataType.equals("numberOfPoints"))
     		
     		return txtFieldNumberOfPoints.getText();

     	else
     	return txtAreaFunctionPoints_Values.getText();
     	
     }


    //method to set the number of points used for interpolation
    public static void setTxtFieldNumberOfPoints(String x) {
    	txtFieldNumberOfPoints.setText(x);
    }

    //method to append the value of a point
    public static void setTxtAreaFunctionPoints_Values(String x) {
    	txtAreaFunctionPoints_Values.append(x);
    }

    //method to append the value of a point and a newline char
    public static void setTxtAreaFunctionPoints_Valuesln(String x) {
    	txtAreaFunctionPoints_Values.append(x);
    	txtAreaFunctionPoints_Values.append("\n");
    }

    protected static void clearTextFields() {
    	txtFieldNumberOfPoints.setText("");
    	txtAreaFunctionPoints_Values.setText("");
    }


    public static boolean getStateCheckbox() {
    	return checkboxIntermediateData.isSelected();
    }
    public static boolean getEquationStateCheckbox() {
    	return checkboxSetEquationForAnalysis.isSelected();
    }
    
}
