/*
 * Keeps at most one store per exercise id in a static map and counts holders, so a store lives
 * until the last holder releases it; both methods lock on the class. Each store saves itself to
 * prefs, so a store dropped from the map is rebuilt with the same choices by the next obtain.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One shared OptionExcludeStore per exercise while any screen holds it.
 */
public class OptionExcludeStores {
    public static final Map<Long, OptionExcludeStore> stores = new HashMap<>();

    /** Returns current when it already belongs to the exercise, otherwise the shared store. */
    public static synchronized OptionExcludeStore obtain(long exerciseId, OptionExcludeStore current) {
        // The current store is returned without touching its refCount.
        if (current != null && current.exerciseId == exerciseId) {
            return current;
        }
        OptionExcludeStore store = stores.get(exerciseId);
        if (store == null) {
            store = new OptionExcludeStore(exerciseId);
            stores.put(exerciseId, store);
        }
        store.refCount++;
        return store;
    }

    public static synchronized void release(OptionExcludeStore store) {
        store.refCount--;
        // At zero the map entry is removed; the store object itself keeps working for anyone still
        // referencing it.
        if (store.refCount <= 0) {
            stores.remove(store.exerciseId);
        }
    }
}
