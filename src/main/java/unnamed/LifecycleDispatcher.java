package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements LoadableLifecycle {
    /**
     * Keys are weakly held, so a listener no longer referenced elsewhere can drop out without
     * removeListener being called.
     */
    public final Set<Target2<?>> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void onStop() {
        // Iterates what getSnapshot returns, not the live set; onStart and onRelease follow the
        // same pattern.
        Iterator it = CollectionUtils3.getSnapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((Target2) it.next()).onStop();
        }
    }

    public void clearListeners() {
        this.listeners.clear();
    }

    @NonNull
    public List<Target2<?>> getListeners() {
        return CollectionUtils3.getSnapshot(this.listeners);
    }

    @Override
    public void onRelease() {
        Iterator it = CollectionUtils3.getSnapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((Target2) it.next()).onRelease();
        }
    }

    /**
     * Adding a listener that is already present has no effect.
     */
    public void addListener(@NonNull Target2<?> target) {
        this.listeners.add(target);
    }

    public void removeListener(@NonNull Target2<?> target) {
        this.listeners.remove(target);
    }

    @Override
    public void onStart() {
        Iterator it = CollectionUtils3.getSnapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((Target2) it.next()).onStart();
        }
    }
}
