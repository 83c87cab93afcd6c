/*
 * Lifecycle observer that attaches itself to its activity and removes itself on destroy. Create
 * pushes the page onto ActivityStack and registers its broadcast registry. Start and stop change
 * the app holder's started-activity count and notify the holder. Destroy undoes the steps taken on
 * create.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.common.activity.FbActivity;

/**
 * Follows an FbActivity's lifecycle: keeps ActivityStack, registers the page's broadcasts while it
 * lives, and reports start and stop to the app runtime.
 */
public class ActivityObserver implements LifecycleEventObserver {
    public final FbActivity activity;
    public BroadcastRegistry broadcastRegistry;

    public ActivityObserver(FbActivity activity) {
        this.activity = activity;
        // New observers are brought up to the current state, so ON_CREATE still arrives if this
        // object is built during onCreate.
        activity.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        AppContextHolder holder = AppContextHolder.getInstance();
        switch (event) {
            case ON_CREATE:
                ActivityStack.push(activity);
                // The registry can be null when a page has no broadcasts; it is kept so that
                // ON_DESTROY can unregister it.
                broadcastRegistry = activity.createBroadcastRegistry();
                if (broadcastRegistry != null) {
                    broadcastRegistry.registerReceiver(activity);
                }
                break;
            case ON_START:
                if (holder != null) {
                    // Counts the pages between start and stop; nothing is counted while the holder
                    // is null.
                    holder.startedActivities++;
                    holder.onActivityStart(activity);
                }
                break;
            case ON_STOP:
                if (holder != null) {
                    holder.startedActivities--;
                    holder.onActivityStop(activity);
                }
                break;
            case ON_DESTROY:
                if (broadcastRegistry != null) {
                    broadcastRegistry.unregisterReceiver(activity);
                }
                ActivityStack.remove(activity);
                // Removed last, after the page has left ActivityStack, so no further events reach
                // this observer.
                source.getLifecycle().removeObserver(this);
                break;
            default:
                break;
        }
    }
}
