package unnamed;

/**
 * Receives one result value.
 */
public interface ResultCallback2<T> {
    void onResult(T result);
}
