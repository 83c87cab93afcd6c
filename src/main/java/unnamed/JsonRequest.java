/*
 * Sends a fixed JSON string as a POST body through BaseApi and offers two empty hooks. The form is
 * always the empty one; the request content comes only from json. The hooks run after BaseApi's
 * own delivery and finish steps.
 */
package unnamed;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POSTs a JSON body and decodes the answer with parseResponse; onSuccess and onFinish are the
 * result and end-of-request hooks.
 */
public class JsonRequest<Result> extends BaseApi<RequestParams.FormBody, Result> {
    public final String json;

    public JsonRequest(String url, String json) {
        super(url, RequestParams.EMPTY_FORM_INSTANCE);
        this.json = json;
    }

    @Override
    public Request.Builder newRequestBuilder() {
        // A null json is sent as an empty body, not the text "null", with JSON_MEDIA_TYPE as the
        // content type.
        return super.newRequestBuilder().post(RequestBody.create(JSON_MEDIA_TYPE, json == null ? "" : json));
    }

    @Override
    public void deliverSuccess(Result result) {
        // The base delivery runs first, then the subclass hook.
        super.deliverSuccess(result);
        onSuccess(result);
    }

    @Override
    public void onFinished() {
        // onFinish runs after the base finish step, and is reached whether or not onSuccess ran.
        super.onFinished();
        onFinish();
    }

    public void onSuccess(Result result) {
    }

    public void onFinish() {
    }
}
