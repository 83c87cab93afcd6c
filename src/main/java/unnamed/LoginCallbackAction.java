/*
 * Captures the activity, listener and view at construction, and replays the click with that same
 * view when run.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** Runs a click action again once the user has passed the login check, if the page is still open. */
public class LoginCallbackAction implements Runnable {
    public final Activity activity;
    public final View.OnClickListener action;
    public final View view;

    public LoginCallbackAction(Activity activity, View.OnClickListener action, View view) {
        this.activity = activity;
        this.action = action;
        this.view = view;
    }

    @Override
    public void run() {
        // The click is dropped once the activity is finishing or destroyed, so a deferred callback
        // does not act on a closed screen.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        action.onClick(view);
    }
}
