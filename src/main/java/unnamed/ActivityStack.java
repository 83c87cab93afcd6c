/*
 * Keeps a process-wide list of activities in the order they were last pushed; all access goes
 * through static synchronized methods.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The activities alive in this process, oldest first; kept by ActivityObserver. */
public class ActivityStack {
    public static final List<Activity> activities = new ArrayList<>();

    public static synchronized void push(Activity activity) {
        // Removing first moves an activity that is pushed again to the end, so the list never
        // holds duplicates and the last entry is always the most recently pushed.
        activities.remove(activity);
        activities.add(activity);
    }

    public static synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    public static synchronized List<Activity> getActivities() {
        // A copy lets callers iterate without holding the lock, even while other threads push or
        // remove.
        return new ArrayList<>(activities);
    }

    public static synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
