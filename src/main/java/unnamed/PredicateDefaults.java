package unnamed;

import org.webrtc.Predicate;
import org.webrtc.Predicate$1;
import org.webrtc.Predicate$2;
import org.webrtc.Predicate$3;

public final class PredicateDefaults {
  /**
   * Static bodies of Predicate's default methods. Each call returns a new predicate wrapping the
   * given ones.
   */
  public static Predicate $default$and(Predicate self, Predicate other) {
    return new Predicate$2(self, other);
  }

  public static Predicate $default$negate(Predicate self) {
    return new Predicate$3(self);
  }

  public static Predicate $default$or(Predicate self, Predicate other) {
    return new Predicate$1(self, other);
  }
}
