/*
 * Builds the input panel for Bezier curves and keeps, in static fields, both its widgets and the
 * computed curve data that other code stores and reads back. Because every widget is static, the
 * constructor must run before any static method, and a later construction replaces the widgets
 * those methods reach. readExternalData fills the point count and the point text area from a
 * chosen file, and changing the guide point mode repaints the shared graph. The setters keep the
 * caller's arrays by reference, and the getters hand back those same arrays.
 */
package net.pelvelia.numericalworksheet.approximationpanels;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import net.pelvelia.numericalworksheet.NumericalWorkSheet;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;
import net.pelvelia.numericalworksheet.utilities.ReadDataFile;
import net.pelvelia.numericalworksheet.utilities.TextAreaSort;

public class BezierPanel extends JPanel implements ActionListener {

	private JLabel labelHeading;

	private JLabel labelNumberOfPoints;
	private static JTextField txtFieldNumberOfPoints;

	private JLabel labelGuidePoint;
	/**
	 * Its selection decides, in the menu-bar loader, whether a file may be read into this panel:
	 * only "Input" allows it.
	 */
	private static JComboBox comboBoxGuidePointSelect;
	private static JTextField txtFieldGuidePoint;

	private JLabel labelFunctionPoints_Values;
	private static JTextArea txtAreaFunctionPoints_Values;
	private static JScrollPane scrollPaneFunctionPoints_Values;

	private static JCheckBox checkboxPlotPolySegments;
	private static JCheckBox checkboxIntermediateData;

	/**
	 * Data point coordinates as last stored by setDataPoints; null until that runs.
	 */
	private static double[] x;
	private static double[] y;

	private static double[] x_EndPoint;
	private static double[] y_EndPoint;

	/**
	 * Guide point and coefficient tables, also null until their setters run; their row layout is
	 * whatever the caller passed.
	 */
	private static double[][] x_GuidePoint;
	private static double[][] y_GuidePoint;

	private static double[][] x_Coefficients;
	private static double[][] y_Coefficients;

	private static String[] x_SegPolyStrings;
	private static String[] y_SegPolyStrings;

