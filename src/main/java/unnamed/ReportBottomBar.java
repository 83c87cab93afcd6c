/*
 * Rebuilds a report's bottom bar as one horizontal row of two equal-width buttons: wrong-answer
 * solutions on the left and all solutions on the right. The left button is enabled only when the
 * report shows fewer correct answers than questions. The right button is always enabled and drawn
 * in the filled primary style. Each call clears the bar first, so binding again replaces the row
 * instead of adding a second one.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.data.report.ExerciseReport;

/** The bottom bar of a report: all solutions, and the solutions of the wrong answers when there are any. */
public class ReportBottomBar {

    public static void bind(ViewGroup bottomBar, ExerciseReport report, View.OnClickListener allSolutionListener,
                            View.OnClickListener errorSolutionListener) {
        // Without this, a second bind would leave the old row above the new one.
        bottomBar.removeAllViews();
        LinearLayout container = new LinearLayout(bottomBar.getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        // 12dp on the left and right, and half of that (6dp) on the top and bottom.
        int padding = DimenUtils.dpToPx(12);
        container.setPadding(padding, padding / 2, padding, padding / 2);
        // A null report counts as having no errors. For example, 8 correct of 10 enables the
        // wrong-answer button, while 10 of 10 disables it.
        boolean hasError = report != null && report.getCorrectCount() < report.getQuestionCount();
        addButton(container, "错题解析", errorSolutionListener, hasError, false);
        addButton(container, "全部解析", allSolutionListener, true, true);
        bottomBar.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bottomBar.setVisibility(View.VISIBLE);
    }

    private static void addButton(LinearLayout container, String text, View.OnClickListener listener, boolean enabled, boolean primary) {
        TextView button = new TextView(container.getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(primary ? Color.WHITE : Color.parseColor("#3C7CFC"));
        button.setBackgroundColor(primary ? Color.parseColor("#3C7CFC") : Color.parseColor("#EBF2FF"));
        button.setEnabled(enabled);
        // A disabled button stays in the row, faded to 40% opacity, and still keeps its listener.
        button.setAlpha(enabled ? 1f : 0.4f);
        button.setOnClickListener(listener);
        // A zero width with weight 1 splits the row evenly between the buttons; each button is
        // 44dp tall.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, DimenUtils.dpToPx(44), 1);
        // 6dp on each side of every button, which leaves a 12dp gap between the two.
        lp.leftMargin = lp.rightMargin = DimenUtils.dpToPx(6);
        container.addView(button, lp);
    }
}
