/*
 * Decides from a course name or sheet type which features a question screen offers: showing
 * answers, favorites, downloads, keypoints and video explanations. The essay course "shenlun" is
 * the one course these checks single out.
 */
package unnamed;

import com.vallenix.android.business.question.data.Sheet;

/**
 * What a question screen may show for an exercise's sheet.
 */
public class ExerciseSheetUtils {

    /** Answers are shown with the question only in recite mode (背题模式). */
    public static boolean shouldShowAnswer(String tiCourse, Sheet sheet) {
        // A null sheet returns false.
        return sheet != null && sheet.getType() == Sheet.SHEET_TYPE_RECITE_MODE;
    }

    /**
     * Courses whose downloads are whole papers rather than single questions (the essay course).
     */
    public static boolean isPaperCourse(String tiCourse) {
        // A null course returns false.
        return "shenlun".equals(tiCourse);
    }

    /**
     * The essay course's solutions carry no keypoints.
     */
    public static boolean needKeypoints(String tiCourse) {
        // Every course except shenlun needs keypoints, including a null course.
        return !"shenlun".equals(tiCourse);
    }

    public static boolean isFavoriteSupported(String tiCourse) {
        // A null course disables favorites.
        return tiCourse != null && !"shenlun".equals(tiCourse);
    }

    /**
     * Questions of lecture in-class exercises (sheet types 140 to 149) cannot be collected.
     */
    public static boolean isFavoriteSheetType(int sheetType) {
        // Both bounds are inclusive, so only sheet types from
        // SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_SINGLE to
        // SHEET_TYPE_LECTURE_EXERCISE_XINGCE_PAPER_TIME_LIMIT return false.
        return sheetType < Sheet.SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_SINGLE
                || sheetType > Sheet.SHEET_TYPE_LECTURE_EXERCISE_XINGCE_PAPER_TIME_LIMIT;
    }

    public static boolean isDownloadSupported(String tiCourse) {
        // Uses the same rule as isFavoriteSupported: a non-null course other than shenlun.
        return tiCourse != null && !"shenlun".equals(tiCourse);
    }

    public static boolean isPracticeType(String exerciseType) {
        // The comparison ignores case, so "Practice" also matches, and null returns false.
        return "practice".equalsIgnoreCase(exerciseType);
    }

    /**
     * The VIP lecture sheets, whose questions are explained in videos.
     */
    public static boolean isVideoSheetType(int sheetType) {
        return sheetType == Sheet.SHEET_TYPE_XINGCE_VIP_LECTURE_QUICK
                || sheetType == Sheet.SHEET_TYPE_XINGCE_VIP_LECTURE_LIMIT_TIME_QUICK
                || sheetType == Sheet.SHEET_TYPE_XINGCE_VIP_LECTURE_PAPER
                || sheetType == Sheet.SHEET_TYPE_XINGCE_VIP_LECTURE_LIMIT_TIME_PAPER;
    }
}
