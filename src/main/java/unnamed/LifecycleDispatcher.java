/*
 * Passes Glide lifecycle callbacks on to every registered Target, holding the targets weakly so
 * that registration alone does not keep a target alive.
 */
package unnamed;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.manager.LifecycleListener;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements LifecycleListener {
    /**
     * Backed by a WeakHashMap, so a target drops out once nothing else references it; adding a
     * target twice keeps one entry.
     */
    public final Set<Target<?>> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void onStop() {
        // Iterates a snapshot copy, so a target that adds or removes listeners during its callback
        // does not disturb the loop.
        Iterator it = Util.getSnapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((Target) it.next()).onStop();
        }
    }

    public void clearListeners() {
        this.listeners.clear();
    }

    @NonNull
    public List<Target<?>> getListeners() {
        // Returns a copy, so callers can iterate while the set changes.
        return Util.getSnapshot(this.listeners);
    }

    @Override
    public void onDestroy() {
        Iterator it = Util.getSnapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((Target) it.next()).onDestroy();
        }
    }

    public void addListener(@NonNull Target<?> target) {
        this.listeners.add(target);
    }

    public void removeListener(@NonNull Target<?> target) {
        this.listeners.remove(target);
    }

    @Override
    public void onStart() {
        Iterator it = Util.getSnapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((Target) it.next()).onStart();
        }
    }
}
