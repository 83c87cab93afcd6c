/*
 * A bounded history backed by an ArrayList: add appends the item, then trims the list from the
 * front.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that keeps only the newest maxSize items: adding beyond that drops the oldest.
 */
public class LimitedList<T> {
    public final int maxSize;
    public final List<T> items = new ArrayList<>();

    public LimitedList(int maxSize) {
        this.maxSize = maxSize;
    }

    public void add(T item) {
        items.add(item);
        // With maxSize 3, adding a fourth item drops the first one. With maxSize 0 or less, the
        // list is empty after every add.
        while (items.size() > maxSize) {
            items.remove(0);
        }
    }

    public List<T> getItems() {
        return items;
    }
}
