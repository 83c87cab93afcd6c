package unnamed;
import kotlin.jvm.internal.Intrinsics;

/**
 * The class {@code UnsignedShort} wraps a value of the primitive type
 * {@code short} in an object. An object of type {@code UnsignedShort}
 * contains a single field that holds a {@code short}, interpreted
 * as an unsigned 16-bit value.
 * <p>
 * In addition, this class provides several static methods for
 * comparing and converting {@code short} values treated as unsigned.
 */

public final class UnsignedShort implements Comparable {
    /**
     * The value of the {@code UnsignedShort}.
     */
    public final short value;

    /**
     * Constructs a newly allocated {@code UnsignedShort} object that
     * represents the specified {@code short} argument.
     *
     * @param value the value to be represented by the {@code UnsignedShort}
     */
    public UnsignedShort(short value) {
        this.value = value;
    }

    /**
     * Compares two {@code short} values numerically treating the values
     * as unsigned.
     *
     * @param x the first {@code short} to compare
     * @param y the second {@code short} to compare
     * @return the value {@code 0} if {@code x == y}; a value less
     * than {@code 0} if {@code x < y} as unsigned values; and
     * a value greater than {@code 0} if {@code x > y} as
     * unsigned values
     */
    public static int compareUnsigned(short x, short y) {
        // Masking with 0xffff widens each value without sign extension, so (short) -1 compares as
        // 65535, above 1.
        return Intrinsics.compare(x & 0xffff, y & 0xffff);
    }

    /**
     * Returns a string representation of the first argument as an
     * unsigned integer value in base 10.
     * <p>
     * @param x a {@code short} to be converted to a string
     * @return a string representation of the argument as an unsigned
     *         integer in base 10
     */
    public static String toUnsignedString(short x) {
        // For example (short) -1 gives "65535".
        return Integer.toString(x & 0xffff);
    }

    /**
     * Compares the value of this {@code UnsignedShort} to the given
     * {@code short}, both treated as unsigned.
     *
     * @param that the {@code short} to be compared.
     * @return a negative integer, zero, or a positive integer as this object
     * is numerically less than, equal to, or greater than
     * {@code that}.
     */
    public final int compareWith(short that) {
        return compareUnsigned(this.getValue(), that);
    }

    /**
     * Compares this object to the specified object.  The result is
     * <code>true</code> if and only if the argument is not
     * <code>null</code> and is a <code>UnsignedShort</code> object that
     * contains the same <code>short</code> value as this object.
     *
     * @param obj the object to compare with
     * @return <code>true</code> if the objects are the same;
     * <code>false</code> otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        // Compares the raw bits, which is the same as comparing as unsigned.
        return obj instanceof UnsignedShort
                && this.getValue() == ((UnsignedShort) obj).getValue();
    }

    /**
     * Returns an {@code UnsignedShort} object wrapping the specified
     * {@code short} value.
     *
     * @param x the {@code short} value to be wrapped
     * @return an {@code UnsignedShort} holding {@code x}
     */
    public static final UnsignedShort valueOf(short x) {
        return new UnsignedShort(x);
    }

    /**
     * Returns the given value unchanged.
     */
    public static short identity(short x) {
        return x;
    }

    /**
     * Returns whether {@code obj} is an {@code UnsignedShort} holding {@code x}.
     */
    public static boolean equalsValue(short x, Object obj) {
        return obj instanceof UnsignedShort && x == ((UnsignedShort) obj).getValue();
    }

    /**
     * Returns the value of the {@code UnsignedShort}.
     *
     * @return the primitive {@code short} value represented by this object.
     */
    public final short getValue() {
        return value;
    }

    /**
     * Compares two {@code UnsignedShort} objects numerically.
     *
     * @param that the {@code UnsignedShort} to be compared.
     * @return the value {@code 0} if this {@code UnsignedShort} is
     * equal to the argument {@code UnsignedShort}; a value less than
     * {@code 0} if this {@code UnsignedShort} is numerically less
     * than the argument {@code UnsignedShort}; and a value greater than
     * {@code 0} if this {@code UnsignedShort} is numerically greater
     * than the argument {@code UnsignedShort} (unsigned comparison).
     * @see Comparable
     */
    @Override
    public int compareTo(Object that) {
        // Throws ClassCastException when given anything other than an UnsignedShort.
        return this.compareWith(((UnsignedShort) that).getValue());
    }

    /**
     * Returns the {@linkplain Object#hashCode hash code} of this
     * {@code UnsignedShort} object; equal to the result of
     * invoking {@code UnsignedShort.hashCode(value)}.
     *
     * @return the hash code value for this {@code UnsignedShort} object
     */
    @Override
    public int hashCode() {
        return UnsignedShort.hashCode(value);
    }

    public static int hashCode(short a) {
        // Uses the signed value, so -1 hashes to -1 rather than 65535; equal values still hash
        // alike.
        return a;
    }

    /**
     * Returns a {@code String} object representing this
     * {@code UnsignedShort}'s value.  The value is converted to unsigned
     * decimal representation and returned as a string, exactly as if
     * the unsigned short value were given by the expression
     * {@code this.getValue()&0xffff} as an argument to
     * {@link Integer#toString(int)}.
     *
     * @return a string representation of the value of this object in
     * base&nbsp;10 unsigned representation.
     */
    @Override
    public String toString() {
        // Always prints the unsigned form, never a minus sign.
        return UnsignedShort.toUnsignedString(value);
    }
}
