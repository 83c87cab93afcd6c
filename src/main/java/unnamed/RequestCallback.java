/*
 * Declares callbacks for one request's lifecycle: start, success, load, cancel, finish, HTTP
 * status errors and API errors.
 */
package unnamed;

import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.HttpStatusException;

@Deprecated
public interface RequestCallback<Result> {
    void onStart();

    void onSuccess(Result result);

    void onLoaded(Result result);

    void onCanceled();

    void onFinish();

    boolean onHttpError(HttpStatusException e);

    void onApiError(ApiException e);
}
