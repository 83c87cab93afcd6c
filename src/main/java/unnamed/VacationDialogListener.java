/*
 * Handles the buttons of a dialog for one VacationSettingActivity. A positive click calls the
 * activity's static confirmSave with that activity. Negative, cancel and dismiss run the
 * interface's default methods.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.im.vacation.VacationSettingActivity;

public class VacationDialogListener implements AlertDialog.AlertButtonCallback {

    public final VacationSettingActivity activity;

    public VacationDialogListener(VacationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        // The static confirmSave is given the stored activity instance.
        VacationSettingActivity.confirmSave(activity);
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
