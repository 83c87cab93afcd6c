package unnamed;

import com.vallenix.android.business.pay.data.RedPacketInfo;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;

/**
 * PayPresenter callback for a pay page: a progress dialog while the order is paid and checked,
 * the failure dialog (or a toast for a cancel) when it fails. retry runs from the failure dialog.
 */
public class BasePayCallback implements PayPresenter.PayCallback {
    public final FbActivity activity;
    public final Runnable retry;

    public BasePayCallback(FbActivity activity, Runnable retry) {
        this.activity = activity;
        this.retry = retry;
    }

    @Override
    public void runOnUi(Runnable callback) {
        activity.runOnUiThread(callback);
    }

    @Override
    public void onOrderCreated(String orderId, RequestOrder requestOrder) {
    }

    @Override
    public void onPayStart() {
        activity.getDialogManager().showDialog(activity, "正在支付");
    }

    @Override
    public void onQueryStart() {
        activity.getDialogManager().dismissDialog();
        activity.getDialogManager().showDialog(activity, "正在查询支付结果");
    }

    @Override
    public void onPaySuccess(String orderId) {
        activity.getDialogManager().dismissDialog();
    }

    @Override
    public void onRedPacketSuccess(String orderId, RedPacketInfo data) {
        onPaySuccess(orderId);
    }

    @Override
    public void onError(Throwable throwable) {
        onPayFail(throwable);
    }

    /**
     * A cancel (reason 30) and a missing Alipay app (42) only show their message; everything else
     * shows the failure dialog.
     */
    public void onPayFail(Throwable error) {
        activity.getDialogManager().dismissDialog();
        if (activity.isFinishedOrDestroyed()) {
            return;
        }
        if (error instanceof PayPresenter.PayException) {
            PayPresenter.PayException payException = (PayPresenter.PayException) error;
            if (payException.reason == 30 || payException.reason == 42) {
                ToastUtils.showMessage(payException.detail);
                return;
            }
        }
        PayResultDialog.showPayFailed(activity, () -> {
            if (retry != null) {
                retry.run();
            }
        });
    }
}
