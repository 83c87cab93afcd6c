/*
 * ViewModel for the home page of the user fixed at construction. Each load method subscribes a
 * HeraApi call on the io scheduler and delivers results on the main thread, where setValue is
 * allowed. Home info successes go to homeInfo and failures to errorRsp, so the page observes both.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.business.moment.bean.UserMainPageInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A user's home page: the page info (or the failed answer when it cannot be loaded) and the
 * number of new fans.
 */
public class MainPageViewModel extends ViewModel {
    public final int userId;
    public final MutableLiveData<UserMainPageInfo> homeInfo = new MutableLiveData<>();
    public final MutableLiveData<BaseRsp<?>> errorRsp = new MutableLiveData<>();
    public final MutableLiveData<Integer> fansNotifyCount = new MutableLiveData<>();

    public MainPageViewModel(int userId) {
        this.userId = userId;
    }

    public MutableLiveData<UserMainPageInfo> getHomeInfo() {
        return homeInfo;
    }

    public MutableLiveData<BaseRsp<?>> getErrorRsp() {
        return errorRsp;
    }

    public MutableLiveData<Integer> getFansNotifyCount() {
        return fansNotifyCount;
    }

    public void loadHomeInfo() {
        HeraApi.createService().getUserMainPage(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    // Success needs a non-null response, a success flag and non-null data, so a
                    // successful answer with null data is treated as an error.
                    if (rsp != null && rsp.isSuccess() && rsp.getData() != null) {
                        homeInfo.setValue(rsp.getData());
                    } else {
                        // A failed server answer is passed on unchanged so its own message reaches
                        // the page. Only a null response gets a locally built failure.
                        errorRsp.setValue(rsp != null ? rsp : failure("加载失败"));
                    }
                }, throwable -> errorRsp.setValue(failure("加载失败，请检查网络")));
    }

    public void loadFansNotify() {
        HeraApi.createService().getFansNotifyCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    // Failed fan-count answers and errors are dropped, so the last value stays.
                    if (rsp != null && rsp.isSuccess()) {
                        fansNotifyCount.setValue(rsp.getData());
                    }
                }, throwable -> {
                });
    }

    /**
     * Builds an otherwise default BaseRsp that carries only the message, so its success state is
     * whatever BaseRsp defaults to.
     */
    public static BaseRsp<?> failure(String msg) {
        BaseRsp<Object> rsp = new BaseRsp<>();
        rsp.msg = msg;
        return rsp;
    }
}
