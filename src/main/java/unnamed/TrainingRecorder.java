/*
 * Stores one long in the same preferences file the progress store uses, under its own key.
 */
package unnamed;

import android.content.Context;

/**
 * Remembers the article training the user opened last, so the home screen opened without an id
 * shows it again.
 */
public class TrainingRecorder {

    public static void record(long userTrainingId) {
        AppContext.get().getSharedPreferences("article_training_progress", Context.MODE_PRIVATE)
                .edit().putLong("last_user_training_id", userTrainingId).apply();
    }

    public static long getLast() {
        // A value of -1 means no training has been recorded yet.
        return AppContext.get().getSharedPreferences("article_training_progress", Context.MODE_PRIVATE)
                .getLong("last_user_training_id", -1);
    }
}
