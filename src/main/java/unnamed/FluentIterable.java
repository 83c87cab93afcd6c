/*
 * Wraps any iterable so that filtering, concatenation and set copying can be chained. A wrapped
 * iterable is kept in optionalIterable, while subclasses that iterate themselves leave it absent.
 * getDelegate picks whichever applies, so every operation reads from the real source rather than
 * going through the wrapper.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;

import java.util.Iterator;

public abstract class FluentIterable<E> implements Iterable<E> {
    public final Optional<Iterable<E>> optionalIterable;

    public FluentIterable() {
        this.optionalIterable = Optional.absent();
    }

    public static <T> FluentIterable<T> concat(Iterable<? extends T> iterable, Iterable<? extends T> iterable2) {
        return concatAll(iterable, iterable2);
    }

    public static <T> FluentIterable<T> concatAll(Iterable<? extends T>... iterables) {
        // Each part is checked up front, so a null part fails at once with a NullPointerException
        // instead of later during iteration.
        for (Iterable<? extends T> iterable : iterables) {
            Preconditions.checkNotNull(iterable);
        }
        return new ConcatenatedIterable(iterables);
    }

    public static <E> FluentIterable<E> from(final Iterable<E> iterable) {
        // An instance that is already fluent is returned as it is, which avoids a second layer of
        // wrapping.
        if (iterable instanceof FluentIterable) {
            return (FluentIterable) iterable;
        }
        return new FluentIterable<E>(iterable) {
            @Override
            public Iterator<E> iterator() {
                return iterable.iterator();
            }
        };
    }

    public final FluentIterable<E> filter(Predicate<? super E> predicate) {
        return from(Iterables.filter(getDelegate(), predicate));
    }

    public final Iterable<E> getDelegate() {
        return this.optionalIterable.or(this);
    }

    public final ImmutableSet<E> toImmutableSet() {
        return ImmutableSet.copyOf(getDelegate());
    }

    @Override
    public String toString() {
        return Iterables.toString(getDelegate());
    }

    public FluentIterable(Iterable<E> iterable) {
        Preconditions.checkNotNull(iterable);
        // An iterable that is this very instance is stored as absent, so getDelegate falls back to
        // this and the object never holds a reference to itself.
        this.optionalIterable = Optional.fromNullable(this == iterable ? null : iterable);
    }
}
