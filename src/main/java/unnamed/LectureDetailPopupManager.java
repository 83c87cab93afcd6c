/*
 * Reads the view model's detail at call time, so the page's latest chosen lecture decides what is
 * paid for. Both branches open the same pay route, with from as the source.
 */
package unnamed;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.ke.detail.LectureSPUDetail;

import java.util.Locale;

/**
 * Buy step of the lecture detail page when started from one of its popups (e.g. the coupon dialog):
 * the chosen lecture of the page goes to its pay page; without loaded detail the given lecture does.
 */
public class LectureDetailPopupManager {
    public final String kePrefix;
    public final String from;
    public final LectureDetailViewModel viewModel;

    public LectureDetailPopupManager(String kePrefix, String from, LectureDetailViewModel viewModel) {
        this.kePrefix = kePrefix;
        this.from = from;
        this.viewModel = viewModel;
    }

    public void showBuyPopup(BaseActivity activity, Lecture lecture, Customer customer, float discountPrice) {
        LectureSPUDetail detail = viewModel.getSpuDetail().getValue();
        // A detail without a chosen lecture counts as not loaded. Example: the fallback with
        // prefix abc, lecture 7 and from popup opens /abc/lecture/pay/7?source=popup.
        if (detail != null && detail.getChosenLecture() != null) {
            LectureBuyHelper.confirmPay(activity, detail.getChosenLecture(), kePrefix, from);
            return;
        }
        Router.getInstance().open(activity, String.format(Locale.US, "/%s/lecture/pay/%d?source=%s",
                kePrefix, lecture.getId(), from));
    }
}
