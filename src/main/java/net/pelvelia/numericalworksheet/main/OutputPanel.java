/*
 * Builds a three-tab Swing panel (Data, Evaluate, Graph) and keeps static state that the rest of
 * the program reaches through static methods. The Data tab's text area collects algorithm output
 * sent through setOutputData and setOutputDataln, optionally echoed to standard output, cleared
 * between runs unless appending is on, and saved to or restored from numbered snapshots. The
 * Evaluate tab parses the typed point with TextFieldComplexParse and evaluates the current
 * function with getFunctionValue, first loading a spline segment or picking Bezier segments when
 * the chosen interpolation algorithm needs it. The Graph tab's buttons and slider change scale
 * factors or translation on the shared workSheetGraph, then repaint it and refresh the grid-scale
 * text. Most static setters write to fields the constructor creates, so the constructor has to run
 * before them, and a second construction replaces the static fields and check boxes those methods
 * use.
 */
package net.pelvelia.numericalworksheet.main;

import static net.pelvelia.numericalworksheet.NumericalWorkSheet.arrowCenterIcon;
import static net.pelvelia.numericalworksheet.NumericalWorkSheet.arrowDownIcon;
import static net.pelvelia.numericalworksheet.NumericalWorkSheet.arrowLeftIcon;
import static net.pelvelia.numericalworksheet.NumericalWorkSheet.arrowRightIcon;
import static net.pelvelia.numericalworksheet.NumericalWorkSheet.arrowUpIcon;
import static net.pelvelia.numericalworksheet.NumericalWorkSheet.minusIcon;
import static net.pelvelia.numericalworksheet.NumericalWorkSheet.plusIcon;
import static net.pelvelia.numericalworksheet.NumericalWorkSheet.workSheetGraph;
import static net.pelvelia.numericalworksheet.main.MainInputPanel.getCurrentAlgorithmSelected;
import static net.pelvelia.numericalworksheet.main.MainInputPanel.getNumericalType;
import static net.pelvelia.numericalworksheet.main.MainInputPanel.setEquationString;
import static net.pelvelia.numericalworksheet.utilities.NA_Utils.buildConst;
import static net.pelvelia.numericalworksheet.utilities.NA_Utils.evaluateBezierPoint;
import static net.pelvelia.numericalworksheet.utilities.NA_Utils.format;
import static net.pelvelia.numericalworksheet.utilities.NA_Utils.getFunctionValue;
import static net.pelvelia.numericalworksheet.utilities.NA_Utils.getRangeSegment;
import static net.pelvelia.numericalworksheet.utilities.NA_Utils.getRangeSegmentSet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.pelvelia.numericalworksheet.approximationpanels.BezierPanel;
import net.pelvelia.numericalworksheet.approximationpanels.ClampedCubicSplinePanel;
import net.pelvelia.numericalworksheet.approximationpanels.CubicSplinePanel;
import net.pelvelia.numericalworksheet.utilities.Complex;
import net.pelvelia.numericalworksheet.utilities.TextFieldComplexParse;

/**
 * Acts as its own listener for buttons, check boxes and the zoom slider, telling events apart by
 * comparing the event source against the component fields.
 */
