/*
 * Dialog button callback that, once confirmed, asks the row's view holder to revoke the given
 * vacation using the activity. It keeps all three references until the dialog fires.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.vacation.TeacherVacation;
import com.vallenix.android.im.vacation.VacationHistoryActivity;

/**
 * The confirm button of the revoke dialog revokes the row's vacation.
 */
public final class CancelVacationCallback implements AlertDialog.AlertButtonCallback {
    public final VacationHistoryActivity.VacationItemViewHolder holder;
    public final FbActivity activity;
    public final TeacherVacation vacation;

    public CancelVacationCallback(VacationHistoryActivity.VacationItemViewHolder holder, FbActivity activity, TeacherVacation vacation) {
        this.holder = holder;
        this.activity = activity;
        this.vacation = vacation;
    }

    @Override
    public void onPositiveClick() {
        // The holder does the revoking; this class only carries the arguments it needs.
        holder.cancelVacation(activity, vacation);
    }
}
