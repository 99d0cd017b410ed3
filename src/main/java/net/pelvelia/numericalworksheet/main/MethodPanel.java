/*
 * Builds the panel that holds one input card per numerical method and stacks them in a CardLayout,
 * so only one card is visible at a time. The constructor creates every card, registers each under
 * a string name, and adds the stack as the panel's only child. The layout and the stack are
 * static, so the static updateMethodPanel in MethodPanelUpdate can switch cards without holding an
 * instance. Card names given here are the keys that code passes to show(); a name changed in one
 * place must be changed in the other.
 */
package net.pelvelia.numericalworksheet.main;

import java.awt.CardLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import net.pelvelia.numericalworksheet.approximationpanels.BezierPanel;
import net.pelvelia.numericalworksheet.approximationpanels.BisectionPanel;
import net.pelvelia.numericalworksheet.approximationpanels.ClampedCubicSplinePanel;
import net.pelvelia.numericalworksheet.approximationpanels.CramerPanel;
import net.pelvelia.numericalworksheet.approximationpanels.CubicSplinePanel;
import net.pelvelia.numericalworksheet.approximationpanels.FivePointPanel1;
import net.pelvelia.numericalworksheet.approximationpanels.FivePointPanel2;
import net.pelvelia.numericalworksheet.approximationpanels.FixedPointPanel;
import net.pelvelia.numericalworksheet.approximationpanels.FuturePanel;
import net.pelvelia.numericalworksheet.approximationpanels.GaussEliminationPanel;
import net.pelvelia.numericalworksheet.approximationpanels.GaussianDoubleQuadPanel;
import net.pelvelia.numericalworksheet.approximationpanels.GaussianQuadPanel;
import net.pelvelia.numericalworksheet.approximationpanels.GaussianQuadPanel2;
import net.pelvelia.numericalworksheet.approximationpanels.GaussianTripleQuadPanel;
import net.pelvelia.numericalworksheet.approximationpanels.HermitePanel;
import net.pelvelia.numericalworksheet.approximationpanels.LDLPanel;
import net.pelvelia.numericalworksheet.approximationpanels.LLPanel;
import net.pelvelia.numericalworksheet.approximationpanels.LUPanel;
import net.pelvelia.numericalworksheet.approximationpanels.LagrangePanel;
import net.pelvelia.numericalworksheet.approximationpanels.LinearSystemsPanel;
import net.pelvelia.numericalworksheet.approximationpanels.MatrixPanel;
import net.pelvelia.numericalworksheet.approximationpanels.MullerPanel;
import net.pelvelia.numericalworksheet.approximationpanels.NewtonDivDiffPanel;
import net.pelvelia.numericalworksheet.approximationpanels.NewtonHornerPanel;
import net.pelvelia.numericalworksheet.approximationpanels.NewtonRaphsonPanel;
import net.pelvelia.numericalworksheet.approximationpanels.RombergQuad2Panel;
import net.pelvelia.numericalworksheet.approximationpanels.RombergQuadPanel;
import net.pelvelia.numericalworksheet.approximationpanels.SecantPanel;
import net.pelvelia.numericalworksheet.approximationpanels.SecondDerivativePanel;
import net.pelvelia.numericalworksheet.approximationpanels.SimpsonDoubleQuadPanel;
import net.pelvelia.numericalworksheet.approximationpanels.SimpsonQuad2Panel;
import net.pelvelia.numericalworksheet.approximationpanels.SimpsonQuadPanel;
import net.pelvelia.numericalworksheet.approximationpanels.ThreePointPanel1;
import net.pelvelia.numericalworksheet.approximationpanels.ThreePointPanel2;

/**
 * Container for the method cards; the fields below keep a typed reference to each card so code in
 * subclasses or the same package can reach a specific card directly.
 */
public class MethodPanel extends JPanel {

    /**
     * Overriding getInsets reserves a fixed margin around the card stack, independent of any
     * border set on the panel.
     */
    @Override
    public Insets getInsets() {
	// Order is top, left, bottom, right: 10 px above, 15 px left, 15 px below and 10 px right.
	return new Insets(10, 15, 15, 10);
    }

    /**
     * Static so it is shared by every MethodPanel instance and by the static switching code in
     * MethodPanelUpdate, which calls show on this layout.
     */
    protected static CardLayout methodCards = new CardLayout();
    /**
     * The single stack of all method cards, laid out by methodCards; being static, every
     * constructor call adds its cards to this same panel.
     */
    protected static JPanel cardMethodsPanel = new JPanel(methodCards);

