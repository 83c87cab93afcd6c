/*
 * Static helpers over the listener list that a ListenerHost activity exposes. Adding skips null
 * and duplicates, removing drops one entry, and dispatching walks the list in order.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;

/** Keeps a page's ActivityListeners and tells them when its configuration changes. */
public class ActivityEventHelper {

    public static <T extends Activity & ListenerHost> void addListener(T activity, ActivityListener listener) {
        if (listener != null && !activity.getFragmentListeners().contains(listener)) {
            activity.getFragmentListeners().add(listener);
        }
    }

    public static <T extends Activity & ListenerHost> void removeListener(T activity, ActivityListener listener) {
        activity.getFragmentListeners().remove(listener);
    }

    public static <T extends Activity & ListenerHost> void dispatchConfigurationChanged(T activity, Configuration newConfig) {
        for (ActivityListener listener : activity.getFragmentListeners()) {
            // Each listener's onActivity is called with the page, in the order the listeners were
            // added.
            listener.onActivity(activity);
        }
    }
}
