/*
 * Bounded list where each add trims from the front until the size fits, all under the instance
 * lock. With maxSize 3, adding a fourth item removes the first; with maxSize 0 every add is
 * removed again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps at most maxSize items; adding beyond that drops the oldest.
 */
public class FixedSizeList<T> {

    public final int maxSize;
    public final LinkedList<T> items = new LinkedList<>();

    public FixedSizeList(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized void add(T item) {
        items.add(item);
        while (items.size() > maxSize) {
            items.removeFirst();
        }
    }

    public synchronized void clear() {
        items.clear();
    }

    /**
     * The list itself, not a copy: the views hold it and redraw it when told it changed.
     */
    public synchronized List<T> toList() {
        return items;
    }
}
