/*
 * Reads and writes flags in one private preferences file, one boolean per id, defaulting to false
 * when never written. apply saves in the background, while later reads already see the new value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the user has seen of article trainings on this device: visited phases, unfolded tasks and
 * viewed steps.
 */
public class TrainingProgressStore {

    public static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences("article_training_progress", Context.MODE_PRIVATE);
    }

    public static boolean isPhaseVisited(long phaseId) {
        return prefs().getBoolean("phase_visited_" + phaseId, false);
    }

    public static void setPhaseVisited(long phaseId) {
        prefs().edit().putBoolean("phase_visited_" + phaseId, true).apply();
    }

    public static boolean isTaskUnfolded(long taskId) {
        return prefs().getBoolean("task_unfolded_" + taskId, false);
    }

    /**
     * Unlike the other flags, this one can be cleared again when the task is folded.
     */
    public static void setTaskUnfolded(long taskId, boolean unfolded) {
        prefs().edit().putBoolean("task_unfolded_" + taskId, unfolded).apply();
    }

    public static boolean isStepViewed(long taskId, long stepId) {
        // The key joins both ids, e.g. task 12 and step 3 give step_viewed_12_3. The underscore
        // keeps task 1 step 23 distinct from it.
        return prefs().getBoolean("step_viewed_" + taskId + "_" + stepId, false);
    }

    public static void setStepViewed(long taskId, long stepId) {
        prefs().edit().putBoolean("step_viewed_" + taskId + "_" + stepId, true).apply();
    }
}
