/*
 * Button handler that starts the personal exercise for the paper selected on the activity.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.gwy.mkjxk.selectpaper.JamResitPersonalSelectAreaActivity;

/**
 * Confirm button of the "start the personal paper" dialog: starts the exercise of the paper chosen
 * on the screen for the screen's jam analysis.
 */
public class PersonalExerciseConfirmListener implements AlertDialog.AlertButtonCallback {
    public final JamResitPersonalSelectAreaActivity activity;

    public PersonalExerciseConfirmListener(JamResitPersonalSelectAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        // A negative index means nothing is selected. A missing list, or one shorter than the
        // index, also makes the click do nothing.
        if (activity.selectedIndex < 0 || activity.papers == null
                || activity.selectedIndex >= activity.papers.size()) {
            return;
        }
        // The selection and the analysis id are read at click time, so a choice changed while the
        // dialog was open is the one used.
        activity.startPersonalExercise(activity.jamAnalysisId, activity.papers.get(activity.selectedIndex).id);
    }
}
