package unnamed;

import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;

/**
 * Payment calls on the pay service.
 */
public class ApiClient5 {
    public static ApiClient5 instance;

    public static ApiClient5 getInstance() {
        if (instance == null) {
            synchronized (ApiClient5.class) {
                if (instance == null) {
                    instance = new ApiClient5();
                }
            }
        }
        return instance;
    }

    public static ApiClient5 getApi() {
        return getInstance();
    }

    public PayApis payApis() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), PayApis.class);
    }

    /**
     * The signed order string that the Alipay SDK pays.
     */
    public Observable<BaseRsp<String>> createAlipayOrder(PayApis.AlipayOrderRequestData requestData) {
        return payApis().requestAlipayPayment(requestData);
    }
}
