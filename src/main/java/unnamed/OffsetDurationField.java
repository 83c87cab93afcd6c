/*
 * Duration field built from a unit and a range in milliseconds plus the offset and scale taken
 * from the chronology params. getMaximumValue returns -1, and getDifferenceAsLong passes straight
 * to getDifference.
 */
package unnamed;

public final class OffsetDurationField extends DurationFieldBase implements DurationFieldInterface {
    public OffsetDurationField(long unitMillis, long rangeMillis,
                               ChronologyHelper.ChronologyParams chronologyParams) {
        super(unitMillis, rangeMillis, chronologyParams.offset, chronologyParams.scale);
    }

    @Override
    public long getMaximumValue() {
        return -1L;
    }

    @Override
    public long getDifferenceAsLong(long value) {
        return getDifference(value);
    }
}
