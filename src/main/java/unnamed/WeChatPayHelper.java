/*
 * Static helpers for a WeChat payment: two wrap blocking order API calls in Observables through
 * BlockingApiClient.create, one builds and registers the WeChat API object, and one fetches
 * payment details for an order and sends the PayReq through that API.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.business.pay.data.PayOrder;
import com.vallenix.android.business.pay.data.PayWeixinInfo;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import io.reactivex.Observable;

public class WeChatPayHelper {

    public static Observable<String> fetchOrderKey(final PayOrder payOrder, final String token) {
        return BlockingApiClient.create(() -> {
            // The key URL is built from the token and the order's id; the response is read as a
            // plain String.
            final String keyUrl = OrderApiUrls.getOrderKeyUrl(token, payOrder.getId());
            return BlockingApiClient.<String>request(keyUrl, null, String.class, false);
        });
    }

    public static Observable<PayOrder> fetchPayOrder(final RequestOrder requestOrder, final String token) {
        return BlockingApiClient.create(() -> {
            String payOrderUrl = OrderApiUrls.getPayOrderUrl(token, requestOrder.getSource());
            // The order is sent as a JSON body to a URL chosen by the token and the order's
            // source, and the reply is parsed as a PayOrder.
            final String requestBody = JsonUtils2.toJson(requestOrder);
            return BlockingApiClient.request(payOrderUrl, null, requestBody, PayOrder.class);
        });
    }

    public static IWXAPI createWxApi(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        // Registered with the app id held by ImageLoaderHolder's instance before the api is
        // returned.
        api.registerApp(ImageLoaderHolder.getInstance().getAppId());
        return api;
    }

    public static Observable<PayReq> createPayRequest(final long orderId, final IWXAPI api, final String key) {
        // Observable.create runs this body for each subscriber, so every subscription repeats the
        // info request and the send.
        return Observable.create(emitter -> {
            try {
                PayInfoRequest r = new PayInfoRequest(key, String.valueOf(orderId));
                PayWeixinInfo weixinInfo = r.execute(null);

                PayReq req = new PayReq();
                req.appId = weixinInfo.getAppid();
                req.partnerId = weixinInfo.getPartnerid();
                req.prepayId = weixinInfo.getPrepayid();
                req.packageValue = weixinInfo.getPackage();
                req.nonceStr = weixinInfo.getNoncestr();
                req.timeStamp = weixinInfo.getTimestamp();
                req.sign = weixinInfo.getSign();
                // sendReq returning false becomes an error, so onNext fires only after WeChat
                // accepted the request.
                if (!api.sendReq(req)) {
                    throw new Exception("WeChat pay request not sent");
                }
                emitter.onNext(req);
                emitter.onComplete();
            } catch (Exception e) {
                // Once disposed, the error is dropped here rather than passed to a downstream that
                // is no longer listening.
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        });
    }

}
