/*
 * Confirm-button callback that starts the resit exercise for the paper selected on the
 * JamResitSelectAreaActivity.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.gwy.mkjxk.selectpaper.JamResitSelectAreaActivity;

/**
 * Confirm button of the "start the resit paper" dialog: starts the exercise of the area paper
 * chosen on the screen.
 */
public class ResitExerciseConfirmListener implements AlertDialog.AlertButtonCallback {
    public final JamResitSelectAreaActivity activity;

    public ResitExerciseConfirmListener(JamResitSelectAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        // With no selection (a negative index), no paper list, or an index past the end, the click
        // does nothing.
        if (activity.selectedIndex < 0 || activity.resitPapers == null
                || activity.selectedIndex >= activity.resitPapers.size()) {
            return;
        }
        // Only the chosen paper's id is passed to the activity.
        activity.startResitExercise(activity.resitPapers.get(activity.selectedIndex).id);
    }
}
