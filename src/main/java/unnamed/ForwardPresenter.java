/*
 * Posts a forward request off the main thread and publishes its progress as InterestState through
 * one LiveData the screen observes.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.post.forward.ForwardPostRequest;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends a forward. The state goes out as code 0 while sending, 1 when done (data is the new post)
 * and 2 on failure (with a message).
 */
public class ForwardPresenter {
    public final MutableLiveData<InterestState> liveData = new MutableLiveData<>();

    public LiveData<InterestState> getLiveData() {
        return liveData;
    }

    public void send(ForwardPostRequest request) {
        // setValue is synchronous, so send must run on the main thread; observers see the sending
        // state before the request starts.
        liveData.setValue(new InterestState(0));
        MainPageApi.instance().forwardPost(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseRsp<Post>>() {
                    @Override
                    public void onNext(BaseRsp<Post> rsp) {
                        super.onNext(rsp);
                        // A null or unsuccessful response also fails, with the server message when
                        // there is one and the default text otherwise.
                        if (rsp != null && rsp.isSuccess()) {
                            liveData.setValue(new InterestState(1, null, rsp.getData()));
                        } else {
                            liveData.setValue(new InterestState(2, rsp != null && rsp.getMsg() != null ? rsp.getMsg() : "转发失败", null));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network or parse errors carry the throwable as data instead of a post.
                        liveData.setValue(new InterestState(2, "转发失败", e));
                    }
                });
    }
}
