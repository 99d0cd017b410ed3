/*
 * Builds the worksheet's input area: an equation field, a combo box of analysis types, a card
 * panel holding one group of method radio buttons per type, and Execute and Graph buttons, all
 * handled by the one actionPerformed. Its state lives in static fields that MainInputPanelUpdate
 * also uses and that the static getters read: the chosen type, the method label in force, and
 * trackRadioButtons, which remembers the last method per type. A radio click records the method
 * for the current type. A combo change shows that type's card and restores its remembered method,
 * and both then pass the method label to MethodPanelUpdate. The static getters and setter use
 * txtFieldEquation, so the constructor must have run before they are called.
 */
package net.pelvelia.numericalworksheet.main;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import net.pelvelia.numericalworksheet.NumericalWorkSheet;
import net.pelvelia.numericalworksheet.utilities.NA_Utils;

/**
 * This panel is the single listener for every button, radio button and the combo box, and it tells
 * them apart by event source.
 */
public class MainInputPanel extends JPanel implements ActionListener {

	/** Text field to enter equation for numerical analysis.
	 */
	public static JTextField txtFieldEquation;

	/** Combo box to select the numerical analysis type.
	 */
	private JComboBox comboBoxNumericalType;

	/** Button to clear the equation text field.
	 */
	private JButton buttonClear;
	
	/** Button to execute the numerical analysis/approximation.
	 */
	private JButton buttonExecute;

	/** Button to graph the equation of the numerical analysis/approximation.
	 */
	private JButton buttonGraph;

	/**
	 * Shows one method card at a time by name. The names given in the constructor equal the combo
	 * labels except "Polynomial", which is used for "Polynomial Roots".
	 */
	protected static CardLayout numericalTypeCards = new CardLayout();
	/**
	 * Static, so the cards are added to one class-wide container that MainInputPanelUpdate
	 * switches by name.
	 */
	protected static JPanel workSheetNumericalType = new JPanel(numericalTypeCards);

	/**
	 * Starts at the first combo item, so it agrees with the combo box's initial selection and with
	 * the Polynomial card, which CardLayout shows first because it was added first.
	 */
	protected static String numericalTypeString = "Polynomial Roots";
	/**
	 * Either copied from the clicked radio button's text or restored from trackRadioButtons on a
	 * type change. For the three placeholder types it becomes "Future".
	 */
	public static String radioButtonLabel = "Bisection";
	
	/**
	 * Slot i keeps the last chosen method label for the i-th combo item (0 = Polynomial Roots
	 * through 8 = Differential Equations). The constructor fills slots 0 to 8 with each group's
	 * preselected label.
	 */
	protected static String[] trackRadioButtons = new String[11];
	
	/**
	 * Within this class it is set true by a Graph click with a non-empty equation. It is set false
	 * by a Graph click or a getEquationString call while the field is empty.
	 */
	public static boolean booleanGraphEquation = false;

	/** Define the input panel components' positioning within the panel.
	 * Top indent of 10 pixels, left 15, bottom 15 and right 10.
	 */
	@Override
	public Insets getInsets() {
		// A new Insets is built on each call, so a caller that modifies the returned object does
		// not change the panel's margins.
		return new Insets(10, 15, 15, 10);
	}

