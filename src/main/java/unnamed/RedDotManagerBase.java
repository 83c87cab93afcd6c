/*
 * Holds a list of refresh callbacks guarded by the object's lock, ignoring null and duplicate
 * registrations, and calls them all on refresh.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the refresh callbacks of the producers that show one kind of red dot.
 */
public abstract class RedDotManagerBase {
    public final List<RefreshCallback> callbacks = new ArrayList<>();

    public synchronized void register(RefreshCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public synchronized void unregister(RefreshCallback callback) {
        callbacks.remove(callback);
    }

    public void refresh() {
        List<RefreshCallback> list;
        synchronized (this) {
            // The copy is taken under the lock and the callbacks run outside it, so a callback may
            // register or unregister without a ConcurrentModificationException. Changes made
            // mid-refresh take effect from the next refresh.
            list = new ArrayList<>(callbacks);
        }
        for (RefreshCallback callback : list) {
            callback.refresh();
        }
    }
}
