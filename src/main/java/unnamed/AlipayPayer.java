/*
 * Pays for an order with Alipay. The server first returns a signed order string for the order,
 * then the Alipay SDK runs the payment with it. The outcome goes to one of two callbacks.
 */
package unnamed;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.module.pay.data.DiscountInfo;

import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server for the signed Alipay order string of an order and hands it to the Alipay SDK;
 * the SDK's answer is passed to onResult as an AlipayResult.
 */
public class AlipayPayer {
    public final Activity activity;

    public AlipayPayer(Activity activity) {
        this.activity = activity;
    }

    /**
     * An instalment plan pays through ALIPAY_HB with its period; otherwise plain ALIPAY.
     */
    public void pay(String orderId, DiscountInfo.InstalmentInfo instalmentInfo, Consumer<Object> onResult, Consumer<Throwable> onError) {
        // Example: instalment info with period 12 sends ALIPAY_HB, true and 12, while null sends
        // ALIPAY, false and 0.
        PayApis.AlipayOrderRequestData requestData = new PayApis.AlipayOrderRequestData(orderId,
                instalmentInfo != null ? PayApis.TradeChannel.ALIPAY_HB : PayApis.TradeChannel.ALIPAY,
                instalmentInfo != null, instalmentInfo != null ? instalmentInfo.period : 0);
        PayApiClient.getApi().createAlipayOrder(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(rsp -> {
                    if (!rsp.isSuccess()) {
                        // A response that reports failure becomes an Exception carrying the
                        // server's message, so callers handle it like a network error.
                        onError.accept(new Exception(rsp.getMessage()));
                        return;
                    }
                    // PayTask.pay blocks until the user leaves Alipay.
                    String result = new PayTask(activity).pay(rsp.getData(), true);
                    onResult.accept(new AlipayResult(result));
                }, onError::accept);
    }
}
