/*
 * An immutable pairing of a value with a time and its TimeUnit, with equality and hashing based on
 * all three.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Wraps an object and a timestamp value.
 * @param <T> the value type
 */
public final class TimedValue<T> {
    public final T value;
    public final long time;
    public final TimeUnit unit;

    public TimedValue(T value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        // unit must be non-null. requireNonNull throws NullPointerException with this message, and
        // hashCode relies on a non-null unit.
        this.unit = io.reactivex.internal.functions.ObjectHelper.requireNonNull(unit, "unit is null");
    }

    /**
     * @return the time value
     */
    public long getTime() {
        return time;
    }

    /**
     * @return the wrapped value
     */
    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TimedValue) {
            TimedValue<?> that = (TimedValue<?>)o;
            // Equal only when the value (compared null-safely), the time and the unit all match. 5
            // SECONDS does not equal 5000 MILLISECONDS.
            return io.reactivex.internal.functions.ObjectHelper.equals(value, that.value)
                && time == that.time
                && io.reactivex.internal.functions.ObjectHelper.equals(unit, that.unit);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = value != null ? value.hashCode() : 0;
        // Folds the 64-bit time into an int by xoring it with itself shifted right 31 bits. The
        // result is combined by multiplying by 31 with the value's hash (0 for null) and then the
        // unit's hash.
        h = h * 31 + (int)(time ^ (time >>> 31));
        return h * 31 + unit.hashCode();
    }

    @Override
    public String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }
}
