/*
 * Builds a vertical list of text lines for a link-up solution. For each key of the correct answer
 * set, it looks up the user's detail with the same key and writes a correct-answer line and a
 * user-answer line. The user line is coloured as correct only when a matching detail exists and
 * isCorrect accepts it against the correct detail.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.AnswerSet;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.Solution;

/**
 * Answer of a link-up question: for each item of the correct set what it links to, and what the
 * user linked it to, coloured right or wrong.
 */
public class SetAnswerRender extends ContentRender {

    public final Context context;
    public final Solution solution;
    public final AnswerSet answerSet;

    public SetAnswerRender(Context context, Solution solution, AnswerSet answerSet) {
        this.context = context;
        this.solution = solution;
        this.answerSet = answerSet;
    }

    public static boolean isSetType(int type) {
        return type == Question.LINK_UP || type == Question.UBB_LINK_UP;
    }

    @Override
    public View createView() {
        // A correct answer that is not an AnswerSet, or one with no details, yields no view at
        // all.
        if (!(solution.getCorrectAnswer() instanceof AnswerSet)) {
            return null;
        }
        AnswerSet correctSet = (AnswerSet) solution.getCorrectAnswer();
        if (CollectionUtils2.isEmpty(correctSet.getAnswerDetails())) {
            return null;
        }
        int correctColor = context.getResources().getColor(R.color.option_solution_bg_correct);
        int wrongColor = context.getResources().getColor(R.color.option_solution_bg_incorrect);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtils.dpToPx(20.0F);
        layout.setPadding(padding, DensityUtils.dpToPx(15.0F), padding, DensityUtils.dpToPx(15.0F));
        for (AnswerSet.AnswerDetail correct : correctSet.getAnswerDetails()) {
            // Details are matched by key, not by position, so the user's details may come in any
            // order; a missing key leaves user null, which means not answered.
            AnswerSet.AnswerDetail user = findDetail(answerSet, correct.getKey());
            String correctText = UserAnswerFactory.toDisplayText(solution.getType(), correct.getAnswer(), "、");
            // Both answers are joined with "、" by the formatter for the question's type.
            String userText = user != null ? UserAnswerFactory.toDisplayText(solution.getType(), user.getAnswer(), "、") : "";
            ViewUtils.addMatchWidthWrapHeightView(layout, TextSectionRender.createLine(context,
                    String.format("%s  正确答案：%s", correct.getKey(), correctText), correctColor));
            boolean right = user != null && user.isCorrect(correct);
            View userLine = TextSectionRender.createLine(context,
                    String.format("你的答案：%s", CollectionUtils2.isEmpty(userText) ? "未作答" : userText),
                    right ? correctColor : wrongColor);
            ViewUtils.addMatchWidthWrapHeightView(layout, userLine);
            // An 8 dp gap below each user line separates one key's pair of lines from the next.
            ViewUtils.setMargins(userLine, 0, 0, 0, DensityUtils.dpToPx(8.0F));
        }
        return layout;
    }

    /**
     * A linear search that returns the first detail whose key equals the given one, comparing
     * through TextUtils.equals so null keys work; a null set or detail list gives null.
     */
    public static AnswerSet.AnswerDetail findDetail(AnswerSet answerSet, String key) {
        if (answerSet == null || answerSet.getAnswerDetails() == null) {
            return null;
        }
        for (AnswerSet.AnswerDetail detail : answerSet.getAnswerDetails()) {
            if (TextUtils.equals(detail.getKey(), key)) {
                return detail;
            }
        }
        return null;
    }
}
