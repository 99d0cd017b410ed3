package net.pelvelia.numericalworksheet.functions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.pelvelia.numericalworksheet.utilities.Complex;

/** The complex rules the evaluator rests on, through the function classes the parser builds. */
class ComplexFunctionsTest {

  /**
   * Each part is checked to 1e-9 on its own.
   */
  private static void assertComplex(double re, double im, Complex z) {
    assertEquals(re, z.getRe(), 1e-9, "real part of " + z);
    assertEquals(im, z.getIm(), 1e-9, "imaginary part of " + z);
  }

  @Test
  void rootsPowersAndLogs() {
    // The principal root of -4 is 2i, not -2i.
    assertComplex(0, 2, new SqrtFunc().apply(new Complex(-4)));
    assertComplex(-1, 0, new ExpFunc().apply(new Complex(0, Math.PI)));
    // (1 + i)^2 = 2i; 10^(i pi / ln 10) = e^(i pi) = -1
    assertComplex(0, 2, new PowerFunc().apply(new Complex(1, 1), new Complex(2)));
    assertComplex(-1, 0, new Exp10Func().apply(new Complex(0, Math.PI / Math.log(10))));
    // ln(-1) = i pi, log10(-100) = 2 + i pi / ln 10
    assertComplex(0, Math.PI, new LnFunc().apply(new Complex(-1)));
    assertComplex(2, Math.PI / Math.log(10), new LogFunc().apply(new Complex(-100)));
    assertComplex(5, 0, new AbsFunc().apply(new Complex(3, -4)));
  }

  @Test
  void arithmeticLeavesItsOperandsAlone() {
    Complex a = new Complex(1, 2), b = new Complex(3, -1);
    assertComplex(4, 1, new AddFunc().apply(a, b));
    assertComplex(-2, 3, new SubFunc().apply(a, b));
    // (1 + 2i)(3 - i) = 3 - i + 6i + 2 = 5 + 5i.
    assertComplex(5, 5, new MultFunc().apply(a, b));
    // (1 + 2i)(3 + i) / 10 = (1 + 7i) / 10.
    assertComplex(0.1, 0.7, new DivFunc().apply(a, b));
    // (1 + 2i)^2 = 1 + 4i - 4 = -3 + 4i.
    assertComplex(-3, 4, new SqrFunc().apply(a));
    // a is unchanged after the operations above, so none of them writes into its first operand.
    assertComplex(1, 2, a);
  }

  @Test
  void trigonometryOnComplexArguments() {
    Complex i = new Complex(0, 1);
    assertComplex(0, Math.sinh(1), new SinFunc().apply(i));
    assertComplex(Math.cosh(1), 0, new CosFunc().apply(i));
    assertComplex(0, Math.tanh(1), new TanFunc().apply(i));
    // cot(i) = -i coth(1), the same as the real form 1 / tan(x) gives
    assertComplex(0, -1 / Math.tanh(1), new CtanFunc().apply(i));
    assertComplex(1 / Math.tan(0.5), 0, new CtanFunc().apply(new Complex(0.5)));
    // arccot(2i) = atan(-i/2) = -i atanh(1/2)
    assertComplex(0, -0.5493061443340549, new ActanFunc().apply(new Complex(0, 2)));
    // sin(asin(z)) and cos(acos(z)) give z back; asin(2) = pi/2 - i ln(2 + sqrt 3)
    Complex z = new Complex(0.3, -1.2);
    assertComplex(0.3, -1.2, new SinFunc().apply(new AsinFunc().apply(z)));
    assertComplex(0.3, -1.2, new CosFunc().apply(new AcosFunc().apply(z)));
    assertComplex(0.3, -1.2, new TanFunc().apply(new AtanFunc().apply(z)));
    // 2 lies outside [-1, 1], so the result is complex; the negative imaginary part fixes the
    // branch.
    assertComplex(Math.PI / 2, -Math.log(2 + Math.sqrt(3)), new AsinFunc().apply(new Complex(2)));
  }
}