public class OutputPanel extends JPanel implements ActionListener, ItemListener, ChangeListener {
	//  output text pane and output data attributes
	private JTabbedPane outputPane;
	/**
	 * Created when the class loads rather than in the constructor, so the append and read methods
	 * work on it even before the panel is built.
	 */
	public static JTextArea textAreaOutputData = new JTextArea();
	private static JCheckBox chkBoxAppendOutput, chkBoxSystemOutput;
	/**
	 * Mirror the two check boxes: appendOutputData stops clearOutputData from wiping the area, and
	 * systemOutputData makes the output setters also print to System.out.
	 */
	private static boolean appendOutputData = false, systemOutputData = false;
	/**
	 * decimalPlaces sets the precision of every evaluation result, and numberOfApproximations
	 * sizes the snapshot array; both it and columnSpacing can be replaced through
	 * setOutputDataFormat.
	 */
	private static int numberOfApproximations = 50, columnSpacing = 6, decimalPlaces = 4;
	/**
	 * Holds 51 snapshots, indices 0 to 50; an index outside that range passed to saveOutputData or
	 * returnOutputData throws ArrayIndexOutOfBoundsException.
	 */
	private static String[] textAreaData = new String[numberOfApproximations + 1];
	//  evaluate numerical method results buttons, textfields, and radio buttons
	private JButton evaluateButton;
	public static JTextField inputPointTextField;
	protected static JTextField evaluatedPointTextField;
	private JRadioButton radioButtonRadian, radioButtonDegree;
	/**
	 * Set from outside through setWorkSheetModeState and setComplexSystemState; they choose how
	 * complex results are shown, while the angle unit of a typed polar point comes from the radio
	 * buttons instead.
	 */
	private static boolean radians = true, complex_rect = true;
	//  graph translation & zoom buttons, textfields, & slider attributes
	private JButton leftTranslate, rightTranslate, upTranslate, downTranslate, centerReset, zoomIn, zoomOut, resetZoom;
	private JSlider zoomSlider;
	private JButton xScalePlus, xScaleMinus, yScalePlus, yScaleMinus;
	private JLabel graphScaleLabel, presentCoordinateLabel, selectedCoordinateLabel;
	/**
	 * Static so the static setters near the end of the class, called from the graph code, can
	 * write coordinates and grid scale without a panel reference.
	 */
	private static JTextField graphScaleTextField, presentCoordinateTextField, selectedCoordinateTextField;
	
	/**
	 * Leaves 10 pixels above the title label and 2 on the other sides.
	 */
	@Override
	public Insets getInsets() { return new Insets(10,2,2,2); }
	
