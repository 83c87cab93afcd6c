/*
 * Base for the single-question fragments of a timed math exercise. In onCreate it reads a mode and
 * a question id from its arguments. In onActivityCreated it finds an enclosing MathExerciseHost
 * and observes that host's report LiveData. Each report value goes through renderByMode, which
 * calls the subclass's renderQuestion or renderSolution. Subclasses share the host and call
 * submitAnswer and the next-question logic through it, so the host must be found before any render
 * or updateNextButton call.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise;

import android.os.Bundle;
import android.view.View;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Report;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.UserAnswer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DebugLoggable;
import unnamed.FragmentUtils;
import unnamed.MathExerciseHost;

public abstract class BaseQuestionFragment extends FbFragment implements DebugLoggable {

    public MathExerciseHost host;
    // 0: answer the question, 1: show the solution only
    public int mode = 0;
    public long questionId;

    /**
     * The keys written here must match the ones read in onCreate. The newInstance factories in the
     * subclasses build their arguments through this method.
     */
    public static Bundle createArguments(int mode, long questionId) {

        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        bundle.putLong("question.id", questionId);
        return bundle;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        host = FragmentUtils.findFragmentOfType(this, MathExerciseHost.class);
        // With no host there is no report to observe, so the fragment is left unrendered.
        if (host == null) {
            logError("question", "illegal host page");
            return;
        }
        // LiveData also delivers a value that was set before observe. A fragment created after the
        // report has loaded therefore still renders from the current data.
        host.getReportData().observe(this, report -> {
            renderByMode(mode, report, report.getQuestion(questionId));
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mode = args.getInt("mode", 0);
            questionId = args.getLong("question.id");
        }
        // A missing argument leaves questionId at its default of 0, so zero is treated as absent.
        // The error is only logged; the fragment is still created.
        if (questionId == 0) {
            logError("question", "illegal param questionId is empty");
        }
    }

    public abstract void refresh();

    /**
     * Solution mode always renders the solution. Answer mode also renders the solution when the
     * question already holds a non-empty user answer, and otherwise renders the blank question.
     */
    public void renderByMode(int mode, Report report, Report.QuestionsBean question) {
        if (1 == mode) {
            renderSolution(report, question);
        } else {
            UserAnswer userAnswer = question.userAnswer;
            if (userAnswer != null && !userAnswer.isEmpty()) {
                renderSolution(report, question);
            } else {
                renderQuestion(report, question);
            }

        }
    }

    /**
     * This acts only in mode 1; in answer mode the button is left as it is. The last question is
     * the host list entry at index getQuestionCount() - 1, for example entry 4 when there are 5
     * questions, and its id is compared with this fragment's id.
     */
    public void updateNextButton(View nextView) {
        if (1 == mode) {
            int index = host.getQuestionCount();
            // hidden on the last question
            if (host.getQuestions().get(index - 1).id != questionId) {
                nextView.setVisibility(View.VISIBLE);
            } else {
                nextView.setVisibility(View.GONE);
            }

            nextView.setOnClickListener(v -> {
                host.toNextQuestion();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public abstract void renderQuestion(Report report, Report.QuestionsBean question);

    public abstract void renderSolution(Report report, Report.QuestionsBean question);
}
