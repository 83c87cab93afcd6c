/*
 * Supplies easing curves for forward and backward progress plus a scale factor, picked by numeric
 * id through forId.
 */
package unnamed;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public abstract class Easing {
    public static final Easing LINEAR = new LinearEasing();
    public static final Easing ACCELERATE_DECELERATE = new AccelerateDecelerateEasing();

    /**
     * Id 0 gives accelerate-decelerate and id 1 gives linear; any other id throws.
     */
    public static Easing forId(int id) {
        switch (id) {
            case 0:
                return ACCELERATE_DECELERATE;
            case 1:
                return LINEAR;
            default:
                throw new IllegalArgumentException("Unknown id: " + id);
        }
    }

    public abstract float getForward(float in);

    public abstract float getBackward(float in);

    /**
     * The base scale is 1, so linear easing never scales.
     */
    public float getScale(float in) {
        return 1.0F;
    }

    public static class LinearEasing extends Easing {
        @Override
        public float getForward(float in) {
            return in;
        }

        @Override
        public float getBackward(float in) {
            return in;
        }
    }

    public static class AccelerateDecelerateEasing extends Easing {
        public final Interpolator accelerate;
        public final Interpolator decelerate;

        public AccelerateDecelerateEasing() {
            // With the default factor 3, the Android interpolators compute in^6 going forward and
            // 1-(1-in)^6 going backward.
            this(3.0F);
        }

        public AccelerateDecelerateEasing(float factor) {
            this.accelerate = new AccelerateInterpolator(factor);
            this.decelerate = new DecelerateInterpolator(factor);
        }

        @Override
        public float getForward(float in) {
            return this.accelerate.getInterpolation(in);
        }

        @Override
        public float getBackward(float in) {
            return this.decelerate.getInterpolation(in);
        }

        @Override
        public float getScale(float in) {
            // With factor 3 at in 0.5, forward is 0.015625 and backward is 0.984375, giving
            // 1/1.96875 ≈ 0.508; at in 0 and in 1 the result is 1.
            return 1.0F / (1.0F - this.getForward(in) + this.getBackward(in));
        }
    }
}
