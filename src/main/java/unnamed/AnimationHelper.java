/*
 * Helpers that start view animations, replacing any animation already running on the view.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/** Small view animations of the PK screens. */
public class AnimationHelper {

    public static void playAnimation(View view, Animation animation) {
        // Clearing first stops an animation still running on the view, so the new one starts from
        // its own first frame instead of overlapping the old one.
        view.clearAnimation();
        view.startAnimation(animation);
    }

    /**
     * Rolls the text in as it changes: the new text slides in from below (direction 1) or from
     * above (any other value) while fading in.
     */
    public static void animateTextChange(TextView view, int direction) {
        // true makes the translate and alpha parts share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        // The value is a fraction of the view's own height: 0.5 starts the text half a view below
        // its place, and -0.5 starts it half a view above.
        float from = direction == 1 ? 0.5f : -0.5f;
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, 0));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        // The set's duration of 200 ms applies to both parts.
        set.setDuration(200);
        playAnimation(view, set);
    }
}
