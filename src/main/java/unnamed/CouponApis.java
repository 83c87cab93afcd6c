/*
 * Retrofit interface for granting the member coupon of a member type. getInstance fetches it from
 * the shared service cache under the API factory's service key on every call. The member type
 * travels as a query parameter on a POST with no body.
 */
package unnamed;

import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 优惠券接口。
 */
public interface CouponApis {

    static CouponApis getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), CouponApis.class);
    }

    /**
     * Grants the member coupon offered to a user leaving the pay page of a member type; data is
     * null when there is none to grant.
     */
    @POST("/android/v3/user_coupons/member/receive")
    Observable<BaseRsp<Coupon>> receiveMemberCoupon(@Query("memberType") int memberType);
}
