package net.pelvelia.numericalworksheet.utilities;

import java.math.BigInteger;

/** Implements operations for manipulating rational numbers.
 *  If an operation is invalid then an error message is printed.
 *
 *  @see java.math.BigInteger
 */
public class Rational { 
  // object fields
  private java.math.BigInteger nume;
  /**
   * After construction, nume/deno are reduced and deno is positive. A zero denominator or a bad
   * string throws instead.
   */
  private java.math.BigInteger deno;
  private java.math.BigInteger gcd;
  
  // Static Numbers for zero one two and negative one
  public static final Rational ZERO   = new Rational(0);   
  public static final Rational ONE    = new Rational(1);    
  public static final Rational TWO    = new Rational(2);    
  public static final Rational NEG_ONE   = new Rational(-1);
  
  /**
   * bigFive is the round-up threshold in getRationalExact.
   */
  private static final java.math.BigInteger bigFive   = new java.math.BigInteger("5");   
  private static final java.math.BigInteger bigTen    = new java.math.BigInteger("10");   
  
public Rational(java.math.BigInteger num, java.math.BigInteger den) {
  constructRational(num, den);
}

public Rational(int num) { this(num, 1); }
public Rational(int num, int den) { 
  constructRational(
    new java.math.BigInteger(String.valueOf(num)), 
    new java.math.BigInteger(String.valueOf(den))
  );
}

/**
 * An empty string gives 0/1, and "-6/8" gives -3/4. Spaces around the slash are not trimmed, so "3
 * / 4" fails. It prints an error and throws the NumberFormatException on.
 */
public Rational(String strOperator) throws NumberFormatException {
  try {
  
    java.math.BigInteger tmp_nume;
    java.math.BigInteger tmp_deno;

    
    // handle non-operator
    String localOperator = strOperator.trim();
    if (localOperator.length() == 0) {
      tmp_nume = new java.math.BigInteger("0");
      tmp_deno = new java.math.BigInteger("1");
           
    } else {
    
      // see if operator 
      if (localOperator.indexOf('/') != -1) {
        // operator found: parse into denominator + numerator
        final int tmp_pos = localOperator.indexOf('/');
        final String tmp_nume_string = localOperator.substring(0, tmp_pos);
        final String tmp_deno_string = localOperator.substring(tmp_pos+1);      
        // numerator
        tmp_nume = new java.math.BigInteger(tmp_nume_string);
        // denominator
        tmp_deno = new java.math.BigInteger(tmp_deno_string);
      
      } else {    // set tmp from string
        tmp_nume = new java.math.BigInteger(localOperator);
        tmp_deno = new java.math.BigInteger("1");
      } // else not operator
    }
    
    constructRational(tmp_nume, tmp_deno);
  } catch (NumberFormatException e) { 
   System.err.println("Error. Invalid Rational Number String");
   throw e;
  } // try catch
}
  
/**
 * Example: 6/-8 has its sign moved up to -6/8, then gcd 2 reduces it to -3/4. A zero numerator
 * gives gcd(0,d)=d, so the result is 0/1.
 */
private  void  constructRational(java.math.BigInteger num, java.math.BigInteger den) {
  // check for invalid denominator (denominator == zero)
  if (den.equals(java.math.BigInteger.ZERO)) {
    System.err.println("Error. Rational Denominator Zero." );
    throw new ArithmeticException("Rational Denominator Zero");
  }
  
    // move neg down to numerator
    if (den.compareTo(java.math.BigInteger.ZERO) == -1) {
      num = num.negate(); 
      den = den.negate(); 
    }
  
  // reduce fraction 
  gcd  = num.gcd(den);
  nume = num.divide(gcd);
  deno = den.divide(gcd);
}

// add the second rational number
public void add(Rational b) {
  java.math.BigInteger local_den = (denominator().multiply(b.denominator() ) );
  java.math.BigInteger local_nume = b.denominator().multiply(numerator()).add( denominator().multiply( b.numerator() ) );
  Rational tmpRational = new Rational(local_nume,local_den);
  nume = tmpRational.numerator();  
  deno = tmpRational.denominator();  
}

// add function, static
public static Rational add(Rational a, Rational b) {
  java.math.BigInteger local_den = (a.denominator().multiply(b.denominator() ) );
  java.math.BigInteger local_nume = b.denominator().multiply(a.numerator()).add( a.denominator().multiply( b.numerator() ) );
  return new Rational(local_nume, local_den);  
}

// subtract the second rational number
public void subtract(Rational b) { 
  // Adds the negation.
  add(new Rational(b.numerator().negate(),b.denominator()));
}

// subtract function, static
public static Rational subtract(Rational a, Rational b) { 
  return add(a,new Rational(b.numerator().negate(),b.denominator()));
}
  

public  void multiply(Rational b)  {
  java.math.BigInteger local_nume = numerator().multiply( b.numerator() );
  java.math.BigInteger local_den = denominator().multiply( b.denominator() );
  Rational tmpRational = new Rational(local_nume,local_den);
  nume = tmpRational.numerator();  
  deno = tmpRational.denominator();    
}

// multiply function, static
public static Rational multiply(Rational a, Rational b) {
  java.math.BigInteger local_nume = a.numerator().multiply( b.numerator() );
  java.math.BigInteger local_den = a.denominator().multiply( b.denominator() );
  return new Rational(local_nume, local_den);
}

// divide function
public void divide(Rational b)  {
  // Multiplies by the reciprocal, formed by swapping numerator and denominator.
  multiply(new Rational( b.denominator(),b.numerator() ));
}

// divide function, static
public static Rational divide(Rational a, Rational b) {
  return multiply(a,new Rational( b.denominator(),b.numerator() ));
}

// methods to get values  
private java.math.BigInteger numerator()    { return nume; }
private java.math.BigInteger denominator()  { return deno; }

