/*
 * Fills a report's bottom bar with equal-width text buttons. setup always adds the all-solutions
 * button, and adds the wrong-only one unless the report shows every question correct. Each button
 * is made by createButton and laid out with buttonParams.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.data.report.ExerciseReport;

/**
 * The buttons under an exercise report: all solutions and, when something was answered wrong or
 * left out, only those.
 */
public class SolutionButtonUtils {

    public static void setup(ViewGroup bottomBar, ExerciseReport report, View.OnClickListener allListener,
                             View.OnClickListener wrongListener) {
        // Cleared first, so calling setup again replaces the buttons instead of adding more.
        bottomBar.removeAllViews();
        bottomBar.addView(createButton(bottomBar, "全部解析", allListener), buttonParams());
        // A null report, or one with 0 questions, does not count as all right, so the wrong-only
        // button still appears. 9 of 10 correct shows both buttons; 10 of 10 shows only the first.
        boolean allRight = report != null && report.getQuestionCount() > 0
                && report.getCorrectCount() >= report.getQuestionCount();
        if (!allRight) {
            bottomBar.addView(createButton(bottomBar, "错题解析", wrongListener), buttonParams());
        }
    }

    public static TextView createButton(ViewGroup parent, String text, View.OnClickListener listener) {
        TextView button = new TextView(parent.getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dpToPx(12);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);
        return button;
    }

    public static LinearLayout.LayoutParams buttonParams() {
        // Width 0 with weight 1 makes the buttons split the bar's width equally. A new object is
        // made per call because each view needs its own params.
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }
}
