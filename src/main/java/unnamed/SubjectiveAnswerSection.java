/*
 * Builds one vertical view for a subjective question's answer. The view holds a sketch view bound
 * to the solution's plugin accessory of type 115, then a section showing the user's answer text,
 * then a reference-answer section that appears only when the solution's correct answer is a
 * non-blank WritingAnswer. Each part is a ContentRender, collected in order into a list and added
 * to a single layout by ContentRenderer.addItems. The static getters give the anonymous render
 * access to the fields set in the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.accessory.PluginAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.render.SectionRender;
import com.vallenix.android.question.common.view.SketchQuestionView;
import com.vallenix.android.ubb.MarkInfo;

import java.util.LinkedList;
import java.util.List;

public class SubjectiveAnswerSection extends ContentRender {

    public static boolean isWritingQuestionType(int type) {
        return type == 88;
    }

    public final Context context;
    public final Solution solution;
    public final Answer answer;

    public SubjectiveAnswerSection(Context context, Solution solution, Answer answer) {
        super();
        this.context = context;
        this.solution = solution;
        this.answer = answer;
    }

    @Override // unnamed.ContentRender
    public View createView() {
        // Both the sketch render and the answer-text step dereference this accessory, so the
        // solution must hold an accessory of type 115 and it must be a PluginAccessory.
        PluginAccessory accessory = (PluginAccessory) AccessoryUtils.findGenericByType(
                this.solution.getAccessories(), 115
        );
        List<ContentRender> renders = new LinkedList<>();
        // This first render builds its view only when its createView runs. It reaches context,
        // answer and solution through the static getters.
        renders.add(new ContentRender() {
            @Override // unnamed.ContentRender
            public View createView() {
                Context context = getContext(SubjectiveAnswerSection.this);
                Answer answer = getAnswer(SubjectiveAnswerSection.this);
                Solution solution = getSolution(SubjectiveAnswerSection.this);
                SketchQuestionView sketchQuestionView = new SketchQuestionView(context);
                sketchQuestionView.bindAccessory(accessory, answer, solution.getCorrectAnswer());
                return sketchQuestionView;
            }
        });

        // Only a BlankFillingAnswer supplies blanks. Any other answer type passes null to
        // toMarkList.
        Answer rawUserAnswer = this.answer;
        List<MarkInfo> markInfos = MarkListUtils.toMarkList(
                rawUserAnswer instanceof BlankFillingAnswer ? ((BlankFillingAnswer) rawUserAnswer).getBlanks() : null
        );
        StringBuilder answersBuilder = new StringBuilder();
        // Each mark's start and end index into the accessory content, with the end excluded: start
        // 3 and end 7 append characters 3 to 6. Marks are joined in list order with no separator.
        for (MarkInfo markInfo : markInfos) {
            answersBuilder.append(
                    accessory.getContent().substring(markInfo.start, markInfo.end)
            );
        }
        // When no text was gathered, the fixed fallback string is shown, so the user-answer
        // section always has content.
        if (CollectionUtils2.isEmpty(answersBuilder)) {
            answersBuilder.append("没有作答");
        }

        renders.add(new SectionRender(
                getContext(this),
                "我的作答",
                new SourceRender(
                        getContext(this),
                        answersBuilder.toString()
                ),
                new SectionRender.VisibilityToggle(),
                true,
                false
        ));

        // Only a WritingAnswer yields reference text. Any other type leaves the text null, and a
        // null or blank text skips the reference section.
        String solutionAnswer = null;
        Answer correctAnswerRaw = this.solution.correctAnswer;
        if (correctAnswerRaw instanceof WritingAnswer) {
            WritingAnswer writingAnswer = (WritingAnswer) correctAnswerRaw;
            solutionAnswer = writingAnswer.answer;
        }
        if (StringUtils2.isNotBlank(solutionAnswer)) {
            renders.add(new SectionRender(
                    getContext(this),
                    "参考答案",
                    new SourceRender(
                            getContext(this),
                            solutionAnswer
                    ),
                    new SectionRender.VisibilityToggle(),
                    true,
                    false
            ));
        }

        // addItems receives the renders in list order: sketch, then user answer, then the optional
        // reference answer.
        FbLinearLayout layout = new FbLinearLayout(getContext(this));
        layout.setOrientation(LinearLayout.VERTICAL);
        ContentRenderer.addItems(layout, renders);
        return layout;
    }

    /**
     * These static accessors let the anonymous render read the enclosing instance's fields.
     */
    public static Context getContext(SubjectiveAnswerSection subjectiveAnswerSection) {
        return subjectiveAnswerSection.context;
    }

    public static Answer getAnswer(SubjectiveAnswerSection subjectiveAnswerSection) {
        return subjectiveAnswerSection.answer;
    }

    public static Solution getSolution(SubjectiveAnswerSection subjectiveAnswerSection) {
        return subjectiveAnswerSection.solution;
    }
}
