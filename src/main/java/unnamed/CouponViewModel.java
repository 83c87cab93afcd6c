package unnamed;

import androidx.lifecycle.LiveData;

import com.vallenix.android.business.pay.data.CouponReceiveRsp;
import com.vallenix.android.business.pay.data.LectureRecCoupons;
import com.vallenix.android.retrofit.data.BaseRsp;

public class CouponViewModel extends ResourceStore {

    public LiveData<CouponReceiveRsp> receiveCoupon(int id, int type, String pageName) {
        // The page report is fire-and-forget, and its result is never checked.
        ApiFactory.getApi().reportPage(pageName).subscribe(new ApiSubscriber<>());
        bd<CouponReceiveRsp> result = new bd<>();
        PayApiFactory.getApi().receiveCoupon(id, type).subscribe(new ApiSubscriber<BaseRsp<CouponReceiveRsp>>() {
            @Override
            public void onNext(BaseRsp<CouponReceiveRsp> rsp) {
                result.p(rsp.getData());
            }

            @Override
            public void onError(Throwable e) {
                // An error is posted as null, so observers must treat null as failure; a response
                // whose data is null looks the same.
                result.p(null);
            }
        });
        return result;
    }

    public LiveData<LectureRecCoupons> loadLectureCoupons(int type, long lectureId, String pageName){
        bd<LectureRecCoupons> result = new bd<>();
        ApiFactory.getApi().getLectureRecCoupons(type, lectureId, pageName).subscribe(new ApiSubscriber<BaseRsp<LectureRecCoupons>>() {
            @Override
            public void onNext(BaseRsp<LectureRecCoupons> rsp) {
                // Posts the data through bd.p; errors below also post null, so an empty result
                // cannot be told apart from a failure.
                result.p(rsp.getData());
            }

            @Override
            public void onError(Throwable e) {
                result.p(null);
            }
        });
        return result;
    }
}
