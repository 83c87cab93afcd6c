/*
 * List-iterator base whose add and set always throw UnsupportedOperationException. Both are final,
 * so subclasses supply only navigation and cannot enable writes.
 */
package unnamed;

import java.util.ListIterator;

public abstract class ReadOnlyListIterator<E> extends UnmodifiableIterator<E> implements ListIterator<E> {
    @Override
    @Deprecated
    public final void add(E unused) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(E unused) {
        throw new UnsupportedOperationException();
    }
}
