package net.pelvelia.numericalworksheet;

import static net.pelvelia.numericalworksheet.WorkSheetDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Cramer's Rule, Crout, LU and LDL through the started program. */
class LinearSystemsTest {

  @BeforeAll
  static void startProgram() throws Exception {
    start();
  }

  @Test
  void cramersRuleTellsASingularSystemFromAZeroDeterminantOfOneColumn() throws Exception {
    choose("Linear Systems", "Cramer's Rule");
    // x + 2y = 1, y = 0: the matrix with b in column 2 has a zero row, so x2 = 0 and x1 = 1
    fill("1 2\n0 1", "1\n0");
    assertEquals("  x1 = 1.0 + 0.0i\n  x2 = 0.0 + 0.0i\n", execute());
    // the second row is twice the first; only the last pivot is zero
    fill("1 2\n2 4", "1\n2");
    assertEquals("No Unique Solution Exists\n", execute());
  }

  @Test
  void croutSolvesASingleEquation() throws Exception {
    choose("Linear Systems", "Crout Decomposition");
    // This is a 1 by 1 system, 4x = 8, so x = 2.
    fill("4", "8");
    assertEquals(2, value(execute(), "x1"), 1e-15);
  }

  @Test
  void luAndLdlRefactorForASystemOfAnotherSize() throws Exception {
    // Both decompositions get the same two systems in turn.
    for (String method : new String[] {"LU Decomposition", "LDL Decomposition"}) {
      choose("Linear Systems", method);
      // 2x + y = 5, x + 3y = 10: x = 1, y = 3; the factor is stored for the next run
      fill("2 1\n1 3", "5\n10");
      assertEquals(3, value(execute(), "x2"), 1e-12, method);
      // This diagonal 3 by 3 system has x = 1, 1, 2, and its size differs from the factor kept
      // from the 2 by 2 run.
      fill("2 0 0\n0 4 0\n0 0 5", "2\n4\n10");
      String out = execute();
      assertEquals(1, value(out, "x1"), 1e-12, method);
      assertEquals(2, value(out, "x3"), 1e-12, method);
    }
    // 1 1 / 1 1 reduces to a zero second pivot
    fill("1 1\n1 1", "1\n2");
    assertEquals("Pivot Element Zero. Algorithm can not Continue.\n", execute());
  }
}
