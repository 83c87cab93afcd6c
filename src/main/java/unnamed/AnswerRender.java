/*
 * Section renderer for the user's answer to a subjective question. The constructor passes the
 * title and a lazily built content view to SectionRender. The view is chosen only when createView
 * runs: the analysis view if input analysis exists, a "未作答" line in the incorrect-option
 * background colour if the answer has no text, and otherwise the text rendered as UBB.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.RichTextAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.render.SectionRender;
import com.vallenix.android.question.common.ui.shenlun.my_answer.ShenlunMyAnswerView;

/**
 * The "我的作答" section of a subjective question: the user's answer with its scoring analysis
 * marked in it, or the plain answer text when there is no analysis.
 */
public class AnswerRender extends SectionRender {

    public AnswerRender(Context context, ToggleCallback callback, boolean collapsible, boolean showBottomCollapse,
                        boolean expanded, Answer answer, QuestionAnalysis analysis, ViewGroup container) {
        super(context, "我的作答", createContent(context, answer, analysis, container), callback, collapsible, showBottomCollapse, expanded);
    }

    public static ContentRender createContent(Context context, Answer answer, QuestionAnalysis analysis, ViewGroup container) {
        return new ViewFactory() {
            @Override
            public View createView() {
                String text = getAnswerText(answer);
                // Analysis comes before the empty check, so an analysed answer shows the analysis
                // view even when it has no text.
                if (analysis != null && analysis.getInputAnalysis() != null) {
                    // the answer rebuilt from its analysed pieces, with score and diagnosis
                    ShenlunMyAnswerView answerView = new ShenlunMyAnswerView(context);
                    answerView.setAnalysis(analysis, container);
                    return answerView;
                }
                // A null from getAnswerText, returned for answer types other than writing and rich
                // text, counts as empty.
                if (CollectionUtils2.isEmpty(text)) {
                    return TextSectionRender.createLine(context, "未作答",
                            context.getResources().getColor(com.vallenix.android.question.common.R.color.option_solution_bg_incorrect));
                }
                // The container is passed on so the UBB renderer can size its content against it.
                return new UbbTextRender(context, text, null, container).createView();
            }
        };
    }

    /**
     * Only writing and rich text answers carry text; any other type, and null, give null.
     */
    public static String getAnswerText(Answer answer) {
        if (answer instanceof WritingAnswer) {
            return ((WritingAnswer) answer).getAnswer();
        }
        if (answer instanceof RichTextAnswer) {
            return ((RichTextAnswer) answer).getAnswer();
        }
        return null;
    }
}
