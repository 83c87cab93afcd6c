/*
 * Reports a view's exposure once each time it becomes visible. Callers register a view with a
 * callback as a TrackedView keyed by the view. scheduleCheck posts a debounced checkVisibility on
 * the main thread. checkVisibility drops entries whose view was collected, clears the reported
 * flag of hidden views and fires the callback for views that have newly become visible. As a
 * ViewModel the tracker can be shared per activity and is cleared together with it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 曝光埋点，View 每次进入可见状态时记录一次曝光
 *
 */
public class ViewExposureTracker extends ViewModel {

    /**
     * Static and bound to the main looper, so every check runs on the main thread whichever thread
     * scheduled it; all instances share this handler, but each removes only its own runnable.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Keyed by view.hashCode(); each value holds its view only weakly, so tracking does not keep
     * views alive.
     */
    public final Map<Integer, TrackedView> pendingViews = new HashMap<>();
    /**
     * One fixed Runnable instance lets removeCallbacks find and cancel the earlier posting.
     */
    public final Runnable checkRunnable = this::checkVisibility;
    /**
     * Reused scratch rectangle for getGlobalVisibleRect; only the boolean result is used.
     */
    public final Rect visibleRect = new Rect();

    /**
     * Inside a FragmentActivity the tracker is shared per activity; otherwise each call gets a new
     * instance.
     */
    public static ViewExposureTracker forView(View view) {
        Activity activity = ActivityUtils.getActivityFromView(view);
        if (activity instanceof FragmentActivity) {
            return forActivity((FragmentActivity) activity);
        } else {
            // This instance is not shared, so views tracked through separate calls here are
            // checked separately.
            return new ViewExposureTracker();
        }
    }

    public static ViewExposureTracker forActivity(FragmentActivity activity) {
        // The factory runs only the first time; later calls for the same activity return the
        // stored instance.
        return new ViewModelProvider(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> clazz) {
                return (T) new ViewExposureTracker();
            }
        }).get(ViewExposureTracker.class);
    }

    @Override
    public void onCleared() {
        // Tracked views are dropped when the owning scope is cleared.
        super.onCleared();
        pendingViews.clear();
    }

    public void scheduleCheck() {
        // Default debounce of 100 ms.
        scheduleCheckDelayed(100);
    }

    /**
     * Removing the pending runnable first collapses bursts of requests into one check after the
     * last delay.
     */
    public void scheduleCheckDelayed(long delay) {
        mainHandler.removeCallbacks(checkRunnable);
        mainHandler.postDelayed(checkRunnable, delay);
    }

    public final void checkVisibility() {
        Set<Integer> removeKeys = new HashSet<>();
        for (Map.Entry<Integer, TrackedView> entry : pendingViews.entrySet()) {
            TrackedView holder = entry.getValue();
            View view = holder.viewRef.get();
            if (view == null) {
                removeKeys.add(entry.getKey());
                continue;
            }

            // A view counts as visible only while attached, shown and with some on-screen area.
            boolean isVisible = view.isAttachedToWindow()
                    && view.isShown()
                    && view.getGlobalVisibleRect(visibleRect);
            if (!isVisible) {
                // Leaving view re-arms the callback, so each return to visibility reports again.
                holder.reported = false;
                continue;
            }

            // Example: the view is visible at check 1, which reports; visible at check 2, which
            // does nothing; hidden at check 3, which clears the flag; visible at check 4, which
            // reports again.
            if (!holder.reported) {
                holder.reported = true;
                holder.callback.accept(view);
            }
        }
        // Collected dead entries are removed after the loop to avoid modifying the map
        // mid-iteration.
        for (Integer key : removeKeys) {
            pendingViews.remove(key);
        }
        removeKeys.clear();
    }

    public void trackView(View view, TrackedView holder, long delay) {
        if (view == null) {
            return;
        }
        // The weak reference is filled in here, so a holder passed in only needs its callback set.
        holder.viewRef = new WeakReference<>(view);
        // Keyed by hashCode, so tracking the same view again replaces its earlier callback and
        // reported state.
        pendingViews.put(view.hashCode(), holder);
        // A negative delay registers the view without scheduling a check; it waits for the next
        // scheduleCheck.
        if (delay >= 0) {
            scheduleCheckDelayed(delay);
        }
    }

    public void trackExposure(View view, Consumer<View> callback) {
        // Registering alone never triggers a check, so callers must call scheduleCheck or
        // scheduleCheckDelayed afterwards for the callback to fire.
        trackExposureDelayed(view, callback, -1);
    }

    public void trackExposureDelayed(View view, Consumer<View> callback, long delay) {
        TrackedView holder = new TrackedView();
        holder.callback = callback;
        trackView(view, holder, delay);
    }

    /**
     * Mutable holder: the caller sets callback, trackView sets viewRef, and checkVisibility
     * toggles reported.
     */
    public static class TrackedView {
        public Consumer<View> callback;
        public WeakReference<View> viewRef;
        public boolean reported;
    }
}
