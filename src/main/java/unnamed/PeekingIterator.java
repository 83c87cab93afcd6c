package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Iterator;

/**
 * peek() followed by next() must yield equal elements. An implementation holding a peeked element
 * has to return an equal one from next().
 */
public interface PeekingIterator<E> extends Iterator<E> {

    /**
     * Returns the next element in the iteration, without advancing the iteration.
     *
     * <p>Calls to {@code peek()} should not change the state of the iteration, except that it <i>may</i>
     * prevent removal of the most recent element via {@link #remove()}.
     *
     * @throws NoSuchElementException if the iteration has no more elements according to {@link
     *     #hasNext()}
     */
    E peek();

    /**
     * {@inheritDoc}
     *
     * <p>The objects returned by consecutive calls to {@link #peek()} then {@link #next()} are
     * guaranteed to be equal to each other.
     */
    @Override
    @CanIgnoreReturnValue
    E next();
}
