/*
 * Retrofit interface for receiving a coupon of one activity and template. getInstance takes the
 * service from the shared cache under the API factory's service key.
 */
package unnamed;

import com.vallenix.android.business.pay.data.CouponReceiveRsp;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 优惠券接口。
 */
public interface CouponApi {

    static CouponApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), CouponApi.class);
    }

    /**
     * Both ids are filled into the URL path. The POST carries no body.
     */
    @POST("/android/coupon/activities/{activityId}/templates/{templateId}/receive")
    Observable<BaseRsp<CouponReceiveRsp>> receiveCoupon(@Path("activityId") int activityId,
                                                        @Path("templateId") int templateId);
}
