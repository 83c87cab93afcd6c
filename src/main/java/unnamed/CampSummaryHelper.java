/*
 * Maps an exercise's sheet type to a numeric summary type, grouping the three hell sheet types
 * together and the two sub sheet types together.
 */
package unnamed;

import com.vallenix.android.training_camp.home.CampExercise;
import com.vallenix.android.training_camp.home.CampHomeStatus;

/**
 * Which summary page an exercise of the camp opens (see CampNavigator.openCampSummaryPage):
 * 1 hell mode, 2 sub exercise, 3 ultimate exam, 4 mock exam, 5 administrative law, 0 the plain one.
 */
public class CampSummaryHelper {

    /**
     * Only the sheet type decides; the status is never read. Any sheet type not listed falls
     * through to 0.
     */
    public static int getSummaryType(CampHomeStatus status, CampExercise exercise) {
        // For example, an enhance hell sheet returns 1, the same as the basic and test hell
        // sheets.
        switch (exercise.getSheetType()) {
            case CampExercise.SHEET_TYPE_BASIC_EXERCISE_HELL:
            case CampExercise.SHEET_TYPE_ENHANCE_EXERCISE_HELL:
            case CampExercise.SHEET_TYPE_TEST_EXERCISE_HELL:
                return 1;
            case CampExercise.SHEET_TYPE_SUB_EXERCISE:
            case CampExercise.SHEET_TYPE_SUB_EXAM_EXERCISE:
                return 2;
            case CampExercise.SHEET_TYPE_ULTIMATE_EXAM_EXERCISE:
                return 3;
            case CampExercise.SHEET_TYPE_MNKS_EXERCISE:
                return 4;
            case CampExercise.SHEET_TYPE_XZZF_EXERCISE:
                return 5;
            default:
                return 0;
        }
    }
}
