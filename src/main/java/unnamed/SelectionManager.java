/*
 * Provides a lazily created, process-wide holder for a set of selected integer ids and a
 * SelectionStore. getInstance creates the holder under the class lock. The id methods act directly
 * on a HashSet, so duplicate adds collapse and removing an absent id does nothing.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class SelectionManager {

    public static SelectionManager instance;

    public SelectionStore store = new SelectionStore();
    public Set<Integer> selectedIds = new HashSet<>();

    public static SelectionManager getInstance() {
        synchronized (SelectionManager.class) {
            if (instance == null) {
                instance = new SelectionManager();
            }
            return instance;
        }
    }

    public void addId(int id) {
        selectedIds.add(id);
    }

    public void removeId(int id) {
        selectedIds.remove(id);
    }

    public boolean containsId(int id) {
        return selectedIds.contains(id);
    }

    public SelectionStore getStore() {
        return store;
    }
}
