/*
 * Formats the default route paths of an exercise page and its report from the course and the
 * exercise id.
 */
package unnamed;

import com.vallenix.android.business.question.data.Sheet;

import java.util.Locale;

/**
 * Route paths of an exercise and of its report.
 */
public class ExerciseRoutes {

    /**
     * The exercise page; the essay course's exercises have their own page under the same path.
     */
    public static String buildExerciseUrl(String tiCourse, long exerciseId, int exerciseType) {
        // For example, course "xyz" and id 7 give "/xyz/exercise/7".
        return String.format(Locale.CHINA, "/%s/exercise/%d", tiCourse, exerciseId);
    }

    /**
     * For example, course "xyz" and id 7 give "/xyz/exercise/7/report".
     */
    public static String buildReportUrl(String tiCourse, long exerciseId, Sheet sheet) {
        return String.format(Locale.CHINA, "/%s/exercise/%d/report", tiCourse, exerciseId);
    }
}
