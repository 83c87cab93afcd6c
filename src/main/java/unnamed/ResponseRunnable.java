/*
 * Runnable posted by CallbackWrapper that delivers a response on the callback executor. If the
 * call has been cancelled by the time this runs, the callback gets an IOException("Canceled")
 * failure instead of the response.
 */
package unnamed;

import retrofit2.Response;

import java.io.IOException;

public class ResponseRunnable implements Runnable {
    public final CallbackWrapper callbackWrapper;
    public final Response response;

    public ResponseRunnable(CallbackWrapper callbackWrapper, Response response) {
        this.callbackWrapper = callbackWrapper;
        this.response = response;
    }

    @Override
    public void run() {
        if (callbackWrapper.outer.delegate.isCanceled()) {
            callbackWrapper.callback.onFailure(callbackWrapper.outer, new IOException("Canceled"));
        } else {
            callbackWrapper.callback.onResponse(callbackWrapper.outer, response);
        }
    }
}
