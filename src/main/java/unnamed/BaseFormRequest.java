/*
 * Builds a url-encoded POST from the form's parameters and is, by default, its own ApiCallback.
 * The callback hooks are overridden in subclasses and call(owner) sends the request through the
 * base enqueue. The loading dialog the base request shows comes from getLoadingDialogClass.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * POSTs its form as url-encoded fields to the url. The request is its own callback: subclasses
 * override onStart/onSuccess/onFailed/onHttpStatusException/onFinish, and call(owner) sends it.
 */
public class BaseFormRequest<Form extends FormType, Result> extends BaseApi<Form, Result> implements ApiCallback<Result> {

    public BaseFormRequest(String url, Form form) {
        super(url, form);
        // The request is its own callback until the three-argument constructor gives another one.
        this.callback = this;
    }

    /**
     * Reports to the given callback instead of itself; a null callback leaves it its own.
     */
    public BaseFormRequest(String url, Form form, ApiCallback<Result> callback) {
        super(url, form);
        this.callback = callback != null ? callback : this;
    }

    @Override
    public Request.Builder newRequestBuilder() {
        FormBody.Builder body = new FormBody.Builder();
        // A null form sends an empty POST body, not no body.
        if (form != null) {
            for (FormParam param : form.listParams()) {
                // Null values are sent as empty fields rather than dropped, so the server always
                // sees every parameter name.
                body.add(param.getName(), param.getValue() == null ? "" : param.getValue());
            }
        }
        // The URL is baseUrl passed through rewriteUrl; form fields go only in the body, never in
        // the query.
        return new Request.Builder().url(rewriteUrl(baseUrl)).post(body.build());
    }

    /**
     * Sends the request in the background; the callbacks arrive on the owner's main thread.
     */
    public void call(ApiOwner owner) {
        enqueue(owner);
    }

    /**
     * The loading dialog shown on the owner while the request runs; none by default.
     */
    public Class<? extends DialogFragment> getLoadingDialogClass() {
        return null;
    }

    @Override
    public Class<? extends DialogFragment> defaultLoadingDialog() {
        return getLoadingDialogClass();
    }

    public String getApiName() {
        return getClass().getSimpleName();
    }
}
