/*
 * Keeps one process-wide exercise callback in a static field that getCallback reads and
 * setCallback replaces; the field is null until something sets it.
 */
package unnamed;

import com.vallenix.android.business.question.data.Exercise;

public class ExerciseCallbackHolder {

    public static ExerciseCallback getCallback() {
        return callback;
    }

    public static void setCallback(ExerciseCallback callback) {
        ExerciseCallbackHolder.callback = callback;
    }

    public static ExerciseCallback callback;

    public interface ExerciseCallback {
        boolean canHandle(String exerciseType, Exercise exercise);

        void onAnswerSubmitted(ExerciseHost host, Exercise exercise, int position, String userId);
    }
}
