/*
 * Builds its HTTP request from a url field that can be changed after construction, with the form's
 * parameters added through UrlBuilder. Subclasses override buildRequest to use another method or
 * body.
 */
package unnamed;

import com.vallenix.android.network.api.AbstractApi;

import okhttp3.Request;

/**
 * Form request whose HTTP request is built by buildRequest; by default a GET of the form's URL.
 * Subclasses may change the URL (setUrl) or build a request of another method.
 */
public class BaseFormRequest2<Form extends FormType, Result> extends BaseApi<Form, Result> {
    public String url;

    public BaseFormRequest2(String url, Form form) {
        super(url, form);
        this.url = url;
    }

    public void setUrl(String url) {
        this.url = url;
        // Resetting cachedUrl drops any URL worked out from the old value.
        this.cachedUrl = null;
    }

    public void setCallback(ApiCallback<Result> callback) {
        this.callback = callback;
    }

    public String getTag() {
        return logTag();
    }

    public Request.Builder buildRequest() {
        // The form becomes part of the URL, and rewriteUrl is applied after that.
        return new Request.Builder().url(rewriteUrl(UrlBuilder.build(url, form)));
    }

    @Override
    public Request.Builder newRequestBuilder() {
        return buildRequest();
    }
}
