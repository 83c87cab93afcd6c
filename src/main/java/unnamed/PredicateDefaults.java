/*
 * Static helpers that call and, negate or or on the given Predicate and return the result
 * unchanged.
 */
package unnamed;

import org.webrtc.Predicate;

public final class PredicateDefaults {
  public static Predicate $default$and(Predicate self, Predicate other) {
    return self.and(other);
  }

  public static Predicate $default$negate(Predicate self) {
    return self.negate();
  }

  public static Predicate $default$or(Predicate self, Predicate other) {
    return self.or(other);
  }
}
