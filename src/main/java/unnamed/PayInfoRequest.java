/*
 * Fetches an order's WeChat pay info synchronously, blocking the calling thread until the first
 * response arrives.
 */
package unnamed;

import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.data.PayWeixinInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

/**
 * Blocking request for the WeChat pay parameters of an order.
 */
public class PayInfoRequest {
    public final String key;
    public final String orderId;

    public PayInfoRequest(String key, String orderId) {
        this.key = key;
        this.orderId = orderId;
    }

    public PayWeixinInfo execute(Object tag) throws Exception {
        BaseRsp<PayWeixinInfo> rsp = PayApiClient.getInstance().payApis().getWeixinPayInfo(orderId).blockingFirst();
        // A response the server marks unsuccessful becomes an Exception carrying its message;
        // errors from the call itself are thrown by blockingFirst.
        if (!rsp.isSuccess()) {
            throw new Exception(rsp.getMessage());
        }
        return rsp.getData();
    }
}
