/*
 * Checks numerical methods end to end through the running worksheet. Each test picks a type and
 * method, sets the equation, types values into the showing card's fields in their order, and
 * presses Execute. It then parses the number after a label in the Data tab text, or compares the
 * whole text with an error message. Every test class shares the one program that start opens.
 * Settings such as the equation, a checkbox or the chosen card stay in place from one call to the
 * next, so each test sets what it relies on before executing.
 */
package net.pelvelia.numericalworksheet;

import static net.pelvelia.numericalworksheet.WorkSheetDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Three Point, the Simpson and Gaussian integrals, Scaled Pivoting and Gauss-Jordan. */
class MethodsTest {

  /**
   * Runs once before the tests; start only calls main when no frame exists yet, so this class can
   * share the window other classes opened.
   */
  @BeforeAll
  static void startProgram() throws Exception {
    start();
  }

  @Test
  void threePointDerivativeByPointsAndByEvaluation() throws Exception {
    choose("Differentiation", "Three Point Differentiation by Points");
    // f(x) = x^2 at 1, 2, 3: f'(2) = (9 - 1) / 2 = 4
    fill("1", "1", "2", "4", "3", "9");
    // The label carries the middle point as Java prints a double, so the point 2 must be looked up
    // as "f'(2.0)".
    assertEquals(4, value(execute(), "f'(2.0)"), 1e-12);
    // steps of 0.1 pass, steps of 0.1 and 0.3 do not
    fill("0.1", "0.01", "0.2", "0.04", "0.3", "0.09");
    assertEquals(0.4, value(execute(), "f'(0.2)"), 1e-12);
    fill("0", "0", "0.1", "0.01", "0.4", "0.16");
    // The whole Data text, trailing newline included, must equal the message, so no derivative is
    // printed alongside it.
    assertEquals("Input points do not have the same incremental difference\n", execute());

    choose("Differentiation", "Three Point Differentiation by Evaluation");
    equation("x^2");
    fill("3", "0.5");
    // A central difference is exact on x^2 for any step: with h = 0.5, (3.5^2 - 2.5^2) / (2 * 0.5)
    // = (12.25 - 6.25) / 1 = 6.
    assertEquals(6, value(execute(), "f'(3.0)"), 1e-9);
  }

  @Test
  void simpsonCompositeIsExactOnACubic() throws Exception {
    choose("Integration", "Simpson Composite");
    equation("x^3 - x");
    // integral over [0, 2] of x^3 - x = 4 - 2 = 2
    fill("0", "2", "1");
    // With the third field at 1 and h = 1, one Simpson panel gives (f(0) + 4 f(1) + f(2)) / 3 = (0
    // + 0 + 6) / 3 = 2, exact because Simpson's rule is exact on cubics.
    assertEquals(2, value(execute(), "Area"), 1e-12);
    // A word where the upper limit belongs replaces the whole output with the format message.
    fill("0", "two", "1");
    assertEquals("Input Data Format Invalid.\n", execute());
    fill("0", "2", "0");
    assertEquals("Subinterval Should be Larger than Zero\n", execute());
  }

  @Test
  void simpsonAdaptiveReachesItsTolerance() throws Exception {
    choose("Integration", "Simpson Adaptive");
    equation("sin(x)");
    fill("0", "3.141592653589793", "0.000001", "20");
    assertEquals(2, value(execute(), "Area"), 1e-6);
    // reversed limits change the sign
    fill("3.141592653589793", "0", "0.000001", "20");
    assertEquals(-2, value(execute(), "Area"), 1e-6);
    // Only the fourth field changes from the passing call, so a depth limit of 2 alone makes the
    // same tolerance unreachable.
    fill("0", "3.141592653589793", "0.000001", "2");
    assertEquals("Error, Maximum Recursion Level Exceeded\n", execute());
  }

  @Test
  void rombergCompositeAndAdaptiveCheckTheirLimits() throws Exception {
    equation("x^2");
    for (String method : new String[] {"Romberg Composite", "Romberg Adaptive"}) {
      choose("Integration", method);
      fill("0", "1", "0.000001", "10");
      // The method name is the failure message, so a mismatch names which of the two Romberg
      // variants failed.
      assertEquals(1.0 / 3, value(execute(), "Area"), 1e-12, method);
    }
    // no table meets a tolerance of zero
    fill("0", "1", "0", "10");
    assertEquals("Error, Maximum Recursion Level Exceeded\n", execute());
    choose("Integration", "Romberg Composite");
    fill("0", "1", "0.000001", "-2");
    assertEquals("Iterations Number Should be Larger than Zero\n", execute());
  }

