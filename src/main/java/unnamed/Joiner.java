/*
 * Joins parts into one string with a fixed separator between consecutive elements, never before
 * the first or after the last. joinArray wraps the array with Arrays.asList, then passes through
 * joinIterable, joinIterator and appendToBuilder to appendTo. appendTo turns each part into text
 * through toCharSequence. useForNull returns an anonymous subclass that overrides only
 * toCharSequence, so every join method picks up its null handling. The separator is final and
 * shared with copies made by the prototype constructor.
 */
package unnamed;
import com.google.common.base.Preconditions;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class Joiner {
    public final String separator;
    public Joiner(String separator) {
        this.separator = Preconditions.checkNotNull(separator);
    }

    /**
     * Copies only the separator; useForNull uses this so the returned joiner keeps the same
     * separator.
     */
    public Joiner(Joiner prototype) {
        this.separator = prototype.separator;
    }

    /** Returns a joiner which automatically places {@code separator} between consecutive elements. */
    public static Joiner ofChar(char separator) {
        return new Joiner(String.valueOf(separator));
    }

    /**
     * Returns a joiner which automatically places {@code separator} between consecutive elements.
     */
    public static Joiner ofString(String separator) {
        return new Joiner(separator);
    }

    @CanIgnoreReturnValue
    public <A extends Appendable> A appendTo(A appendable, Iterator<?> parts) throws IOException {
        Preconditions.checkNotNull(appendable);
        // Example: parts "a", 1, "c" with separator ", " append "a, 1, c"; an empty iterator
        // appends nothing and returns the appendable unchanged.
        if (parts.hasNext()) {
            appendable.append(toCharSequence(parts.next()));
            while (parts.hasNext()) {
                appendable.append(separator);
                appendable.append(toCharSequence(parts.next()));
            }
        }
        return appendable;
    }

    @CanIgnoreReturnValue
    public final StringBuilder appendToBuilder(StringBuilder builder, Iterator<?> parts) {
        // A StringBuilder's append does not throw IOException, so the checked exception is
        // rethrown unchecked as an AssertionError.
        try {
            appendTo(builder, parts);
        } catch (IOException impossible) {
            throw new AssertionError(impossible);
        }
        return builder;
    }

    public final String joinIterable(Iterable<?> parts) {
        return joinIterator(parts.iterator());
    }

    public final String joinIterator(Iterator<?> parts) {
        return appendToBuilder(new StringBuilder(), parts).toString();
    }

    public final String joinArray(Object[] parts) {
        // A null array throws NullPointerException here, before any joining starts.
        return joinIterable(Arrays.asList(parts));
    }

    public CharSequence toCharSequence(Object part) {
        // Without useForNull a null part throws NullPointerException, and the parts before it are
        // already in the appendable.
        Preconditions.checkNotNull(part);
        return (part instanceof CharSequence) ? (CharSequence) part : part.toString();
    }

    public Joiner useForNull(final String nullText) {
        Preconditions.checkNotNull(nullText);
        return new Joiner(this) {
            @Override
            public CharSequence toCharSequence(@NullableDecl Object part) {
                // Non-null parts go through the outer joiner's conversion, so only null handling
                // differs.
                return part == null ? nullText : Joiner.this.toCharSequence(part);
            }

            @Override
            public Joiner useForNull(String nullText) {
                // Calling useForNull again on the returned joiner throws instead of replacing the
                // first null text.
                throw new UnsupportedOperationException("already specified useForNull");
            }
        };
    }
}
