/*
 * Handles the end of a slide-out transition. Both end and cancel go through finish, which unhooks
 * the listener and runs the optional action at most once, guarded by the done flag.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

/**
 * Runs an action (usually closing the screen) once its content has slid out, also when the
 * transition is cancelled.
 */
public class SlideOutListener extends TransitionListenerAdapter {

    public final Activity activity;
    public final Runnable onEnd;
    /**
     * Set on the first finish call, so an end arriving after a cancel (or the reverse) runs
     * nothing.
     */
    public boolean done;

    public SlideOutListener(Activity activity, Runnable onEnd) {
        this.activity = activity;
        this.onEnd = onEnd;
    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {
        finish(transition);
    }

    @Override
    public void onTransitionCancel(@NonNull Transition transition) {
        finish(transition);
    }

    public final void finish(Transition transition) {
        // The listener is unhooked before the action runs, so later runs of this transition don't
        // call it.
        transition.removeListener(this);
        if (!done && onEnd != null) {
            done = true;
            onEnd.run();
        }
    }
}
