/*
 * Maps a camp exercise's sheet type to a fixed label, progress ring colour and exam flag, and
 * derives the level icons from those. forExercise and forSheetType build a new object on every
 * call; paired sheet types share one look, and any type not listed falls back to the
 * basic-practice look.
 */
package unnamed;

import androidx.annotation.DrawableRes;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.home.CampExercise;

/**
 * How a level of the camp path looks for its exercise type (sheet type): the icons of its
 * states, the colour of its progress ring and the text beside it.
 */
public class ExerciseTypeInfo {
    public final String text;
    public final int progressColor;
    /**
     * exam only changes the start icon: the score icon instead of the progress icon.
     */
    public final boolean exam;

    public ExerciseTypeInfo(String text, int progressColor, boolean exam) {
        this.text = text;
        this.progressColor = progressColor;
        this.exam = exam;
    }

    public static ExerciseTypeInfo forExercise(CampExercise exercise) {
        return forSheetType(exercise.getSheetType());
    }

    public static ExerciseTypeInfo forSheetType(int sheetType) {
        // Each pair of cases, such as SHEET_TYPE_TEST_EXERCISE and SHEET_TYPE_TEST_EXERCISE_HELL,
        // gives the same text, colour and flag.
        switch (sheetType) {
            case CampExercise.SHEET_TYPE_TEST_EXERCISE:
            case CampExercise.SHEET_TYPE_TEST_EXERCISE_HELL:
                // Colours are ARGB ints with a full 0xFF alpha byte, so the ring is opaque.
                return new ExerciseTypeInfo("阶段测验", 0xFFFF8A3D, true);
            case CampExercise.SHEET_TYPE_ENHANCE_EXERCISE:
            case CampExercise.SHEET_TYPE_ENHANCE_EXERCISE_HELL:
                return new ExerciseTypeInfo("强化练习", 0xFF7B61FF, false);
            case CampExercise.SHEET_TYPE_SIMU_EXAM_EXERCISE:
            case CampExercise.SHEET_TYPE_MNKS_EXERCISE:
                return new ExerciseTypeInfo("模拟考试", 0xFFFF5A5A, true);
            case CampExercise.SHEET_TYPE_FINAL_EXAM_EXERCISE:
            case CampExercise.SHEET_TYPE_ULTIMATE_EXAM_EXERCISE:
                return new ExerciseTypeInfo("结营考试", 0xFFFF5A5A, true);
            case CampExercise.SHEET_TYPE_QUALIFICATION_EXERCISE:
                return new ExerciseTypeInfo("入营测试", 0xFF3C7CFC, true);
            case CampExercise.SHEET_TYPE_VOCABULARY_EXERCISE:
                return new ExerciseTypeInfo("词汇练习", 0xFF21C17A, false);
            case CampExercise.SHEET_TYPE_XZZF_EXERCISE:
                return new ExerciseTypeInfo("专项练习", 0xFF21C17A, false);
            case CampExercise.SHEET_TYPE_QUESTIONNAIRE_EXERCISE:
                return new ExerciseTypeInfo("问卷", 0xFF3C7CFC, false);
            // Any sheet type not matched above, including unknown values, gets this look.
            default:
                return new ExerciseTypeInfo("基础练习", 0xFF3C7CFC, false);
        }
    }

    public String getText() {
        return text;
    }

    public String getTargetText() {
        // Only %s is formatted, so the missing locale has no effect: text "强化练习" gives
        // "目标关卡：强化练习".
        return String.format("目标关卡：%s", text);
    }

    public int getProgressColor() {
        return progressColor;
    }

    @DrawableRes
    public int getStartIcon() {
        return exam ? R.drawable.camp_ic_score : R.drawable.camp_ic_progress;
    }

    @DrawableRes
    public int getDoneIcon() {
        return R.drawable.camp_ic_done;
    }

    @DrawableRes
    public int getLockedIcon() {
        return R.drawable.camp_challenge_lock;
    }

    /**
     * The target getters return the same drawables as the plain start, done and locked getters.
     */
    @DrawableRes
    public int getTargetStartIcon() {
        return getStartIcon();
    }

    @DrawableRes
    public int getTargetDoneIcon() {
        return getDoneIcon();
    }

    @DrawableRes
    public int getTargetLockedIcon() {
        return getLockedIcon();
    }
}
