/*
 * Ties the detail page to the lecture-for-sale request. The constructor gets the activity-scoped
 * view model. load builds the detail view, fetches the lecture off the main thread, stores the
 * converted SPU detail and binds the view with the pay callbacks. release disposes the request and
 * frees the view; it only frees something once load has run.
 */
package unnamed;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.detail.LectureDetailView;
import com.vallenix.android.ke.detail.LectureSPUDetail;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

// Loads one lecture for sale, publishes it as an SPU detail and binds the detail page to it.
public class LectureDetailLoader {

    public interface PayListener {
        void onConfirmPay(LectureSPUDetail lectureSPUDetail, PayProvider provider, boolean fromHistory);

        void onDirectPay(LectureSPUDetail lectureSPUDetail, PayProvider provider, boolean fromHistory);
    }

    public final BaseActivity activity;
    public final String kePrefix;
    public final String source;
    public final int provinceId;
    public final int initialSelectTab;
    public final LectureDetailViewModel viewModel;
    public LectureDetailView detailView;
    public Disposable disposable;

    public LectureDetailLoader(BaseActivity activity, String kePrefix, String source, int provinceId,
                               int initialSelectTab, LectureDetailViewModel.Factory factory) {
        this.activity = activity;
        this.kePrefix = kePrefix;
        this.source = source;
        this.provinceId = provinceId;
        this.initialSelectTab = initialSelectTab;
        // The factory runs only when the activity has no such view model yet, so a recreated
        // activity keeps the earlier instance and its lectureId.
        this.viewModel = new ViewModelProvider(activity, factory).get(LectureDetailViewModel.class);
    }

    public LectureDetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The source parameter shadows the field, and it is the parameter that the pay route uses.
     */
    public void load(PayListener listener, String source, int detailType) {
        detailView = new LectureDetailView(activity, activity.findViewById(android.R.id.content), kePrefix, provinceId);
        // Opens the pay page of the lecture it is given and ignores couponId and requestCode.
        // Example: prefix abc, lecture 42 and source feed give /abc/lecture/pay/42?source=feed.
        PayProvider provider = (payActivity, lecture, couponId, requestCode) ->
                Router.getInstance().open(payActivity,
                        String.format(Locale.US, "/%s/lecture/pay/%d?source=%s", kePrefix, lecture.getId(), source));
        disposable = ApiFactory.getService().getLectureForSale(kePrefix, viewModel.lectureId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    // Results that arrive after the activity began finishing, or that carry no
                    // data, are dropped, so nothing binds to a closing page.
                    if (activity.isFinishing() || rsp == null || rsp.getData() == null) {
                        return;
                    }
                    LectureSPUDetail spu = LectureSPUDetail.mockFromLecture(rsp.getData());
                    // setValue must run on the main thread, which the observeOn above ensures.
                    // Observers of getLectureDetail receive the same detail.
                    viewModel.getSpuDetail().setValue(spu);
                    detailView.bindLectureDetail(spu,
                            fromHistory -> {
                                // Both callbacks return null to satisfy their function type. Each
                                // forwards the flag along with the same SPU and provider.
                                listener.onConfirmPay(spu, provider, fromHistory);
                                return null;
                            },
                            fromHistory -> {
                                listener.onDirectPay(spu, provider, fromHistory);
                                return null;
                            });
                }, e -> ToastUtils.show("加载失败"));
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void release() {
        if (disposable != null) {
            disposable.dispose();
        }
        if (detailView != null) {
            detailView.releaseResources();
        }
    }
}
