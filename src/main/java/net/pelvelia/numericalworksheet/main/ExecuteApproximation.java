/*
 * Maps the label of the selected radio button to the static entry method of one approximation
 * class and calls it, so every numerical method the panel offers starts from here. The label comes
 * from radioButtonLabel, inherited from MainInputPanel. The tests are separate if statements
 * without else, so all are checked on each call, and a label that matches none runs nothing.
 * Three-point and five-point differentiation each share one entry told apart by a boolean, and the
 * eight matrix operations share one entry that receives the label itself.
 */
package net.pelvelia.numericalworksheet.main;

import net.pelvelia.numericalworksheet.approximations.Bezier;
import net.pelvelia.numericalworksheet.approximations.Bisection;
import net.pelvelia.numericalworksheet.approximations.ClampedCubicSpline;
import net.pelvelia.numericalworksheet.approximations.CramersRule;
import net.pelvelia.numericalworksheet.approximations.CroutDecomposition;
import net.pelvelia.numericalworksheet.approximations.CubicSpline;
import net.pelvelia.numericalworksheet.approximations.FivePoint;
import net.pelvelia.numericalworksheet.approximations.FixedPoint;
import net.pelvelia.numericalworksheet.approximations.GaussElimination;
import net.pelvelia.numericalworksheet.approximations.GaussEliminationFullPivot;
import net.pelvelia.numericalworksheet.approximations.GaussEliminationPivot;
import net.pelvelia.numericalworksheet.approximations.GaussEliminationScaledPivot;
import net.pelvelia.numericalworksheet.approximations.GaussJordan;
import net.pelvelia.numericalworksheet.approximations.GaussianDoubleQuad;
import net.pelvelia.numericalworksheet.approximations.GaussianQuad;
import net.pelvelia.numericalworksheet.approximations.GaussianQuad2;
import net.pelvelia.numericalworksheet.approximations.GaussianTripleQuad;
import net.pelvelia.numericalworksheet.approximations.Hermite;
import net.pelvelia.numericalworksheet.approximations.LDLDecomposition;
import net.pelvelia.numericalworksheet.approximations.LLDecomposition;
import net.pelvelia.numericalworksheet.approximations.LUDecomposition;
import net.pelvelia.numericalworksheet.approximations.Lagrange;
import net.pelvelia.numericalworksheet.approximations.MatrixOperations;
import net.pelvelia.numericalworksheet.approximations.Muller;
import net.pelvelia.numericalworksheet.approximations.NewtonDivDiff;
import net.pelvelia.numericalworksheet.approximations.NewtonHorner;
import net.pelvelia.numericalworksheet.approximations.NewtonRaphson;
import net.pelvelia.numericalworksheet.approximations.RombergQuad;
import net.pelvelia.numericalworksheet.approximations.RombergQuad2;
import net.pelvelia.numericalworksheet.approximations.Secant;
import net.pelvelia.numericalworksheet.approximations.SecondDerivative;
import net.pelvelia.numericalworksheet.approximations.SimpsonDoubleQuad;
import net.pelvelia.numericalworksheet.approximations.SimpsonQuad;
import net.pelvelia.numericalworksheet.approximations.SimpsonQuad2;
import net.pelvelia.numericalworksheet.approximations.ThreePoint;

/**
 * Executes a Selected Radio Button
 * 
 */
