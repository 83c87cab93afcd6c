/*
 * Fans one scroll view's callback out to a list of callbacks, so several parts of the home page
 * can follow the same scroll.
 */
package unnamed;

import com.vallenix.android.ui.pathlayout.FlipPageScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the scroll events of the home path to several listeners, in the order added. An edge is
 * handled when any listener handles it.
 */
public class CampScrollCallbacks implements FlipPageScrollView.ScrollCallback {
    /**
     * Callbacks are called in the order they were added, and the list can grow at any time.
     */
    public final List<FlipPageScrollView.ScrollCallback> callbacks = new ArrayList<>();

    public void add(FlipPageScrollView.ScrollCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void onScrollPositionChanged(int scrollY, int scrollMin, int scrollMax) {
        for (FlipPageScrollView.ScrollCallback callback : callbacks) {
            callback.onScrollPositionChanged(scrollY, scrollMin, scrollMax);
        }
    }

    @Override
    public boolean onScrollEdgeReached(int scrollY, int scrollMin, int scrollMax) {
        // With no callbacks, the edge is reported as not handled.
        boolean handled = false;
        for (FlipPageScrollView.ScrollCallback callback : callbacks) {
            // The non-short-circuit OR makes every callback see the edge, even after an earlier
            // one has handled it.
            handled |= callback.onScrollEdgeReached(scrollY, scrollMin, scrollMax);
        }
        return handled;
    }
}
