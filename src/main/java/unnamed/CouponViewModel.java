/*
 * Wraps two coupon requests as LiveData: each method creates a fresh MutableLiveData, subscribes
 * to the request and returns the LiveData at once, so the value reaches observers later. A
 * successful response posts its data payload and a failed one posts null, so observers must read
 * null as failure. No state is kept between calls.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import com.vallenix.android.business.pay.data.CouponReceiveRsp;
import com.vallenix.android.business.pay.data.LectureRecCoupons;
import com.vallenix.android.retrofit.data.BaseRsp;

public class CouponViewModel extends ViewModel {

    public LiveData<CouponReceiveRsp> receiveCoupon(int id, int type, String pageName) {
        // The page report is fired on its own and not awaited; its outcome does not affect the
        // coupon result.
        ApiFactory.getService().reportPage(pageName).subscribe(new ApiSubscriber<>());
        MutableLiveData<CouponReceiveRsp> result = new MutableLiveData<>();
        CouponService.getInstance().receiveRecCoupon(id, type).subscribe(new ApiSubscriber<BaseRsp<CouponReceiveRsp>>() {
            @Override
            public void onNext(BaseRsp<CouponReceiveRsp> rsp) {
                result.setValue(rsp.getData());
            }

            @Override
            public void onError(Throwable e) {
                result.setValue(null);
            }
        });
        return result;
    }

    public LiveData<LectureRecCoupons> loadLectureCoupons(int type, long lectureId, String pageName){
        MutableLiveData<LectureRecCoupons> result = new MutableLiveData<>();
        ApiFactory.getService().getLectureRecCoupons(type, lectureId, pageName).subscribe(new ApiSubscriber<BaseRsp<LectureRecCoupons>>() {
            @Override
            public void onNext(BaseRsp<LectureRecCoupons> rsp) {
                result.setValue(rsp.getData());
            }

            @Override
            public void onError(Throwable e) {
                result.setValue(null);
            }
        });
        return result;
    }
}
