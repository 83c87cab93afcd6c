/*
 * Adds a section showing the user's answer to a ShenlunQuestion to a list of content renders. In
 * manual mode it shows an image panel for the manual answer whose question id matches. Otherwise
 * it reads the exercise's user answer and shows either its text through SourceRender or its
 * smartpen page areas through PageAreaImageItem. The setters supply exercise, pageAreas, editor,
 * paperId, manualAnswers and manualMode, which addRenders reads, so they must run first.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.essay.feature.exercise.ui.EssayExerciseSmartpenEditPage;
import com.vallenix.android.essay.feature.manual.data.ManualUserAnswer;
import com.vallenix.android.essay.feature.manual.ui.EssayImageAnswerPanel;
import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;
import com.vallenix.android.question.common.render.SectionRender;
import com.vallenix.android.smartpen.data.PageAreaInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WritingAnswerRender extends BaseShenlunRender {
    public Exercise exercise;
    public List<PageAreaInfo> pageAreas;
    public PageBitmapPool editor;
    public String paperId;

    public Map<Integer, ManualUserAnswer> manualAnswers = new HashMap<Integer, ManualUserAnswer>();
    public EssayImageAnswerPanel.OnDemoClickListener imageListener;
    public boolean manualMode;

    public WritingAnswerRender(Context context) {
        super(context);
    }

    public void setEditor(PageBitmapPool editor) {
        this.editor = editor;
    }

    public void setExercise(Exercise exercise) {
        this.exercise = exercise;
    }

    public void setManualAnswers(Map<Integer, ManualUserAnswer> answers) {
        // The map is copied, so later changes to the caller's map are not seen; null leaves it
        // empty.
        manualAnswers.clear();
        if (answers != null) {
            manualAnswers.putAll(answers);
        }
    }

    public void setManualMode(boolean manualMode) {
        this.manualMode = manualMode;
    }

    public void setImageListener(EssayImageAnswerPanel.OnDemoClickListener imageListener) {
        this.imageListener = imageListener;
    }

    public void setPageAreas(List<PageAreaInfo> pageAreas) {
        this.pageAreas = pageAreas;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    @Override
    public void addRenders(List<ContentRender> renders, final ShenlunQuestion question) {
        if (manualMode) {
            // With no manual answers nothing is added; otherwise one render is added even if no
            // answer matches this question.
            if (!CollectionUtils2.isNotEmpty(manualAnswers)) {
                return;
            }
            renders.add(new ContentRender() {
                @Override
                public View createView() {
                    // The search runs when the view is created, so it sees the map as it is then;
                    // the view is null when no answer has this question's id.
                    ManualUserAnswer answer = null;
                    for (Integer index : manualAnswers.keySet()) {
                        ManualUserAnswer ans = manualAnswers.get(index);
                        if (ans != null && ans.getQuestionId() == question.getId()) {
                            answer = manualAnswers.get(index);
                            break;
                        }
                    }
                    if (answer == null) {
                        return null;
                    }
                    EssayImageAnswerPanel panel = new EssayImageAnswerPanel(WritingAnswerRender.this.context);
                    panel.bindAnswer(answer, imageListener);
                    return panel;
                }
            });
            return;
        }
        long qid = question.getId();
        UserAnswer userAnswer = exercise == null ? null : exercise.getUserAnswer(qid);
        if (userAnswer == null) {
            return;
        }
        if (userAnswer.getAnswer() == null) {
            return;
        }
        // The cast throws ClassCastException if the stored answer is not a WritingAnswer.
        WritingAnswer writingAnswer = (WritingAnswer) userAnswer.getAnswer();
        if (!writingAnswer.isSmartpenAnswer()) {
            // Text answers add a section only when their answer content is non-empty.
            if (CollectionUtils2.isNotEmpty(writingAnswer.getAnswer())) {
                renders.add(new SectionRender(context, "我的作答", new SourceRender(context, writingAnswer.getAnswer())));
            }
        } else {
            // Smartpen answers use only the page areas that PageAreaInfo.filter selects for this
            // question id and 2; the key built from paperId, exercise id and question id goes to
            // PageAreaImageItem with the editor.
            List<PageAreaInfo> stateAreas = PageAreaInfo.filter(pageAreas, qid, 2);
            String key = EssayExerciseSmartpenEditPage.buildKey(paperId, exercise == null ? 0 : exercise.getId(), qid);
            if (CollectionUtils2.isNotEmpty(stateAreas)) {
                renders.add(new SectionRender(context, "我的作答", new PageAreaImageItem(context, stateAreas, editor, key)));
            }
        }
    }

}
