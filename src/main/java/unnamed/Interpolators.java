/*
 * Static helpers for animation: a shared default interpolator and linear interpolation between two
 * values.
 */
package unnamed;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class Interpolators {
    public static final Interpolator DEFAULT_INTERPOLATOR;

    static {
        new LinearInterpolator();
        DEFAULT_INTERPOLATOR = new AnimationInterpolator();
        new FastOutLinearInInterpolator();
        new LinearOutSlowInInterpolator();
        new DecelerateInterpolator();
    }

    public static int lerpInt(int a, int b, float t) {
        // The step is rounded, not truncated: lerpInt(10, 20, 0.25) gives 10 + round(2.5) = 13.
        return a + Math.round(t * (b - a));
    }

    public static float lerp(float x, float y, float t) {
        // A t outside 0..1 extrapolates: lerp(0, 10, 1.5) gives 15.
        return x + t * (y - x);
    }
}
