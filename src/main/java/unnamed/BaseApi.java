/*
 * Response parsing chains parseBody to decodeResponse to parseResponse, and a subclass may
 * override any step; with none overridden the result is null. Off the main thread, execute
 * delegates to AbstractApi, and any exception is logged and turned into null.
 */
package unnamed;

import android.os.Looper;
import android.util.Log;

import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.exception.DecodeResponseException;

/**
 * Old-style request: the body string is decoded by decodeResponse, which by default hands it to
 * parseResponse. execute runs the call in place; called on the main thread it is sent in the
 * background instead and answers null.
 */
public class BaseApi<Form extends FormType, Result> extends AbstractApi<Form, Result> {

    public BaseApi(String url, Form form) {
        super(url, form);
    }

    public BaseApi(String url, Form form, ApiCallback<Result> callback) {
        super(url, form, callback);
    }

    @Override
    public Result parseBody(String body) throws DecodeResponseException {
        return decodeResponse(body);
    }

    public Result decodeResponse(String content) throws DecodeResponseException {
        return parseResponse(content);
    }

    public Result parseResponse(String json) throws DecodeResponseException {
        return null;
    }

    @Override
    public Result execute(ApiOwner owner) {
        // On the main thread the request is enqueued and null is returned at once, so the caller
        // cannot tell this case from a failure.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            enqueue(owner);
            return null;
        }
        try {
            return super.execute(owner);
        } catch (Exception e) {
            Log.e(logTag(), "request failed: " + baseUrl, e);
            return null;
        }
    }
}
