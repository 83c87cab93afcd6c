/*
 * Dialog button callback that calls submitExercise on the exercise activity given at construction
 * whenever the dialog reports onDismiss.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise.ExerciseActivity;

public class ExerciseDismissListener implements AlertDialog.AlertButtonCallback {

    public final ExerciseActivity activity;

    public ExerciseDismissListener(ExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.submitExercise();
    }
}
