/*
 * Wires two click listeners into a SolutionBar and enables its right-hand button from the report's
 * counts.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.question.common.report.view.SolutionBar;

/**
 * The report's solution bar: all solutions, and the wrong ones only while there are any.
 */
public class SolutionBarHelper {

    public static void bind(SolutionBar solutionBar, ExerciseReport report, View.OnClickListener allListener,
                            View.OnClickListener wrongListener) {
        solutionBar.bindClickListeners(allListener, wrongListener);
        // Enabled only while some question is not correct: 7 of 10 correct enables it, while 10 of
        // 10, or a report with 0 questions, disables it.
        solutionBar.setRightEnable(report.getCorrectCount() < report.getQuestionCount());
    }
}
