package net.pelvelia.numericalworksheet;

import static net.pelvelia.numericalworksheet.WorkSheetDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.pelvelia.numericalworksheet.main.MainInputPanel;

/** Fixed-Point, Newton/Horner, Bezier's Evaluate and Hermite, through the started program. */
class RootsAndInterpolationTest {

  /**
   * Shares the one window with the other test classes.
   */
  @BeforeAll
  static void startProgram() throws Exception {
    start();
  }

  @Test
  void fixedPointReportsItsLastIterate() throws Exception {
    choose("Polynomial Roots", "Fixed-Point");
    // g(x) = (x + 2/x)/2 from 1: 1.5, then 17/12, which is within 0.1 of 1.5
    fill("(x+2/x)/2", "1", "0.1", "10");
    // The tight tolerance separates 17/12 from 1.5 and from the next iterate, 577/408.
    assertEquals(17.0 / 12, value(execute(), "root"), 1e-15);
  }

  @Test
  void newtonHornerFindsARootAtTheIterationLimit() throws Exception {
    choose("Polynomial Roots", "Newton/Horner");
    // x - 2 from 0: step 1 gives 2, step 2 gives 2 again
    fill("1", "1 -2", "0", "0.0001", "2");
    assertEquals(2, value(execute(), "root"), 1e-15);
  }

  @Test
  void bezierEvaluateShowsOnlyTheRealCrossing() throws Exception {
    choose("Interpolation", "Bezier Polynomial");
    fill("3", "1.0", "0 0\n2 2\n4 0");
    execute();
    assertEquals("f(3.5) = -0.0764,", evaluate("3.5").trim());
    assertEquals("f(1.5) = 1.5000,", evaluate("1.5").trim());
    // just inside the first point the root t is small enough to print with an exponent
    assertEquals("f(0.001) = 0.0010,", evaluate("0.001").trim());
  }

  @Test
  void hermitePrintsEveryPowerUpToTwoNLessOne() throws Exception {
    choose("Interpolation", "Hermite Polynomial");
    // x^2 has f = 0, 1 and f' = 0, 2 at 0 and 1
    fill("2", "0 0 0\n1 1 2");
    // Zero coefficients are still printed, down to the constant.
    assertTrue(execute().endsWith("f(x) = (0.0)*x^3 + \n(1.0)*x^2 + \n(0.0)*x^1 + \n(0.0)"));
    // x^3 + 1: f = 1, 2 and f' = 0, 3
    onEdt(() -> button(card(), "Set Equation for Analysis").setSelected(true));
    fill("2", "0 1 0\n1 2 3");
    execute();
    assertEquals("(1.0)*x^(3) + (0.0)*x^(2) + (0.0)*x^(1) + (1.0)", onEdt(MainInputPanel::getEquationString));
    // The equation written by Execute is x^3 + 1, so 0.125 + 1 = 1.125.
    assertEquals("f(0.5) = 1.1250", evaluate("0.5").trim());
  }
}
