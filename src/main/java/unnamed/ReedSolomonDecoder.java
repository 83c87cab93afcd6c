package unnamed;
import com.google.zxing.common.reedsolomon.GenericGF;

import com.google.zxing.ChecksumException;

/**
 * <p>Implements Reed-Solomon decoding, as the name implies.</p>
 */
public final class ReedSolomonDecoder {

  public final GenericGF field = GenericGF.DEFAULT;

  /**
   * <p>Decodes given set of received codewords, which include both data and error-correction
   * codewords. Really, this means it uses Reed-Solomon to detect and correct errors, in-place,
   * in the input.</p>
   *
   * @param received data and error-correction codewords
   * @param twoS number of error-correction codewords available
   * @param erasures locations of erasures
   * @return number of errors corrected
   * @throws ChecksumException if decoding fails for any reason
   */
  public int decode(int[] received, int twoS, int[] erasures) throws ChecksumException {
    // Syndromes are received(α^i) for i = 1..twoS, stored highest i first. For example, twoS = 4
    // puts i = 4 at index 0 and i = 1 at index 3.
    FieldPolynomial poly = new FieldPolynomial(field, received);
    int[] syndromeCoefficients = new int[twoS];
    boolean noError = true;
    for (int i = twoS; i > 0; i--) {
      int eval = poly.evaluateAt(field.exp(i));
      syndromeCoefficients[twoS - i] = eval;
      if (eval != 0) {
        noError = false;
      }
    }
    // When every syndrome is zero, nothing is corrected and received is left untouched.
    if (noError) {
      return 0;
    }
    // erasure locator; it is built but not used further
    FieldPolynomial knownErrors = field.getOne();
    if (erasures != null) {
      for (int erasure : erasures) {
        int b = field.exp(received.length - 1 - erasure);
        knownErrors = knownErrors.multiply(new FieldPolynomial(field, new int[]{field.subtract(0, b), 1}));
      }
    }
    FieldPolynomial syndrome = new FieldPolynomial(field, syndromeCoefficients);
    FieldPolynomial[] sigmaOmega =
        runEuclideanAlgorithm(field.buildMonomial(twoS, 1), syndrome, twoS);
    FieldPolynomial sigma = sigmaOmega[0];
    FieldPolynomial omega = sigmaOmega[1];
    int[] errorLocations = findErrorLocations(sigma);
    int[] errorMagnitudes = findErrorMagnitudes(omega, sigma, errorLocations);
    for (int i = 0; i < errorLocations.length; i++) {
      // The log of a location counts back from the last codeword. A log beyond received.length - 1
      // would give a negative index, so decoding fails.
      int position = received.length - 1 - field.log(errorLocations[i]);
      if (position < 0) {
        throw ChecksumException.getChecksumInstance();
      }
      // Corrects in place. If a later position fails, the earlier entries have already been
      // changed.
      received[position] = field.subtract(received[position], errorMagnitudes[i]);
    }
    return errorLocations.length;
  }

  public final int[] findErrorLocations(FieldPolynomial errorLocator)
      throws ChecksumException {
    // This is a direct application of Chien's search
    int numErrors = errorLocator.getDegree();
    int[] result = new int[numErrors];
    int e = 0;
    // Tries each nonzero field element as a root; every root i gives the location inverse(i).
    // Finding fewer roots than sigma's degree means the errors can't be located, so decoding
    // fails.
    for (int i = 1; i < field.getSize() && e < numErrors; i++) {
      if (errorLocator.evaluateAt(i) == 0) {
        result[e] = field.inverse(i);
        e++;
      }
    }
    if (e != numErrors) {
      throw ChecksumException.getChecksumInstance();
    }
    return result;
  }

  public final int[] findErrorMagnitudes(FieldPolynomial errorEvaluator,
                                    FieldPolynomial errorLocator,
                                    int[] errorLocations) {
    // This is directly applying Forney's Formula
    int s = errorLocator.getDegree();
    // Formal derivative: coefficient i is multiplied by i and moved down one degree, stored
    // highest degree first.
    int[] formalDerivativeCoefficients = new int[s];
    for (int i = 1; i <= s; i++) {
      formalDerivativeCoefficients[s - i] = field.multiply(i, errorLocator.getCoefficient(i));
    }
    FieldPolynomial formalDerivative = new FieldPolynomial(field, formalDerivativeCoefficients);

    // This is directly applying Forney's Formula
    int[] result = new int[errorLocations.length];
    for (int i = 0; i < result.length; i++) {
      int xiInverse = field.inverse(errorLocations[i]);
      // Forney: magnitude = -omega(X⁻¹) / sigma'(X⁻¹).
      int numerator = field.subtract(0, errorEvaluator.evaluateAt(xiInverse));
      int denominator = field.inverse(formalDerivative.evaluateAt(xiInverse));
      result[i] = field.multiply(numerator, denominator);
    }
    return result;
  }

  public final FieldPolynomial[] runEuclideanAlgorithm(FieldPolynomial a, FieldPolynomial b, int twoS) throws ChecksumException {
    // Assume a's degree is >= b's
    if (a.getDegree() < b.getDegree()) {
      FieldPolynomial temp = a;
      a = b;
      b = temp;
    }

    FieldPolynomial rLast = a;
    FieldPolynomial r = b;
    FieldPolynomial tLast = field.getZero();
    FieldPolynomial t = field.getOne();

    // Run Euclidean algorithm until r's degree is less than twoS/2
    while (r.getDegree() >= twoS / 2) {
      FieldPolynomial rLastLast = rLast;
      FieldPolynomial tLastLast = tLast;
      rLast = r;
      tLast = t;

      // Divide rLastLast by rLast, with quotient in q and remainder in r
      if (rLast.isZero()) {
        // Euclidean algorithm already terminated?
        throw ChecksumException.getChecksumInstance();
      }
      r = rLastLast;
      FieldPolynomial q = field.getZero();
      int denominatorLeadingTerm = rLast.getCoefficient(rLast.getDegree());
      int dltInverse = field.inverse(denominatorLeadingTerm);
      while (r.getDegree() >= rLast.getDegree() && !r.isZero()) {
        int degreeDiff = r.getDegree() - rLast.getDegree();
        int scale = field.multiply(r.getCoefficient(r.getDegree()), dltInverse);
        q = q.add(field.buildMonomial(degreeDiff, scale));
        r = r.subtract(rLast.multiplyByMonomial(degreeDiff, scale));
      }

      t = q.multiply(tLast).subtract(tLastLast).negative();
    }

    int sigmaTildeAtZero = t.getCoefficient(0);
    // A zero constant term can't be scaled to 1, so decoding fails. Otherwise sigma and omega are
    // both divided by it, which makes sigma(0) = 1.
    if (sigmaTildeAtZero == 0) {
      throw ChecksumException.getChecksumInstance();
    }

    // sigma tilde(x)
    int inverse = field.inverse(sigmaTildeAtZero);
    FieldPolynomial sigma = t.multiplyScalar(inverse);
    FieldPolynomial omega = r.multiplyScalar(inverse);
    return new FieldPolynomial[]{sigma, omega};
  }

}
