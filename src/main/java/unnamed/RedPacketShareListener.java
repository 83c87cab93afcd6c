/*
 * Handles the red-packet dialog's outcome for one order. Opening the packet shows a share dialog
 * and logs event 10013007. Cancelling, or closing the share dialog through
 * ShareDialogCloseListener, finishes the activity with RESULT_OK and the order id.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.module.pay.huabei.RedPacketShareDialog;

public class RedPacketShareListener implements RedPacketShareDialog.RedPacketResultListener {

    public final PayResultHandler payResultHandler;
    public final String orderId;

    public RedPacketShareListener(PayResultHandler payResultHandler, String orderId) {
        this.payResultHandler = payResultHandler;
        this.orderId = orderId;
    }

    /**
     * ShareDialogCloseListener calls this static entry when the share dialog is dismissed.
     */
    public static void finishFromDismiss(RedPacketShareListener listener) {
        listener.returnOrderResult();
    }

    @Override
    public void onRedPacketOpened(String shareId, int redPacketUserRole) {
        RedPacketShareDialog.showShareDialog(PayResultHandler.getActivity(payResultHandler), shareId, redPacketUserRole,
                new ShareDialogCloseListener(RedPacketShareListener.this));
        PayResultHandler.reportEvent(payResultHandler, 10013007L);
    }

    @Override
    public void onCancel() {
        returnOrderResult();
    }

    public final void returnOrderResult() {
        Intent data = new Intent();
        data.putExtra("key.pay.orderId", orderId);
        PayResultHandler.getActivity(payResultHandler).setResult(Activity.RESULT_OK, data);
        PayResultHandler.getActivity(payResultHandler).finish();
    }

    @Override
    public void onDismiss() {
        // A dismiss of the red-packet dialog goes to DialogCallbacks and does not finish the
        // activity.
        DialogCallbacks.onDismiss(RedPacketShareListener.this);
    }
}
