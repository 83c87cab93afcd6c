/*
 * Button callback for a SmartPenDialog: positive dismisses the dialog and then runs its
 * dismissCallback, negative uses the interface default, and cancel and dismiss are handed to
 * DialogCallbacks with this listener.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.essay.feature.exercise.dialog.SmartPenDialog;

public class SmartPenDialogListener implements AlertDialog.AlertButtonCallback {
    public final SmartPenDialog dialog;

    public SmartPenDialogListener(SmartPenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPositiveClick() {
        dialog.dismiss();
        dialog.dismissCallback.run();
    }

    @Override
    public void onNegativeClick() {
        AlertDialog.AlertButtonCallback.super.onNegativeClick();
    }

    @Override
    public void onCancel() {
        DialogCallbacks.onCancel(this);
    }

    @Override
    public void onDismiss() {
        DialogCallbacks.onDismiss(this);
    }
}
