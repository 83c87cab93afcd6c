/*
 * Analysis variant of the essay question pager that swaps the base adapter for a
 * ShenlunReportPagerAdapter and feeds it report data. The refresh methods all go through
 * prepareAdapter, which copies the mode, question type, questions, answers, diagnoses and analyses
 * onto the adapter; each then adds its own extra data before a single notifyDataSetChanged. Page
 * changes are also reported to ExerciseEventUtils on top of the base slide handling.
 */
package com.vallenix.android.essay.feature.exercise.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.essay.feature.manual.data.ManualUserAnswer;
import com.vallenix.android.essay.prime_manual.report.PrimeManualUserAnswer;
import com.vallenix.android.question.common.data.PureSolution;
import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.data.shenlun.report.QuestionDiagnose;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils2;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.ShenlunReportPagerAdapter;

public class EssayAnalysisQuestionPage extends EssayBaseQuestionPage {
    public EssayAnalysisQuestionPage(Context context) {
        super(context);
    }

    public EssayAnalysisQuestionPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EssayAnalysisQuestionPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Set by createAdapter from the base initLayout; it has no field initializer, so a value
     * assigned while the superclass is still being constructed is not reset afterwards.
     */
    public ShenlunReportPagerAdapter analysisAdapter;

    /**
     * Overrides the base factory, so baseAdapter is never created here and the base setQuestions
     * skips its own adapter update; all question data goes through analysisAdapter.
     */
    @Override
    public PagerAdapter createAdapter() {
        analysisAdapter = new ShenlunReportPagerAdapter(getContext());
        return analysisAdapter;
    }

    /**
     * After the base records the new position, a question-show event is sent only when the context
     * is a FragmentActivity and the adapter has a non-null first question.
     */
    @Override
    public void onPositionChanged(int position) {
        super.onPositionChanged(position);

        if (getContext() instanceof FragmentActivity) {
            PagerAdapter pagerAdapter = analysisAdapter;
            if (pagerAdapter instanceof ShenlunReportPagerAdapter) {
                ShenlunReportPagerAdapter adapter = (ShenlunReportPagerAdapter) pagerAdapter;
                if (CollectionUtils2.isNotEmpty(adapter.getQuestions())
                        && adapter.getQuestions().get(0) != null) {
                    // The reported id is always that of question 0 in the adapter's list,
                    // whichever position was selected; moving to the third page still reports the
                    // first question's id.
                    ExerciseEventUtils.trackQuestionShow((FragmentActivity) getContext(), adapter.getQuestions().get(0).getId(), "shenlun");
                }
            }
        }
    }

    /**
     * The adapter is filled and notified before the base call, so the tab visibility check and
     * index refresh that follow see the new page count.
     */
    @Override
    public void setQuestions(List<ShenlunQuestion> questions, Sheet sheet) {
        analysisAdapter.setPageQuestions(questions);
        analysisAdapter.notifyDataSetChanged();
        super.setQuestions(questions, sheet);
    }

    /**
     * Applies every report setting without notifying, so callers can add extra data and notify
     * once. reportAutoRefresh is stored as the adapter's editable flag and sheetType as its
     * question type.
     */
    public final ShenlunReportPagerAdapter prepareAdapter(long sheetId,
                                                     int mode,
                                                     boolean reportAutoRefresh,
                                                     boolean modePrime,
                                                     int sheetType,
                                                     List<ShenlunQuestion> questions,
                                                     HashMap<Long, UserAnswer> answers,
                                                     HashMap<Long, QuestionDiagnose> diagnoseHashMap,
                                                     QuestionAnalysis[] questionAnalysises) {
        ShenlunReportPagerAdapter adapter = analysisAdapter;
        adapter.setMode(mode);
        adapter.setEditable(reportAutoRefresh);
        adapter.setQuestionType(sheetType);
        adapter.setQuestions(questions);
        adapter.setUserAnswers(answers);
        adapter.setDiagnoses(diagnoseHashMap);
        adapter.setAnalyses(questionAnalysises);
        adapter.setPrimeMode(modePrime);
        return adapter;
    }