  /**
   * The denominator is always shown, so the whole number 2 prints as "2/1".
   */
  @Override
  public String toString() { return nume.toString() + "/" + deno.toString(); }
  
  public static String getRational(Rational R) {
    return R.nume.toString() + "/" + R.deno.toString();
  }

  /**
   * Long division to 30 decimal places, rounding up when the next digit is 5 or more, with the
   * carry running left through 9s. For example, 2/3 gives "0.666…67". R itself is left unchanged.
   */
  public static  String getRationalExact(Rational R)  {
    
    // BigInteger words containers
    final int iPrecission = 30;
    java.math.BigInteger number;
    java.math.BigInteger rem  = java.math.BigInteger.ZERO;
    java.math.BigInteger digit  = java.math.BigInteger.ZERO;
    
    // Stringbuffer to hold composite string  
    final StringBuffer sb  = new StringBuffer();
    
    // check for zero
    if(R.numerator().compareTo(java.math.BigInteger.ZERO) == 0) {
      // Zero returns "0.0" rather than 30 zeros.
      sb.append("0").append(".").append("0");
      return sb.toString();
    } 

    // manage possible negative sign
    if(R.numerator().compareTo(java.math.BigInteger.ZERO) == -1) {
      sb.append("-");
      R = new Rational(R.numerator().negate(), R.denominator());
    } // if nunm < zero
    

    // get the whole number first
    if(R.numerator().compareTo(R.denominator()) >= 0) {
      sb.append(R.numerator().divide(R.denominator()));
      sb.append(".");
      number = R.numerator().mod(R.denominator()).multiply(bigTen);
    } else {
       sb.append("0").append(".");
       number = R.numerator().multiply(bigTen);
    }
    
    // get the frac part of number
    int i = 1;
    while (i <= iPrecission) {
      digit = number.divide(R.denominator());
      sb.append(digit);
      number = number.mod(R.denominator()).multiply(bigTen);
      i=i+1;
    }
        
    // check logic to Round off or not
    if (number.divide(R.denominator()).compareTo(bigFive) >= 0) {
      int p = sb.length()-1;
      while (p >= 0 && (sb.charAt(p) == '9' || sb.charAt(p) == '.')) {
        if (sb.charAt(p) == '9') sb.setCharAt(p, '0');
        p--;
      }
      if (p < 0 || sb.charAt(p) == '-') sb.insert(p+1, '1');
      else sb.setCharAt(p, (char)(sb.charAt(p)+1));
    }
    return sb.toString();
  }
   
   
  /**
   * BigInteger.doubleValue gives infinity past the double range, so a huge numerator can yield
   * infinity, and a huge pair can yield NaN.
   */
  public static double getRationalDouble(Rational R) {
    return R.nume.doubleValue()/ R.deno.doubleValue();
  }
  
 } // endclass
