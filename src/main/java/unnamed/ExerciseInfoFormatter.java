/*
 * Turns a UserExercise into the short result text of a lecture page. Manual-review results take
 * precedence over the question-bank result, and scores are trimmed to at most one decimal.
 */
package unnamed;

import com.vallenix.android.module.vip_lecture.home.data.UserExercise;

import java.util.Locale;

/**
 * Scores and results of exercises as shown on lecture pages.
 */
public class ExerciseInfoFormatter {

    /** One decimal at most: 65.5 stays "65.5", 70.0 becomes "70". */
    public static String formatScore(double score) {
        // Locale.ROOT keeps '.' as the decimal separator, which the ".0" check relies on. For
        // example, 65.46 gives "65.5" and 69.96 rounds to "70.0", then "70".
        String text = String.format(Locale.ROOT, "%.1f", score);
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }

    /** The result line of a finished exercise: the reviewed score, or the correct count. */
    public static CharSequence format(UserExercise userExercise) {
        if (userExercise == null) {
            return "";
        }
        // A manually reviewed exercise is shown as "批改中" until the report is reviewed. After that
        // it is shown as score over full mark, for example "得分 85/100".
        if (userExercise.manualReviewed && userExercise.manualReviewReport != null) {
            if (!userExercise.manualReviewReport.isReviewed()) {
                return "批改中";
            }
            return "得分 " + formatScore(userExercise.manualReviewReport.getScore())
                    + "/" + formatScore(userExercise.manualReviewReport.getDfullMark());
        }
        // For example, 8 correct out of 10 gives "正确 8/10".
        if (userExercise.tikuExercise != null && userExercise.tikuExercise.getExercise() != null) {
            UserExercise.XingceExercise exercise = userExercise.tikuExercise.getExercise();
            return "正确 " + exercise.correctCount + "/" + exercise.questionCount;
        }
        // A finished exercise with neither report shows "已完成".
        return "已完成";
    }
}
