package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Comparator;
import java.util.SortedSet;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A {@link SetMultimap} whose values for a given key are kept in a {@link SortedSet}.
 */
public interface SortedSetMultimap<K, V> extends SetMultimap<K, V> {
    /**
     * Returns the values for the given key as a {@link SortedSet}.
     */
    @Override
    SortedSet<V> get(@NullableDecl K key);

    /**
     * Removes the values for the given key and returns them as a {@link SortedSet}.
     */
    @CanIgnoreReturnValue
    @Override
    SortedSet<V> removeAll(@NullableDecl Object key);

    /**
     * Replaces the values for the given key and returns the previous ones as a {@link SortedSet}.
     */
    @CanIgnoreReturnValue
    @Override
    SortedSet<V> replaceValues(K key, Iterable<? extends V> values);

    /**
     * Returns the comparator that orders a multimap's values.
     */
    Comparator<? super V> valueComparator();
}
