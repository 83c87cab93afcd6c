/*
 * Piecewise-linear frequency curve over positions 0 to 1 that drives periodic wave shapes. Points
 * are added with addPoint; normalize then rescales the values and fills cumulative with a running
 * trapezoid area, which getIntegral turns into a phase. getWaveDerivative maps that phase to a
 * shape chosen by waveType, and getWaveValue returns a rate of change built from the local
 * frequency. normalize must run after the last addPoint, because addPoint replaces cumulative with
 * a zero-filled array.
 */
package unnamed;

import java.util.Arrays;

public class WaveCurve {

    /**
     * Kept in ascending order by addPoint's binary search.
     */
    public double[] positions = new double[0];
    public float[] values = new float[0];
    /**
     * Running area under the curve at each position, filled only by normalize.
     */
    public double[] cumulative;
    public int waveType;
    public double twoPi = Math.PI * 2.0d;

    public void addPoint(double time, float value) {
        int num = values.length + 1;
        // A missing position yields -(insertion point) - 1; for example, adding 0.5 to [0, 1]
        // gives -2, so the index becomes 1. An existing position inserts the new point before its
        // duplicate.
        int insertIndex = Arrays.binarySearch(positions, time);
        if (insertIndex < 0) {
            insertIndex = -insertIndex - 1;
        }
        positions = Arrays.copyOf(positions, num);
        values = Arrays.copyOf(values, num);
        cumulative = new double[num];
        
        System.arraycopy(positions, insertIndex, positions, insertIndex + 1, (num - insertIndex) - 1);
        positions[insertIndex] = time;
        values[insertIndex] = value;
    }

    public double interpolateValue(double position) {
        double result = 0.0d;
        
        // The position is clamped just inside (0, 1), and a point is needed on each side of it,
        // since a position before the first point or after the last indexes outside the arrays.
        if (position <= 0.0d) {
            position = 1.0E-5d;
        } else if (position >= 1.0d) {
            position = 0.999999d;
        }
        
        int index = Arrays.binarySearch(positions, position);
        if (index > 0) {
            return values[index];
        }
        
        // For example, points (0, 2) and (1, 4) at position 0.25 give slope 2 and a value of 2 +
        // 0.25 * 2 = 2.5.
        if (index != 0) {
            int insertIndex = (-index) - 1;
            float deltaY = values[insertIndex] - values[insertIndex - 1];
            double delta = (deltaY) / (positions[insertIndex] - positions[insertIndex - 1]);
            result = ((values[insertIndex - 1]) - (delta * positions[insertIndex - 1])) + (position * delta);
        }
        
        return result;
    }

    public double getIntegral(double position) {
        double result = 1.0d;
        
        if (position < 0.0d) {
            position = 0.0d;
        } else if (position > 1.0d) {
            position = 1.0d;
        }
        
        int index = Arrays.binarySearch(positions, position);
        if (index > 0) {
            return cumulative[index];
        }
        
        if (index != 0) {
            int insertIndex = (-index) - 1;
            float deltaY = values[insertIndex] - values[insertIndex - 1];
            double delta = (deltaY) / (positions[insertIndex] - positions[insertIndex - 1]);
            // Adds the exact area under the line from the left point to position; for example,
            // points (0, 2) and (1, 4) at 0.5 give 2 * 0.5 + 2 * 0.25 / 2 = 1.25.
            result = (cumulative[insertIndex - 1]) + (((values[insertIndex - 1]) - (positions[insertIndex - 1] * delta)) * (position - positions[insertIndex - 1])) + ((delta * (position * position - positions[insertIndex - 1] * positions[insertIndex - 1])) / 2.0d);
        } else {
            // An exact match on the first position has no area before it.
            result = 0.0d;
        }
        
        return result;
    }

    /**
     * For types 1 to 5 and the default, this is the slope of the matching getWaveDerivative shape
     * with respect to position: the shape's slope in phase times the local frequency from
     * interpolateValue. For example, the default cosine term is the derivative of sin(2π·phase).
     */
    public double getWaveValue(double position) {
        switch (waveType) {
            case 1:
                return 0.0d;
            case 2:
                // The sign flips every half cycle, giving a slope of plus or minus four times the
                // frequency.
                return interpolateValue(position) * 4.0d * Math.signum((((getIntegral(position) * 4.0d) + 3.0d) % 4.0d) - 2.0d);
            case 3:
                return interpolateValue(position) * 2.0d;
            case 4:
                return (-interpolateValue(position)) * 2.0d;
            case 5:
                double amplitude = -twoPi * interpolateValue(position);
                return Math.sin(twoPi * getIntegral(position)) * amplitude;
            case 6:
                return interpolateValue(position) * 4.0d * (((2.0d + (getIntegral(position) * 4.0d)) % 4.0d) - 2.0d);
            default:
                double scale = twoPi * interpolateValue(position);
                return Math.cos(twoPi * getIntegral(position)) * scale;
        }
    }

    /**
     * Maps the phase, meaning the integral up to position, to a shape that lies in [-1, 1] for a
     * nonnegative phase. Type 1 is a square, 2 a triangle, 3 a rising ramp, 4 a falling ramp, 5 a
     * cosine and 6 one minus a squared triangle; any other type is a sine.
     */
    public double getWaveDerivative(double position) {
        switch (waveType) {
            case 1:
                // Gives +1 in the first half of each cycle and -1 in the second; exactly half-way
                // gives 0.
                return Math.signum(0.5d - (getIntegral(position) % 1.0d));
            case 2:
                double distance = Math.abs((((getIntegral(position) * 4.0d) + 1.0d) % 4.0d) - 2.0d);
                return 1.0d - distance;
            case 3:
                return (((getIntegral(position) * 2.0d) + 1.0d) % 2.0d) - 1.0d;
            case 4:
                return 1.0d - (((getIntegral(position) * 2.0d) + 1.0d) % 2.0d);
            case 5:
                return Math.cos(twoPi * getIntegral(position));
            case 6:
                double triangle = 1.0d - Math.abs(((getIntegral(position) * 4.0d) % 4.0d) - 2.0d);
                return 1.0d - triangle * triangle;
            default:
                return Math.sin(twoPi * getIntegral(position));
        }
    }

    /**
     * Scales the values so the trapezoid area under the curve equals their former sum. For
     * example, positions [0, 1] with values [1, 3] have sum 4 and area 2, so the values become [2,
     * 6] and cumulative becomes [0, 4].
     */
    public void normalize() {
        double sum = 0.0d;
        
        for (int i = 0; i < values.length; i++) {
            sum += values[i];
        }
        
        double integral = 0.0d;
        for (int j = 1; j < values.length; j++) {
            float midpoint = (values[j - 1] + values[j]) / 2.0f;
            double segmentWidth = positions[j] - positions[j - 1];
            integral += midpoint * segmentWidth;
        }
        
        // Needs at least two points and a nonzero area, or the factor is infinite or NaN.
        for (int i = 0; i < values.length; i++) {
            values[i] = (float) (values[i] * (sum / integral));
        }
        
        // Requires at least one addPoint call, since cumulative is null before that.
        cumulative[0] = 0.0d;
        for (int j = 1; j < values.length; j++) {
            float v = (values[j - 1] + values[j]) / 2.0f;
            double segment = v * (positions[j] - positions[j - 1]);
            cumulative[j] = cumulative[j - 1] + segment;
        }
    }

    public void setWaveType(int waveType) {
        this.waveType = waveType;
    }

    @Override
    public String toString() {
        return "pos =" + Arrays.toString(positions) + " period=" + Arrays.toString(values);
    }
}
