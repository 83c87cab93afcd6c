/*
 * Cubic ease-out timing curve for Android view animations.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * Ease-out curve: fast at the start, slowing to a stop.
 */
public class AnimationInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        // Input 0.5 gives 1 - 0.5³ = 0.875.
        float t = 1.0f - input;
        return 1.0f - t * t * t;
    }
}
