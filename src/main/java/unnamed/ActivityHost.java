/*
 * Returns whatever ActivityStack reports as its top activity.
 */
package unnamed;

import android.app.Activity;

/**
 * The activity the user currently sees.
 */
public final class ActivityHost {

    private ActivityHost() {
    }

    public static Activity getCurrentActivity() {
        return ActivityStack.getTopActivity();
    }
}
