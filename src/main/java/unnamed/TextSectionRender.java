/*
 * Builds a vertical block of bold 16sp lines for a solution: a correct-answer line when there is
 * one, then a user-answer line. The user line reads invalid, unanswered or the answer text, and is
 * coloured correct only when the answer matches. createView delegates to the static builder, which
 * returns null when neither text exists.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.Solution;

/**
 * The answer lines of a solution: the correct answer, then the user's answer coloured by whether
 * it is right (or marked invalid / unanswered).
 */
public class TextSectionRender extends ContentRender {

    public final Context context;
    public final Solution solution;
    public final Answer answer;
    public final ScrollView scrollView;
    public final boolean userAnswerInvalid;

    public TextSectionRender(Context context, Solution solution, Answer answer, ScrollView scrollView, boolean userAnswerInvalid) {
        this.context = context;
        this.solution = solution;
        this.answer = answer;
        this.scrollView = scrollView;
        this.userAnswerInvalid = userAnswerInvalid;
    }

    @Override
    public View createView() {
        return createAnswerLines(context, solution, answer, userAnswerInvalid);
    }

    /**
     * Null when the type has no text answer to show (no correct answer text and nothing
     * answered).
     */
    public static View createAnswerLines(Context context, Solution solution, Answer answer, boolean userAnswerInvalid) {
        // Comma-separated types join their parts with a full-width comma, and others with a space.
        String separator = AnswerValidator.isCommaSeparated(solution.getType()) ? "，" : " ";
        String correctText = UserAnswerFactory.toDisplayText(solution.getType(), solution.getCorrectAnswer(), separator);
        String userText = UserAnswerFactory.toDisplayText(solution.getType(), answer, separator);
        // A null answer counts as unanswered.
        boolean answered = answer != null && answer.isAnswered();
        // Null only when both texts are empty. An empty correct text with a user answer still
        // gives a block with just the user line.
        if (CollectionUtils2.isEmpty(correctText) && CollectionUtils2.isEmpty(userText)) {
            return null;
        }

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int correctColor = context.getResources().getColor(R.color.option_solution_bg_correct);
        int wrongColor = context.getResources().getColor(R.color.option_solution_bg_incorrect);
        if (!CollectionUtils2.isEmpty(correctText)) {
            ViewUtils.addMatchWidthWrapHeightView(layout, createLine(context, "正确答案：" + correctText, correctColor));
        }
        String userLine;
        int userColor;
        // The invalid flag is checked first and overrides any recorded answer.
        if (userAnswerInvalid) {
            userLine = "你的答案：无效作答";
            userColor = wrongColor;
        } else if (!answered || CollectionUtils2.isEmpty(userText)) {
            userLine = "你的答案：未作答";
            userColor = wrongColor;
        } else {
            userLine = "你的答案：" + userText;
            // Without a correct answer to compare against, an answer is always shown in the wrong
            // colour.
            userColor = solution.getCorrectAnswer() != null && answer.isCorrect(solution.getCorrectAnswer()) ? correctColor : wrongColor;
        }
        TextView userView = createLine(context, userLine, userColor);
        ViewUtils.addMatchWidthWrapHeightView(layout, userView);
        // The 6dp top margin separates the user line from the correct line, and applies even when
        // the user line is alone.
        ViewUtils.setMargins(userView, 0, DensityUtils.dpToPx(6.0F), 0, 0);
        return layout;
    }

    public static TextView createLine(Context context, String text, int color) {
        TextView textView = new TextView(context);
        textView.setTextSize(16);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(color);
        textView.setText(text);
        return textView;
    }
}
