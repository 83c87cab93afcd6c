/*
 * A lazily created singleton that wraps two PayApis coupon receive calls. It looks the service up
 * in the shared cache on each call. Each Observable subscribes on the io scheduler and delivers on
 * the Android main thread, so callers can update views in their handlers.
 */
package unnamed;

import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.data.CouponReceiveRsp;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Coupon receiving for the home popups; requests run on io and answer on the main thread.
 */
public class CouponService {
    public static CouponService instance;

    public static CouponService getInstance() {
        if (instance == null) {
            synchronized (CouponService.class) {
                if (instance == null) {
                    instance = new CouponService();
                }
            }
        }
        return instance;
    }

    /**
     * The service is looked up on every call rather than held in a field, so it always comes from
     * the cache under the current service key.
     */
    public PayApis getApi() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), PayApis.class);
    }

    /**
     * Nothing is sent until the returned Observable is subscribed, and each subscription sends its
     * own request.
     */
    public Observable<BaseRsp<Object>> receiveHomePage(long homePageCouponId) {
        return getApi().receiveHomePageCoupon(homePageCouponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseRsp<CouponReceiveRsp>> receiveRecCoupon(int activityId, int templateId) {
        return getApi().receiveCoupon(activityId, templateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
