/*
 * Abstract request that POSTs a prepared string body with the JSON media type, handing the base
 * class an empty form.
 */
package unnamed;

import com.vallenix.android.network.api.AbstractApi;

import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class PostFormRequest<RESULT> extends BaseFormRequest<RequestParams.FormBody, RESULT> {
    public String content;

    public PostFormRequest(String url, String content) {
        this(url, content, null);
    }

    public PostFormRequest(String url, String content, ApiCallback<RESULT> callback) {
        // The base gets an empty form; the real payload is content.
        super(url, RequestParams.EMPTY_FORM_INSTANCE, callback);
        this.content = content;
    }

    @Override
    public Request.Builder newRequestBuilder() {
        // The body is built from content only when the builder is created, so changes to the
        // public field before then are what get sent.
        return super.newRequestBuilder()
                .post(RequestBody.create(AbstractApi.JSON_MEDIA_TYPE, content));
    }

}
