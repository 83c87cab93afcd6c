/*
 * Keeps the activity it was built with for as long as the callback lives. On the dialog's positive
 * button it passes that activity to the static VacationSettingActivity.confirmSave.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.im.vacation.VacationSettingActivity;

/**
 * The confirm button of the vacation time dialog saves the vacation.
 */
public final class SaveVacationCallback implements AlertDialog.AlertButtonCallback {
    public final VacationSettingActivity activity;

    public SaveVacationCallback(VacationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        VacationSettingActivity.confirmSave(activity);
    }
}
