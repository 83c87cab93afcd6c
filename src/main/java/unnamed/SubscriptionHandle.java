package unnamed;

/**
 * A running subscription that can be cancelled.
 */
public interface SubscriptionHandle {

    void dispose();

    boolean isDisposed();
}