    /**
     * One field per card; each is assigned exactly once in the constructor.
     */
    protected BisectionPanel bisectionCard;
    protected FixedPointPanel fixedpointCard;
    protected NewtonRaphsonPanel newtonCard;
    protected SecantPanel secantCard;
    protected NewtonHornerPanel newtonHornerCard;
    protected MullerPanel mullerCard;
    protected LagrangePanel lagrangeCard;
    protected NewtonDivDiffPanel newtonDivDiffCard;
    protected HermitePanel hermiteCard;
    protected CubicSplinePanel naturalCubicSplineCard;
    protected ClampedCubicSplinePanel clampedCubicSplineCard;
    protected BezierPanel bezierCard;
    protected ThreePointPanel1 threePointCard1;
    protected ThreePointPanel2 threePointCard2;
    protected FivePointPanel1 fivePointCard1;
    protected FivePointPanel2 fivePointCard2;
    protected SecondDerivativePanel secondDerivativeCard;
    protected SimpsonQuadPanel simpsonQuadCard;
    protected SimpsonQuad2Panel simpsonQuad2Card;
    protected SimpsonDoubleQuadPanel simpsonDoubleQuadCard;
    protected RombergQuadPanel rombergQuadCard;
    protected RombergQuad2Panel rombergQuad2Card;
    protected GaussianQuadPanel gaussianQuadCard;
    protected GaussianQuadPanel2 gaussianQuad2Card;
    protected GaussianDoubleQuadPanel gaussianDoubleQuadCard;
    protected GaussianTripleQuadPanel gaussianTripleQuadCard;
    protected MatrixPanel matrixCard;
    protected GaussEliminationPanel gaussEliminationCard;
    protected LinearSystemsPanel linearSystemsCard;
    protected LUPanel luDecompositionCard;
    protected LLPanel llDecompositionCard;
    protected LDLPanel ldlDecompositionCard;
    protected CramerPanel cramerCard;
    protected FuturePanel futureTempCard;

