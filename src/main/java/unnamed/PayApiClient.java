/*
 * Process-wide holder of the pay service: getInstance creates the one PayApiClient lazily under a
 * class lock, and getApi is only an alias for it.
 */
package unnamed;

import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;

/**
 * Payment calls on the pay service.
 */
public class PayApiClient {
    public static PayApiClient instance;

    public static PayApiClient getInstance() {
        if (instance == null) {
            synchronized (PayApiClient.class) {
                if (instance == null) {
                    instance = new PayApiClient();
                }
            }
        }
        return instance;
    }

    public static PayApiClient getApi() {
        return getInstance();
    }

    public PayApis payApis() {
        // The service is looked up on every call rather than kept, so each call uses the key
        // ApiFactory gives at that moment.
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), PayApis.class);
    }

    /**
     * The signed order string that the Alipay SDK pays.
     */
    public Observable<BaseRsp<String>> createAlipayOrder(PayApis.AlipayOrderRequestData requestData) {
        return payApis().requestAlipayPayment(requestData);
    }
}
