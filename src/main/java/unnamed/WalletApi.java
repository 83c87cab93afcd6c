/*
 * Retrofit declarations for the wallet endpoints: home, balance, balance details, withdrawal,
 * coupons and exchange. Each result is wrapped in BaseRsp, and all of them are Observables except
 * getUserHomeEntries.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.setting.wallet.coupon.data.ExchangeCoupon;
import com.vallenix.android.setting.wallet.coupon.data.UserBalanceBean;
import com.vallenix.android.setting.wallet.coupon.data.UserCoupon;
import com.vallenix.android.setting.wallet.data.CreateWithdrawReq;
import com.vallenix.android.setting.wallet.data.CreateWithdrawRespBean;
import com.vallenix.android.setting.wallet.data.ScholarshipItemBean;
import com.vallenix.android.setting.wallet.data.UserHomeBean;
import com.vallenix.android.setting.wallet.data.UserWalletBean;

import io.reactivex.Observable;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WalletApi {
    /**
     * 获取钱包首页
     * @return 钱包首页信息
     */
    @GET("/android/v3/user_home/wallet")
    Observable<BaseRsp<UserWalletBean>> getUserWallet();

    /**
     * 获取用户余额
     */
    @GET("/android/v3/user_balance/get")
    Observable<BaseRsp<UserBalanceBean>> getUserBalance();

    /**
     * 余额明细
     */
    @GET("/android/v3/user_balance/detail")
    Observable<BaseRsp<List<ScholarshipItemBean>>> getBalanceDetails(@Query("len") int pageSize,
                                                                      @Query("start") long start);

    /**
     * 提现
     */
    @POST("/android/v3/user_balance/withdraw")
    Observable<BaseRsp<CreateWithdrawRespBean>> createWithdraw(@Body CreateWithdrawReq req);

    /**
     * Returns a Retrofit Call, so the caller must execute or enqueue it itself instead of
     * subscribing.
     */
    @GET("/android/v3/user_home/entries")
    Call<BaseRsp<UserHomeBean>> getUserHomeEntries();

    //可兑换卡券列表
    @GET("/android/v3/user_balance/balance_content/list")
    Observable<BaseRsp<List<ExchangeCoupon>>> getExchangeCoupons();

    //兑换券接口
    @POST("/android/v3/user_balance/balance_content/do_exchange")
    Observable<BaseRsp<String>> exchangeCoupon(@Query("balance_content_id") int behaviorId);

    //兑换的卡券列表
    @GET("/android/v3/user_balance/balance_content/my")
    Observable<BaseRsp<List<UserCoupon>>> getMyCoupons();
}
