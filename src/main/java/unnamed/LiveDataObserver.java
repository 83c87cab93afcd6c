/*
 * Bridges an API subscription to a MutableLiveData of InterestState. It posts state 2 on an error
 * or a Boolean false result, and state 1 on any other result.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.vallenix.android.network.api2.exception.ApiFailException;

public class LiveDataObserver<T> extends ApiSubscriber<T> {
    public final MutableLiveData<InterestState> callback;
    public final Object tag;

    public LiveDataObserver(MutableLiveData<InterestState> callback) {
        this(callback, null);
    }

    public LiveDataObserver(MutableLiveData<InterestState> callback, Object tag) {
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        String msg = null;
        if (e instanceof ApiFailException) {
            msg = ((ApiFailException) e).getMsg();
        }
        // Only an ApiFailException contributes a message; any other error posts a null message
        // alongside the throwable.
        callback.postValue(new InterestState(2, msg, e));
    }

    @Override
    public void onNext(T response) {
        super.onNext(response);
        if (response instanceof Boolean && Boolean.FALSE.equals(response)) {
            // The payload is the tag when one was given, and otherwise the response itself.
            callback.postValue(new InterestState(2, null, tag != null ? tag : response));
        } else {
            callback.postValue(new InterestState(1, null, tag != null ? tag : response));
        }
    }
}
