/*
 * Button callback for the resit area dialog. A positive click starts a resit exercise for the
 * paper at the activity's selectedIndex in resitPapers. Negative click, cancel and dismiss fall
 * back to the interface's default methods.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.gwy.mkjxk.data.JamResitPaper;
import com.vallenix.android.gwy.mkjxk.selectpaper.JamResitSelectAreaActivity;

public class ResitSelectAreaDialogListener implements AlertDialog.AlertButtonCallback {
    public final JamResitSelectAreaActivity activity;

    public ResitSelectAreaDialogListener(JamResitSelectAreaActivity jamResitSelectAreaActivity) {
        this.activity = jamResitSelectAreaActivity;
    }

    @Override
    public void onPositiveClick() {
        JamResitSelectAreaActivity jamResitSelectAreaActivity = this.activity;
        // selectedIndex must point to an existing entry of resitPapers when the button is pressed.
        jamResitSelectAreaActivity.startResitExercise(jamResitSelectAreaActivity.resitPapers.get(this.activity.selectedIndex).id);
    }

    @Override
    public void onNegativeClick() {
        AlertDialog.AlertButtonCallback.super.onNegativeClick();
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
