/*
 * Drives the running program through its UI helpers to check several method cards end to end. Each
 * test selects a card with choose, enters values with equation and fill, and runs it with execute
 * or evaluate. It then compares a number parsed from the output, or an exact message. The program
 * is started once for the class, so each test chooses its own card before filling.
 */
package net.pelvelia.numericalworksheet;

import static net.pelvelia.numericalworksheet.WorkSheetDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.pelvelia.numericalworksheet.approximationpanels.FuturePanel;

/** Fixed-Point, Cubic Spline, both Five Point cards and the Future card, as a user drives them. */
class MethodCardsTest {

  @BeforeAll
  static void startProgram() throws Exception {
    start();
  }

  @Test
  void fixedPointIteratesTheFunctionOfItsCard() throws Exception {
    choose("Polynomial Roots", "Fixed-Point");
    // The equation field holds x^2 - 4, yet the expected root is that of cos(x). This shows the
    // card iterates the function typed into its own field.
    equation("x^2 - 4");
    // x = cos(x) has its fixed point at 0.7390851332
    fill("cos(x)", "1", "0.00000001", "200");
    assertEquals(0.7390851332, value(execute(), "root"), 1e-7);
    // Null entries leave those fields as they were, so only the iteration count changes, to 0.
    fill(null, null, null, "0");
    assertEquals("The number of iterations needs to be larger than zero\n", execute());
  }

  @Test
  void naturalCubicSplineEvaluatesOnItsSegments() throws Exception {
    choose("Interpolation", "Cubic Spline Polynomial");
    fill("3", "0 0\n1 1\n2 0");
    execute();
    // by hand: S0(x) = 1.5x - 0.5x^3, and S1 mirrors it about x = 1
    assertEquals(0.6875, value(evaluate("0.5"), "f(0.5)"), 1e-9);
    assertEquals(0.6875, value(evaluate("1.5"), "f(1.5)"), 1e-9);
    // x = 3 lies beyond the last node, x = 2.
    assertTrue(evaluate("3").contains("Out of Range"));
    fill("4", null);
    assertEquals("Number of points and input number of points does not match.\n", execute());
    // The x values 0, 1, 1 repeat, so they are not in sequence.
    fill("3", "0 0\n1 1\n1 2");
    assertEquals("Input x points must be in sequence.\n", execute());
  }

  @Test
  void fivePointDerivativeByPointsAndByEvaluation() throws Exception {
    choose("Differentiation", "Five Point Differentiation by Points");
    // f(x) = x^3 at 0..4: f'(2) = 12, exact for the five point formula
    fill("0", "0", "1", "1", "2", "8", "3", "27", "4", "64");
    assertEquals(12, value(execute(), "f'(2.0)"), 1e-12);
    // The spacings are 0.1, 0.2, 0.1 and 0.05, which are unequal.
    fill("0", "0", "0.1", "1", "0.3", "8", "0.4", "27", "0.45", "64");
    assertEquals("Input points do not have the same incremental difference\n", execute());

    choose("Differentiation", "Five Point Differentiation by Evaluation");
    equation("sin(x)");
    fill("0", "0.1");
    // With h = 0.1, the five point error for sin at 0 is about h^4/30, roughly 3.3e-6, well inside
    // the 1e-5 tolerance.
    assertEquals(1, value(execute(), "f'(0.0)"), 1e-5);
  }

  @Test
  void typesWithoutMethodsShowTheFutureCard() throws Exception {
    for (String type : new String[] {"Nonlinear Systems", "Eigenvalues", "Differential Equations"}) {
      // Choosing Bisection before each type means every pass switches away from the card of the
      // previous one.
      choose("Polynomial Roots", "Bisection");
      choose(type, null);
      assertInstanceOf(FuturePanel.class, onEdt(() -> card()), type);
    }
  }
}
