/*
 * Holds row views without nulls or duplicates and calls refresh on each of them when notified.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the rows that wait for their content and refreshes them on request.
 */
public class ViewNotifier {
    public final List<ListItemView> listeners = new ArrayList<>();

    public void addListener(ListItemView listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void notifyListeners() {
        // Iterates over a copy, so a refresh that adds listeners does not break the loop with a
        // ConcurrentModificationException.
        for (ListItemView listener : new ArrayList<>(listeners)) {
            listener.refresh();
        }
    }
}
