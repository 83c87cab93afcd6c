/*
 * Request whose body is the json string, sent as a POST with the JSON media type to the rewritten
 * base URL.
 */
package unnamed;

import com.vallenix.android.network.api.AbstractApi;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Posts a JSON body to the url; the response is decoded by the subclass (nothing by default).
 */
public class FormPostApi<Result> extends BaseDecodeRequest<RequestParams.FormBody, Result> {
    public final String json;

    public FormPostApi(String url, String json) {
        // The form is empty because the body is built from json instead.
        super(url, RequestParams.EMPTY_FORM_INSTANCE);
        this.json = json;
    }

    @Override
    public Request.Builder newRequestBuilder() {
        return new Request.Builder().url(rewriteUrl(baseUrl))
                .post(RequestBody.create(AbstractApi.JSON_MEDIA_TYPE, json == null ? "" : json));
    }
}
