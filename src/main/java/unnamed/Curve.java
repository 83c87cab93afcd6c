package unnamed;

/**
 * Base class of the curves that interpolate values over time.
 */
public abstract class Curve {

    /**
     * Method to construct the curve
     *
     * @param curveType is the type of curve; forced to the constant curve when there is only one time point
     * @param times     the time points
     * @param values    the values at each time point
     * @return an instance of a curve
     */

    public static Curve create(int curveType, double[] times, double[][] values) {
        // With one time point, a constant curve is built whatever curveType was passed.
        if (times.length == 1) {
            curveType = 2;
        }
        // 0 gives a spline, 2 gives a constant curve, and any other value gives a linear curve.
        // Placing default before case 2 does not change matching.
        switch (curveType) {
            case 0:
                return new SplineCurve(times, values);
            default:
                return new LinearCurve(times, values);
            case 2:
                // Only the first time point and the first value row are kept.
                return new ConstantCurve(times[0], values[0]);
        }
    }

    /**
     * Method to construct indexed curve.
     *
     * @param types        the type of curve for each segment
     * @param timePoints   the location of the control points/knots
     * @param sparseValues the Y values at locations timePoints
     * @return the curve.
     */
    public static Curve createIndexed(int[] types, double[] timePoints, double[][] sparseValues) {
        // Always an ArcSpline. types holds one entry per segment between time points.
        return new ArcSpline(types, timePoints, sparseValues);
    }

    /**
     * Curve that always returns the same values
     */
    public static class ConstantCurve extends Curve {
        public double value;
        public double[] values;

        /**
         * When built through create, value is the time point times[0], not a curve value.
         */
        public ConstantCurve(double value, double[] values) {
            this.value = value;
            this.values = values;
        }

        @Override
        public double getValue(double amt, int id) {
            // The time is ignored. id must be a valid index into values.
            return values[id];
        }

        @Override
        public void getValues(double amt, double[] value) {
            // The target must hold at least values.length entries; any entries beyond that are
            // left untouched.
            System.arraycopy(values, 0, value, 0, values.length);
        }

        @Override
        public void getFloatValues(double amt, float[] value) {
            for (int i = 0; i < values.length; i++) {
                value[i] = (float) values[i];
            }
        }

        @Override
        public void getDerivativeValues(double amt, double[] value) {
            // A constant curve has zero slope in every dimension.
            for (int i = 0; i < values.length; i++) {
                value[i] = 0;
            }
        }

        @Override
        public double[] getCoefficients() {
            // Returns the single time point the curve was built with.
            return new double[]{value};
        }

        @Override
        public double getDerivative(double amt, int id) {
            return 0;
        }
    }

    /**
     * Get the value of the curve at a given point
     *
     * @param amt  The time requested
     * @param wave The index of the value requested
     * @return value at point time
     */
    public abstract double getValue(double amt, int wave);

    /**
     * Return the interpolate values for the curve for multi-dimensional curves
     *
     * @param time the time of the interpolate value requested
     * @param v    the returned array filled in with values
     */
    public abstract void getValues(double time, double[] v);

    /**
     * Same as getValues, however this fills floats instead of doubles
     *
     * @param time the time of the interpolate value requested
     * @param v    the values to be filled in
     */
    public abstract void getFloatValues(double time, float[] v);

    /**
     * Return the interpolate derivative values for the curve for multi-dimensional curves
     *
     * @param time the time of the interpolate value requested
     * @param v    the derivative values for each dimension
     */
    public abstract void getDerivativeValues(double time, double[] v);

    /**
     * @return the time points of the curve
     */
    public abstract double[] getCoefficients();

    /**
     * get the derivative of the curve at a given time
     *
     * @param time the time of the interpolate value requested
     * @param wave the index of the value requested
     * @return the derivative of the curve
     */
    public abstract double getDerivative(double time, int wave);
}
