/*
 * Loads the interview remark products on an IO thread and publishes them on the main thread
 * through LiveData. getProducts exposes that LiveData read-only, so only this class sets the list.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.module.interview_qa.pay.remark.InterviewRemarkProductInfo;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The interview remark products on sale; a failed load leaves the list unset. */
public class ProductViewModel extends ViewModel {
    private final MutableLiveData<List<InterviewRemarkProductInfo>> products = new MutableLiveData<>();

    public LiveData<List<InterviewRemarkProductInfo>> getProducts() {
        return products;
    }

    /**
     * Each call starts a new request. When two are in flight, the answer that arrives later is
     * written last.
     */
    public void loadProducts() {
        InterviewApi.get().listRemarkProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<com.vallenix.android.retrofit.data.BaseRsp<List<InterviewRemarkProductInfo>>>() {
                    @Override
                    public void onNext(com.vallenix.android.retrofit.data.BaseRsp<List<InterviewRemarkProductInfo>> rsp) {
                        // A success flag with null data counts as a failure, so the stored value
                        // stays as it was.
                        if (rsp.isSuccess() && rsp.getData() != null) {
                            products.setValue(rsp.getData());
                        } else {
                            // Only the server's message is shown. The list is not cleared, so a
                            // page keeps whatever it last received.
                            ToastUtils.show(rsp.getMsg());
                        }
                    }
                });
    }
}
