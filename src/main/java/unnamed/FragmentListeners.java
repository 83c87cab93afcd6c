/*
 * Static helpers that work on the fragment's own listener list; the fragment is typed as both
 * Fragment and FragmentCallbacks so it can be passed to the listeners.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.fragment.app.Fragment;

/** Keeps a fragment's FragmentListeners and tells them when its configuration changes. */
public class FragmentListeners {

    public static <T extends Fragment & FragmentCallbacks> void addListener(T fragment, FragmentListener listener) {
        // Null and already added listeners are ignored, so each listener is told once per change.
        if (listener != null && !fragment.getListeners().contains(listener)) {
            fragment.getListeners().add(listener);
        }
    }

    public static <T extends Fragment & FragmentCallbacks> void removeListener(T fragment, FragmentListener listener) {
        fragment.getListeners().remove(listener);
    }

    public static <T extends Fragment & FragmentCallbacks> void notifyConfigChanged(T fragment, Configuration newConfig) {
        // Listeners are called in the order added; adding or removing one during this loop works
        // only if the fragment's list allows changes while it is iterated.
        for (FragmentListener listener : fragment.getListeners()) {
            listener.onConfigurationChanged(fragment, newConfig);
        }
    }
}
