/*
 * Rebuilds a report's bottom bar as two buttons that each route to the exercise's solution page,
 * one with onlyError=false and one with onlyError=true. Each path is built once in render and
 * captured by its button's click listener.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.data.report.ExerciseReport;

/**
 * The bottom bar of a report: all solutions and wrong-question solutions of the exercise.
 */
public class ReportBottomBarHelper {

    /**
     * fromCamp passes from=22 on, so the solution page knows it was opened from a training camp.
     */
    public static void render(ViewGroup bottomBar, String tiCourse, long exerciseId, ExerciseReport report, boolean fromCamp) {
        bottomBar.removeAllViews();
        String suffix = fromCamp ? "&from=22" : "";
        // For example, tiCourse "xingce", exerciseId 5 and fromCamp true give
        // "/xingce/exercise/5/solution?onlyError=false&from=22".
        addButton(bottomBar, "全部解析", String.format("/%s/exercise/%s/solution?onlyError=false%s", tiCourse, exerciseId, suffix));
        addButton(bottomBar, "错题解析", String.format("/%s/exercise/%s/solution?onlyError=true%s", tiCourse, exerciseId, suffix));
    }

    public static void addButton(ViewGroup bottomBar, String text, String path) {
        TextView button = new TextView(bottomBar.getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        // LinearLayout params with zero width and weight 1 share the bar's width equally, which
        // needs bottomBar to lay out like a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        button.setLayoutParams(params);
        // The click routes with the clicked view's context, so no context is held beyond the view.
        button.setOnClickListener(v -> Router.getInstance().route(v.getContext(), path));
        bottomBar.addView(button);
    }
}
