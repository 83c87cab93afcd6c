/*
 * Handles the confirm button of the smart pen switch dialog. It reads the current exercise from
 * the hosting activity, opens the smart pen entry route for that exercise with the course key path
 * and sheet id, and then finishes the activity.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.question.data.Exercise;

/**
 * Confirms the switch of an exercise to smart pen answering: the exercise is reopened in the
 * smart pen screen (answers so far are kept) and the question screen closes.
 */
public class SmartPenSwitchListener implements AlertDialog.AlertButtonCallback {

    public final PopupMenuHelper menuHelper;
    public final FragmentActivity activity;
    public final String keypath;
    public final long sheetId;

    public SmartPenSwitchListener(PopupMenuHelper menuHelper, FragmentActivity activity, String keypath, long sheetId) {
        this.menuHelper = menuHelper;
        this.activity = activity;
        this.keypath = keypath;
        this.sheetId = sheetId;
    }

    @Override
    public void onPositiveClick() {
        // Only an activity that exposes an exercise controller can switch; for any other activity
        // the click does nothing.
        if (!(activity instanceof ExerciseArgs)) {
            return;
        }
        Exercise exercise = ((ExerciseArgs) activity).getExerciseController().getExercise();
        if (exercise == null) {
            return;
        }
        // For example, keypath "k", exercise id 12 and sheetId 5 open
        // /smartpen/exercise/k/12/entry?sheetId=5.
        Router.getInstance().open(activity, String.format("/smartpen/exercise/%s/%s/entry?sheetId=%s",
                keypath, exercise.getId(), sheetId));
        activity.finish();
    }
}
