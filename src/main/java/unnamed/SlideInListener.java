/*
 * Listens to a slide-in transition. When it ends, the listener unhooks itself and runs the
 * optional action, but only while the activity is not finishing.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

/**
 * Runs an action once a screen's content has slid in, unless the screen is already gone.
 */
public class SlideInListener extends TransitionListenerAdapter {

    public final Activity activity;
    public final Runnable onEnd;

    public SlideInListener(Activity activity, Runnable onEnd) {
        this.activity = activity;
        this.onEnd = onEnd;
    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {
        // The listener is removed first, so later runs of the same transition object never reach
        // it again.
        transition.removeListener(this);
        // A null action is allowed and nothing runs then.
        if (onEnd != null && !activity.isFinishing()) {
            onEnd.run();
        }
    }
}
