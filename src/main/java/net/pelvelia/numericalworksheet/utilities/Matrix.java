package net.pelvelia.numericalworksheet.utilities;

/**
 * A real matrix for the matrix operations. plus, minus, times and transpose return a new matrix;
 * inverse replaces this one. A size mismatch, or a matrix that is not square for det or inverse,
 * throws IllegalArgumentException with a message for the user.
 */
public class Matrix {

  private final double[][] a;
  private final int rows, columns;

  /**
   * The array is kept, not copied, and getArray returns it, so changes made through either show in
   * both. A matrix with no rows has 0 columns.
   */
  public Matrix(double[][] a) {
    this.a = a;
    rows = a.length;
    columns = rows == 0 ? 0 : a[0].length;
  }

  public double[][] getArray() { return a; }

  public int getRowSize() { return rows; }

  public int getColumnSize() { return columns; }

  private void checkSameSize(Matrix b) {
    if (b.rows != rows || b.columns != columns) {
      throw new IllegalArgumentException("Matrix dimensions must agree.");
    }
  }

  private void checkSquare() {
    if (rows != columns) {
      throw new IllegalArgumentException("Matrix must be square.");
    }
  }

  public Matrix plus(Matrix b) {
    checkSameSize(b);
    double[][] c = new double[rows][columns];
    for (int i = 0; i < rows; i++)
      for (int j = 0; j < columns; j++)
        c[i][j] = a[i][j] + b.a[i][j];
    return new Matrix(c);
  }

  public Matrix minus(Matrix b) {
    return plus(b.times(-1.0d));
  }

  public Matrix times(Matrix b) {
    if (b.rows != columns) {
      throw new IllegalArgumentException("Matrix inner dimensions must agree.");
    }
    // New Java arrays start at zero, so c can be summed into directly.
    double[][] c = new double[rows][b.columns];
    for (int i = 0; i < rows; i++)
      for (int j = 0; j < b.columns; j++)
        for (int k = 0; k < columns; k++)
          c[i][j] += a[i][k] * b.a[k][j];
    return new Matrix(c);
  }

  public Matrix times(double s) {
    double[][] c = new double[rows][columns];
    for (int i = 0; i < rows; i++)
      for (int j = 0; j < columns; j++)
        c[i][j] = s * a[i][j];
    return new Matrix(c);
  }

  public Matrix transpose() {
    double[][] c = new double[columns][rows];
    for (int i = 0; i < rows; i++)
      for (int j = 0; j < columns; j++)
        c[j][i] = a[i][j];
    return new Matrix(c);
  }

  /** The 1-norm: the largest sum of absolute values down a column. */
  public double norm() {
    double max = 0.0d;
    for (int j = 0; j < columns; j++) {
      double sum = 0.0d;
      for (int i = 0; i < rows; i++)
        sum += Math.abs(a[i][j]);
      max = Math.max(max, sum);
    }
    return max;
  }

  /**
   * Gauss-Jordan elimination with partial pivoting of [m | e] for a square m; e becomes the
   * inverse when e starts as the identity. Returns the determinant of m, 0 when it is singular.
   */
  private static double eliminate(double[][] m, double[][] e) {
    int n = m.length;
    double det = 1.0d;
    for (int k = 0; k < n; k++) {
      int p = k;
      for (int i = k + 1; i < n; i++)
        if (Math.abs(m[i][k]) > Math.abs(m[p][k])) p = i;
      // The test is absolute. A matrix whose entries are all below 1e-12 counts as singular, and m
      // and e are left half reduced.
      if (Math.abs(m[p][k]) < 1.0e-12) return 0.0d;
      if (p != k) {
        // Swapping whole row references in both arrays keeps each row of m paired with its row of
        // e. Each swap flips the sign of the determinant.
        double[] t = m[p]; m[p] = m[k]; m[k] = t;
        t = e[p]; e[p] = e[k]; e[k] = t;
        det = -det;
      }
      double pivot = m[k][k];
      // The pivot enters det before the row is scaled to 1. For 2 1 / 1 3 the pivots are 2 and
      // 2.5, so det = 5.
      det *= pivot;
      for (int j = 0; j < n; j++) {
        m[k][j] /= pivot;
        e[k][j] /= pivot;
      }
      for (int i = 0; i < n; i++) {
        double f = m[i][k];
        // A zero factor would subtract nothing, so the row is skipped.
        if (i == k || f == 0.0d) continue;
        for (int j = 0; j < n; j++) {
          m[i][j] -= f * m[k][j];
          e[i][j] -= f * e[k][j];
        }
      }
    }
    return det;
  }

  private double[][] copy() {
    double[][] c = new double[rows][];
    for (int i = 0; i < rows; i++) c[i] = a[i].clone();
    return c;
  }

  public double det() {
    checkSquare();
    // Elimination works on a copy with a scratch e, so this matrix is not changed.
    return eliminate(copy(), new double[rows][rows]);
  }

  /** Inverts this matrix in place: returns 1, or 0 and leaves it as it was when it is singular. */
  public int inverse() {
    checkSquare();
    double[][] e = new double[rows][rows];
    for (int i = 0; i < rows; i++) e[i][i] = 1.0d;
    // Working on a copy is what leaves this matrix as it was on the singular return.
    if (eliminate(copy(), e) == 0.0d) return 0;
    // The rows of the same outer array are replaced, so an array taken from getArray earlier sees
    // the inverse.
    for (int i = 0; i < rows; i++) a[i] = e[i];
    return 1;
  }
}
