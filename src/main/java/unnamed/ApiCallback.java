/*
 * Callbacks of one API call; every method has an empty default, so implementers override only the
 * steps they need.
 */
package unnamed;

import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.HttpStatusException;

/**
 * Callbacks of an {@link com.vallenix.android.network.api.AbstractApi} call. onParsed runs on the
 * worker thread, the others on the owner's main thread.
 */
public interface ApiCallback<Result> {

    default void onStart() {
    }

    default void onParsed(Result result) {
    }

    default void onSuccess(Result result) {
    }

    default void onFailed(ApiException exception) {
    }

    /**
     * @return true if the status was handled here
     */
    default boolean onHttpStatusException(HttpStatusException exception) {
        // The default false leaves the HTTP status unhandled by this callback.
        return false;
    }

    default void onCancel() {
    }

    default void onFinish() {
    }
}
