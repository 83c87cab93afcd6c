/*
 * Drives a checkout from order creation, through a Weixin or Alipay payment, to a server-side
 * status check, and reports progress through PayCallback. pay posts the order and maps the
 * response to an order id. A zero-fee order goes straight to checkPayResult; any other order goes
 * to payAfterOrder, which notifies the callback and analytics and then picks the payer by channel.
 * Each payer's result handler turns the SDK outcome into success or a PayException, and success
 * leads to checkPayResult, which checks the order status once and then looks up red-packet
 * details. Every subscribed chain ends in the shared errorHandler, and most callback calls are
 * posted to the activity's UI thread.
 */
package com.vallenix.android.module.pay.huabei.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.data.RedPacketInfo;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.retrofit.observer.ApiObserver;

import okhttp3.RequestBody;

import retrofit2.HttpException;

import unnamed.MainThreadScheduler;
import unnamed.AlipayResult;
import unnamed.OrderEventReporter;
import io.reactivex.Observable;
import unnamed.AlipayPayer;
import io.reactivex.schedulers.Schedulers;
import unnamed.PayApiProvider;
import io.reactivex.functions.Consumer;
import unnamed.WeixinPayer;
import unnamed.JsonUtils2;

public class PayPresenter {
    public Activity activity;
    public PayCallback callback;
    public Consumer<Throwable> errorHandler;
    /**
     * Holds the items and order id set in payAfterOrder until checkPayResult reports the order
     * paid, and a later order overwrites them.
     */
    public OrderEventReporter analytics = new OrderEventReporter();

    public PayPresenter(Activity activity, PayCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // When the throwable's cause is an HttpException (the throwable itself is not checked),
        // the request URL and status code go to ApiObserver.handleHttpError first. onError then
        // receives the original throwable on the UI thread.
        this.errorHandler = e -> activity.runOnUiThread(() -> {
            if (e.getCause() instanceof HttpException) {
                HttpException httpException = (HttpException) e.getCause();
                ApiObserver.handleHttpError(httpException.response().raw().request().url().toString(), httpException.code());
            }
            activity.runOnUiThread(() -> {
                callback.onError(e);
            });
        });
    }

    public void pay(PayApis.TradeChannel channel, RequestOrder order, DiscountInfo.InstalmentInfo instalmentInfo) {
        activity.runOnUiThread(() -> {
            callback.onPayStart();
        });
        // TextUtils.isEmpty also covers null, so a null source is sent as the empty string.
        String source = !TextUtils.isEmpty(order.getSource()) ? order.getSource() : "";
        final Observable<String> orderObservable = PayApiProvider.get().createUnifiedOrder(source, RequestBody.create(AbstractApi.JSON_MEDIA_TYPE, JsonUtils2.toJson(order)))
                .map(rsp -> {
                    // Response code 2 with data is rejected before the success check, and the
                    // returned id becomes the detail: code 2 with id 123 gives PayException(11,
                    // "123").
                    if (rsp.getCode() == 2 && rsp.getData() != null) {
                        throw new PayException(11, String.valueOf(rsp.getData().getId()));
                    }
                    if (!rsp.isSuccess()) {
                        // Any other unsuccessful response becomes reason 10, with the server
                        // message as the detail.
                        throw new PayException(10, rsp.getMsg());
                    }
                    return "" + rsp.getData().getId();
                });
        // A zero fee skips the payment SDKs, and neither onOrderCreated nor the analytics setup is
        // called on this path.
        if (order.getPayFee() == 0) { // 0 元订单
            payFreeOrder(orderObservable);
        } else {
            payAfterOrder(channel, orderObservable, instalmentInfo, order);
        }
    }

    public void payAfterOrder(PayApis.TradeChannel channel, Observable<String> orderObservable, DiscountInfo.InstalmentInfo instalmentInfo, RequestOrder request) {
        final Observable<String> observable = orderObservable.flatMap(orderId -> {
            // Runs inside the chain on whichever thread emits the id and is not posted to the UI
            // thread. With a null request, as from payWithTradeNo, analytics gets null items.
            callback.onOrderCreated(orderId, request);
            analytics.setItems(request != null ? request.getContents() : null);
            analytics.setOrderId(orderId);
            analytics.reportOrderCreated();
            return Observable.just(orderId);
        });
        // Any channel other than WEIXIN, including null, goes to Alipay.
        if (PayApis.TradeChannel.WEIXIN == channel) {
            payByWeixin(observable);
        } else {
            payByAlipay(observable, instalmentInfo);
        }
    }

    public void payWithTradeNo(final PayApis.TradeChannel channel, final String tradeNo, DiscountInfo.InstalmentInfo instalmentInfo) {
        activity.runOnUiThread(() -> {
            callback.onPayStart();
        });
        // Reuses an existing trade number as the order id, so no order is created and
        // onOrderCreated receives a null request.
        payAfterOrder(channel, Observable.just(tradeNo), instalmentInfo, null);
    }

