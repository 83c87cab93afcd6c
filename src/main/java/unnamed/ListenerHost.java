/*
 * The host side of a listener list: listeners are added and removed here, and onConfigChanged is
 * the entry point for passing a configuration change on.
 */
package unnamed;

import android.content.res.Configuration;

import java.util.List;

/** A page that tells registered listeners about its configuration changes. */
public interface ListenerHost {
    List<ActivityListener> getFragmentListeners();

    void addActivityListener(ActivityListener listener);

    void removeActivityListener(ActivityListener listener);

    void onConfigChanged(Configuration newConfig);
}
