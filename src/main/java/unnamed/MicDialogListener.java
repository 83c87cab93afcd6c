/*
 * Dialog callback tied to a MicPresenter. The negative button finishes the presenter's activity,
 * the positive button requests microphone permission, and cancel and dismiss keep the interface
 * defaults.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.module.video.refact.webrtc.live.MicPresenter;

public class MicDialogListener implements AlertDialog.AlertButtonCallback{
    public final MicPresenter presenter;

    public MicDialogListener(MicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNegativeClick() {
        this.presenter.activity.finish();
    }

    @Override
    public void onPositiveClick() {
        this.presenter.requestMicPermission();
    }

    @Override
    public void onCancel() {
        AlertDialog.AlertButtonCallback.super.onCancel();
    }

    @Override
    public void onDismiss() {
        AlertDialog.AlertButtonCallback.super.onDismiss();
    }
}
