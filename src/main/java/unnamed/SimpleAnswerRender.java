/*
 * Builds a vertical list of text lines that compares the correct options for each stage with the
 * user's. createView takes the stage lists from the solution's correct answer and from the user
 * answer, but only when each is a StageAnswer. It renders one pair of lines per stage, up to the
 * longer of the two lists, and returns null when neither side has stages. join turns one stage's
 * options into display text. isSimpleType tells callers which question types this renderer
 * handles.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.StageAnswer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.Solution;

import java.util.List;

/**
 * Answer of a multi-stage option question: for each stage the options picked, the user's next to
 * the correct ones.
 */
public class SimpleAnswerRender extends ContentRender {

    public final Context context;
    public final Solution solution;
    public final Answer answer;

    public SimpleAnswerRender(Context context, Solution solution, Answer answer) {
        this.context = context;
        this.solution = solution;
        this.answer = answer;
    }

    public static boolean isSimpleType(int type) {
        return type == Question.MULTI_STATE_NO_STEM || type == Question.MULTI_STATE_WITH_STEM;
    }

    @Override
    public View createView() {
        // An answer that is not a StageAnswer is treated as having no stages, so the other side
        // still renders, with blank text for the missing side.
        List<List<String>> correct = solution.getCorrectAnswer() instanceof StageAnswer
                ? ((StageAnswer) solution.getCorrectAnswer()).getStageAnswers() : null;
        List<List<String>> user = answer instanceof StageAnswer ? ((StageAnswer) answer).getStageAnswers() : null;
        // Example: 3 correct stages and 2 user stages give 3 rows, and the third row shows no user
        // options.
        int count = Math.max(correct != null ? correct.size() : 0, user != null ? user.size() : 0);
        if (count == 0) {
            return null;
        }
        // Every correct-answer line uses the correct color; the user line uses it only on an exact
        // match.
        int correctColor = context.getResources().getColor(R.color.option_solution_bg_correct);
        int wrongColor = context.getResources().getColor(R.color.option_solution_bg_incorrect);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtils.dpToPx(20.0F);
        layout.setPadding(padding, DensityUtils.dpToPx(15.0F), padding, DensityUtils.dpToPx(15.0F));
        for (int i = 0; i < count; i++) {
            // An index past the end of the shorter list yields null, which join renders as empty
            // text.
            List<String> correctStage = correct != null && i < correct.size() ? correct.get(i) : null;
            List<String> userStage = user != null && i < user.size() ? user.get(i) : null;
            String correctText = join(correctStage);
            String userText = join(userStage);
            // The stage number is shown 1-based as i + 1, so stage index 0 prints as 1.
            ViewUtils.addMatchWidthWrapHeightView(layout, TextSectionRender.createLine(context,
                    String.format("第%s步 正确答案：%s", i + 1, correctText), correctColor));
            // A match needs the same options in the same order, compared with List.equals. A stage
            // missing from the correct side never counts as right.
            boolean right = correctStage != null && correctStage.equals(userStage);
            // A fixed placeholder replaces the user text when CollectionUtils2.isEmpty reports it
            // empty, for example for a stage the user list does not reach.
            ViewUtils.addMatchWidthWrapHeightView(layout, TextSectionRender.createLine(context,
                    String.format("你的答案：%s", CollectionUtils2.isEmpty(userText) ? "未作答" : userText),
                    right ? correctColor : wrongColor));
        }
        return layout;
    }

    /**
     * Puts a separator between items but not at either end, so [A, C] becomes A、C. A null list
     * gives empty text, and a null element is appended as "null" by StringBuilder.
     */
    public static String join(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(item);
        }
        return sb.toString();
    }
}
