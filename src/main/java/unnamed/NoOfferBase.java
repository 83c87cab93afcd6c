package unnamed;

/**
 * Base {@link TypedSource} that does not support {@code offer}.
 *
 * @param <T> class this source produce
 */
public abstract class NoOfferBase<T> implements TypedSource<T> {
    /**
     * Final and always throws, so every subclass is a read-only source.
     */
    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
