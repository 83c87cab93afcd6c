package unnamed;

import com.vallenix.android.business.question.data.Sheet;

/**
 * What a question screen may show for an exercise's sheet.
 */
public class ExerciseSheetUtils {

    /** Answers are shown with the question only in recite mode (背题模式). */
    public static boolean shouldShowAnswer(String tiCourse, Sheet sheet) {
        return sheet != null && sheet.getType() == Sheet.SHEET_TYPE_RECITE_MODE;
    }

    /**
     * Courses whose downloads are whole papers rather than single questions (the essay course).
     */
    public static boolean isPaperCourse(String tiCourse) {
        return "shenlun".equals(tiCourse);
    }
}
