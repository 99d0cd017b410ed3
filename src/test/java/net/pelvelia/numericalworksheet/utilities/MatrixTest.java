/*
 * Unit-tests Matrix directly: sums, products, scaling, transpose, determinant, an in-place
 * inverse, a norm, and the messages for mismatched sizes. assertMatrix checks the row and column
 * counts, then compares each row of getArray with the expected one.
 */
package net.pelvelia.numericalworksheet.utilities;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class MatrixTest {

  /**
   * JUnit creates a fresh test instance for each test method, so a and b start from these values
   * every time.
   */
  private final Matrix a = new Matrix(new double[][] {{1, 2}, {3, 4}});
  private final Matrix b = new Matrix(new double[][] {{5, 6}, {7, 8}});

  private static void assertMatrix(double[][] expected, Matrix m) {
    assertEquals(expected.length, m.getRowSize());
    assertEquals(expected[0].length, m.getColumnSize());
    for (int r = 0; r < expected.length; r++)
      assertArrayEquals(expected[r], m.getArray()[r], 1e-12);
  }

  @Test
  void arithmetic() {
    assertMatrix(new double[][] {{6, 8}, {10, 12}}, a.plus(b));
    assertMatrix(new double[][] {{-4, -4}, {-4, -4}}, a.minus(b));
    // Row by column: 1*5 + 2*7 = 19 and 3*6 + 4*8 = 50.
    assertMatrix(new double[][] {{19, 22}, {43, 50}}, a.times(b));
    assertMatrix(new double[][] {{2.5, 5}, {7.5, 10}}, a.times(2.5));
    assertMatrix(new double[][] {{1, 3, 5}, {2, 4, 6}},
        new Matrix(new double[][] {{1, 2}, {3, 4}, {5, 6}}).transpose());
    // a 2 x 3 by 3 x 1 product
    assertMatrix(new double[][] {{14}, {32}},
        new Matrix(new double[][] {{1, 2, 3}, {4, 5, 6}}).times(new Matrix(new double[][] {{1}, {2}, {3}})));
  }

  @Test
  void determinantInverseAndNorms() {
    assertEquals(-2, a.det(), 1e-12);
    // a zero first pivot needs a row exchange; by the first row: -1*(8 - 12) + 2*(-3) = -2
    assertEquals(-2, new Matrix(new double[][] {{0, 1, 2}, {1, 0, 3}, {4, -3, 8}}).det(), 1e-12);
    Matrix m = new Matrix(new double[][] {{1, 2}, {3, 4}});
    // inverse returns 1 and overwrites m with its inverse; for the singular matrix it returns 0
    // and leaves the entries as they were.
    assertEquals(1, m.inverse());
    assertMatrix(new double[][] {{-2, 1}, {1.5, -0.5}}, m);
    Matrix singular = new Matrix(new double[][] {{1, 2}, {2, 4}});
    assertEquals(0, singular.inverse());
    assertMatrix(new double[][] {{1, 2}, {2, 4}}, singular);
    assertEquals(0, singular.det(), 1e-12);
    Matrix c = new Matrix(new double[][] {{1, -7}, {-2, -3}});
    // The norm is the largest column sum of absolute values: columns give 3 and 10, while those of
    // the transpose give 8 and 5.
    assertEquals(10, c.norm(), 1e-12);
    assertEquals(8, c.transpose().norm(), 1e-12);
  }

  @Test
  void sizeErrorsCarryAMessage() {
    Matrix wide = new Matrix(new double[][] {{1, 2, 3}});
    // wide is 1 by 3, so every operation below meets a size mismatch.
    assertEquals("Matrix dimensions must agree.",
        assertThrows(IllegalArgumentException.class, () -> a.plus(wide)).getMessage());
    assertThrows(IllegalArgumentException.class, () -> a.minus(wide));
    assertEquals("Matrix inner dimensions must agree.",
        assertThrows(IllegalArgumentException.class, () -> a.times(wide)).getMessage());
    assertEquals("Matrix must be square.",
        assertThrows(IllegalArgumentException.class, () -> wide.det()).getMessage());
    assertThrows(IllegalArgumentException.class, () -> wide.inverse());
  }
}
