/*
 * Static helpers over collections: an unchecked cast, an all-elements containment test, contains
 * and remove that turn type or null failures into false, and an AbstractCollection-style toString
 * whose builder is sized from the collection size.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Collection;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CollectionHelper {

    public static <T> Collection<T> castToCollection(Iterable<T> iterable) {
        // No check is made, so an Iterable that is not a Collection throws ClassCastException
        // here.
        return (Collection<T>) iterable;
    }

    /**
     * Returns {@code true} if {@code collection} contains all elements in {@code elementsToFind}.
     */
    public static boolean containsAllElements(
            Collection<?> collection, Collection<?> elementsToFind) {
        // Each element is tested with the collection's own contains and the scan stops at the
        // first miss; an empty elementsToFind returns true.
        for (Object e : elementsToFind) {
            if (!collection.contains(e)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a new {@code StringBuilder} initialized with a default capacity.
     */
    public static StringBuilder newBuilderForSize(int size) {
        CollectionPreconditions.checkNonnegative(size, "size");
        // The long multiply avoids int overflow for large sizes, and the capacity is capped at
        // 2^30. For example, size 3 gives capacity 24.
        return new StringBuilder((int) Math.min(size * 8L, 1L << 30));
    }

    /**
     * An implementation of {@link java.util.Collection#contains}.
     */
    public static boolean safeContains(Collection<?> collection, @NullableDecl Object object) {
        Preconditions.checkNotNull(collection);
        // Collections may reject lookups of a foreign type or of null by throwing; those two
        // exceptions become false, while a null collection still fails the Guava checkNotNull
        // above.
        try {
            return collection.contains(object);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    /**
     * An implementation of {@link java.util.Collection#remove}.
     */
    public static boolean safeRemove(Collection<?> collection, @NullableDecl Object object) {
        Preconditions.checkNotNull(collection);
        try {
            return collection.remove(object);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    /**
     * An implementation of {@link java.util.AbstractCollection#toString}.
     */
    public static String toStringImpl(final Collection<?> collection) {
        StringBuilder sb = newBuilderForSize(collection.size());
        sb.append('[');
        boolean first = true;
        for (Object o : collection) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            // A collection that holds itself is printed as a placeholder. Appending it would call
            // its toString again and recurse without end.
            if (o == collection) {
                sb.append("(this Collection)");
            } else {
                sb.append(o);
            }
        }
        return sb.append(']').toString();
    }
}
