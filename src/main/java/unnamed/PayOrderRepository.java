/*
 * Keeps the order being paid, and the prepay id of the WeChat request sent for it, for both the
 * create calls and the result checks. An order comes first: createFreeOrder or createWeixinOrder
 * stores it through setPayOrder. Then checkWeixinResult matches WeChat's reply against prepayId,
 * and checkPayResult asks the server using getOrderId. Until an order is stored, getOrderId gives
 * 0.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.vallenix.android.business.pay.data.PayOrder;
import com.vallenix.android.module.pay.data.RequestOrder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The order being paid: creates it on the order service, asks WeChat to pay it, and checks with
 * the server whether it was paid.
 */
public class PayOrderRepository {
    public final String bizType;
    public PayOrder payOrder;
    public String prepayId;

    public PayOrderRepository(String bizType) {
        this.bizType = bizType;
    }

    public void setPayOrder(PayOrder payOrder) {
        this.payOrder = payOrder;
    }

    public long getOrderId() {
        return payOrder == null ? 0L : payOrder.getId();
    }

    /**
     * A free order is created and needs no payment.
     */
    public void createFreeOrder(RequestOrder requestOrder, ApiSubscriber<PayOrder> subscriber) {
        WeChatPayHelper.fetchPayOrder(requestOrder, bizType)
                .doOnNext(this::setPayOrder)
                .subscribe(subscriber);
    }

    /**
     * Creates the order, fetches its pay key and sends the pay request to WeChat; the result comes
     * back later as a "pay.weixin" broadcast. Errors go to onError.
     */
    public void createWeixinOrder(RequestOrder requestOrder, IWXAPI api, ResultFunction<Throwable, Boolean> onError) {
        WeChatPayHelper.fetchPayOrder(requestOrder, bizType)
                .observeOn(Schedulers.io())
                .flatMap(order -> {
                    // The order is stored before its key is fetched, so getOrderId already returns
                    // its id when createPayRequest runs below.
                    setPayOrder(order);
                    return WeChatPayHelper.fetchOrderKey(order, bizType);
                })
                .observeOn(Schedulers.io())
                .flatMap(key -> WeChatPayHelper.createPayRequest(getOrderId(), api, key))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((PayReq req) -> prepayId = req.prepayId, onError::apply);
    }

    /**
     * True when WeChat reports success (code 0) for the request this repository sent.
     */
    public boolean checkWeixinResult(String prepayId, int errCode) {
        // While no request has been sent from here (prepayId empty), any success code passes;
        // otherwise the ids must match, so a stored "a" against a reply of "b" gives false.
        return errCode == 0 && (TextUtils.isEmpty(this.prepayId) || TextUtils.equals(this.prepayId, prepayId));
    }

    /**
     * Asks the server for the order status ("1" is paid) and hands the answer to callback on the
     * main thread; a failed check counts as not paid.
     */
    public void checkPayResult(ResultFunction<Boolean, Boolean> callback) {
        PayApiClient.getInstance().payApis().getOrderStatus(String.valueOf(getOrderId()))
                .map(rsp -> rsp.isSuccess() && "1".equals(rsp.getData()))
                .onErrorReturnItem(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::apply);
    }
}
