/*
 * Builds the answer-lines view of a choice question from the solution and answer given at
 * construction, then pads it to fit the page.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.question.common.data.Solution;

/**
 * Answer lines of a graphics choice question (symmetry lines, translation): the correct choice
 * and the user's.
 */
public class ChoiceRender extends ContentRender {

    public final Context context;
    public final Solution solution;
    public final Answer answer;

    public ChoiceRender(Context context, Solution solution, Answer answer) {
        this.context = context;
        this.solution = solution;
        this.answer = answer;
    }

    @Override
    public View createView() {
        // A null result is returned as is, so callers must cope with there being no view.
        View view = TextSectionRender.createAnswerLines(context, solution, answer, false);
        if (view != null) {
            // The padding is 20dp on the left and right and 15dp on the top and bottom.
            int padding = DensityUtils.dpToPx(20.0F);
            view.setPadding(padding, DensityUtils.dpToPx(15.0F), padding, DensityUtils.dpToPx(15.0F));
        }
        return view;
    }
}
