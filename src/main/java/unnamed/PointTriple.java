/*
 * Value object holding a left and a right data character plus a finder pattern, any of which may
 * be null. Equality and hashing cover all three fields through null-tolerant helpers, so triples
 * can serve as set or map keys.
 */
package unnamed;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

public final class PointTriple {
  public final DataCharacter left;
  public final DataCharacter right;
  public final FinderPattern info;

  public PointTriple(DataCharacter left, DataCharacter right, FinderPattern info, boolean flag) {
    this.left = left;
    this.right = right;
    this.info = info;
  }

  /**
   * Two nulls are equal, but a null against a non-null value is not.
   */
  public static boolean equalsNullSafe(Object lhs, Object rhs) {
    if (lhs == null) return rhs == null;
    return lhs.equals(rhs);
  }

  public static int hashNullSafe(Object o) {
    if (o == null) return 0;
    return o.hashCode();
  }

  public FinderPattern getInfo() {
    return info;
  }

  public DataCharacter getLeft() {
    return left;
  }

  public DataCharacter getRight() {
    return right;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof PointTriple)) return false;

    PointTriple rhs = (PointTriple) o;
    return equalsNullSafe(this.left, rhs.left)
        && equalsNullSafe(this.right, rhs.right)
        && equalsNullSafe(this.info, rhs.info);
  }

  public boolean isRightMissing() {
    return right == null;
  }

  @Override
  public int hashCode() {
    // XORs the three field hashes, with null counting as 0, so equal triples always hash equally.
    return hashNullSafe(left) ^ hashNullSafe(right) ^ hashNullSafe(info);
  }

  @Override
  public String toString() {
    // Prints the finder pattern's value rather than the pattern itself, or "null" when the pattern
    // is absent.
    return new StringBuilder()
        .append("[ ")
        .append(left)
        .append(" , ")
        .append(right)
        .append(" : ")
        .append(info == null ? "null" : info.getValue())
        .append(" ]")
        .toString();
  }
}
