/*
 * Subscriber that turns an API stream into LoadResult values posted to a LiveData, with a failure
 * code and a success code. postValue allows posting from the IO thread.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.vallenix.android.network.api2.exception.ApiFailException;

public class ResultObserver<T> extends ApiSubscriber<T> {
    public final MutableLiveData<LoadResult> liveData;

    public final Object tag;


    public ResultObserver(MutableLiveData<LoadResult> liveData) {
        this(liveData, null);
    }

    public ResultObserver(MutableLiveData<LoadResult> liveData, Object tag) {
        this.liveData = liveData;
        this.tag = tag;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        String msg = null;
        // Only ApiFailException supplies a message; any other error posts a null message with the
        // throwable attached.
        if (e instanceof ApiFailException) {
            msg = ((ApiFailException) e).getMsg();
        }
        // 2：失败
        liveData.postValue(new LoadResult(2, msg, e));
    }

    @Override
    public void onNext(T rsp) {
        super.onNext(rsp);

        // A Boolean false counts as a failure even though it arrived through onNext. In both
        // branches the payload is the tag when one was given, otherwise the response.
        if (rsp instanceof Boolean && Boolean.FALSE.equals(rsp)) {
            liveData.postValue(new LoadResult(
                    2, null, tag != null ? tag : rsp));
        } else {
            // 1：成功
            liveData.postValue(new LoadResult(
                    1, null, (tag != null ? tag : rsp)));
        }
    }
}
