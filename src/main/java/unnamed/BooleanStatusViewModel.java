/*
 * Fetches a boolean status for targetId from a Retrofit-backed service and posts it on
 * resultLiveData. The first successful value is kept, so later fetchResult calls repost it without
 * a network request. setTargetId has to run before fetchResult, and a non-null disposable marks a
 * request that is still pending.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import io.reactivex.disposables.Disposable;

public class BooleanStatusViewModel extends ViewModel {
    public MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();
    public String targetId;
    public Disposable disposable;
    public Boolean cachedResult;//缓存的结果，非空时不再发送请求

    public Boolean getCachedResult() {
        return cachedResult;
    }

    public MutableLiveData<Boolean> getResultLiveData() {
        return resultLiveData;
    }

    public synchronized void fetchResult() {
        if(cachedResult!=null) {
            resultLiveData.postValue(cachedResult);
            return;
        }
        // A pending request is still running, so this call returns without starting a second one
        // and posts nothing.
        if (disposable != null)return;
        disposable = RetrofitServiceCache.getDefault().getService(StatusApiBase.getBaseUrl(), StatusApi.class)
                .getStatus(targetId)
                .subscribe(rsp->{
                    disposable = null;
                    // A response code other than 1 leaves cachedResult null, so the next
                    // fetchResult call requests again.
                    if(rsp.getCode() != 1)return;
                    cachedResult = rsp.getData();
                    resultLiveData.postValue(cachedResult);

                }, e->{
                    e.printStackTrace();
                    disposable = null;
                });
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
