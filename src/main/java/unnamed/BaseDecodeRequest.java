/*
 * Turns the base request's success and error delivery into the older onSuccess and onFailed(code,
 * message) pair. Both hooks run after the base handling.
 */
package unnamed;

import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.HttpStatusException;

/**
 * Old-style request that reports to its own onSuccess / onFailed(code, message).
 */
public class BaseDecodeRequest<Form extends FormType, Result> extends BaseApi<Form, Result> {

    public BaseDecodeRequest(String url, Form form) {
        super(url, form);
    }

    public void onSuccess(Result result) {
    }

    public void onFailed(int errorCode, String msg) {
    }

    @Override
    public void deliverSuccess(Result result) {
        super.deliverSuccess(result);
        onSuccess(result);
    }

    @Override
    public void onError(ApiException exception) {
        super.onError(exception);
        // Only HTTP status errors carry a real code; any other failure is reported with -1.
        int code = exception instanceof HttpStatusException ? ((HttpStatusException) exception).getStatusCode() : -1;
        onFailed(code, exception.getMessage());
    }
}
