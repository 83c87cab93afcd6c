/*
 * Last-in-first-out stack over an ArrayList, so the item pushed last pops first.
 */
package unnamed;

import java.util.ArrayList;

public class ObjectStack<T> {
    public ArrayList<T> items;

    public ObjectStack(int size) {
        items = new ArrayList<T>(size);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public T pop() {
        // Popping an empty stack throws IndexOutOfBoundsException, so check isEmpty first.
        return items.remove(items.size() - 1);
    }

    public void push(T item) {
        items.add(item);
    }
}
