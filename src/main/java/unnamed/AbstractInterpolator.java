/*
 * Base for Android interpolators that can also report their current progress through getProgress.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class AbstractInterpolator implements Interpolator {
    public abstract float getProgress();
}
