package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * Provides synchronous access to a result of type {@code T}.
 */
public interface ResultGetter<T> {
    /**
     * Gets the result.
     */
    @CanIgnoreReturnValue
    T get();
}
