/*
 * A question page whose pager is backed by WritingAnswerRender. createAdapter stores it in
 * baseAdapter, and the setters cast it back to configure it. It can show either a typed exercise
 * or manual image answers.
 */
package com.vallenix.android.essay.feature.exercise.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.essay.feature.manual.data.ManualUserAnswer;
import com.vallenix.android.essay.feature.manual.ui.EssayImageAnswerPanel;
import com.vallenix.android.smartpen.data.PageAreaInfo;

import java.util.List;
import java.util.Map;

import unnamed.PageBitmapPool;
import unnamed.WritingAnswerRender;
import androidx.viewpager.widget.PagerAdapter;

public class EssayExerciseQuestionPage extends EssayBaseQuestionPage {
    public EssayExerciseQuestionPage(Context context) {
        super(context);
    }

    public EssayExerciseQuestionPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EssayExerciseQuestionPage(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public PagerAdapter createAdapter() {
        // Every method below casts baseAdapter to WritingAnswerRender, so they rely on this
        // adapter having been created first.
        baseAdapter = new WritingAnswerRender(getContext());
        return baseAdapter;
    }

    /**
     * Switches the adapter to exercise mode, gives it the paper id and exercise, then rebuilds the
     * pages.
     */
    public void setExerciseData(String paperId, Exercise exercise) {
        ((WritingAnswerRender)baseAdapter).setManualMode(false);
        ((WritingAnswerRender)baseAdapter).setPaperId(paperId);
        ((WritingAnswerRender)baseAdapter).setExercise(exercise);
        baseAdapter.refreshPages();
    }

    /**
     * Switches to manual mode with answers keyed by Integer and a demo-click listener, then
     * rebuilds the pages.
     */
    public void setManualData(Map<Integer, ManualUserAnswer> answers, EssayImageAnswerPanel.OnDemoClickListener l) {
        ((WritingAnswerRender)baseAdapter).setManualMode(true);
        ((WritingAnswerRender)baseAdapter).setManualAnswers(answers);
        ((WritingAnswerRender)baseAdapter).setImageListener(l);
        baseAdapter.refreshPages();
    }

    /**
     * Unlike the two data setters, this and setSmartpenPageList do not refresh the pages. Call
     * them before a data setter for the values to show.
     */
    public void setBitmapPool(PageBitmapPool bitmapPool) {
        ((WritingAnswerRender)baseAdapter).setEditor(bitmapPool);
    }

    public void setSmartpenPageList(List<PageAreaInfo> pageAreaList) {
        ((WritingAnswerRender)baseAdapter).setPageAreas(pageAreaList);
    }
}
