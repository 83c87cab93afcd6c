/*
 * Builds a vertical list with two lines per blank: the user's entry, coloured correct or
 * incorrect, and the accepted answer in the correct colour. Both sides come from a
 * BlankFillingAnswer; a solution or answer of another type counts as having no blanks.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.Solution;

/**
 * Blank by blank: what the user filled in, coloured right or wrong, and the correct text.
 */
public class FillBlankRender extends ContentRender {

    public final Context context;
    public final Solution solution;
    public final Answer answer;

    public FillBlankRender(Context context, Solution solution, Answer answer) {
        this.context = context;
        this.solution = solution;
        this.answer = answer;
    }

    public static boolean isFillBlankType(int type) {
        return type == Question.BLANK_FILLING || type == Question.MULTI_BLANK_FILLING
                || type == Question.BLANK_FILLING_SHENLUN;
    }

    @Override
    public View createView() {
        String[] correct = solution.getCorrectAnswer() instanceof BlankFillingAnswer
                ? ((BlankFillingAnswer) solution.getCorrectAnswer()).getBlanks() : null;
        String[] user = answer instanceof BlankFillingAnswer ? ((BlankFillingAnswer) answer).getBlanks() : null;
        // Rows cover the longer array, so with 3 correct and 2 user blanks the third row shows the
        // unanswered text in the wrong colour.
        int count = Math.max(correct != null ? correct.length : 0, user != null ? user.length : 0);
        if (count == 0) {
            // No blanks on either side gives no view at all.
            return null;
        }
        int correctColor = context.getResources().getColor(R.color.option_solution_bg_correct);
        int wrongColor = context.getResources().getColor(R.color.option_solution_bg_incorrect);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtils.dpToPx(20.0F);
        // 20dp on the sides, 15dp on top, nothing at the bottom; the 8dp margin under each correct
        // line spaces the blanks.
        layout.setPadding(padding, DensityUtils.dpToPx(15.0F), padding, 0);
        for (int i = 0; i < count; i++) {
            // A missing correct blank shows as empty text; a missing user blank stays null and
            // counts as unanswered.
            String correctBlank = correct != null && i < correct.length ? correct[i] : "";
            String userBlank = user != null && i < user.length ? user[i] : null;
            // a blank may accept several answers, separated as in BlankFillingAnswer
            boolean right = false;
            if (!CollectionUtils2.isEmpty(userBlank) && correctBlank != null) {
                // Each accepted option is compared trimmed to the trimmed entry, so " 5" matches
                // an option "5 "; one match makes the blank right.
                for (String option : correctBlank.split(BlankFillingAnswer.SPLIT_CHAR)) {
                    if (option.trim().equals(userBlank.trim())) {
                        right = true;
                        break;
                    }
                }
            }
            ViewUtils.addMatchWidthWrapHeightView(layout, TextSectionRender.createLine(context,
                    String.format("第%s空  你的答案：%s", i + 1, CollectionUtils2.isEmpty(userBlank) ? "未作答" : userBlank),
                    right ? correctColor : wrongColor));
            View correctLine = TextSectionRender.createLine(context,
                    String.format("正确答案：%s", correctBlank != null ? correctBlank : ""), correctColor);
            ViewUtils.addMatchWidthWrapHeightView(layout, correctLine);
            ViewUtils.setMargins(correctLine, 0, 0, 0, DensityUtils.dpToPx(8.0F));
        }
        return layout;
    }
}
