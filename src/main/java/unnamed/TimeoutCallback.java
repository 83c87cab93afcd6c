package unnamed;

/**
 * Interface to receive timeout errors.
 */
public interface TimeoutCallback extends BaseCallback {
    /**
     * Called on a timeout error.
     */
    void onTimeoutError(long timeout, Throwable t);
}