    /**
     * Plain report refresh: prime mode off and no manual answers.
     */
    public void refreshAnalysis(long sheetId,
                                int mode,
                                boolean reportAutoRefresh,
                                int sheetType,
                                List<ShenlunQuestion> questions,
                                HashMap<Long, UserAnswer> answers,
                                HashMap<Long, QuestionDiagnose> diagnoseHashMap,
                                QuestionAnalysis[] questionAnalysises) {
        ShenlunReportPagerAdapter adapter = prepareAdapter(sheetId, mode, reportAutoRefresh, false,
                sheetType, questions, answers, diagnoseHashMap, questionAnalysises);
        adapter.notifyDataSetChanged();
    }

    /**
     * Same as refreshAnalysis, plus the manual answers and teacher list, both set before the
     * single notify.
     */
    public void refreshWithManualAnswers(long sheetId,
                                         int mode,
                                         boolean reportAutoRefresh,
                                         int sheetType,
                                         List<ShenlunQuestion> questions,
                                         HashMap<Long, UserAnswer> answers,
                                         HashMap<Long, QuestionDiagnose> diagnoseHashMap,
                                         QuestionAnalysis[] questionAnalysises,
                                         List<ManualUserAnswer> manualAnswers,
                                         List<Teacher> teachers) {

        ShenlunReportPagerAdapter adapter = prepareAdapter(sheetId, mode, reportAutoRefresh, false,
                sheetType, questions, answers, diagnoseHashMap, questionAnalysises);
        adapter.setManualAnswers(manualAnswers);
        adapter.setTeachers(teachers);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shortcut for refreshPrimeManualAnswersWithFlag with prime mode off.
     */
    public void refreshPrimeManualAnswers(long sheetId,
                                          int mode,
                                          boolean reportAutoRefresh,
                                          int sheetType,
                                          List<ShenlunQuestion> questions,
                                          HashMap<Long, UserAnswer> answers,
                                          HashMap<Long, QuestionDiagnose> diagnoseHashMap,
                                          QuestionAnalysis[] questionAnalysises,
                                          List<PrimeManualUserAnswer> primeManualAnswers) {
        refreshPrimeManualAnswersWithFlag(sheetId, mode, reportAutoRefresh, false, sheetType,
                questions, answers, diagnoseHashMap, questionAnalysises, primeManualAnswers);
    }

    /**
     * Lets the caller choose prime mode, then adds the prime manual answers before notifying.
     */
    public void refreshPrimeManualAnswersWithFlag(long sheetId,
                                                  int mode,
                                                  boolean reportAutoRefresh,
                                                  boolean modePrime,
                                                  int sheetType,
                                                  List<ShenlunQuestion> questions,
                                                  HashMap<Long, UserAnswer> answers,
                                                  HashMap<Long, QuestionDiagnose> diagnoseHashMap,
                                                  QuestionAnalysis[] questionAnalysises,
                                                  List<PrimeManualUserAnswer> primeManualAnswers) {

        ShenlunReportPagerAdapter adapter = prepareAdapter(sheetId, mode, reportAutoRefresh, modePrime,
                sheetType, questions, answers, diagnoseHashMap, questionAnalysises);
        adapter.setPrimeManualAnswers(primeManualAnswers);
        adapter.notifyDataSetChanged();
    }

    /**
     * Solutions are replaced on the adapter and the pages are redrawn at once.
     */
    public void setSolutions(Map<Long, PureSolution> solutions) {
        analysisAdapter.setSolutions(solutions);
        analysisAdapter.notifyDataSetChanged();
    }

    /**
     * The mode here goes to the adapter's exam type, not to the setMode that prepareAdapter calls.
     */
    public void setMode(int mode) {
        analysisAdapter.setExamType(mode);
        analysisAdapter.notifyDataSetChanged();
    }
}
