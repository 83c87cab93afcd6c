/*
 * Wraps a RedPacketShareListener for the share dialog: dismissing it finishes the activity with
 * the order result, while a cancel goes to DialogCallbacks.
 */
package unnamed;

public class ShareDialogCloseListener implements BaseDialog.DialogListener {

    public final RedPacketShareListener listener;

    public ShareDialogCloseListener(RedPacketShareListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        RedPacketShareListener.finishFromDismiss(listener);
    }

    @Override
    public void onCancel() {
        DialogCallbacks.onCancel(ShareDialogCloseListener.this);
    }
}
