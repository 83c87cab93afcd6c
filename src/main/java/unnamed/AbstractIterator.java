/*
 * Turns a single computeNext hook into a lazy Iterator: hasNext asks the subclass for one element,
 * which the subclass reports by calling setNext or done, and next hands out that element and
 * resets the state so the following hasNext computes again. The shared state moves from NotReady
 * to Ready and back, or to Done at the end.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.collections.State;

public abstract class AbstractIterator<T> implements Iterator<T> {
    public T nextValue;
    public State state = State.NotReady;

    public abstract void computeNext();

    public final void done() {
        this.state = State.Done;
    }

    public final void setNext(T value) {
        this.nextValue = value;
        this.state = State.Ready;
    }

    /**
     * Marks the state Failed before calling the hook, so the mark stays unless computeNext ends
     * with setNext or done; returns true only when an element was set.
     */
    public final boolean tryToComputeNext() {
        this.state = State.Failed;
        computeNext();
        if (this.state == State.Ready) {
            return true;
        }
        return false;
    }

    @Override
    public boolean hasNext() {
        boolean result = true;
        // A Failed state means an earlier computeNext returned without calling setNext or done, or
        // threw, and every later call is rejected here.
        if (!(this.state != State.Failed)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        State state2 = this.state;
        if (state2 == State.Done) {
            result = false;
        } else if (state2 != State.Ready) {
            return tryToComputeNext();
        }
        return result;
    }

    @Override
    public T next() {
        if (hasNext()) {
            this.state = State.NotReady;
            return this.nextValue;
        }
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