public class ExecuteApproximation extends MainInputPanel {
	/**
	 * Triggers the approximation selected in the panel
	 */
	protected static void selectApproximation() {
		// Each test is evaluated on every call, even after a match; because the literals all
		// differ, at most one branch runs.
		if (radioButtonLabel == "Bisection")
			Bisection.mainBisection();
		if (radioButtonLabel == "Fixed-Point")
			FixedPoint.mainFixedPoint();
		if (radioButtonLabel == "Newton-Raphson")
			NewtonRaphson.mainNewtonRaphson();
		if (radioButtonLabel == "Secant")
			Secant.mainSecant();
		if (radioButtonLabel == "Newton/Horner")
			NewtonHorner.mainNewtonHorner();
		if (radioButtonLabel == "Muller")
			Muller.mainMuller();
		// Interpolation methods follow: Lagrange, Newton divided differences, Hermite, the two
		// cubic splines and Bezier.
		if (radioButtonLabel == "Lagrange Polynomial")
			Lagrange.mainLagrange();
		if (radioButtonLabel == "Newton Divided Difference")
			NewtonDivDiff.mainNewtonDivDiff();
		if (radioButtonLabel == "Hermite Polynomial")
			Hermite.mainHermite();
		if (radioButtonLabel == "Cubic Spline Polynomial")
			CubicSpline.mainCubicSpline();
		if (radioButtonLabel == "Clamped Cubic Spline")
			ClampedCubicSpline.mainClampedCubicSpline();
		// The Bezier label calls the method named mainCubicSpline on the Bezier class, not on
		// CubicSpline.
		if (radioButtonLabel == "Bezier Polynomial")
			Bezier.mainCubicSpline();
		// ThreePoint serves two labels: true goes with the by-points label and false with the
		// by-evaluation label; FivePoint below uses the same pairing.
		if (radioButtonLabel == "Three Point Differentiation by Points")
			ThreePoint.mainThreePoint(true);
		if (radioButtonLabel == "Three Point Differentiation by Evaluation")
			ThreePoint.mainThreePoint(false);
		if (radioButtonLabel == "Five Point Differentiation by Points")
			FivePoint.mainFivePoint(true);
		if (radioButtonLabel == "Five Point Differentiation by Evaluation")
			FivePoint.mainFivePoint(false);
		if (radioButtonLabel == "Second Differentiation by Evaluation")
			SecondDerivative.mainSecondDerivative();
		// Integration methods: composite, adaptive and double Simpson, composite and adaptive
		// Romberg, then Gaussian rules up to triple integrals, each label mapped to its own class.
		if (radioButtonLabel == "Simpson Composite")
			SimpsonQuad.mainSimpsonQuad();
		if (radioButtonLabel == "Simpson Adaptive")
			SimpsonQuad2.mainSimpsonQuad2();
		if (radioButtonLabel == "Simpson Double")
			SimpsonDoubleQuad.mainSimpsonDoubleQuad();
		if (radioButtonLabel == "Romberg Composite")
			RombergQuad.mainRombergQuad();
		if (radioButtonLabel == "Romberg Adaptive")
			RombergQuad2.mainRombergQuad2();
		if (radioButtonLabel == "Gaussian")
			GaussianQuad.mainGaussianQuad();
		if (radioButtonLabel == "Gaussian Adaptive")
			GaussianQuad2.mainGaussianQuad2();
		if (radioButtonLabel == "Gaussian Double")
			GaussianDoubleQuad.mainGaussianDoubleQuad();
		if (radioButtonLabel == "Gaussian Triple")
			GaussianTripleQuad.mainGaussianTripleQuad();
		// These eight labels are compared with equals and the label itself is passed on, so
		// MatrixOperations chooses the operation from it; a null label passes the earlier == tests
		// but throws NullPointerException here.
		if ((radioButtonLabel.equals("A + B")) || (radioButtonLabel.equals("A - B"))
				|| (radioButtonLabel.equals("A x B"))
				|| (radioButtonLabel.equals("Alpha * A"))
				|| (radioButtonLabel.equals("A^ (-1)"))
				|| (radioButtonLabel.equals("A^ (T)"))
				|| (radioButtonLabel.equals("Det A"))
				|| (radioButtonLabel.equals("Norm A")))
			MatrixOperations.mainMatrixOperations(radioButtonLabel);
		// Linear-system solvers; GaussEliminationScaledPivot is the same class whose
		// callGaussElimination solves the weight systems in LegendreWeights.
		if (radioButtonLabel == "Gaussian Elimination")
			GaussElimination.mainGaussElimination();
		if (radioButtonLabel == "Gaussian Partial Pivoting")
			GaussEliminationPivot.mainGaussEliminationPivot();
		if (radioButtonLabel == "Gaussian Scaled Partial Pivoting")
			GaussEliminationScaledPivot.mainGaussEliminationScaledPivot();
		if (radioButtonLabel == "Gaussian Full Pivoting")
			GaussEliminationFullPivot.mainGaussEliminationFullPivot();
		if (radioButtonLabel == "Gauss-Jordan")
			GaussJordan.mainGaussJordan();
		if (radioButtonLabel == "LU Decomposition")
			LUDecomposition.mainLUDecomposition();
		if (radioButtonLabel == "LDL Decomposition")
			LDLDecomposition.mainLDLDecomposition();
		if (radioButtonLabel == "LL Decomposition")
			LLDecomposition.mainLLDecomposition();
		if (radioButtonLabel == "Crout Decomposition")
			CroutDecomposition.mainCroutDecomposition();
		if (radioButtonLabel == "Cramer's Rule")
			CramersRule.mainCramersRule();
		// A Future label matches here but runs only an empty statement, so nothing happens.
		if (radioButtonLabel == "Future")
			;
	}
}
