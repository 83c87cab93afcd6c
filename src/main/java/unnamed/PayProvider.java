/*
 * One way to pay for a lecture on sale from an activity, given a coupon id and a request code.
 */
package unnamed;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.detail.LectureSPUDetail;

public interface PayProvider {
    void pay(BaseActivity activity, LectureSPUDetail.LectureForSale lecture, String couponId, int requestCode);
}
