/*
 * Loads the animation resource with the view's context, attaches the listener and starts it on the
 * view; each call builds a new Animation.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.AnimRes;

public class AnimUtils {
    public static void startAnimation(View view, @AnimRes int resId, Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), resId);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }
}
