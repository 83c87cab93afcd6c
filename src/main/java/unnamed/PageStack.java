/*
 * The top of the stack is the end of the list, and pop and peek on an empty stack return null
 * instead of throwing.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A list used as a stack: push adds on top (the end), peek reads the top or null when empty.
 */
public class PageStack<T> extends ArrayList<T> {

    public void push(T item) {
        add(item);
    }

    public T peek() {
        return isEmpty() ? null : get(size() - 1);
    }

    public T pop() {
        return isEmpty() ? null : remove(size() - 1);
    }
}
