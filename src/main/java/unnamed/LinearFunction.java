/*
 * Models a line in the plane: slope-intercept, vertical, or undefined, each printed by toString. A
 * LinePoint is built from two finite numbers and turns a slope into a concrete line. The factories
 * reject non-finite input through Assertions.
 */
package unnamed;

import com.google.common.primitives.Doubles;
import unnamed.Assertions;

public abstract class LinearFunction {

    /**
     * The fields act as a point: slope is used as its x and intercept as its y when evaluate
     * builds a line through them.
     */
    public static final class LinePoint {
        public final double slope;
        public final double intercept;

        /**
         * The argument is the slope of the line through the point. For a point (2, 3), evaluate(4)
         * gives y = 4x + (3 - 8), which is y = 4x - 5. An infinite slope gives the vertical line x
         * = 2, and NaN is rejected.
         */
        public LinearFunction evaluate(double value) {
            Assertions.checkArgument(!Double.isNaN(value));
            if (Doubles.isFinite(value)) {
                return new SlopeInterceptLine(value, (this.slope * (-value)) + this.intercept);
            }
            return new VerticalLine(this.slope);
        }

        public LinePoint(double slope, double intercept) {
            this.slope = slope;
            this.intercept = intercept;
        }
    }

    public static final class SlopeInterceptLine extends LinearFunction {
        public final double intercept;
        public final double slope;

        public SlopeInterceptLine(double slope, double intercept) {
            this.slope = slope;
            this.intercept = intercept;
        }

        @Override
        public String toString() {
            // %g uses six significant digits, so slope 4 and intercept -5 print as "y = 4.00000 *
            // x + -5.00000".
            return String.format("y = %g * x + %g", this.slope, this.intercept);
        }
    }

    public static final class UndefinedFunction extends LinearFunction {
        /**
         * A single shared instance; undefined() returns it rather than creating a new one.
         */
        public static final UndefinedFunction INSTANCE = new UndefinedFunction();

        @Override
        public String toString() {
            return "NaN";
        }
    }

    public static final class VerticalLine extends LinearFunction {
        public final double xIntercept;

        public VerticalLine(double xIntercept) {
            this.xIntercept = xIntercept;
        }

        @Override
        public String toString() {
            return String.format("x = %g", this.xIntercept);
        }
    }

    public static LinearFunction undefined() {
        return UndefinedFunction.INSTANCE;
    }

    public static LinearFunction constant(double y) {
        Assertions.checkArgument(Doubles.isFinite(y));
        // A constant is a line of zero slope whose intercept is the value.
        return new SlopeInterceptLine(0.0d, y);
    }

    /**
     * Returns a LinePoint rather than a line; evaluate must be called with a slope to get a
     * LinearFunction.
     */
    public static LinePoint linear(double slope, double intercept) {
        Assertions.checkArgument(Doubles.isFinite(slope) && Doubles.isFinite(intercept));
        return new LinePoint(slope, intercept);
    }

    public static LinearFunction vertical(double x) {
        Assertions.checkArgument(Doubles.isFinite(x));
        return new VerticalLine(x);
    }
}
