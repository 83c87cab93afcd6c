/*
 * Keeps one lazily created, process-wide map from exercise id to ExerciseDetail. Every method is
 * synchronized, on the class for creation and on the instance for access, so callers on any thread
 * see the same entries.
 */
package unnamed;

import com.vallenix.android.module.interview_qa.data.ExerciseDetail;

import java.util.HashMap;
import java.util.Map;

/**
 * The corrected exercises open on screen, by exercise id, so the question pages of one exercise
 * share a single copy. The screen that opened an exercise releases it when it closes.
 */
public class CorrectionDataManager {
    private static CorrectionDataManager instance;

    private final Map<Long, ExerciseDetail> exercises = new HashMap<>();

    public static synchronized CorrectionDataManager getInstance() {
        if (instance == null) {
            instance = new CorrectionDataManager();
        }
        return instance;
    }

    public synchronized void put(ExerciseDetail exercise) {
        // A second put with the same exercise id replaces the earlier detail.
        exercises.put(exercise.getExerciseId(), exercise);
    }

    public synchronized ExerciseDetail get(long exerciseId) {
        // Returns null for an id that was never put or has already been released.
        return exercises.get(exerciseId);
    }

    public synchronized void release(long exerciseId) {
        exercises.remove(exerciseId);
    }
}
