/*
 * Runnable posted by CallbackWrapper that reports a failure to the wrapped callback, passing the
 * outer ExecutorCallbackCall as the call rather than the delegate.
 */
package unnamed;

public class FailureRunnable implements Runnable {
    public final CallbackWrapper callbackWrapper;
    public final Throwable t;

    public FailureRunnable(CallbackWrapper callbackWrapper, Throwable t) {
        this.callbackWrapper = callbackWrapper;
        this.t = t;
    }

    @Override
    public void run() {
        callbackWrapper.callback.onFailure(callbackWrapper.outer, t);
    }
}