	public BezierPanel(String label) {
		// heading
		labelHeading = new JLabel(label, SwingConstants.CENTER);
		labelHeading.setFont(labelHeading.getFont().deriveFont(Font.BOLD));

		// input field: # of points
		labelNumberOfPoints = new JLabel("Number of Points", SwingConstants.CENTER);
		txtFieldNumberOfPoints = new JTextField(5);

		// input field: guide point selection and value
		labelGuidePoint = new JLabel("Guide Point");

		// The third option ends with a space, so any text comparison with getGuidePointSelection
		// must include it.
		String options[] = { "Fixed", "Input", "Select " };
		comboBoxGuidePointSelect = new JComboBox<String>(options);
		// The panel listens to its own combo box, so every change of mode reaches actionPerformed
		// and repaints.
		comboBoxGuidePointSelect.addActionListener(this);

		// The guide point value starts at "1.0"; neither clearTextFields nor a file load clears
		// it.
		txtFieldGuidePoint = new JTextField("1.0", 8);

		// input field: x and y points (for evaluation)
		labelFunctionPoints_Values = new JLabel("Points->x  y  Pts", SwingConstants.CENTER);
		txtAreaFunctionPoints_Values = new JTextArea(6, 20);
		// Both scroll bars are always shown around the six-row, twenty-column text area.
		scrollPaneFunctionPoints_Values = new JScrollPane(txtAreaFunctionPoints_Values,
				JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		txtAreaFunctionPoints_Values.setBorder(BorderFactory.createLoweredBevelBorder());

		// output data option checkbox
		checkboxIntermediateData = new JCheckBox("Intermediate Output Data");
		checkboxPlotPolySegments = new JCheckBox("Plot Polymomial Segments");

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints gbConstraints = new GridBagConstraints();

		setLayout(gridbag);

		NA_Utils.buildConst(gbConstraints, 0, 0, 3, 1, 100, 100);
		// Every component uses fill NONE, so each keeps its preferred size inside its grid cell
		// and the anchor only sets where it sits.
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(labelHeading, gbConstraints);
		this.add(labelHeading);

		NA_Utils.buildConst(gbConstraints, 0, 1, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(labelNumberOfPoints, gbConstraints);
		this.add(labelNumberOfPoints);

		NA_Utils.buildConst(gbConstraints, 1, 1, 2, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(txtFieldNumberOfPoints, gbConstraints);
		this.add(txtFieldNumberOfPoints);

		NA_Utils.buildConst(gbConstraints, 0, 2, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(labelGuidePoint, gbConstraints);
		this.add(labelGuidePoint);

		NA_Utils.buildConst(gbConstraints, 1, 2, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(comboBoxGuidePointSelect, gbConstraints);
		this.add(comboBoxGuidePointSelect);

		NA_Utils.buildConst(gbConstraints, 2, 2, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(txtFieldGuidePoint, gbConstraints);
		this.add(txtFieldGuidePoint);

		NA_Utils.buildConst(gbConstraints, 0, 3, 1, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(labelFunctionPoints_Values, gbConstraints);
		this.add(labelFunctionPoints_Values);

		NA_Utils.buildConst(gbConstraints, 1, 3, 2, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(scrollPaneFunctionPoints_Values, gbConstraints);
		this.add(scrollPaneFunctionPoints_Values);

		NA_Utils.buildConst(gbConstraints, 0, 4, 3, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(checkboxPlotPolySegments, gbConstraints);
		this.add(checkboxPlotPolySegments);

		NA_Utils.buildConst(gbConstraints, 0, 5, 3, 1, 100, 100);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(checkboxIntermediateData, gbConstraints);
		this.add(checkboxIntermediateData);

	}

	/**
	 * Lets the user pick a file, splits its text into a string table with TextAreaSort, and copies
	 * that table into the inputs. Cell [0][0] must hold the point count n; rows 1 to n then supply
	 * columns 1 to 4, and column 0 of those rows is skipped. For n = 2 the count field shows "2"
	 * and the text area gets two lines of four space-separated values.
	 */
	public static void readExternalData() {
		String filepath;
		JFileChooser fileChooser;
		String outputString = "File NOT Found";

		fileChooser = new JFileChooser();

		int showOpenDialog = fileChooser.showOpenDialog(null);

		if (showOpenDialog == JFileChooser.APPROVE_OPTION) {
			filepath = fileChooser.getSelectedFile().getPath();

			if (!filepath.equals("")) {
				// read the file and split its contents into a table of values
				String readDataString = ReadDataFile.mainReadDataString(filepath);
				String readDataStringSorted[][] = TextAreaSort.mainTextAreaSort(readDataString);

				// parseInt runs before anything is cleared, so a non-numeric count throws
				// NumberFormatException and leaves the old inputs in place.
				int n = Integer.parseInt(readDataStringSorted[0][0]);

				// Needed because the text area setters append; without it the file's rows would
				// follow the old ones.
				clearTextFields();
				OutputPanel.clearOutputData();

				setTxtFieldNumberOfPoints(n + "");
				for (int i = 1; i <= n; i++) {
					for (int j = 1; j <= 4; j++) {
						setTxtAreaFunctionPoints_Values(readDataStringSorted[i][j] + " ");
					}
					setTxtAreaFunctionPoints_Valuesln("");
				}

			} else {
				// A cancelled dialog prints nothing; only an empty path reaches this message.
				OutputPanel.setOutputDataln(outputString);
			}
		}

	}

	// ActionPerformed: repaint graph image [after combo box used]
	@Override
	public void actionPerformed(ActionEvent e) {
		// Only the combo box registered this listener; the graph is repainted at once with its
		// current Graphics.
		if (e.getSource() instanceof JComboBox) {
			Graphics screenG = NumericalWorkSheet.workSheetGraph.getGraphics();
			NumericalWorkSheet.workSheetGraph.paint(screenG);
		}
	}

	// returns the text of the requested input field
	public static String getData(String whichData) {

		// "numberOfPoints" and "guidePoint" return those fields, any other key returns the whole
		// point text area, and a null key throws NullPointerException.
		if (whichData.equals("numberOfPoints")) {
			return txtFieldNumberOfPoints.getText();
		}

		if (whichData.equals("guidePoint")) {
			return txtFieldGuidePoint.getText();
		}

		return txtAreaFunctionPoints_Values.getText();
	}

	/**
	 * Reports the "Intermediate Output Data" checkbox.
	 */
	public static boolean getStateCheckbox() {
		return checkboxIntermediateData.isSelected();
	}

	public static boolean getPlotPolySegmentsCheckbox() {
		return checkboxPlotPolySegments.isSelected();
	}

	public static double[] getDataPoints_x() {
		return x;
	}

	public static double[] getDataPoints_y() {
		return y;
	}

	public static double[] getEndPoints_x() {
		return x_EndPoint;
	}

	public static double[] getEndPoints_y() {
		return y_EndPoint;
	}

	public static double[][] getGuidePoints_x() {
		return x_GuidePoint;
	}

	public static double[][] getGuidePoints_y() {
		return y_GuidePoint;
	}

	public static String getGuidePointSelection() {
		// Returns the selected item's text, including the trailing space of "Select ".
		return comboBoxGuidePointSelect.getSelectedItem().toString();
	}

	public static String[] getSegPolyStrings_x() {
		return x_SegPolyStrings;
	}

	public static String[] getSegPolyStrings_y() {
		return y_SegPolyStrings;
	}

	public static double[][] getCoefficients_x() {
		return x_Coefficients;
	}

	public static double[][] getCoefficients_y() {
		return y_Coefficients;
	}

	public static void setTxtFieldNumberOfPoints(String n) {
		txtFieldNumberOfPoints.setText(n);
	}

	protected static void setTxtFieldGuidePoint(String n) {
		txtFieldGuidePoint.setText(n);
	}

	/**
	 * Appends without any separator, so callers supply their own spaces and line breaks.
	 */
	public static void setTxtAreaFunctionPoints_Values(String data) {
		txtAreaFunctionPoints_Values.append(data);
	}

	public static void setTxtAreaFunctionPoints_Valuesln(String text) {
		txtAreaFunctionPoints_Values.append(text);
		txtAreaFunctionPoints_Values.append("\n");
	}

	protected static void setPlotPolySegmentsCheckbox(boolean b) {
		checkboxPlotPolySegments.setSelected(b);
	}

	/**
	 * Stores the caller's arrays by reference, so later changes to them show through
	 * getSegPolyStrings_x and _y; a null argument throws NullPointerException at its length.
	 */
	public static void setSegPolyStrings(String segPolyStrings_x[], String segPolyStrings_y[]) {
		x_SegPolyStrings = new String[segPolyStrings_x.length];
		y_SegPolyStrings = new String[segPolyStrings_y.length];

		x_SegPolyStrings = segPolyStrings_x;
		y_SegPolyStrings = segPolyStrings_y;
	}

	/**
	 * The data point arrays are likewise kept by reference, and getDataPoints_x and _y return
	 * these very arrays.
	 */
	public static void setDataPoints(double x_dataPoints[], double y_dataPoints[]) {
		x = new double[x_dataPoints.length];
		y = new double[y_dataPoints.length];

		x = x_dataPoints;
		y = y_dataPoints;
	}

	public static void setEndPoints(double x_dataPoints[], double y_dataPoints[]) {
		x_EndPoint = new double[x_dataPoints.length];
		y_EndPoint = new double[y_dataPoints.length];

		x_EndPoint = x_dataPoints;
		y_EndPoint = y_dataPoints;
	}

	/**
	 * As with the other setters, the passed tables themselves are kept, and a null argument throws
	 * at its length.
	 */
	public static void setGuidePoints(double x_guidePoints[][], double y_guidePoints[][]) {
		x_GuidePoint = new double[2][x_guidePoints.length];
		y_GuidePoint = new double[2][y_guidePoints.length];

		x_GuidePoint = x_guidePoints;
		y_GuidePoint = y_guidePoints;
	}

	public static void setCoefficients(double aCof_x[][], double aCof_y[][]) {
		x_Coefficients = new double[4][aCof_x.length];
		y_Coefficients = new double[4][aCof_y.length];

		x_Coefficients = aCof_x;
		y_Coefficients = aCof_y;
	}

	/**
	 * Clears only the count and the point text; the guide point value, the combo box and both
	 * checkboxes keep their state.
	 */
	public static void clearTextFields() {
		txtFieldNumberOfPoints.setText("");
		txtAreaFunctionPoints_Values.setText("");
	}
}
