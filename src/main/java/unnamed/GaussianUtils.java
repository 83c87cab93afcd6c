/*
 * Holds dp sizes converted to pixels when the class loads. gaussianKernel samples the curve, and
 * maxOf and scaleAll let its peak be rescaled. toBlurRadius and toScaled500 turn a distance into a
 * per-frame step and a frame delay.
 */
package unnamed;

/**
 * Normal-distribution curve for the score distribution charts, the chart margins, and the
 * reveal animation: the curve grows by a step per frame so the whole reveal takes about 500 ms.
 */
public class GaussianUtils {
    public static final int sizeSmallPx = DensityUtils.dp2px(8);
    public static final int sizeMediumPx = DensityUtils.dp2px(16);
    public static final int sizeLargePx = DensityUtils.dp2px(24);
    public static final int sizeXLargePx = DensityUtils.dp2px(32);

    public static final int FRAMES = 30;
    public static final int DURATION_MS = 500;

    /** Density of N(mean, sigma) at 0, 1, ..., total (total + 1 values). */
    public static float[] gaussianKernel(int total, float mean, float sigma) {
        // A negative total still yields one value, the one at x = 0.
        float[] values = new float[Math.max(total, 0) + 1];
        // A sigma of zero or less would divide by zero, so 1 is used instead.
        double s = sigma > 0 ? sigma : 1;
        double factor = 1 / (s * Math.sqrt(2 * Math.PI));
        for (int x = 0; x < values.length; x++) {
            double d = x - mean;
            values[x] = (float) (factor * Math.exp(-d * d / (2 * s * s)));
        }
        return values;
    }

    public static float maxOf(float[] values) {
        // Starts at 0, so an empty or all-negative array gives 0.
        float max = 0;
        for (float v : values) {
            max = Math.max(max, v);
        }
        return max;
    }

    public static void scaleAll(float[] values, float ratio) {
        for (int i = 0; i < values.length; i++) {
            values[i] *= ratio;
        }
    }

    /** Step per frame to cover distance in FRAMES frames (at least 1 px). */
    public static float toBlurRadius(float distance) {
        // Example: a distance of 300 gives 10 per frame, while 15 gives the floor of 1.
        return Math.max(1f, distance / FRAMES);
    }

    /** Frame delay in ms so that distance is covered in steps within DURATION_MS. */
    public static int toScaled500(float step, float distance) {
        if (distance <= 0) {
            return DURATION_MS / FRAMES;
        }
        // Example: step 10 over distance 300 gives 5000 / 300 = 16 ms. A zero distance takes the
        // branch above and also gives 500 / 30 = 16 ms.
        return Math.max(1, (int) (DURATION_MS * step / distance));
    }
}