	/** Constructor to build the user input panel for creating and adding  
	 * all user input panel components and their respective behavior.
	 * Uses GridBag layout.
	 */
	public MainInputPanel() {
		
		// One constraints object is reused for every component. GridBagLayout.setConstraints
		// stores a copy, so later changes to the object do not move components already placed.
		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints constraints = new GridBagConstraints();
		this.setLayout(layout);
		
		// Bisection is created selected on the first card, so the method in force starts as its
		// label before any click.
		trackRadioButtons[0] = "Bisection";
		radioButtonLabel = trackRadioButtons[0];
		JLabel lblEquationInput = new JLabel("Equation for Analysis", SwingConstants.CENTER);
		lblEquationInput.setFont(lblEquationInput.getFont().deriveFont(Font.BOLD));

		// The field starts with a sample equation rather than empty, so getEquationString returns
		// that text until the user edits or clears it.
		txtFieldEquation = new JTextField("(1/4)*x^2 - 10*sin(x-2) - 35");
		
		// Clear only empties the field through setEquationString. The chosen type and method stay
		// as they are.
		buttonClear = new JButton("Clear");
		buttonClear.addActionListener(this);
		buttonClear.setFocusPainted(false);
		
        JLabel lblNumericalAnalysisType = new JLabel("Numerical Analysis Type", SwingConstants.CENTER);
		lblNumericalAnalysisType.setFont(lblNumericalAnalysisType.getFont().deriveFont(Font.BOLD));
        // Items are added in the same order as the trackRadioButtons indices and the branches of
        // updateNumericalTypeCard, and both depend on that order.
        comboBoxNumericalType = new JComboBox();
        comboBoxNumericalType.addItem("Polynomial Roots");
        comboBoxNumericalType.addItem("Differentiation");
        comboBoxNumericalType.addItem("Integration");
        comboBoxNumericalType.addItem("Interpolation");
        comboBoxNumericalType.addItem("Matrix Operations");
        comboBoxNumericalType.addItem("Linear Systems");
        comboBoxNumericalType.addItem("Nonlinear Systems");
        comboBoxNumericalType.addItem("Eigenvalues");
        comboBoxNumericalType.addItem("Differential Equations");
        // The listener is added after the items, so the first item becomes selected as it is added
        // before the panel listens, and actionPerformed does not run during construction.
        comboBoxNumericalType.addActionListener(this);
        
        JPanel sheetPolynomialRoots = new JPanel();
        // When rows is nonzero, GridLayout derives the column count from it: 6 buttons over 4 rows
        // gives (6+3)/4 = 2 columns, so the buttons fill three rows and the fourth row stays
        // empty.
        sheetPolynomialRoots.setLayout(new GridLayout(4, 2, 0, 0));
		// Each card's buttons share a ButtonGroup, so one method per card stays selected, and that
		// selection survives while the card is hidden.
		ButtonGroup groupPolynomial = new ButtonGroup();
		trackRadioButtons[0] = "Bisection";
		// Each group's first button is created selected and its label is stored in that type's
		// slot, so trackRadioButtons matches what each card shows before any click.
		JRadioButton radioButtonBisection = new JRadioButton("Bisection", true);
		groupPolynomial.add(radioButtonBisection);
		radioButtonBisection.setFocusPainted(false);
		// The button's text, not a separate id, becomes radioButtonLabel and is passed to
		// MethodPanelUpdate, so renaming a button changes the value that call receives.
		radioButtonBisection.addActionListener(this);
		sheetPolynomialRoots.add(radioButtonBisection);
		JRadioButton radioButtonFixedPoint = new JRadioButton("Fixed-Point", false);
		groupPolynomial.add(radioButtonFixedPoint);
		radioButtonFixedPoint.setFocusPainted(false);
		radioButtonFixedPoint.addActionListener(this);
		sheetPolynomialRoots.add(radioButtonFixedPoint);
        JRadioButton radioButtonNewtonRaphson = new JRadioButton("Newton-Raphson", false);
        groupPolynomial.add(radioButtonNewtonRaphson);
		radioButtonNewtonRaphson.setFocusPainted(false);
		radioButtonNewtonRaphson.addActionListener(this);
		sheetPolynomialRoots.add(radioButtonNewtonRaphson);
        JRadioButton radioButtonSecant = new JRadioButton("Secant", false);
        groupPolynomial.add(radioButtonSecant);
		radioButtonSecant.setFocusPainted(false);
		radioButtonSecant.addActionListener(this);
        sheetPolynomialRoots.add(radioButtonSecant);
        JRadioButton radioButtonNewtonHorner = new JRadioButton("Newton/Horner", false);
        groupPolynomial.add(radioButtonNewtonHorner);
		radioButtonNewtonHorner.setFocusPainted(false);
		radioButtonNewtonHorner.addActionListener(this);
        sheetPolynomialRoots.add(radioButtonNewtonHorner);
        JRadioButton radioButtonMuller = new JRadioButton("Muller", false);
        groupPolynomial.add(radioButtonMuller);
		radioButtonMuller.setFocusPainted(false);
		radioButtonMuller.addActionListener(this);
        sheetPolynomialRoots.add(radioButtonMuller);
        // The card name is "Polynomial", not the combo label; updateNumericalTypeCard maps
        // "Polynomial Roots" to it.
        workSheetNumericalType.add("Polynomial", sheetPolynomialRoots);
        
        JPanel sheetDifferentiation = new JPanel();
        // One column: (5+4)/5 = 1 for the five differentiation methods.
        sheetDifferentiation.setLayout(new GridLayout(5, 1, 0, 0));
        ButtonGroup groupDifferentiation = new ButtonGroup();
        trackRadioButtons[1] = "Three Point Differentiation by Points";
        JRadioButton radioButtonThreePointByPoints = new JRadioButton("Three Point Differentiation by Points", true);
		groupDifferentiation.add(radioButtonThreePointByPoints);
		radioButtonThreePointByPoints.setFocusPainted(false);
		radioButtonThreePointByPoints.addActionListener(this);
		sheetDifferentiation.add(radioButtonThreePointByPoints);
        JRadioButton radioButtonThreePointByEvaluation = new JRadioButton("Three Point Differentiation by Evaluation", false);
        groupDifferentiation.add(radioButtonThreePointByEvaluation);
		radioButtonThreePointByEvaluation.setFocusPainted(false);
		radioButtonThreePointByEvaluation.addActionListener(this);
		sheetDifferentiation.add(radioButtonThreePointByEvaluation);
        JRadioButton radioButtonFivePointByPoints = new JRadioButton("Five Point Differentiation by Points", false);
        groupDifferentiation.add(radioButtonFivePointByPoints);
		radioButtonFivePointByPoints.setFocusPainted(false);
		radioButtonFivePointByPoints.addActionListener(this);
		sheetDifferentiation.add(radioButtonFivePointByPoints);
        JRadioButton radioButtonFivePointByEvaluation = new JRadioButton("Five Point Differentiation by Evaluation", false);
        groupDifferentiation.add(radioButtonFivePointByEvaluation);
		radioButtonFivePointByEvaluation.setFocusPainted(false);
		radioButtonFivePointByEvaluation.addActionListener(this);
		sheetDifferentiation.add(radioButtonFivePointByEvaluation);
        JRadioButton radioButtonSecondByEvaluation = new JRadioButton("Second Differentiation by Evaluation", false);
        groupDifferentiation.add(radioButtonSecondByEvaluation);
		radioButtonSecondByEvaluation.setFocusPainted(false);
		radioButtonSecondByEvaluation.addActionListener(this);
		sheetDifferentiation.add(radioButtonSecondByEvaluation);
        workSheetNumericalType.add( "Differentiation", sheetDifferentiation);
        
        JPanel sheetIntegration = new JPanel();
        // (9+4)/5 = 2 columns for the nine integration methods, filling every cell but the last.
        sheetIntegration.setLayout(new GridLayout(5, 2, 0, 0));
        ButtonGroup groupIntegration = new ButtonGroup();
        trackRadioButtons[2] = "Simpson Composite";
        JRadioButton radioButtonSimpsonComposite = new JRadioButton("Simpson Composite", true);
		groupIntegration.add(radioButtonSimpsonComposite);
		radioButtonSimpsonComposite.setFocusPainted(false);
		radioButtonSimpsonComposite.addActionListener(this);
		sheetIntegration.add(radioButtonSimpsonComposite);
        JRadioButton radioButtonSimpsonAdaptive = new JRadioButton("Simpson Adaptive", false);
        groupIntegration.add(radioButtonSimpsonAdaptive);
		radioButtonSimpsonAdaptive.setFocusPainted(false);
		radioButtonSimpsonAdaptive.addActionListener(this);
		sheetIntegration.add(radioButtonSimpsonAdaptive);
        JRadioButton radioButtonRombergComposite = new JRadioButton("Romberg Composite", false);
        groupIntegration.add(radioButtonRombergComposite);
        radioButtonRombergComposite.setFocusPainted(false);
        radioButtonRombergComposite.addActionListener(this);
        sheetIntegration.add(radioButtonRombergComposite);
        JRadioButton radioButtonRombergAdaptive = new JRadioButton("Romberg Adaptive", false);
        groupIntegration.add(radioButtonRombergAdaptive);
		radioButtonRombergAdaptive.setFocusPainted(false);
		radioButtonRombergAdaptive.addActionListener(this);
		sheetIntegration.add(radioButtonRombergAdaptive);
        JRadioButton radioButtonGaussian = new JRadioButton("Gaussian", false);
        groupIntegration.add(radioButtonGaussian);
		radioButtonGaussian.setFocusPainted(false);
		radioButtonGaussian.addActionListener(this);
		sheetIntegration.add(radioButtonGaussian);
        JRadioButton radioButtonGaussianAdaptive = new JRadioButton("Gaussian Adaptive", false);
        groupIntegration.add(radioButtonGaussianAdaptive);
		radioButtonGaussianAdaptive.setFocusPainted(false);
		radioButtonGaussianAdaptive.addActionListener(this);
		sheetIntegration.add(radioButtonGaussianAdaptive);
        JRadioButton radioButtonSimpsonDouble = new JRadioButton("Simpson Double", false);
        groupIntegration.add(radioButtonSimpsonDouble);
		radioButtonSimpsonDouble.setFocusPainted(false);
		radioButtonSimpsonDouble.addActionListener(this);
		sheetIntegration.add(radioButtonSimpsonDouble);
        JRadioButton radioButtonGaussianDouble = new JRadioButton("Gaussian Double", false);
        groupIntegration.add(radioButtonGaussianDouble);
		radioButtonGaussianDouble.setFocusPainted(false);
		radioButtonGaussianDouble.addActionListener(this);
		sheetIntegration.add(radioButtonGaussianDouble);
        JRadioButton radioButtonGaussianTriple = new JRadioButton("Gaussian Triple", false);
        groupIntegration.add(radioButtonGaussianTriple);
		radioButtonGaussianTriple.setFocusPainted(false);
		radioButtonGaussianTriple.addActionListener(this);
		sheetIntegration.add(radioButtonGaussianTriple);
        workSheetNumericalType.add("Integration", sheetIntegration);
        
        JPanel sheetInterpolation = new JPanel();
        sheetInterpolation.setLayout(new GridLayout(4, 2, 0, 0));
        ButtonGroup groupInterpolation = new ButtonGroup();
        trackRadioButtons[3] = "Lagrange Polynomial";
		JRadioButton radioButtonLagrange = new JRadioButton("Lagrange Polynomial", true);
		groupInterpolation.add(radioButtonLagrange);
		radioButtonLagrange.setFocusPainted(false);
		radioButtonLagrange.addActionListener(this);
		sheetInterpolation.add(radioButtonLagrange);
        JRadioButton radioButtonNewtonDD = new JRadioButton("Newton Divided Difference", false);
        groupInterpolation.add(radioButtonNewtonDD);
		radioButtonNewtonDD.setFocusPainted(false);
		radioButtonNewtonDD.addActionListener(this);
		sheetInterpolation.add(radioButtonNewtonDD);
        JRadioButton radioButtonHermite = new JRadioButton("Hermite Polynomial", false);
        groupInterpolation.add(radioButtonHermite);
		radioButtonHermite.setFocusPainted(false);
		radioButtonHermite.addActionListener(this);
        sheetInterpolation.add(radioButtonHermite);
        JRadioButton radioButtonCubicSpline = new JRadioButton("Cubic Spline Polynomial", false);
        groupInterpolation.add(radioButtonCubicSpline);
		radioButtonCubicSpline.setFocusPainted(false);
		radioButtonCubicSpline.addActionListener(this);
        sheetInterpolation.add(radioButtonCubicSpline);
        JRadioButton radioButtonClampedCubic = new JRadioButton("Clamped Cubic Spline", false);
        groupInterpolation.add(radioButtonClampedCubic);
		radioButtonClampedCubic.setFocusPainted(false);
		radioButtonClampedCubic.addActionListener(this);
        sheetInterpolation.add(radioButtonClampedCubic);
        JRadioButton radioButtonBezier = new JRadioButton("Bezier Polynomial", false);
        groupInterpolation.add(radioButtonBezier);
		radioButtonBezier.setFocusPainted(false);
		radioButtonBezier.addActionListener(this);
        sheetInterpolation.add(radioButtonBezier);
        workSheetNumericalType.add("Interpolation", sheetInterpolation);
        
        JPanel sheetMatrixOperations = new JPanel();
        // Eight matrix operations over 3 rows give (8+2)/3 = 3 columns, leaving one cell empty.
        sheetMatrixOperations.setLayout(new GridLayout(3, 3, 0, 0));
        ButtonGroup groupMatrix = new ButtonGroup();
        trackRadioButtons[4] = "A + B";
		JRadioButton radioButtonAdd = new JRadioButton("A + B", true);
		groupMatrix.add(radioButtonAdd);
		radioButtonAdd.setFocusPainted(false);
		radioButtonAdd.addActionListener(this);
		sheetMatrixOperations.add(radioButtonAdd);
        JRadioButton radioButtonSubtract = new JRadioButton("A - B", false);
        groupMatrix.add(radioButtonSubtract);
		radioButtonSubtract.setFocusPainted(false);
		radioButtonSubtract.addActionListener(this);
		sheetMatrixOperations.add(radioButtonSubtract);
        JRadioButton radioButtonMultiply = new JRadioButton("A x B", false);
        groupMatrix.add(radioButtonMultiply);
		radioButtonMultiply.setFocusPainted(false);
		radioButtonMultiply.addActionListener(this);
        sheetMatrixOperations.add(radioButtonMultiply);
        JRadioButton radioButtonScalarMultiplication = new JRadioButton("Alpha * A", false);
        groupMatrix.add(radioButtonScalarMultiplication);
		radioButtonScalarMultiplication.setFocusPainted(false);
		radioButtonScalarMultiplication.addActionListener(this);
        sheetMatrixOperations.add(radioButtonScalarMultiplication);
        JRadioButton radioButtonInverse = new JRadioButton("A^ (-1)", false);
        groupMatrix.add(radioButtonInverse);
		radioButtonInverse.setFocusPainted(false);
		radioButtonInverse.addActionListener(this);
        sheetMatrixOperations.add(radioButtonInverse);
        JRadioButton radioButtonTranspose = new JRadioButton("A^ (T)", false);
        groupMatrix.add(radioButtonTranspose);
		radioButtonTranspose.setFocusPainted(false);
		radioButtonTranspose.addActionListener(this);
        sheetMatrixOperations.add(radioButtonTranspose);       
        JRadioButton radioButtonDeterminant = new JRadioButton("Det A", false);
        groupMatrix.add(radioButtonDeterminant);
		radioButtonDeterminant.setFocusPainted(false);
		radioButtonDeterminant.addActionListener(this);
        sheetMatrixOperations.add(radioButtonDeterminant);
        JRadioButton radioButtonNorm = new JRadioButton("Norm A", false);
        groupMatrix.add(radioButtonNorm);
		radioButtonNorm.setFocusPainted(false);
		radioButtonNorm.addActionListener(this);
        sheetMatrixOperations.add(radioButtonNorm);
        workSheetNumericalType.add("Matrix Operations", sheetMatrixOperations);
        
        JPanel sheetLinearSystems = new JPanel();
        // Nine linear-system methods over 5 rows give 2 columns, as on the integration card.
        sheetLinearSystems.setLayout(new GridLayout(5, 2, 0, 0));
        ButtonGroup groupLinearSystems = new ButtonGroup();
        trackRadioButtons[5] = "Gaussian Elimination";
        JRadioButton groupRadioButtonGaussElimination = new JRadioButton("Gaussian Elimination", true);
        groupLinearSystems.add(groupRadioButtonGaussElimination);
        groupRadioButtonGaussElimination.setFocusPainted(false);
        groupRadioButtonGaussElimination.addActionListener(this);
        sheetLinearSystems.add(groupRadioButtonGaussElimination);
        JRadioButton groupRadioButtonGaussJordan = new JRadioButton("Gauss-Jordan", false);
        groupLinearSystems.add(groupRadioButtonGaussJordan);
        groupRadioButtonGaussJordan.setFocusPainted(false);
        groupRadioButtonGaussJordan.addActionListener(this);
        sheetLinearSystems.add(groupRadioButtonGaussJordan);
        JRadioButton groupRadioButtonPartialPivoting = new JRadioButton("Gaussian Partial Pivoting", false);
        groupLinearSystems.add(groupRadioButtonPartialPivoting);               
        groupRadioButtonPartialPivoting.setFocusPainted(false);
        groupRadioButtonPartialPivoting.addActionListener(this);
        sheetLinearSystems.add(groupRadioButtonPartialPivoting);
        JRadioButton groupRadioButtonCGaussian = new JRadioButton("Gaussian Scaled Partial Pivoting", false);
        groupLinearSystems.add(groupRadioButtonCGaussian);    
        groupRadioButtonCGaussian.setFocusPainted(false);
        groupRadioButtonCGaussian.addActionListener(this);
        sheetLinearSystems.add(groupRadioButtonCGaussian);
        JRadioButton groupRadioButtonFullPivoting = new JRadioButton("Gaussian Full Pivoting", false);
        groupLinearSystems.add(groupRadioButtonFullPivoting);     
        groupRadioButtonFullPivoting.setFocusPainted(false);
        groupRadioButtonFullPivoting.addActionListener(this);
        sheetLinearSystems.add(groupRadioButtonFullPivoting);
        JRadioButton groupRadioButtonLU = new JRadioButton("LU Decomposition", false);
        groupLinearSystems.add(groupRadioButtonLU);     
        groupRadioButtonLU.setFocusPainted(false);
        groupRadioButtonLU.addActionListener(this);
        sheetLinearSystems.add(groupRadioButtonLU);
        JRadioButton groupRadioButtonLDL = new JRadioButton("LDL Decomposition", false);
        groupLinearSystems.add(groupRadioButtonLDL);  
        groupRadioButtonLDL.setFocusPainted(false);
        groupRadioButtonLDL.addActionListener(this);  
        sheetLinearSystems.add(groupRadioButtonLDL);
        JRadioButton groupRadioButtonLL = new JRadioButton("LL Decomposition", false);
        groupLinearSystems.add(groupRadioButtonLL);     
        groupRadioButtonLL.setFocusPainted(false);
        groupRadioButtonLL.addActionListener(this);        
        sheetLinearSystems.add(groupRadioButtonLL);
        JRadioButton groupRadioButtonCrout = new JRadioButton("Crout Decomposition", false);
        groupLinearSystems.add(groupRadioButtonCrout);     
        groupRadioButtonCrout.setFocusPainted(false);
        groupRadioButtonCrout.addActionListener(this);
        sheetLinearSystems.add(groupRadioButtonCrout);
        JRadioButton groupRadioButtonCramersRule = new JRadioButton("Cramer's Rule", false);
        groupLinearSystems.add(groupRadioButtonCramersRule);
        groupRadioButtonCramersRule.setFocusPainted(false);
        groupRadioButtonCramersRule.addActionListener(this);
        sheetLinearSystems.add(groupRadioButtonCramersRule);
        workSheetNumericalType.add("Linear Systems", sheetLinearSystems);

        JPanel sheetNonLinearSystems = new JPanel();
        // Placeholder types get a card with a centered label and no buttons, so no radio event can
        // change their slot.
        sheetNonLinearSystems.setLayout(new BorderLayout());
        // The slot holds "Future" rather than a method name, and choosing this type passes
        // "Future" on to MethodPanelUpdate.
        trackRadioButtons[6] = "Future";
        sheetNonLinearSystems.add(new JLabel("Future Nonlinear Systems Approximations", SwingConstants.CENTER));
        workSheetNumericalType.add("Nonlinear Systems", sheetNonLinearSystems);

        JPanel sheetEigenvalues = new JPanel();
        sheetEigenvalues.setLayout(new BorderLayout());
        trackRadioButtons[7] = "Future";
        sheetEigenvalues.add(new JLabel("Future Eigenvalues Approximations", SwingConstants.CENTER));
        workSheetNumericalType.add("Eigenvalues", sheetEigenvalues);

        JPanel sheetDiffEquations = new JPanel();
        sheetDiffEquations.setLayout(new BorderLayout());
        trackRadioButtons[8] = "Future";
        sheetDiffEquations.add(new JLabel("Future Differential Equations Approximations", SwingConstants.CENTER));
        workSheetNumericalType.add("Differential Equations", sheetDiffEquations);

		buttonExecute = new JButton("Execute Approximation");
		buttonExecute.addActionListener(this);
		buttonExecute.setFocusPainted(false);
		
		buttonGraph = new JButton("Graph Equation / Data");
		buttonGraph.addActionListener(this);
		buttonGraph.setFocusPainted(false);
		
		// Equation for Analysis label
		NA_Utils.buildConst(constraints, 0, 0, 4, 1, 100, 100);
        // Fill and anchor are set for every component, so none depends on values left in the
        // shared constraints object by the previous one.
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.CENTER;
        layout.setConstraints(lblEquationInput, constraints);
        add(lblEquationInput);
               
        // Equation text field
        NA_Utils.buildConst(constraints, 1, 1, 2, 1, 100, 100);
        // HORIZONTAL lets the field stretch across its cells, while the Clear button beside it
        // keeps its preferred size at the east edge.
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        layout.setConstraints(txtFieldEquation, constraints);
        add(txtFieldEquation);
        
        // Clear equation text field button
        NA_Utils.buildConst(constraints, 3, 1, 1, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.EAST;
        layout.setConstraints(buttonClear, constraints);
        add(buttonClear);    
        
        // Numerical Analysis label
        NA_Utils.buildConst(constraints, 0, 2, 2, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.CENTER;
        layout.setConstraints(lblNumericalAnalysisType, constraints);
        add(lblNumericalAnalysisType);
        
        // Numerical Analysis combo box
        NA_Utils.buildConst(constraints, 2, 2, 2, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.SOUTHEAST;
        layout.setConstraints(comboBoxNumericalType, constraints);
        add(comboBoxNumericalType);
               
		// Numerical type cards with the method radio buttons
		NA_Utils.buildConst(constraints, 0, 3, 4, 1, 100, 100);
        // Filled horizontally so the grid of radio buttons spreads across the panel's width
        // instead of shrinking to its preferred size.
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(workSheetNumericalType, constraints);
        add(workSheetNumericalType);
        
        // Execute approximation button
		NA_Utils.buildConst(constraints, 0, 4, 2, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(buttonExecute, constraints);
        add(buttonExecute);
               
        // Graph equation button
		NA_Utils.buildConst(constraints, 2, 4, 2, 1, 100, 100);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.EAST;
        layout.setConstraints(buttonGraph, constraints);
        add(buttonGraph);
	}

	/** Actions generated from user action with this panel.
	 * 
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		// One handler serves all sources. The Execute test is a separate if, but the Execute
		// button matches none of the later branches, so only one branch's work runs per event.
		Object source = event.getSource();
		if(source == buttonExecute) {
			// This runs on the Swing event thread, so the Data tab is shown only after
			// selectApproximation returns.
			ExecuteApproximation.selectApproximation();
			NumericalWorkSheet.workSheetOutput.setOutputPaneTab("Data");
		}
		if(source == buttonClear){
			// booleanGraphEquation is left as it is here, so a flag set by an earlier graph stays
			// true until the next Graph click or getEquationString call.
			setEquationString("");
		} else if(source == buttonGraph){
			// An empty field only clears the flag: nothing is painted and the output tab does not
			// change.
			if(txtFieldEquation.getText().equals("")){
				booleanGraphEquation = false;
			} else {
				// The flag is set before painting, so code that reads it during the paint sees the
				// new state.
				booleanGraphEquation = true;
				// Paints the graph panel at once with a Graphics taken from it, rather than
				// queuing a repaint, and disposes that Graphics afterwards because this code
				// obtained it.
				Graphics graphics = NumericalWorkSheet.workSheetGraph.getGraphics();
				NumericalWorkSheet.workSheetGraph.paint(graphics);
				graphics.dispose();
				NumericalWorkSheet.workSheetOutput.setOutputPaneTab("Graph");
			}
		} else if(source instanceof JRadioButton){
			// The order matters. The label is stored first, then updateNumericalTypeCard with
			// false copies it into the current type's slot, and then the method panel is updated
			// for it. Example: clicking Secant on Polynomial Roots sets both radioButtonLabel and
			// trackRadioButtons[0] to "Secant".
			radioButtonLabel = ((JRadioButton)source).getText();
			MainInputPanelUpdate.updateNumericalTypeCard(numericalTypeString, false);
			MethodPanelUpdate.updateMethodPanel(radioButtonLabel);
		} else if(source instanceof JComboBox){
			// The new type is stored before the card call, which with true shows its card and
			// replaces radioButtonLabel with that type's remembered method. updateMethodPanel must
			// come after, so it gets the restored label. Example: after picking Secant, switching
			// to Integration yields "Simpson Composite", and switching back yields "Secant",
			// matching the button its ButtonGroup kept selected.
			numericalTypeString = (String)comboBoxNumericalType.getSelectedItem();
			MainInputPanelUpdate.updateNumericalTypeCard(numericalTypeString, true);
			MethodPanelUpdate.updateMethodPanel(radioButtonLabel);
		}

	}
	
	/** gets the Equation String from the MainInputPanel that the user typed into.
	 * @return String equation.
	 */
	public static String getEquationString() {
		// Returns "" for an empty field and, as a side effect, clears booleanGraphEquation. Any
		// other text is returned as typed, so a field holding only spaces counts as non-empty and
		// is returned unchanged.
		String equation = "";
		if(txtFieldEquation.getText().equals("")){
			booleanGraphEquation = false;
		} else {
			equation = txtFieldEquation.getText();
		}
		return equation;
	}

	/** Sets the equation text field to the given string.
	 * 
	 */
	public static void setEquationString(String s){
		// Writes the static field built by the constructor. Passing "" makes the next
		// getEquationString return "" and clear the graph flag.
		txtFieldEquation.setText(s);
	}
	
	/** gets the Numerical Type String from the MainInputPanel that the user selected.
	 * @return String numerical type.
	 */
	public static String getNumericalType() {
		// Returns the combo label, such as "Polynomial Roots", not the card name.
		return numericalTypeString;
	}

	/**
	 * Returns the method in force, as set by the last radio click or restored on the last type
	 * change; for placeholder types it is "Future".
	 */
	public static String getCurrentAlgorithmSelected() {
		return radioButtonLabel;
	}

}
