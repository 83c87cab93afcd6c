/*
 * An animation listener whose start, end and repeat callbacks all do nothing, so the animation
 * runs to its end with no follow-up work.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * The one-shot "downloaded" animation over the download icon; nothing follows it, the icon
 * underneath already shows the finished state.
 */
public final class DownloadedAnimationCallback implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
