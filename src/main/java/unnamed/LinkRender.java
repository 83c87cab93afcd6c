/*
 * Builds the correct-answer section of a solution: a title line in the correct colour, followed by
 * one UBB text view per blank, numbered from 1. createView returns null when the answer type has
 * no blanks or the array is empty, and callers must handle that as no view. The scroll view is
 * passed through to each UbbTextRender.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.FillingCommutativeAnswer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.Solution;

/**
 * Correct answer of a step filling question: the blanks in order, each on its own line, read as
 * UBB text so formulas show.
 */
public class LinkRender extends ContentRender {

    public final Context context;
    public final Solution solution;
    public final ScrollView scrollView;

    public LinkRender(Context context, Solution solution, ScrollView scrollView) {
        this.context = context;
        this.solution = solution;
        this.scrollView = scrollView;
    }

    @Override
    public View createView() {
        String[] blanks = getBlanks(solution.getCorrectAnswer());
        // Answer types other than the two filling kinds give null, and an empty array gives no
        // blanks; either way no title is shown without blanks.
        if (blanks == null || blanks.length == 0) {
            return null;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtils.dpToPx(20.0F);
        layout.setPadding(padding, DensityUtils.dpToPx(15.0F), padding, DensityUtils.dpToPx(15.0F));
        ViewUtils.addMatchWidthWrapHeightView(layout, TextSectionRender.createLine(context, "正确答案",
                context.getResources().getColor(R.color.option_solution_bg_correct)));
        for (int i = 0; i < blanks.length; i++) {
            // Example: blanks {"x+1", null} produce [p]1. x+1[/p] and [p]2. [/p]; a null blank
            // becomes an empty string instead of the text null.
            View blankView = new UbbTextRender(context, String.format("[p]%s. %s[/p]", i + 1, blanks[i] != null ? blanks[i] : ""),
                    null, scrollView).createView();
            ViewUtils.addMatchWidthWrapHeightView(layout, blankView);
            // Each blank after the title gets a 6dp gap above it.
            ViewUtils.setMargins(blankView, 0, DensityUtils.dpToPx(6.0F), 0, 0);
        }
        return layout;
    }

    public static String[] getBlanks(Answer answer) {
        if (answer instanceof FillingCommutativeAnswer) {
            FillingCommutativeAnswer commutative = (FillingCommutativeAnswer) answer;
            // A commutative answer prefers its correct-answer array and falls back to its blanks
            // when that is null.
            return commutative.getCorrectAnswer() != null ? commutative.getCorrectAnswer() : commutative.getBlanks();
        }
        if (answer instanceof BlankFillingAnswer) {
            return ((BlankFillingAnswer) answer).getBlanks();
        }
        return null;
    }
}
