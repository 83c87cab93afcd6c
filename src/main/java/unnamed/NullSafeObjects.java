/*
 * Null-tolerant helpers for writing equals and hashCode. Pair equalsNullSafe on each field with
 * hashOf over the same fields, so objects that are equal get equal hashes.
 */
package unnamed;

import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * The class is final and has only static members, so it is used without an instance.
 */
public final class NullSafeObjects extends BaseUtils {

  /**
   * Determines whether two possibly-null objects are equal. Returns:
   *
   * <ul>
   *   <li>{@code true} if {@code a} and {@code b} are both null.
   *   <li>{@code true} if {@code a} and {@code b} are both non-null and they are equal according
   *       to {@link Object#equals(Object)}.
   *   <li>{@code false} in all other situations.
   * </ul>
   *
   * <p>This assumes that any non-null objects passed to this function conform to the {@code
   * equals()} contract.
   */
  public static boolean equalsNullSafe(@NullableDecl Object a, @NullableDecl Object b) {
    // The a == b check covers both-null and same-instance. After it, a null a can only be paired
    // with a non-null b, which gives false.
    return (a == b) || (a != null && a.equals(b));
  }

  /** Generates a hash code for multiple {@code objects}. */
  public static int hashOf(@NullableDecl Object... objects) {
    // The result depends on argument order and matches Arrays.hashCode for the same array. A null
    // array hashes to 0.
    return Arrays.hashCode(objects);
  }

}
