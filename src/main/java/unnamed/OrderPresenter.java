/*
 * Drives a payment flow for an activity. Orders with no fee go straight to the repository's
 * free-order call. The Alipay path fetches a PayOrder, creates Alipay order info, runs the SDK's
 * PayTask on a background thread and hands the result to a main-thread Handler. The WeChat path
 * registers a local broadcast receiver for "pay.weixin" results and asks the repository to create
 * the order. A successful result from either path goes through queryPayResult, which has the
 * repository check the result and then calls the success listener or shows a success dialog that
 * finishes the activity. Failures go through handlePayError, and release() must be called to
 * unregister the receiver.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.alipay.sdk.app.PayTask;
import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.data.PayOrder;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.data.UnPaidOrder;
import com.vallenix.android.module.pay.dialog.CheckPayResultProgressDialog;
import com.vallenix.android.module.pay.dialog.CreatePayFormProgressDialog;
import com.vallenix.android.module.pay.dialog.UnPaidOrderDialog;
import com.vallenix.android.network.api2.data.Response;
import com.vallenix.android.network.api2.exception.ApiFailException;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class OrderPresenter {

    public final FbActivity activity;
    public String bizType;
    public final Runnable fallbackAction;

    public OrderEventReporter payTrace;
    public BroadcastReceiver payResultReceiver;
    public PaySuccessListener successListener;

    public final PayOrderRepository orderRepository;

    public interface PaySuccessListener {
        void onSuccess();
    }

    /**
     * The delegated constructor sets bizType to "gwy", and that value is then overwritten here;
     * only the repository constructor keeps the default.
     */
    public OrderPresenter(FbActivity activity, String bizType, Runnable fallbackAction) {
        this(activity, new PayOrderRepository(bizType), fallbackAction);
        this.bizType = bizType;
    }

    public OrderPresenter(FbActivity activity, PayOrderRepository orderRepository, Runnable fallbackAction) {
        this.payTrace = new OrderEventReporter();
        this.bizType = "gwy";
        this.activity = activity;
        this.orderRepository = orderRepository;
        this.fallbackAction = fallbackAction;
    }

    /**
     * Does nothing once the activity is stopped. An ApiFailException with code 2 whose data parses
     * to a PayOrder with a positive id opens the unpaid-order dialog and returns without the
     * failure dialog. Other API failures toast the server message before the failure dialog. A
     * null throwable from a failed SDK result skips straight to the failure dialog, whose callback
     * runs fallbackAction if one was given.
     */
    public final void handlePayError(Throwable th) {
        if (this.activity != null && !this.activity.isStopped()) {
            this.activity.getPresenter().dismiss(CreatePayFormProgressDialog.class);
            if (th instanceof ApiFailException) {
                Response data = ((ApiFailException) th).getData();
                if (data.getCode() == 2) {
                    PayOrder payOrder = JsonUtils2.fromJson(String.valueOf(data.getData()), PayOrder.class);
                    if (payOrder != null && payOrder.getId() > 0) {
                        Bundle bundle = new Bundle();
                        UnPaidOrder unPaidOrder = new UnPaidOrder();
                        unPaidOrder.setOrderId(payOrder.getId());
                        bundle.putSerializable(UnPaidOrder.class.getName(), unPaidOrder);
                        this.activity.getPresenter().show(UnPaidOrderDialog.class, bundle);
                        return;
                    }
                }
                ToastUtils.show(data.getMsg());
            }
            PayResultDialog.showPayFailed(this.activity, () -> {
                Runnable runnable = this.fallbackAction;
                if (runnable != null) {
                    runnable.run();
                }
            });
        }
    }

    /**
     * The paid event is reported before the activity check, so it is sent even when no result
     * check follows.
     */
    public final void queryPayResult() {
        this.payTrace.reportOrderPaid();

        if (this.activity != null && !this.activity.isFinishedOrDestroyed()) {
            this.activity.getPresenter().dismiss(CreatePayFormProgressDialog.class);
            this.activity.getPresenter().show(CheckPayResultProgressDialog.class, null);
            // The callback dismisses the progress dialog first. It still returns paid when the
            // activity is stopped, but shows no UI in that case.
            this.orderRepository.checkPayResult(paid -> {
                this.activity.getPresenter().dismiss(CheckPayResultProgressDialog.class);
                if (this.activity.isStopped()) {
                    return paid;
                }
                if (paid) {
                    PaySuccessListener listener = this.successListener;
                    if (listener != null) {
                        listener.onSuccess();
                    } else {
                        // The success dialog returns RESULT_OK (-1) with the repository's order
                        // id, or 0 when there is no repository, under "key.pay.orderId".
                        PayResultDialog.showPaySuccess(this.activity, () -> {
                            Intent intent = new Intent();
                            PayOrderRepository repository = this.orderRepository;
                            intent.putExtra("key.pay.orderId", repository == null ? 0L : repository.getOrderId());
                            this.activity.setResult(-1, intent);
                            this.activity.finish();
                        });
                    }
                } else {
                    // When the payment is not yet confirmed, the processing dialog finishes the
                    // activity without setting a result.
                    PayResultDialog.showPayProcessing(this.activity, () -> this.activity.finish());
                }
                return paid;
            });
        }
    }

    /**
     * Alipay payment without instalments.
     */
    public void pay2(RequestOrder requestOrder) {
        payWithInstalment(requestOrder, null);
    }

    /**
     * A free order is handed off to handleFreeOrder and ends here. Otherwise the order contents
     * are recorded for tracing and the PayOrder Observable for this request and bizType is passed
     * to startAlipayPay.
     */
    public void payWithInstalment(RequestOrder requestOrder, DiscountInfo.InstalmentInfo instalmentInfo) {
        if (handleFreeOrder(requestOrder)) {
            return;
        }
        this.payTrace.setItems(requestOrder != null ? requestOrder.getContents() : null);
        this.activity.getDialogManager().showDialog(this.activity, "正在支付");
        startAlipayPay(WeChatPayHelper.fetchPayOrder(requestOrder, this.bizType), instalmentInfo);
    }

    /**
     * The stream below only creates the order and launches the SDK. The actual payment status
     * reaches this Handler later as an AlipayResult in message.obj. "9000" triggers the result
     * check, "6001" and "4000" show toasts, and any other status goes to handlePayError(null).
     */
    public void startAlipayPay(Observable<PayOrder> payOrderObservable2, DiscountInfo.InstalmentInfo instalmentInfo) {
        // Receives the Alipay SDK result on the main thread
        Handler handler = new Handler(Looper.getMainLooper(), message -> {
            this.activity.getDialogManager().dismissDialog();
            AlipayResult alipayResult = (AlipayResult) message.obj;
            if (TextUtils.equals("9000", alipayResult.getResultStatus())) {
                queryPayResult();
            } else if (TextUtils.equals("6001", alipayResult.getResultStatus())) {
                ToastUtils.show("支付取消");
            } else if ("4000".equals(alipayResult.getResultStatus())) {
                ToastUtils.show("请先安装支付宝应用");
            } else {
                handlePayError(null);
            }
            return true;
        });
        this.activity.getDialogManager().showDialog(this.activity, "正在支付");
        // Records the order id for tracing, stores the PayOrder in the repository so later checks
        // can use it, and builds the request. With instalmentInfo the channel is ALIPAY_HB with
        // its period; otherwise it is ALIPAY with period 0.
        payOrderObservable2.flatMap(payOrder -> {
            OrderEventReporter reporter = this.payTrace;
            reporter.setOrderId(String.valueOf(payOrder.getId()));
            reporter.reportOrderCreated();
            PayOrderRepository repository = this.orderRepository;
            if (repository != null) {
                repository.setPayOrder(payOrder);
            }
            PayApis.AlipayOrderRequestData alipayOrderRequestData = new PayApis.AlipayOrderRequestData("" + payOrder.getId(),
                    instalmentInfo != null ? PayApis.TradeChannel.ALIPAY_HB : PayApis.TradeChannel.ALIPAY, instalmentInfo != null,
                    instalmentInfo != null ? instalmentInfo.period : 0);
            return PayApiClient.getApi().createAlipayOrder(alipayOrderRequestData);
        }).flatMap(rsp -> {
            // Throwing here routes a failed response to the error consumer, which dismisses the
            // dialog and calls handlePayError.
            if (!rsp.isSuccess()) {
                throw new Exception(rsp.getMessage());
            }
            String orderInfo = rsp.getData();
            // PayTask.pay blocks until the user finishes in the SDK, so it runs on its own thread
            // and posts the result to the main-looper Handler.
            new Thread(() -> {
                String result = new PayTask(this.activity).pay(orderInfo, false);
                handler.obtainMessage(1, new AlipayResult(result)).sendToTarget();
            }).start();
            // Emits a dummy value so the chain completes; the success consumer ignores it.
            return Observable.just(1);
        }).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler()).subscribe(integer -> {
        }, throwable -> {
            this.activity.getDialogManager().dismissDialog();
            handlePayError(throwable);
        });
    }

    /**
     * The receiver is created and registered only on the first call and reused after that. It
     * matches the "pay.weixin" action and reads the error code and prepay id extras.
     */
    public void payByWeixin(RequestOrder requestOrder) {
        if (handleFreeOrder(requestOrder)) {
            return;
        }
        if (this.payResultReceiver == null) {
            this.payResultReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if ("pay.weixin".equals(intent.getAction())) {
                        // -97686 is used only as the default when the intent carries no error
                        // code.
                        int errCode = intent.getIntExtra("key.pay.weixin.errcode", -97686);
                        String prepayId = intent.getStringExtra("key.pay.weixin.prepayId");
                        OrderPresenter.this.activity.getPresenter().dismiss(CreatePayFormProgressDialog.class);
                        // The repository decides success from the prepay id and error code.
                        // Otherwise -2 shows a cancellation toast and any other code shows the
                        // failure dialog.
                        if (OrderPresenter.this.orderRepository.checkWeixinResult(prepayId, errCode)) {
                            OrderPresenter.this.queryPayResult();
                        } else if (errCode == -2) {
                            ToastUtils.show("支付取消");
                        } else {
                            OrderPresenter.this.handlePayError(null);
                        }
                    }
                }
            };
            LocalBroadcastManager.getInstance(this.activity).registerReceiver(this.payResultReceiver, new IntentFilter("pay.weixin"));
        }
        this.activity.getPresenter().show(CreatePayFormProgressDialog.class, null);
        // Order-creation errors go to handlePayError, and the callback reports them as handled by
        // returning TRUE.
        this.orderRepository.createWeixinOrder(requestOrder, WeChatPayHelper.createWxApi(this.activity), th -> {
            handlePayError(th);
            return Boolean.TRUE;
        });
    }

    /**
     * LocalBroadcastManager keeps the receiver, and through it this presenter and activity, until
     * this runs.
     */
    public void unregisterReceiver() {
        if (this.payResultReceiver != null) {
            LocalBroadcastManager.getInstance(this.activity).unregisterReceiver(this.payResultReceiver);
        }
    }

    public void release() {
        unregisterReceiver();
    }

    public void setPayListener(PaySuccessListener paySuccessListener) {
        this.successListener = paySuccessListener;
    }

    /**
     * Treats a non-null request whose fee is not above zero, such as 0 or a negative value, as
     * free. A null request returns false so the caller continues with the paid flow. On success
     * the listener runs if set; otherwise the dialog sets RESULT_OK without an order id extra.
     * Returning true tells callers to stop.
     */
    public boolean handleFreeOrder(RequestOrder requestOrder) {
        if (requestOrder != null && !(requestOrder.getPayFee() > 0.0f)) {
            this.activity.getPresenter().show(CreatePayFormProgressDialog.class, null);
            this.orderRepository.createFreeOrder(requestOrder, new ApiSubscriber<PayOrder>() {
                @Override
                public void onNext(PayOrder payOrder) {
                    super.onNext(payOrder);
                    OrderPresenter.this.activity.getPresenter().dismiss(CreatePayFormProgressDialog.class);
                    if (OrderPresenter.this.successListener != null) {
                        OrderPresenter.this.successListener.onSuccess();
                    } else {
                        PayResultDialog.showPaySuccess(OrderPresenter.this.activity, () -> {
                            OrderPresenter.this.activity.setResult(-1);
                            OrderPresenter.this.activity.finish();
                        });
                    }
                }

                @Override
                public void onError(Throwable th) {
                    super.onError(th);
                    OrderPresenter.this.handlePayError(th);
                }
            });
            return true;
        }
        return false;
    }
}
