package net.pelvelia.numericalworksheet.utilities;

/**
 * A complex number re + im i. The instance forms multiply, divide, negate, setRe, setIm and
 * setPolar change this object; the static forms and abs, arg, sqrt and log leave their arguments
 * alone and return a new value. Functions of many values take the principal branch.
 */
public class Complex {

  public static final Complex ZERO = new Complex();

  private double re;
  private double im;

  public Complex() {
    this(0.0d, 0.0d);
  }

  public Complex(double re) {
    this(re, 0.0d);
  }

  public Complex(double re, double im) {
    this.re = re;
    this.im = im;
  }

  public Complex(Complex z) {
    this(z.re, z.im);
  }

  public double getRe() { return re; }

  public double getIm() { return im; }

  public void setRe(double re) { this.re = re; }

  public void setIm(double im) { this.im = im; }

  /** Sets this number from its magnitude r and its angle theta in radians. */
  public void setPolar(double r, double theta) {
    re = r * Math.cos(theta);
    im = r * Math.sin(theta);
  }

  /**
   * Math.hypot avoids the overflow that squaring large parts would cause.
   */
  public double abs() { return Math.hypot(re, im); }

  /** The angle in radians, in (-pi, pi]. */
  public double arg() { return Math.atan2(im, re); }

  /**
   * Halving an angle in (-pi, pi] keeps the real part at or above zero. The square root of -4 is
   * 2i, up to rounding in the cosine.
   */
  public Complex sqrt() {
    return polar(Math.sqrt(abs()), arg() / 2.0d);
  }

  /**
   * For zero this gives negative infinity plus 0i, from Math.log(0) and atan2(0, 0).
   */
  public Complex log() {
    return new Complex(Math.log(abs()), arg());
  }

  public void multiply(Complex z) {
    // The new real part is held in r because im is computed next from the old re.
    double r = re * z.re - im * z.im;
    im = re * z.im + im * z.re;
    re = r;
  }

  public void multiply(double d) {
    re *= d;
    im *= d;
  }

  public void divide(double d) {
    re /= d;
    im /= d;
  }

  public void negate() {
    re = -re;
    im = -im;
  }

  public static Complex add(Complex a, Complex b) {
    return new Complex(a.re + b.re, a.im + b.im);
  }

  public static Complex minus(Complex a, Complex b) {
    return new Complex(a.re - b.re, a.im - b.im);
  }

  public static Complex multiply(Complex a, Complex b) {
    Complex z = new Complex(a);
    z.multiply(b);
    return z;
  }

  public static Complex divide(Complex a, Complex b) {
    // The numerator times the conjugate of b, over |b|^2. (1 + 2i) / (1 + i) gives d = 2 and 1.5 +
    // 0.5i. A zero b gives infinite or NaN parts, not an exception.
    double d = b.re * b.re + b.im * b.im;
    return new Complex((a.re * b.re + a.im * b.im) / d, (a.im * b.re - a.re * b.im) / d);
  }

  public static double abs(Complex z) { return z.abs(); }

  /** Turns z into 1/z in place. */
  public static void inv(Complex z) {
    // Divide reads z, so its result is formed in w before z is overwritten.
    Complex w = divide(new Complex(1.0d), z);
    z.re = w.re;
    z.im = w.im;
  }

  public static Complex polar(double r, double theta) {
    Complex z = new Complex();
    z.setPolar(r, theta);
    return z;
  }

  /** e raised to z. */
  private static Complex exp(Complex z) {
    return polar(Math.exp(z.re), z.im);
  }

  /** a raised to b, as e^(b log a); zero raised to anything but zero is zero. */
  public static Complex pow(Complex a, Complex b) {
    // Zero is handled before the logarithm, which would be negative infinity there.
    if (a.re == 0.0d && a.im == 0.0d) {
      return new Complex(b.re == 0.0d && b.im == 0.0d ? 1.0d : 0.0d);
    }
    return exp(multiply(b, a.log()));
  }

  public static Complex pow(double a, Complex b) {
    return pow(new Complex(a), b);
  }

  public static Complex pow(Complex a, double b) {
    return pow(a, new Complex(b));
  }

  public static Complex sin(Complex z) {
    return new Complex(Math.sin(z.re) * Math.cosh(z.im), Math.cos(z.re) * Math.sinh(z.im));
  }

  public static Complex cos(Complex z) {
    return new Complex(Math.cos(z.re) * Math.cosh(z.im), -Math.sin(z.re) * Math.sinh(z.im));
  }

  public static Complex tan(Complex z) {
    return divide(sin(z), cos(z));
  }

  private static final Complex I = new Complex(0.0d, 1.0d);
  private static final Complex ONE = new Complex(1.0d);

  /** -i log(iz + sqrt(1 - z^2)) */
  public static Complex asin(Complex z) {
    Complex root = minus(ONE, multiply(z, z)).sqrt();
    return multiply(new Complex(0.0d, -1.0d), add(multiply(I, z), root).log());
  }

  /** -i log(z + i sqrt(1 - z^2)) */
  public static Complex acos(Complex z) {
    Complex root = minus(ONE, multiply(z, z)).sqrt();
    return multiply(new Complex(0.0d, -1.0d), add(z, multiply(I, root)).log());
  }

  /** (i/2) log((i + z) / (i - z)) */
  public static Complex atan(Complex z) {
    return multiply(new Complex(0.0d, 0.5d), divide(add(I, z), minus(I, z)).log());
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Complex)) {
      return false;
    }
    Complex z = (Complex) o;
    // Plain == makes 0.0 and -0.0 equal and a NaN part never equal to itself.
    return re == z.re && im == z.im;
  }

  @Override
  public int hashCode() {
    // Adding 0.0 turns -0.0 into 0.0, so numbers that equals treats as equal hash alike.
    return Double.hashCode(re + 0.0d) * 31 + Double.hashCode(im + 0.0d);
  }

  /** For example "1.5 - 2.0i". */
  @Override
  public String toString() {
    // 1/im is negative only for -0.0, so (1, -0.0) prints as "1.0 - 0.0i".
    return re + (im < 0.0d || (im == 0.0d && 1.0d / im < 0.0d) ? " - " : " + ") + Math.abs(im) + "i";
  }
}
