package unnamed;

/**
 * Receives one value.
 */
public interface ValueConsumer<T> extends Consumer<T> {
}
