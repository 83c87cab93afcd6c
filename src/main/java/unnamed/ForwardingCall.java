/*
 * Wraps an OkHttp Call and passes request, execute, enqueue, cancel, state checks and timeout to
 * it unchanged; subclasses override what they alter.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;

/**
 * A call that hands everything to another call; subclasses change the parts they need.
 */
public abstract class ForwardingCall implements Call {
    public final Call delegate;

    public ForwardingCall(Call delegate) {
        this.delegate = delegate;
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Response execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public void enqueue(Callback responseCallback) {
        delegate.enqueue(responseCallback);
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    /**
     * Left abstract because a copy must wrap a fresh delegate in the subclass's own type; an
     * OkHttp call runs only once, so the copy cannot reuse the delegate.
     */
    @Override
    public abstract Call clone();
}
