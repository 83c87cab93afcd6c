/*
 * Only the positive click is handled; closing the dialog any other way submits nothing here.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.essay.feature.exercise.activity.EssayExerciseActivity;

/**
 * Confirm button of the "time is up" dialog of a timed essay exercise: hands the answers in.
 */
public class AutoSubmitListener implements AlertDialog.AlertButtonCallback {
    public final BaseActivity activity;

    public AutoSubmitListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        // Skipped when the activity is of another type or already finishing, so a late click after
        // leaving does not submit.
        if (activity instanceof EssayExerciseActivity && !activity.isFinishing()) {
            ((EssayExerciseActivity) activity).submitExercise();
        }
    }
}
