package unnamed;

/**
 * A pending task that can be cancelled.
 */
public interface TaskDisposable {

    void dispose();

    boolean isDisposed();
}
