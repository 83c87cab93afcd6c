/*
 * Renders the answer lines for the step-question types that isExtraType accepts. TextSectionRender
 * builds the lines, and this class only adds padding around them.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.question.common.data.Solution;

/**
 * Answer lines of the step questions (step choice, word expression, word weight, word blanks):
 * the correct answer and the user's.
 */
public class ExtraRender extends ContentRender {

    public final Context context;
    public final Solution solution;
    public final Answer answer;

    public ExtraRender(Context context, Solution solution, Answer answer) {
        this.context = context;
        this.solution = solution;
        this.answer = answer;
    }

    /**
     * True for exactly six step types; callers can check it to decide whether this renderer
     * applies to a question.
     */
    public static boolean isExtraType(int type) {
        return type == Question.STEP_CHOICE || type == Question.STEP_MULTIPLE_CHOICE
                || type == Question.STEP_CONTENT_MULTI_CHOICE || type == Question.STEP_WORD_EXPRESSION
                || type == Question.STEP_WORD_WEIGHT || type == Question.STEP_WORD_BLANK_FILLING;
    }

    @Override
    public View createView() {
        // May be null when there are no lines to show; a null is returned to the caller as it is.
        View view = TextSectionRender.createAnswerLines(context, solution, answer, false);
        if (view != null) {
            // 20dp on the left and right, 15dp on the top and bottom.
            int padding = DensityUtils.dpToPx(20.0F);
            view.setPadding(padding, DensityUtils.dpToPx(15.0F), padding, DensityUtils.dpToPx(15.0F));
        }
        return view;
    }
}
