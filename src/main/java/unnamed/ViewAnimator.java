/*
 * Plays 300 ms alpha view animations. show makes the view visible and fades it in from fully
 * transparent. hide fades it out and sets it GONE only when the fade ends, passing each animation
 * event to an optional listener.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Fades views in and out.
 */
public class ViewAnimator {
    public static final long DURATION = 300;

    public static void showWithAnimation(View view) {
        // Made visible first, or the fade-in would run on a view that isn't drawn.
        view.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }

    /** The view is gone once the fade ends; listener hears the animation's events. */
    public static void hideWithAnimation(View view, Animation.AnimationListener listener) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(DURATION);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                if (listener != null) {
                    listener.onAnimationStart(a);
                }
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // Set before the listener runs, so the listener already sees the view as gone.
                view.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onAnimationEnd(a);
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
                if (listener != null) {
                    listener.onAnimationRepeat(a);
                }
            }
        });
        view.startAnimation(animation);
    }
}
