/*
 * Immutable pair of minimum and maximum doubles, readable through the public final fields or the
 * matching getters.
 */
package unnamed;

public final class DoubleRange {
    public final double minValue;
    public final double maxValue;

    // Only the last two values are kept.
    public DoubleRange(double finiteStartValue, double finiteEndValue, double min, double max) {
        super();
        this.minValue = min;
        this.maxValue = max;
    }

    public final double getMinValue() {
        return minValue;
    }

    public final double getMaxValue() {
        return maxValue;
    }

}
