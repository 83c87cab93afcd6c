/*
 * Fills a bottom bar container with a new SolutionBar and wires its two buttons. render supplies
 * listeners that open the exercise's solution routes and log each tap.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.question.common.report.view.SolutionBar;

/**
 * The report's bottom bar: "全部解析" and "错题解析" buttons; the second only while the report
 * holds a wrong answer.
 */
public class BottomBarRender {

    public static void bindBottomBar(ViewGroup bottomBar, ExerciseReport report,
                                     View.OnClickListener allListener, View.OnClickListener wrongListener) {
        // Clearing first lets the same container be bound again without stacking bars.
        bottomBar.removeAllViews();
        SolutionBar solutionBar = new SolutionBar(bottomBar.getContext());
        bottomBar.addView(solutionBar, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (report != null && report.hasWrongQuestion()) {
            solutionBar.bindClickListeners(allListener, wrongListener);
        } else {
            // Without a wrong answer the second label is passed empty, while both listeners are
            // still handed over.
            solutionBar.bindButtons("全部解析", "", allListener, wrongListener);
        }
        bottomBar.setVisibility(View.VISIBLE);
    }

    /**
     * The bar of an exercise report: all solutions, or only the wrong ones, of the exercise.
     */
    public static void render(ViewGroup bottomBar, String tiCourse, long exerciseId, ExerciseReport report) {
        bindBottomBar(bottomBar, report,
                v -> {
                    // Example: course prefix c and exercise 42 give /c/exercise/42/solution; the
                    // wrong-only route adds ?onlyError=true.
                    Router.getInstance().open(v.getContext(), String.format("/%s/exercise/%s/solution", tiCourse, exerciseId));
                    // The log records the label of the button that was pressed.
                    ExerciseEventUtils.logReportButtonClick(report, "全部解析");
                },
                v -> {
                    Router.getInstance().open(v.getContext(), String.format("/%s/exercise/%s/solution?onlyError=true", tiCourse, exerciseId));
                    ExerciseEventUtils.logReportButtonClick(report, "错题解析");
                });
    }
}