    public void payByAlipay(final Observable<String> orderObservable, DiscountInfo.InstalmentInfo instalmentInfo) {
        orderObservable.flatMap(orderId -> {
            // The payer reports back asynchronously: success runs handleAlipayResult, and failure
            // goes to errorHandler directly, where a checked exception from accept is only
            // printed.
            new AlipayPayer(activity).pay(orderId, instalmentInfo, res -> handleAlipayResult(orderId, (AlipayResult) res), t -> {
                try {
                    errorHandler.accept(t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // The emitted 1 only completes the chain, and the payment outcome travels through the
            // payer callbacks.
            return Observable.just(1);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(integer -> {

                }, errorHandler);
    }

    public final void checkPayResult(final String orderId) {
        activity.runOnUiThread(() -> {
            callback.onQueryStart();
        });
        PayApiProvider.get().getOrderStatus(orderId).flatMap(result -> {
            // Only a successful response whose data is exactly "1" counts as paid; anything else
            // becomes reason 80 with an empty detail.
            boolean success = result.isSuccess() && "1".equals(result.getData());
            if (!success) {
                throw new PayException(80, "");
            }
            return PayApiProvider.get().getRedPacketActivityDetail(orderId)
                    .onErrorResumeNext((Throwable e) -> {
                        activity.runOnUiThread(() -> callback.onPaySuccess(orderId));
                        analytics.reportOrderPaid();
                        return Observable.empty();
                    });
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(rsp -> {
                    // Red-packet success needs a successful response, non-null data and status 1;
                    // otherwise plain success is reported. Analytics marks the order paid in both
                    // cases.
                    if (rsp.isSuccess() && rsp.getData() != null && rsp.getData().status == 1) {
                        activity.runOnUiThread(() -> callback.onRedPacketSuccess(orderId, rsp.getData()));
                    } else {
                        activity.runOnUiThread(() -> callback.onPaySuccess(orderId));
                    }
                    analytics.reportOrderPaid();
                }, errorHandler);
    }


    public void payFreeOrder(Observable<String> observable) {
        // Errors from order creation, such as reasons 10 and 11, reach errorHandler from this
        // subscription.
        observable.subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(s -> checkPayResult(s), errorHandler);
    }

    public final void payByWeixin(final Observable<String> orderObservable) {

        orderObservable.flatMap(orderId -> {
            // Weixin's integer result is routed to handleWeixinResult, and no instalment info is
            // passed.
            new WeixinPayer(activity).pay(orderId, null, res -> handleWeixinResult(orderId, (Integer) res), t -> {
                try {
                    errorHandler.accept(t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            return Observable.just(true);
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(result -> {
                }, errorHandler);
    }


    public final void handleWeixinResult(String orderId, int respResult) {
        // Result 0 goes on to the status check, -2 becomes reason 30 (the same reason the Alipay
        // cancel case uses), and any other code becomes reason 60. A thrown PayException reaches
        // errorHandler through the map.
        Observable.just(1).map(integer -> {
            if (respResult == 0) {
                // Called from the io thread; checkPayResult posts its own UI callbacks.
                checkPayResult(orderId);
                return true;
            } else if (-2 == respResult) {
                throw new PayException(30, "支付取消");
            } else {
                throw new PayException(60, "");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(result -> {

                }, errorHandler);
    }

    public final void handleAlipayResult(String orderId, AlipayResult res) {
        Observable.just(res).map(l -> {
            // Status "9000" proceeds to checkPayResult. "4000" becomes reason 42, asking the user
            // to install Alipay; "6001" becomes reason 30, cancelled; any other status becomes
            // reason 40, with the raw status as the detail.
            if (TextUtils.equals("9000", res.getResultStatus())) {
                return true;
            } else if ("4000".equals(res.getResultStatus())) {
                throw new PayException(42, "请先安装支付宝应用");
            } else if (TextUtils.equals("6001", res.getResultStatus())) {
                throw new PayException(30, "支付取消");
            } else {
                throw new PayException(40, res.getResultStatus());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(aBoolean -> checkPayResult(orderId), errorHandler);
    }


    public PayCallback getCallback() {
        return callback;
    }

    /**
     * reason is a numeric category chosen by this class (10, 11, 30, 40, 42, 60 or 80). Depending
     * on the reason, detail holds an order id, a server message, a raw status, user-facing text or
     * nothing.
     */
    public static class PayException extends Exception {
        public int reason;
        public String detail;

        public PayException(int reason, String detail) {
            this.reason = reason;
            this.detail = detail;
        }
    }

    /**
     * pay calls onPayStart first and payAfterOrder calls onOrderCreated. checkPayResult calls
     * onQueryStart and then either onPaySuccess or onRedPacketSuccess, and failures arrive at
     * onError.
     */
    public interface PayCallback {
        void runOnUi(Runnable callback);

        void onOrderCreated(String orderId, RequestOrder requestOrder);

        void onPayStart();

        void onQueryStart();

        void onPaySuccess(String orderId);

        void onRedPacketSuccess(String orderId, RedPacketInfo data);

        void onError(Throwable throwable);

        /**
         * What the failure dialog's retry does; callbacks without a retry ignore it.
         */
        default void setRetryAction(Runnable retry) {
        }
    }
}
