/*
 * Renders the answer of a sketch or key-word writing question in a vertical layout. isSpecialType
 * tells callers which question types this render serves. createView converts both answers to
 * display text through UserAnswerFactory. It then shows the user's text or an unanswered line, and
 * adds the reference answer only when there is one.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.Solution;

/**
 * Answer of a sketch or key-word writing question: what the user wrote, then the reference
 * answer, both as UBB text.
 */
public class SpecialRender extends ContentRender {

    public final Context context;
    public final Solution solution;
    public final Answer answer;

    public SpecialRender(Context context, Solution solution, Answer answer) {
        this.context = context;
        this.solution = solution;
        this.answer = answer;
    }

    public static boolean isSpecialType(int type) {
        return type == Question.SKETCH || type == Question.KEY_WORD_WRITING;
    }

    @Override
    public View createView() {
        // Both answers go through the same conversion with "，" as separator, so multi-part answers
        // read alike.
        String userText = UserAnswerFactory.toDisplayText(solution.getType(), answer, "，");
        String correctText = UserAnswerFactory.toDisplayText(solution.getType(), solution.getCorrectAnswer(), "，");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtils.dpToPx(20.0F);
        layout.setPadding(padding, DensityUtils.dpToPx(15.0F), padding, 0);
        int titleColor = context.getResources().getColor(R.color.fb_black);
        ViewUtils.addMatchWidthWrapHeightView(layout, TextSectionRender.createLine(context, "你的答案", titleColor));
        // When CollectionUtils2.isEmpty reports the text empty, a "未作答" line in the incorrect
        // colour stands in for the user's answer.
        if (CollectionUtils2.isEmpty(userText)) {
            ViewUtils.addMatchWidthWrapHeightView(layout, TextSectionRender.createLine(context, "未作答",
                    context.getResources().getColor(R.color.option_solution_bg_incorrect)));
        } else {
            ViewUtils.addMatchWidthWrapHeightView(layout, new UbbTextRender(context, userText).createView());
        }
        // Without a reference answer, neither its title nor its text is added.
        if (!CollectionUtils2.isEmpty(correctText)) {
            View title = TextSectionRender.createLine(context, "参考答案", titleColor);
            ViewUtils.addMatchWidthWrapHeightView(layout, title);
            // The 12dp top margin sets the reference section apart from the user's answer above
            // it.
            ViewUtils.setMargins(title, 0, DensityUtils.dpToPx(12.0F), 0, 0);
            ViewUtils.addMatchWidthWrapHeightView(layout, new UbbTextRender(context, correctText).createView());
        }
        return layout;
    }
}
