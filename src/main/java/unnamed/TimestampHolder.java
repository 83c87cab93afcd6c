/*
 * Holds one mutable long timestamp in a public field, 0 by default.
 */
package unnamed;

public final class TimestampHolder {

    public long timestamp;
}
