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
        // Only the positive button has its own action. Negative, cancel and dismiss go to the
        // shared default handlers.
        VacationSettingActivity.saveVacationOf(activity);
    }

    @Override
    public void onNegativeClick() {
        AlertButtonCallbackDefaults.onNegativeClick(this);
    }

    @Override
    public void onCancel() {
        DialogListenerDefaults.onCancel(this);
    }

    @Override
    public void onDismiss() {
        DialogListenerDefaults.onDismiss(this);
    }
}
