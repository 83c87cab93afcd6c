/*
 * Both the positive click and the dismiss go through submit. The submitted flag makes
 * submitExercise run at most once.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise.ExerciseActivity;

/**
 * The time-is-up dialog of a math exercise: however it is closed, the exercise is handed in.
 */
public class AutoSubmitCallback implements AlertDialog.AlertButtonCallback {

    public final ExerciseActivity activity;
    public boolean submitted;

    public AutoSubmitCallback(ExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        submit();
    }

    @Override
    public void onDismiss() {
        submit();
    }

    public final void submit() {
        // A click followed by the dialog's dismissal arrives here twice; only the first call
        // submits.
        if (!submitted) {
            submitted = true;
            activity.submitExercise();
        }
    }
}
