/*
 * Keeps a list of change listeners without duplicates and calls each one in insertion order from
 * notifyListeners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {

    public List<ChangeListener> listeners = new ArrayList<>();

    public void addListener(ChangeListener l) {
        // contains uses equals, so an equal listener added twice is registered once and one
        // removeListener call removes it.
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void removeListener(ChangeListener l) {
        listeners.remove(l);
    }

    public void notifyListeners() {
        for (ChangeListener l : listeners) {
            l.onChanged();
        }
    }
}
