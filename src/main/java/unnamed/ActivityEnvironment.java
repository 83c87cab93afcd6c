/*
 * Static holder written by init; each call replaces the previous reference.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The activity an exercise screen runs in, set when the screen builds its content; held weakly so
 * a finished screen is not kept.
 */
public class ActivityEnvironment {
    /**
     * Null until init runs; get() also returns null once the activity has been collected.
     */
    public static WeakReference<Activity> activityRef;

    public static void init(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }
}