    public MethodPanel() {
	// A 1x1 grid with no gaps makes the one child, cardMethodsPanel, fill the whole area inside
	// the insets.
	setLayout(new GridLayout(1, 1, 0, 0));

	// BisectionPanel and FuturePanel are built without arguments; every other card receives the
	// title string it is constructed with.
	bisectionCard = new BisectionPanel();
	fixedpointCard = new FixedPointPanel("Fixed-Point Approximation");
	newtonCard = new NewtonRaphsonPanel("Newton-Raphson's Approximation");
	secantCard = new SecantPanel("Secant Approximation");
	newtonHornerCard = new NewtonHornerPanel("Newton-Raphson & Horner Polynomial Roots");
	mullerCard = new MullerPanel("Muller's Approximation");
	lagrangeCard = new LagrangePanel("Lagrange Polynomial Approximation");
	newtonDivDiffCard = new NewtonDivDiffPanel("Divided Difference Polynomial Coefficients");
	hermiteCard = new HermitePanel("Hermite Polynomial Approximation");
	naturalCubicSplineCard = new CubicSplinePanel("Natural Cubic Spline Polynomial Approximation");
	clampedCubicSplineCard = new ClampedCubicSplinePanel("Clamped Cubic Spline Polynomial Approximation");
	bezierCard = new BezierPanel("Bezier Polymomial Approximation");
	threePointCard1 = new ThreePointPanel1("Three Point Approximation by Points");
	threePointCard2 = new ThreePointPanel2("Three Point Approximation by Evaluation");
	fivePointCard1 = new FivePointPanel1("Five Point Approximation by Points");
	fivePointCard2 = new FivePointPanel2("Five Point Approximation by Evaluation");
	secondDerivativeCard = new SecondDerivativePanel("2nd Differentation Approximation by Evaluation");
	simpsonQuadCard = new SimpsonQuadPanel("Simpson Composite Quadrature");
	simpsonQuad2Card = new SimpsonQuad2Panel("Simpson Adaptive Quadrature");
	simpsonDoubleQuadCard = new SimpsonDoubleQuadPanel("Composite Simpson Double Integral");
	rombergQuadCard = new RombergQuadPanel("Romberg Composite Quadrature");
	rombergQuad2Card = new RombergQuad2Panel("Romberg Adaptive Quadrature");
	gaussianQuadCard = new GaussianQuadPanel("Gaussian Quadrature");
	gaussianQuad2Card = new GaussianQuadPanel2("Gaussian Adaptive Quadrature");
	gaussianDoubleQuadCard = new GaussianDoubleQuadPanel("Gaussian Double Integral");
	gaussianTripleQuadCard = new GaussianTripleQuadPanel("Gaussian Triple Intergral");
	matrixCard = new MatrixPanel("Matrix Operations");
	gaussEliminationCard = new GaussEliminationPanel("Gaussian Elimination");
	linearSystemsCard = new LinearSystemsPanel("Linear Systems Matrix Solutions");
	luDecompositionCard = new LUPanel("LU Decomposition Solution");
	llDecompositionCard = new LLPanel("LL Decomposition Solution");
	ldlDecompositionCard = new LDLPanel("LDL Decomposition Solution");
	cramerCard = new CramerPanel("Cramer's Rule Solution");
	futureTempCard = new FuturePanel();

	// The first string of each add is the card's key in the CardLayout, and CardLayout shows the
	// first card added, so Bisection is visible until another method is selected.
	cardMethodsPanel.add("Bisection", bisectionCard);
	cardMethodsPanel.add("Fixed-Point", fixedpointCard);
	cardMethodsPanel.add("Newton-Raphson", newtonCard);
	cardMethodsPanel.add("Secant", secantCard);
	cardMethodsPanel.add("Newton/Horner", newtonHornerCard);
	cardMethodsPanel.add("Muller", mullerCard);
	cardMethodsPanel.add("Lagrange", lagrangeCard);
	cardMethodsPanel.add("Newton Divided Difference", newtonDivDiffCard);
	cardMethodsPanel.add("Hermite", hermiteCard);
	// The natural and clamped splines are keyed "Cubic Spline1" and "Cubic Spline2"; these keys,
	// not the field names, are what MethodPanelUpdate shows.
	cardMethodsPanel.add("Cubic Spline1", naturalCubicSplineCard);
	cardMethodsPanel.add("Cubic Spline2", clampedCubicSplineCard);
	cardMethodsPanel.add("Bezier", bezierCard);
	cardMethodsPanel.add("Three Point1", threePointCard1);
	cardMethodsPanel.add("Three Point2", threePointCard2);
	cardMethodsPanel.add("Five Point1", fivePointCard1);
	cardMethodsPanel.add("Five Point2", fivePointCard2);
	cardMethodsPanel.add("2nd Derivative", secondDerivativeCard);
	cardMethodsPanel.add("Simpson Quad", simpsonQuadCard);
	cardMethodsPanel.add("Simpson Quad2", simpsonQuad2Card);
	cardMethodsPanel.add("Simpson Double Quad", simpsonDoubleQuadCard);
	cardMethodsPanel.add("Romberg Quad", rombergQuadCard);
	cardMethodsPanel.add("Romberg Quad2", rombergQuad2Card);
	cardMethodsPanel.add("Gaussian Quad", gaussianQuadCard);
	cardMethodsPanel.add("Gaussian Quad2", gaussianQuad2Card);
	cardMethodsPanel.add("Gaussian Double Quad", gaussianDoubleQuadCard);
	cardMethodsPanel.add("Gaussian Triple Quad", gaussianTripleQuadCard);
	// This single card serves every matrix operation string handled in MethodPanelUpdate.
	cardMethodsPanel.add("Matrix Operations", matrixCard);
	cardMethodsPanel.add("Gaussian Elimination", gaussEliminationCard);
	// Several pivoting and decomposition selections in MethodPanelUpdate all show this one card
	// and differ only in the output index they pass.
	cardMethodsPanel.add("Linear Systems Matrix Solutions",
		linearSystemsCard);
	cardMethodsPanel.add("LU Decomposition", luDecompositionCard);
	cardMethodsPanel.add("LL Decomposition", llDecompositionCard);
	cardMethodsPanel.add("LDL Decomposition", ldlDecompositionCard);
	cardMethodsPanel.add("Cramer's Rule", cramerCard);
	// Registered last but still selectable by its "Future" key like any other card.
	cardMethodsPanel.add("Future", futureTempCard);
	// The stack is added only after all cards are registered, making it the panel's single grid
	// cell.
	add(cardMethodsPanel);
    }
}
