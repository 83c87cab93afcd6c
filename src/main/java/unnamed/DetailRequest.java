/*
 * Fetches the SPU detail for the id of a given SPU and hands the response data to the callback on
 * the main thread. The request runs on the io scheduler, and an ApiSubscriber receives its events.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.detail.LectureSPUDetail;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

// Fetches the full SPU detail and hands it to the callback; a cache request does not show the
// progress dialog.
public class DetailRequest {
    public final BaseActivity activity;
    public final DialogManager dialogManager;
    public final ResultFunction<LectureSPUDetail, Void> callback;
    public final boolean isCache;

    public DetailRequest(BaseActivity activity, DialogManager dialogManager, ResultFunction<LectureSPUDetail, Void> callback, boolean isCache) {
        this.activity = activity;
        this.dialogManager = dialogManager;
        this.callback = callback;
        this.isCache = isCache;
    }

    public void request(LectureSPUDetail spu, String kePrefix, DetailInfo detailInfo) {
        // A null SPU sends no request.
        if (spu == null) {
            return;
        }
        ApiFactory.getService().getLectureSPUDetail(kePrefix, spu.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseRsp<LectureSPUDetail>>() {
                    @Override
                    public void onNext(BaseRsp<LectureSPUDetail> rsp) {
                        // The base onNext runs first for every response, empty ones included.
                        super.onNext(rsp);
                        // The callback gets only non-null data and only while the activity is not
                        // finishing; any other response is dropped.
                        if (!activity.isFinishing() && rsp != null && rsp.getData() != null) {
                            callback.apply(rsp.getData());
                        }
                    }
                });
    }
}
