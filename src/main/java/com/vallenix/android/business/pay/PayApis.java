/*
 * Declares the Retrofit endpoints for payment: order creation and pre-order pricing, WeChat and
 * Alipay payment parameters, order status, trade channels, red packet sharing, coupon receiving,
 * content forms and agreements. Each call returns an RxJava Observable wrapping the server payload
 * in BaseRsp, and no request is sent until something subscribes. Paths begin with a slash, so
 * Retrofit resolves them from the host root of the base URL, and the {keCourse} segment is filled
 * on each call. TradeChannel and AlipayOrderRequestData describe the body of the Alipay request.
 */
package com.vallenix.android.business.pay;

import retrofit2.http.Query;
import com.vallenix.android.business.pay.data.CouponReceiveRsp;
import com.vallenix.android.business.pay.data.PayOrder;
import com.vallenix.android.business.pay.data.PayWeixinInfo;
import com.vallenix.android.business.pay.data.RedPacketInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.PreOrderInfoWrapper;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.data.SignAgreement;
import com.vallenix.android.module.pay.data.UnPaidOrder;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import io.reactivex.Observable;
import retrofit2.http.Path;

public interface PayApis {

    @POST("/android/gwy/v3/orders/uni")
    Observable<BaseRsp<PayOrder>> createUnifiedOrder(@Query("fb_source") String source, @Body RequestBody order);

    @POST("/android/gwy/v3/pay/weixin")
    @FormUrlEncoded
    Observable<BaseRsp<PayWeixinInfo>> getWeixinPayInfo(@Field("order_id") String orderId);

    @POST("/android/gwy/v3/pay/alipay/mobile_v2")
    Observable<BaseRsp<String>> requestAlipayPayment(@Body AlipayOrderRequestData requestData);

    @GET("/android/gwy/v3/orders/{orderId}/status")
    Observable<BaseRsp<String>> getOrderStatus(@Path("orderId") String orderId);

    @POST("/android/{keCourse}/v3/orders/pre_info")
    Observable<BaseRsp<PreOrderInfoWrapper>> getPreOrderInfo(@Path("keCourse") String keCourse, @Body RequestOrder order);

    @GET("/android/v3/user_orders/{orderId}/tradechannel")
    Observable<BaseRsp<List<DiscountInfo.ChannelInfo>>> getTradeChannels(@Path("orderId") String orderId);

    @POST("/android/gwy/v3/orders/pre")
    Observable<BaseRsp<DiscountInfo>> getPreOrder(@Body RequestOrder order);

    /**
     * 获取最优商品列表以及价格
     */
    @POST("/android/gwy/v3/orders/pre_best")
    Observable<BaseRsp<DiscountInfo>> getBestPreOrder(@Body RequestOrder order);

    @GET("/android/v3/red_packet_share/activities/detail/by_order")
    Observable<BaseRsp<RedPacketInfo>> getRedPacketActivityDetail(@Query("order_id") String orderId);

    @POST("/android/v3/red_packet_share/users/share_url/by_order")
    Observable<BaseRsp<String>> getRedPacketShareUrl(@Query("activity_id") long activityId, @Query("order_id") String orderId);

    @POST("/android/{keCourse}/v3/orders/unpaid_order")
    Observable<BaseRsp<UnPaidOrder>> getUnpaidOrder(@Path("keCourse") String keCourse, @Body RequestOrder order);

    @POST("/android/v3/coupon/receive")
    Observable<BaseRsp<CouponReceiveRsp>> receiveCoupon(@Query("activity_id") int activityId, @Query("template_id") int templateId);

    @POST("/android/v3/coupon/home_page_coupons_receive")
    Observable<BaseRsp<Object>> receiveHomePageCoupon(@Query("home_page_coupons_id") long homePageCouponId);

    @GET("/android/{keCourse}/v3/user_content_forms/is_filled")
    Observable<BaseRsp<Boolean>> isContentFormFilled(
            @Path("keCourse") String keCourse,
            @Query("content_id") long contentId,
            @Query("content_type") int contentType,
            @Query("form_type") int formType,
            @Query("affiliated_items") String affiliatedItemsJson);

    @POST("/android/{keCourse}/v3/agreements/sign")
    Observable<BaseRsp<Long>> signAgreement(@Path("keCourse") String keCourse, @Body SignAgreement signAgreement);

    @GET("/android/{keCourse}/v3/agreements/{productId}/url")
    Observable<BaseRsp<String>> getAgreementUrl(@Path("keCourse") String keCourse, @Path("productId") long productId);

    /**
     * With Gson, each constant is read and written as the string in its SerializedName, so
     * ALIPAY_HB travels as "10".
     */
    enum TradeChannel {
        @SerializedName("1")
        ALIPAY(1, "支付宝"),
        @SerializedName("2")
        WEIXIN(2, "微信"),
        @SerializedName("3")
        BANK_CARD(3, "银行卡"),
        @SerializedName("4")
        BALANCE(4, "余额"),
        @SerializedName("5")
        APPLE_SUBSCRIBE(5, "苹果订阅"),
        @SerializedName("10")
        ALIPAY_HB(10, "花呗分期");

        TradeChannel(int code, String label) {
        }
    }

    /**
     * Body for the Alipay call; both constructors require the order id and channel, and the
     * two-argument one leaves instalment false and instalmentPeriod 0.
     */
    class AlipayOrderRequestData extends BaseData {
        public String orderId;
        public TradeChannel tradeChannel;

        /**
         * 是否分期
         */
        public boolean instalment;
        /**
         * Set together with instalment only by the four-argument constructor.
         */
        public int instalmentPeriod;

        public AlipayOrderRequestData(String orderId, TradeChannel tradeChannel) {
            this.orderId = orderId;
            this.tradeChannel = tradeChannel;
        }

        public AlipayOrderRequestData(String orderId, TradeChannel tradeChannel, boolean instalment, int instalmentPeriod) {
            this.orderId = orderId;
            this.tradeChannel = tradeChannel;
            this.instalment = instalment;
            this.instalmentPeriod = instalmentPeriod;
        }
    }
}
