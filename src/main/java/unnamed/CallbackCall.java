/*
 * Wraps an OkHttp Call so that each synchronous execute hands its Response to the
 * CourseCacheVersionManager before returning it. Clone wraps a clone of the delegate with the same
 * manager.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class CallbackCall extends ForwardingCall {
    public final Call call;
    public final CourseCacheVersionManager callback;

    public CallbackCall(Call delegate, CourseCacheVersionManager callback) {
        super(delegate);
        this.call = delegate;
        this.callback = callback;
    }

    @Override
    public Response execute() throws IOException {
        // If execute throws, the exception propagates and the manager is not called.
        Response response = super.execute();
        callback.updateFromResponse(response);
        return response;
    }

    @Override
    public Call clone() {
        return new CallbackCall(call.clone(), callback);
    }
}