  @Test
  void gaussianAdaptiveShowsItsTableForAWholeTolerance() throws Exception {
    choose("Integration", "Gaussian Adaptive");
    equation("x^2");
    // The checkbox is set on the event thread before execute and cleared after it, so later tests
    // in the shared program get plain output; value then takes the first "Area =" in the longer
    // text.
    onEdt(() -> button(card(), "Intermediate Output Data").setSelected(true));
    fill("0", "3", "1", "10");
    String out = execute();
    onEdt(() -> button(card(), "Intermediate Output Data").setSelected(false));
    assertEquals(9, value(out, "Area"), 1e-9);
  }

  @Test
  void gaussianIsExactUpToDegreeTwoNLessOne() throws Exception {
    choose("Integration", "Gaussian");
    equation("x^5 + x^2");
    // integral over [0, 2] = 64/6 + 8/3 = 40/3; three nodes are exact up to degree 5
    fill("0", "2", "3");
    assertEquals(40.0 / 3, value(execute(), "Area"), 1e-9);
    // Both 17 and 1 fall outside the 2 to 16 range, so the upper and the lower bound are each
    // checked.
    fill("0", "2", "17");
    assertEquals("Polynomial Degree Should be from 2 to 16.\n", execute());
    fill("0", "2", "1");
    assertEquals("Polynomial Degree Should be from 2 to 16.\n", execute());
  }

  @Test
  void gaussianDoubleOverARegionBoundedByCAndD() throws Exception {
    choose("Integration", "Gaussian Double");
    equation("x*y");
    // integral for x in [0, 1], y in [0, x] of x*y = integral of x^3/2 = 1/8
    fill("0", "0", "1", "x", "2", "2");
    assertEquals(0.125, value(execute(), "Volume"), 1e-12);
    fill("0", "0", "1", "x", "2", "17");
    // Only the start is compared because the message goes on past "Than 16.".
    assertTrue(execute().startsWith("Subinterval Should be Larger than Zero and Less \nThan 16."));
    // degree 1 is the midpoint rule, exact for x + y over the unit square: 1
    equation("x+y");
    fill("0", "0", "1", "1", "1", "1");
    assertEquals(1, value(execute(), "Volume"), 1e-12);
  }

  @Test
  void gaussianTripleReadsMFromItsOwnFieldAndChecksP() throws Exception {
    choose("Integration", "Gaussian Triple");
    equation("y^4");
    // the unit cube: 1/5; m = 3 nodes are exact for y^4 where p = 2 would give 0.19444
    fill("0", "0", "0", "1", "1", "1", "2", "3", "2");
    assertEquals(0.2, value(execute(), "Volume"), 1e-12);
    equation("1");
    fill("0", "0", "0", "1", "1", "1", "1", "1", "1");
    assertEquals(1, value(execute(), "Volume"), 1e-12);
    fill("0", "0", "0", "1", "1", "1", "2", "2", "17");
    assertTrue(execute().startsWith("Subinterval Should be Larger than Zero and Less \nThan 16."));
  }

  @Test
  void scaledPivotingAndGaussJordanExchangeRows() throws Exception {
    // the first pivot is zero; the solution is x = (1, 2, 3)
    for (String method : new String[] {"Gaussian Scaled Partial Pivoting", "Gauss-Jordan"}) {
      choose("Linear Systems", method);
      // Rows are split on newlines and entries on spaces; check: 0*1 + 2*2 + 1*3 = 7, 1 + 2 + 3 =
      // 6, 2 + 2 + 0 = 4.
      fill("0 2 1\n1 1 1\n2 1 0", "7\n6\n4");
      String out = execute();
      assertEquals(1, value(out, "x1"), 1e-12, method);
      assertEquals(2, value(out, "x2"), 1e-12, method);
      assertEquals(3, value(out, "x3"), 1e-12, method);
      // The second row is twice the first, so the matrix is singular.
      fill("1 2 3\n2 4 6\n1 1 1", "1\n2\n3");
      assertEquals("No Unique Solution Exists\n", execute(), method);
      // A 2 by 2 matrix against three right-hand values must be refused before any elimination.
      fill("1 2\n3 4", "1\n2\n3");
      assertEquals("Column Vector Not Equal to Number of Equations\n", execute(), method);
    }
  }
}
