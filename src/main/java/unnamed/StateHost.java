/*
 * A page that others can ask whether it is gone, and that hands out its callback delegate.
 */
package unnamed;

/** A page whose state others ask about. */
public interface StateHost {
    boolean isFinishedOrDestroyed();

    ActivityCallbacks.Delegate getCallbackDelegate();
}
