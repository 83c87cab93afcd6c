/*
 * Reacts to the stages of a payment reported through PayPresenter.PayCallback by showing and
 * dismissing progress dialogs on the host activity. An error leads to the unpaid-order dialog, a
 * toast, or the failure dialog. Success finishes the activity with RESULT_OK and the order id
 * under "key.pay.orderId". A red-packet success opens RedPacketShareDialog with a
 * RedPacketShareListener, which later finishes the activity the same way. finishAction is set at
 * construction or replaced through runOnUi, and it runs only from the callback given to the
 * failure dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.business.pay.data.PayOrder;
import com.vallenix.android.business.pay.data.RedPacketInfo;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.data.UnPaidOrder;
import com.vallenix.android.module.pay.dialog.UnPaidOrderDialog;
import com.vallenix.android.module.pay.huabei.RedPacketShareDialog;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.network.api2.data.Response;
import com.vallenix.android.network.api2.exception.ApiFailException;

import java.util.HashMap;
import java.util.Map;

public class PayResultHandler implements PayPresenter.PayCallback {

    public FbActivity activity;
    public Runnable finishAction;

    public PayResultHandler(FbActivity activity, Runnable finishAction) {
        this.activity = activity;
        this.finishAction = finishAction;
    }

    /**
     * RedPacketShareListener reaches the activity and the event logger through these static
     * accessors.
     */
    public static FbActivity getActivity(PayResultHandler handler) {
        return handler.activity;
    }

    public static void reportEvent(PayResultHandler handler, long id) {
        handler.logPageEvent(id);
    }

    @Override
    public void onError(Throwable e) {
        // Clears any progress dialog before a result is shown.
        activity.getDialogManager().dismissDialog();
        if (e instanceof PayPresenter.PayException) {
            PayPresenter.PayException pe = (PayPresenter.PayException) e;
            if (pe.reason == 11) {
                // For reason 11 the detail holds the order id; Long.parseLong throws
                // NumberFormatException if it is not a number.
                long orderId = Long.parseLong(pe.detail);
                Bundle bundle = new Bundle();
                UnPaidOrder unPaidOrder = new UnPaidOrder();
                unPaidOrder.setOrderId(orderId);
                bundle.putSerializable(UnPaidOrder.class.getName(), unPaidOrder);
                activity.getPresenter().showDialog(UnPaidOrderDialog.class, bundle);
                return;
            } else if (pe.reason == 30) {
                // Reason 30 means the user cancelled: a toast reading "payment cancelled", and no
                // failure dialog.
                ToastUtils.toast("支付取消");
                return;
            } else if (pe.reason == 42) {
                // Reason 42 asks the user to install the Alipay app, again without the failure
                // dialog.
                ToastUtils.toast("请先安装支付宝应用");
                return;
            } else if (CollectionUtils2.isNotEmpty(pe.detail)) {
                // Any other PayException with a detail shows it and then goes on to the failure
                // path below.
                ToastUtils.showText(pe.detail);
            }
        }
        boolean gotoPending = false;
        if (e instanceof ApiFailException) {
            ApiFailException apiFailException = (ApiFailException) e;

            Response response = apiFailException.getData();
            // A response code of 2 carries an order in its data. If it parses to an order with a
            // positive id, the unpaid-order dialog opens instead of the failure dialog.
            if (response.getCode() == 2) {
                String data = String.valueOf(response.getData());
                PayOrder payOrder = JsonUtils2.fromJson(data, PayOrder.class);

                if (payOrder != null && payOrder.getId() > 0) {
                    Bundle bundle = new Bundle();
                    UnPaidOrder unPaidOrder = new UnPaidOrder();
                    unPaidOrder.setOrderId(payOrder.getId());
                    bundle.putSerializable(UnPaidOrder.class.getName(), unPaidOrder);
                    activity.getPresenter().showDialog(UnPaidOrderDialog.class, bundle);
                    gotoPending = true;
                }
            }

            if (gotoPending) {
                return;
            }
            // Other API failures show the server message and then fall through to the failure
            // dialog.
            ToastUtils.showText(response.getMsg());
        }
        // Any error not handled above, including non-API throwables, reaches onPayFailed and the
        // failure dialog.
        onPayFailed();
        PayResultDialog.showPayFailed(activity, new Runnable() {
            @Override
            public void run() {
                if (finishAction != null) {
                    finishAction.run();
                }
            }
        });
    }

    /**
     * Called when a payment failed for good (not cancelled, not left unpaid), before the failed
     * dialog shows.
     */
    public void onPayFailed() {
    }

    @Override
    public void onQueryStart() {
        activity.getDialogManager().dismissDialog();
        // The message reads "checking payment result"; any earlier dialog is dismissed first so
        // that only one shows.
        activity.getDialogManager().showDialog(activity, "正在检查支付结果");
    }

    @Override
    public void onPaySuccess(String orderId) {
        activity.getDialogManager().dismissDialog();
        PayResultDialog.showPaySuccess(activity, new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra("key.pay.orderId", orderId);
                // The caller gets the order id back in the result intent under the same key that
                // RedPacketShareListener uses.
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        });
    }

    @Override
    public void onPayStart() {
        activity.getDialogManager().showDialog(activity, "正在支付");
    }

    @Override
    public void onRedPacketSuccess(String orderId, RedPacketInfo redPacketInfo) {
        activity.getDialogManager().dismissDialog();
        RedPacketShareListener listener = new RedPacketShareListener(this, orderId);
        new RedPacketShareDialog(activity, activity.getDialogManager(), listener, orderId, redPacketInfo).show();
        logPageEvent(10013006L);
    }

    @Override
    public void runOnUi(Runnable runable) {
        // Stores the runnable as the new finishAction instead of running it, so it runs when the
        // failure dialog calls back.
        this.finishAction = runable;
    }

    public final void logPageEvent(long id) {
        // Starts from the tracker's page params when the activity is trackable; a null or empty
        // map is replaced with a new one.
        Map map = activity instanceof PageTracker.TrackablePage
                ? PageTreeTracker.getInstance().getPageParams((PageTracker.TrackablePage) activity) : null;
        if (CollectionUtils2.isEmptyMap(map)) {
            map = new HashMap<>();
        }
        String page = activity.getPageName();
        // "unknown" stands in when the activity reports no page name.
        map.put("page", CollectionUtils2.isEmpty(page) ? "unknown" : page);
        StatisticsLogger.trackWithId(id, map);
    }

    @Override
    public void onOrderCreated(String orderId, RequestOrder requestOrder) {
        PayOrderHandler.handlePayOrder(this, orderId, requestOrder);
    }
}
