package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BoundedList<E> {
    public int maxSize;
    public float trimRatio = 0.20f;
    public boolean enabled;
    public List<E> items;

    public BoundedList(int maxSize) {
        this.maxSize = maxSize;
        this.items = new CopyOnWriteArrayList<>();
    }

    public void add(E item) {
        items.add(item);
        trim();
    }

    // Once maxSize is reached, keeps only a tail slice of the list.
    public final void trim() {
        // enabled defaults to false, so the list grows without limit until it is set.
        if (!enabled) {
            return;
        }
        if (items.size() < maxSize) {
            return;
        }
        final int maxIndex = items.size();
        // Example: size 10, maxSize 10, ratio 0.2 gives maxIndex 10 and minIndex 2. subList(2, 10)
        // keeps 8 items.
        final int minIndex = maxIndex - maxSize + (int) (maxSize * trimRatio);
        // items becomes a new list holding a copy of the kept slice.
        items = new CopyOnWriteArrayList<>(items.subList(minIndex, maxIndex));
    }

    public void clear() {
        items.clear();
    }

    public List<E> getItems() {
        return items;
    }
}