	public OutputPanel() {
		JPanel		panel, panel1, panel2, panel3, panel4, panel5, panel6, panel7, panel8, panel9, panel10,
					panel11, panel12, panel13, panel14, panel15, panel16;
		GridBagLayout layout, layout1, layout2;
        GridBagConstraints constraints, constraints1, constraints2;
        JLabel label, label1, label2, label3, label4, label5, label6;
        JScrollPane pane;
        DefaultBoundedRangeModel model;
		
		label = new JLabel("Data Output, Equation Evaluation, & Graph Control", JLabel.CENTER);
		label.setFont(label.getFont().deriveFont(Font.BOLD));
		setLayout(new BorderLayout());
		add(label, BorderLayout.NORTH);
		//  build output data pane
        outputPane = new JTabbedPane(JTabbedPane.TOP);
        // Data tab: the shared output text area in a scroll pane, with the two output check boxes
        // beneath it.
        panel = new JPanel(new BorderLayout(2,4));
        pane = new JScrollPane(textAreaOutputData, 
				JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, 
				JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		textAreaOutputData.setBorder(BorderFactory.createLoweredBevelBorder());
		panel.add(pane, BorderLayout.CENTER);
		panel1 = new JPanel();
        chkBoxAppendOutput = new JCheckBox("Append Data");
		// Both check boxes report to itemStateChanged, which copies their state into the static
		// flags.
		chkBoxAppendOutput.addItemListener(this);
		panel1.add(chkBoxAppendOutput);
		chkBoxSystemOutput = new JCheckBox("System Output");
		chkBoxSystemOutput.addItemListener(this);
		panel1.add(chkBoxSystemOutput);
		panel.add(panel1, BorderLayout.SOUTH);
		// Tabs are added in the order Data, Evaluate, Graph, giving indices 0, 1 and 2 that
		// setOutputPaneTab relies on.
		outputPane.addTab("Data", null, panel, "Output Data");
		add(outputPane, BorderLayout.CENTER);
		
		//  evaluate selected numerical algorithm's results responses
        panel2 = new JPanel(new BorderLayout(2,4));
        panel2.setBorder(new EmptyBorder(5,5,5,5));
        // An empty panel in the north slot acts only as top padding for the Evaluate tab.
        panel2.add(new JPanel(), BorderLayout.NORTH);
        
        //  build layout and parameters to build input panel
        layout = new GridBagLayout();
        constraints = new GridBagConstraints();
        panel3 = new JPanel();
        panel3.setLayout(layout);
        panel3.setBorder(BorderFactory.createLoweredBevelBorder());
		//  build input point panel
        label1 = new JLabel("Input Point");
        inputPointTextField = new JTextField(10);
        label2 = new JLabel("Example Point Inputs:  2,  3.1,  -4,  2 + 3i,  5 - 2i,  (3,-2)");
		// The radio buttons choose whether the angle of a typed polar point is read as radians or
		// degrees; the ButtonGroup keeps exactly one selected, Radian by default.
		panel4 = new JPanel(new GridLayout(1,3,8,0));
		panel4.add(new JLabel("Input Point Polar?"));
		ButtonGroup group = new ButtonGroup();
		radioButtonRadian = new JRadioButton("Radian", true);
		radioButtonRadian.setFocusPainted(false);
		group.add(radioButtonRadian);
		panel4.add(radioButtonRadian);
		radioButtonDegree = new JRadioButton("Degree", false);
		radioButtonDegree.setFocusPainted(false);
		group.add(radioButtonDegree);
		panel4.add(radioButtonDegree);
        evaluateButton = new JButton("Execute");
        evaluateButton.setFocusPainted(false);
		evaluateButton.addActionListener(this);
		//  construct input panel components
		buildConst(constraints, 0, 0, 1, 1, 100, 100);
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor= GridBagConstraints.CENTER;
        layout.setConstraints(label1, constraints);
        panel3.add(label1);
        buildConst(constraints, 1, 0, 1, 1, 100, 100);
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(inputPointTextField, constraints);
        panel3.add(inputPointTextField);
        buildConst(constraints, 0, 1, 2, 1, 100, 100);
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.CENTER;
        layout.setConstraints(label2, constraints);
        panel3.add(label2);
        buildConst(constraints, 0, 2, 2, 1, 100, 100);
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.CENTER;
        layout.setConstraints(panel4, constraints);
        panel3.add(panel4);
        buildConst(constraints, 0, 3, 1, 1, 100, 100);
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.CENTER;
        layout.setConstraints(evaluateButton, constraints);
        panel3.add(evaluateButton);
        
        panel2.add(panel3, BorderLayout.CENTER);
		panel5 = new JPanel(new GridLayout(2,1,2,2));
		panel5.add(new JLabel("Equation Evaluation at Selected Point", JLabel.CENTER));
		// Read-only; its text changes only through setEvaluatedPointResults and
		// evaluateBezierPoint.
		evaluatedPointTextField = new JTextField("     f(x) = ", 10);
		evaluatedPointTextField.setEditable(false);
		panel5.add(evaluatedPointTextField);
        panel2.add(panel5, BorderLayout.SOUTH);
        outputPane.addTab("Evaluate", null, panel2, "Evaluate Point");
        
        
        //  translate and zoom graph panel
		panel6 = new JPanel(new BorderLayout());
		panel6.setBorder(new EmptyBorder(5,5,5,5));
		panel7 = new JPanel(new GridLayout(1,2,2,2));
		label3 = new JLabel("Translate", JLabel.CENTER);
		label3.setFont(label3.getFont().deriveFont(Font.BOLD));
		panel7.add(label3);
		label4 = new JLabel("Zoom", JLabel.CENTER);
		label4.setFont(label4.getFont().deriveFont(Font.BOLD));
		panel7.add(label4);
		panel6.add(panel7, BorderLayout.NORTH);
		
		
		//  graph translation, translate
		panel8 = new JPanel(new GridLayout(1,2,2,2));
		panel8.setBorder(BorderFactory.createLoweredBevelBorder());
		
		panel9 = new JPanel(new BorderLayout());
		panel9.setBorder(new EmptyBorder(20,20,20,20));
		// The four arrows take the compass slots of the BorderLayout, with the reset button in the
		// centre.
		leftTranslate = new JButton(arrowLeftIcon);
		leftTranslate.setFocusPainted(false);
		leftTranslate.addActionListener(this);
		panel9.add(leftTranslate, BorderLayout.WEST);
		rightTranslate = new JButton(arrowRightIcon);
		rightTranslate.setFocusPainted(false);
		rightTranslate.addActionListener(this);
		panel9.add(rightTranslate, BorderLayout.EAST);
		upTranslate = new JButton(arrowUpIcon);
		upTranslate.setFocusPainted(false);
		upTranslate.addActionListener(this);
		panel9.add(upTranslate, BorderLayout.NORTH);
		downTranslate = new JButton(arrowDownIcon);
		downTranslate.setFocusPainted(false);
		downTranslate.addActionListener(this);
		panel9.add(downTranslate, BorderLayout.SOUTH);
		centerReset = new JButton(arrowCenterIcon);
		centerReset.setFocusPainted(false);
		centerReset.addActionListener(this);
		centerReset.setMargin(new Insets(0,0,0,0));
		panel9.add(centerReset, BorderLayout.CENTER);
		panel8.add(panel9);
		
		
		//  graph zoom, zooom
		panel10 = new JPanel();
		panel10.setLayout(new GridLayout(3,1,0,0));
		panel10.setBorder(new EmptyBorder(10,0,10,0));
		
		panel11 = new JPanel();
		zoomIn = new JButton(plusIcon);
		zoomIn.setFocusPainted(false);
		zoomIn.addActionListener(this);
		panel11.add(zoomIn);
		zoomOut = new JButton(minusIcon);
		zoomOut.setFocusPainted(false);
		zoomOut.addActionListener(this);
		panel11.add(zoomOut);
		resetZoom = new JButton("Reset");
		resetZoom.setFocusPainted(false);
		resetZoom.addActionListener(this);
		panel11.add(resetZoom);
		panel10.add(panel11);
		//  zoom slider
		panel12 = new JPanel();
		// Value 14, extent 1, minimum 2, maximum 28, so the knob reaches 2 to 27 (maximum minus
		// extent); 14 matches the value the Reset button restores.
		model = new DefaultBoundedRangeModel(14, 1, 2, 28);
		zoomSlider = new JSlider(model);
		zoomSlider.setPreferredSize(new Dimension(180, 20));
		// Handled by stateChanged, which sets both axis scale factors to the slider value.
		zoomSlider.addChangeListener(this);
		panel12.add(zoomSlider);
		panel10.add(panel12);
		//  axis scale buttons;
		panel13 = new JPanel();
		layout1 = new GridBagLayout();
        constraints1 = new GridBagConstraints();
		panel13.setLayout(layout1);
		panel13.setBorder(new EmptyBorder(0,5,0,5));
		label5 = new JLabel("Absciassa Scale");
		xScalePlus = new JButton("+");
		xScalePlus.setMargin(new Insets(0,0,0,0));
		xScalePlus.setFocusPainted(false);
		xScalePlus.addActionListener(this);
		xScaleMinus = new JButton("-");
		xScaleMinus.setMargin(new Insets(0,0,0,0));
		xScaleMinus.setFocusPainted(false);
		xScaleMinus.addActionListener(this);
		panel14 = new JPanel();
		panel14.setLayout(new BoxLayout(panel14, BoxLayout.X_AXIS));
		panel14.add(xScalePlus);
		panel14.add(xScaleMinus);
		label6 = new JLabel("Ordinate Scale");
		yScalePlus = new JButton("+");
		yScalePlus.setMargin(new Insets(0,0,0,0));
		yScalePlus.setFocusPainted(false);
		yScalePlus.addActionListener(this);
		yScaleMinus = new JButton("-");
		yScaleMinus.setMargin(new Insets(0,0,0,0));
		yScaleMinus.setFocusPainted(false);
		yScaleMinus.addActionListener(this);
		panel15 = new JPanel();
		panel15.setLayout(new BoxLayout(panel15, BoxLayout.X_AXIS));
		panel15.add(yScalePlus);
		panel15.add(yScaleMinus);
		buildConst(constraints1, 0, 0, 1, 1, 100, 100);
		constraints1.fill = GridBagConstraints.NONE;
		constraints1.anchor= GridBagConstraints.WEST;
		layout1.setConstraints(label5, constraints1);
		panel13.add(label5);
		buildConst(constraints1, 1, 0, 1, 1, 100, 100);
		constraints1.fill = GridBagConstraints.NONE;
		constraints1.anchor= GridBagConstraints.EAST;
		layout1.setConstraints(panel14, constraints1);
		panel13.add(panel14);
		buildConst(constraints1, 0, 1, 1, 1, 100, 100);
		constraints1.fill = GridBagConstraints.NONE;
		constraints1.anchor= GridBagConstraints.WEST;
		layout1.setConstraints(label6, constraints1);
		panel13.add(label6);
		buildConst(constraints1, 1, 1, 1, 1, 100, 100);
		constraints1.fill = GridBagConstraints.NONE;
		constraints1.anchor= GridBagConstraints.EAST;
		layout1.setConstraints(panel15, constraints1);
		panel13.add(panel15);
		
		panel10.add(panel13);
		panel8.add(panel10);
		panel6.add(panel8, BorderLayout.CENTER);
		
		//  graph grid scale & coordinate points
		layout2 = new GridBagLayout();
        constraints2 = new GridBagConstraints();
		panel16 = new JPanel();
		panel16.setBorder(new EmptyBorder(2,0,2,0));
		panel16.setLayout(layout2);
		graphScaleLabel = new JLabel("Grid Scale");
		// Starts with the same leading-space "x, y" form that setGridScaleText writes.
		graphScaleTextField = new JTextField(" 10.0, 10.0", 8);
		graphScaleTextField.setEditable(false);
		presentCoordinateLabel = new JLabel("Present Coordinate");
		presentCoordinateTextField = new JTextField(8);
		presentCoordinateTextField.setEditable(false);
		selectedCoordinateLabel = new JLabel("Selected Coordinate");
		selectedCoordinateTextField = new JTextField(10);
		selectedCoordinateTextField.setEditable(false);

		panel6.add(panel16, BorderLayout.SOUTH);
		//  add components to panel
		buildConst(constraints2, 0, 0, 1, 1, 100, 100);
		constraints2.fill = GridBagConstraints.NONE;
		constraints2.anchor= GridBagConstraints.CENTER;
		layout2.setConstraints(graphScaleLabel, constraints2);
		panel16.add(graphScaleLabel);
		buildConst(constraints2, 0, 1, 1, 1, 100, 100);
		constraints2.fill = GridBagConstraints.NONE;
		constraints2.anchor= GridBagConstraints.CENTER;
		layout2.setConstraints(graphScaleTextField, constraints2);
		panel16.add(graphScaleTextField);
		buildConst(constraints2, 1, 0, 1, 1, 100, 100);
		constraints2.fill = GridBagConstraints.NONE;
		constraints2.anchor= GridBagConstraints.CENTER;
		layout2.setConstraints(presentCoordinateLabel, constraints2);
		panel16.add(presentCoordinateLabel);
		buildConst(constraints2, 1, 1, 1, 1, 100, 100);
		constraints2.fill = GridBagConstraints.NONE;
		constraints2.anchor= GridBagConstraints.CENTER;
		layout2.setConstraints(presentCoordinateTextField, constraints2);
		panel16.add(presentCoordinateTextField);
		buildConst(constraints2, 2, 0, 1, 1, 100, 100);
		constraints2.fill = GridBagConstraints.NONE;
		constraints2.anchor= GridBagConstraints.CENTER;
		layout2.setConstraints(selectedCoordinateLabel, constraints2);
		panel16.add(selectedCoordinateLabel);
		buildConst(constraints2, 2, 1, 1, 1, 100, 100);
		constraints2.fill = GridBagConstraints.NONE;
		constraints2.anchor= GridBagConstraints.CENTER;
		layout2.setConstraints(selectedCoordinateTextField, constraints2);
		panel16.add(selectedCoordinateTextField);
		
		outputPane.addTab("Graph", null, panel6, "Graph Data");
	}

	/**
	 * The Execute button only runs the evaluation; every other source falls into the graph branch,
	 * which always repaints and refreshes the grid-scale text afterwards, even for a source that
	 * changed nothing.
	 */
	public void actionPerformed(ActionEvent event) {
		Object source = event.getSource();
		Graphics gScreen;
		
		if (source == evaluateButton)
			evaluatePoint();
		else {
			// Separate ifs rather than else-ifs are fine here because the event has one source, so
			// at most one test matches.
			if (source == leftTranslate)
				workSheetGraph.setGraphTranslation(KeyEvent.VK_LEFT);
			if (source == rightTranslate)
				workSheetGraph.setGraphTranslation(KeyEvent.VK_RIGHT);
			if (source == upTranslate)
				workSheetGraph.setGraphTranslation(KeyEvent.VK_UP);
			if (source == downTranslate)
				workSheetGraph.setGraphTranslation(KeyEvent.VK_DOWN);
			if (source == centerReset)
				workSheetGraph.setGraphDefaults("Translation");
			// Zoom-in raises both axes by 0.5, each capped on its own: a factor of 35.0 becomes
			// 35.5 and then stops growing, so 35.5 is the ceiling.
			if (source == zoomIn) {
				if (workSheetGraph.scaleFactorX <= 35.0)
					workSheetGraph.scaleFactorX += 0.5;
				if (workSheetGraph.scaleFactorY <= 35.0)
					workSheetGraph.scaleFactorY += 0.5;
			}
			// Zoom-out lowers each axis by 0.5 only while it exceeds 0.5; starting from values on
			// the 0.5 step, 1.0 goes to 0.5 and stays there.
			if (source == zoomOut) {
				if (workSheetGraph.scaleFactorX > 0.5)
					workSheetGraph.scaleFactorX -= 0.5;
				if (workSheetGraph.scaleFactorY > 0.5)
					workSheetGraph.scaleFactorY -= 0.5;
			}	
			if (source == resetZoom) {
				// The slider's change event sets both scale factors to 14, so it moves first and
				// the defaults follow.
				zoomSlider.setValue(14);
				workSheetGraph.setGraphDefaults("Scale");
			}
			// The axis buttons change one factor with the same 0.5 step and limits as the zoom
			// buttons, so the axes can end up scaled differently.
			if (source == xScalePlus)
				if (workSheetGraph.scaleFactorX <= 35.0)
					workSheetGraph.scaleFactorX += 0.5;
			if (source == xScaleMinus)
				if (workSheetGraph.scaleFactorX > 0.5)
					workSheetGraph.scaleFactorX -= 0.5;
			if (source == yScalePlus)
				if (workSheetGraph.scaleFactorY <= 35.0)
					workSheetGraph.scaleFactorY += 0.5;
			if (source == yScaleMinus)
				if (workSheetGraph.scaleFactorY > 0.5)
					workSheetGraph.scaleFactorY -= 0.5;
					
			// Paints immediately through the component's current Graphics on the event thread,
			// then reads the grid scale as it stands after painting.
			gScreen = workSheetGraph.getGraphics();
			workSheetGraph.paint(gScreen);
			setGridScaleText(workSheetGraph.gridScaleX +", "+ workSheetGraph.gridScaleY);
		}
	}

	/**
	 * Copies each check box's new state into its static flag, so clearOutputData and the output
	 * setters see the change on their next call.
	 */
	public void itemStateChanged(ItemEvent event) {
		Object source = event.getSource();
		if(source == chkBoxAppendOutput)
			appendOutputData = chkBoxAppendOutput.isSelected();
		if(source == chkBoxSystemOutput)
			systemOutputData = chkBoxSystemOutput.isSelected();
	}
	
	/**
	 * Ignores events while the knob is being dragged and acts only once the value settles, setting
	 * both scale factors to the integer slider value and overriding any separate axis scaling.
	 */
	public void stateChanged(ChangeEvent event) {
		if (event.getSource() == zoomSlider) {
			if (!zoomSlider.getValueIsAdjusting()) {
				workSheetGraph.scaleFactorX = zoomSlider.getValue();
				workSheetGraph.scaleFactorY = zoomSlider.getValue();
				Graphics gScreen = workSheetGraph.getGraphics();
				workSheetGraph.paint(gScreen);
				setGridScaleText(workSheetGraph.gridScaleX +", "+ workSheetGraph.gridScaleY);
			}
		}
	}

	/**
	 * Reads the typed point, evaluates the current function there and writes the formatted result
	 * to the read-only result field; results use decimalPlaces digits.
	 */
	private void evaluatePoint() {
		double d, g, h, j;
		String		s = inputPointTextField.getText(), equationString;
		Complex 	evalPoint = new Complex(), 
					evalPointPolar;
		
		//  parse input point and return its type with its values
		double[] d_array = TextFieldComplexParse.mainTextFieldComplexParse(s);	//  call Complex point parser
		
		if (d_array[0] == 3)	//  input point error
			setEvaluatedPointResults("     Input Point for Evaluation Format Error.");
		else {
			// Real points go straight to getFunctionValue unless a piecewise interpolation
			// algorithm is chosen, in which case the right piece must be loaded before evaluating.
			if (d_array[0] == 0) {	//  real number type
				d = d_array[1];	
				if (!getNumericalType().equals("Interpolation") || 
						getCurrentAlgorithmSelected() == "Lagrange Polynomial" ||
						getCurrentAlgorithmSelected() == "Hermite Polynomial" ||
						getCurrentAlgorithmSelected() == "Newton Divided Difference") 
					setEvaluatedPointResults("     f("+ s +") = "+ 
							format(getFunctionValue(d), -1, decimalPlaces));
				else {
					if (getCurrentAlgorithmSelected().equals("Cubic Spline Polynomial")) {	
						// When the spline has no data points yet nothing is written, so the field
						// keeps its previous text.
						if (CubicSplinePanel.getDataPoints() != null) {
							double[] equationPoints = CubicSplinePanel.getDataPoints();
							// getRangeSegment returns -1 when d lies outside the data range,
							// otherwise the index of the segment holding d.
							int k = getRangeSegment(d, equationPoints);
							if (k == -1) 
								setEvaluatedPointResults("     Input Point for Out of Range.");
							else {
								// The segment's polynomial becomes the current equation before
								// getFunctionValue runs; reversing these steps would evaluate
								// whatever equation was loaded before.
								equationString = CubicSplinePanel.getSegPolyString(k);
								setEquationString(equationString);
								setEvaluatedPointResults("     f("+ s +") = "+ 
										format(getFunctionValue(d), -1, decimalPlaces));
							}
						}
					}
					// Same segment lookup as the cubic spline branch, using the clamped spline's
					// points and segment polynomials.
					if (getCurrentAlgorithmSelected().equals("Clamped Cubic Spline")) {	
						if (ClampedCubicSplinePanel.getDataPoints() != null) {
							double[] equationPoints = ClampedCubicSplinePanel.getDataPoints();
							int k = getRangeSegment(d, equationPoints);
							if (k == -1) 
								setEvaluatedPointResults("     Input Point for Out of Range.");
							else {
								equationString = ClampedCubicSplinePanel.getSegPolyString(k);
								setEquationString(equationString);
								setEvaluatedPointResults("     f("+ s +") = "+ 
										format(getFunctionValue(d), -1, decimalPlaces));
							}
						}
					}
					if (getCurrentAlgorithmSelected().equals("Bezier Polynomial")) {	
						if (BezierPanel.getDataPoints_x() != null) {
							double[] equationPoints = BezierPanel.getEndPoints_x();
							// Collects segment numbers as strings, with "-1" marking an
							// out-of-range point; evaluateBezierPoint writes its own result, so
							// nothing is set here otherwise.
							HashSet segmentNumbers = getRangeSegmentSet(d, equationPoints);
							if (segmentNumbers.contains("-1")) 
								setEvaluatedPointResults("     Input Point for Out of Range.");
							else 
								evaluateBezierPoint(d, s, segmentNumbers);
						}
					}
				}
			}
			// Complex points are shown either as a rectangular value or, when complex_rect is
			// false, as a (modulus, argument) pair; for f = i the argument is 1.5708 in radians or
			// 90.0000 in degrees at four places.
			if (d_array[0] == 1) {	//  complex point
				g = d_array[1];
				h = d_array[2];
				evalPoint = new Complex(g, h);
				if (complex_rect)
					setEvaluatedPointResults("     f("+ s +") = "+ 
							format(getFunctionValue(evalPoint), -1, decimalPlaces));
				else {
					evalPointPolar = new Complex(getFunctionValue(evalPoint));
					if (radians)
						setEvaluatedPointResults("     f("+ s +") = ("+ 
								format(evalPointPolar.abs(), -1, decimalPlaces)	+ ", "+ 
								format(evalPointPolar.arg(), -1, decimalPlaces)	+ ")");
					else
						setEvaluatedPointResults("     f("+ s +") = ("+ 
								format(evalPointPolar.abs(), -1, decimalPlaces)	+ ", "+ 
								format(evalPointPolar.arg()*(180.0/Math.PI), -1, decimalPlaces)	+ ")");
				}
			}
			// g is the modulus and h the angle; j always ends up holding the angle in radians, for
			// example 180 degrees becomes 3.1416, and both display branches use it.
			if (d_array[0] == 2) {	//  polar point
				g = d_array[1];
				h = d_array[2];
				if (radioButtonRadian.isSelected())	{
					evalPointPolar = new Complex(getFunctionValue(Complex.polar(g, h)));
					j = h;
				} else {
					j = h * (Math.PI/180.0);
					evalPointPolar = new Complex(getFunctionValue(Complex.polar(g, j)));
				}
				System.out.println(evalPointPolar);
				
				// The rectangular display evaluates the function again at the same point rather
				// than reusing evalPointPolar.
				if (complex_rect)	
					setEvaluatedPointResults("     f("+ s +") = "+ 
							format(getFunctionValue(Complex.polar(g, j)), -1, decimalPlaces));
				else {
					// No parentheses are added around s here because a polar input already carries
					// its own, so "(3,-2)" prints as f(3,-2).
					if (radians)
						setEvaluatedPointResults("     f"+ s +" = ("+ 
								format(evalPointPolar.abs(), -1, decimalPlaces)	+ ", "+ 
								format(evalPointPolar.arg(), -1, decimalPlaces)	+ ")");
					else
						setEvaluatedPointResults("     f"+ s +" = ("+ 
								format(evalPointPolar.abs(), -1, decimalPlaces)	+ ", "+ 
								format(evalPointPolar.arg()*(180.0/Math.PI), -1, decimalPlaces)	+ ")");
				}
			}
		}
	}
	
	/**
	 * Lets other panels reset a component to the output area's background colour.
	 */
	protected static Color  getDefaultBackGroundColor() { return textAreaOutputData.getBackground(); }
	
	protected static String getEvaluationInputPoint() { return inputPointTextField.getText(); }
	
	public static String getOutputData() { return textAreaOutputData.getText(); }
	
	public static int getOutputColumnSpacing() { return columnSpacing; }
	
	public static int	getOutputDecimalPlaces() { return decimalPlaces; }
	
	/**
	 * Returns the radians flag set through setWorkSheetModeState.
	 */
	public static boolean getWorkSheetMode() { return radians; }
	
	public static boolean getComplexSystem() { return complex_rect; }
	
	/**
	 * Appends s and a newline, and echoes the same line to standard output when System Output is
	 * checked.
	 */
	public static void setOutputDataln(String s) {
		textAreaOutputData.append(s);
		textAreaOutputData.append("\n");
		if (systemOutputData)
			System.out.println(s);
	}
	
	/**
	 * Same as setOutputDataln but without the line break, so successive calls build one line.
	 */
	public static void setOutputData(String s) {
		textAreaOutputData.append(s);
		if (systemOutputData)
			System.out.print(s);
	}
	
	/**
	 * Replaces both format values; the new decimalPlaces applies from the next evaluation on.
	 */
	public static void setOutputDataFormat(int cSpace, int decPlace) {
		columnSpacing = cSpace;
		decimalPlaces = decPlace;
	}
	
	/**
	 * Does nothing while Append Data is checked, so successive runs pile up in the area instead of
	 * replacing it.
	 */
	public static void clearOutputData() { if (!appendOutputData) textAreaOutputData.setText(""); }
	
	/**
	 * An empty area is never saved, so an existing snapshot at index i is not overwritten with
	 * blank text.
	 */
	public static void saveOutputData(int i) {
		if (!textAreaOutputData.getText().equals("")) 
			textAreaData[i] = textAreaOutputData.getText();
	}
	
	/**
	 * Clears first, so an index with no saved snapshot leaves the area empty rather than showing
	 * the previous output.
	 */
	protected static void returnOutputData(int i) {
		textAreaOutputData.setText("");
		if (textAreaData[i] != null)
			textAreaOutputData.setText(textAreaData[i]);
	}
	
	/**
	 * Adds a leading space to match the field's initial text.
	 */
	protected static void setGridScaleText (String s)  { graphScaleTextField.setText(" "+ s); }
	
	protected static void setGraphActiveCoordinate (String s)  { presentCoordinateTextField.setText(s); }
	
	public static void setEvaluatedPointResults (String s)  { evaluatedPointTextField.setText(s); }
	
	protected static void setGraphCurrentCoordinate (String s)  { selectedCoordinateTextField.setText(s); }
	
	/**
	 * "Data" selects tab 0 and "Evaluate" tab 1; any other string, null excepted, selects the
	 * Graph tab.
	 */
	protected void setOutputPaneTab (String s) {
	if (s.equals("Data")) 
		outputPane.setSelectedIndex(0);
	else 
		if (s.equals("Evaluate")) 
			outputPane.setSelectedIndex(1);
		else 
			outputPane.setSelectedIndex(2);
	}
	
	/**
	 * true means radians; the value is returned by getWorkSheetMode and used by evaluatePoint when
	 * showing arguments of complex results.
	 */
	public static void  setWorkSheetModeState(boolean mode ) { 
		radians = mode;
	}
	
	/**
	 * true shows complex results in rectangular form, false as a (modulus, argument) pair.
	 */
	public static void	setComplexSystemState(boolean system) { 
		complex_rect = system;
	}

}  // end of OutputPanel
