/*
 * Renders a multiple-choice math question: the prompt, the expression in a MathView, and an
 * OptionView with the question's options. Picking an option builds an Answer holding that choice,
 * stores it as the question's UserAnswer, sends it to the host and redraws the page as a solution.
 * The solution view passes the options, the user's answer (null if there is none) and the correct
 * answer to OptionView, then sets up the next button. refresh redraws the solution from the host's
 * current report.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Answer;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Report;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.UserAnswer;
import com.vallenix.android.ui.math.MathView;

import unnamed.DebugLoggable;
import unnamed.PageVisibleListener;
import unnamed.ViewUtils;

public class OptionQuestionFragment extends BaseQuestionFragment implements DebugLoggable, PageVisibleListener {

    @BindView(R.id.question_correct_answer)
    public TextView correctView;
    @BindView(R.id.question_desc)
    public TextView descView;
    @BindView(R.id.question_math)
    public MathView mathView;
    @BindView(R.id.question_options)
    public OptionView optionView;
    @BindView(R.id.question_next)
    public View nextView;

    public static OptionQuestionFragment newInstance(int mode, long questionId) {
        OptionQuestionFragment fragment = new OptionQuestionFragment();

        fragment.setArguments(createArguments(mode, questionId));
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ViewUtils.inflateView(container, R.layout.exercise_math_question_option_fragment, false);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
    }

    @Override
    public void renderQuestion(final Report report, final Report.QuestionsBean question) {
        d("renderQuestion");
        descView.setText(question.questionDesc);
        mathView.setExpression(question.expression);

        // The callback receives the chosen option. Unlike the input fragment, this one calls the
        // host's submit before the local solution render.
        optionView.showOptions(question.options, choiceAnswer -> {
            Answer answer = new Answer();
            answer.choiceAnswer = choiceAnswer;
            UserAnswer newUserAnswer = new UserAnswer(report.id, question.id, 0, answer);
            question.userAnswer = newUserAnswer;

            host.submitAnswer(newUserAnswer);
            renderSolution(report, question);
        });
    }

    @Override
    public void renderSolution(Report report, Report.QuestionsBean question) {
        d("renderSolution");
        descView.setText(question.questionDesc);
        mathView.setExpression(question.expression);

        if (!question.isAnswered()) {
            correctView.setText(String.format("正确答案：%s", question.getCorrectAnswerDesc()));
            correctView.setVisibility(View.VISIBLE);
        } else {
            correctView.setVisibility(View.GONE);
        }

        // A question without a user answer passes null, so showAnswers receives the unanswered
        // case directly.
        Answer userAnswer = null;
        if (question.userAnswer != null) {
            userAnswer = question.userAnswer.answer;
        }

        optionView.showAnswers(question.options, userAnswer, question.correctAnswer);

        updateNextButton(nextView);
    }

    @Override
    public void refresh() {
        // The current report value is read from the host; while there is no report yet, nothing is
        // drawn.
        Report report = host.getReportData().getValue();
        if (report != null) {
            Report.QuestionsBean question = report.getQuestion(questionId);
            renderSolution(report, question);
        }
    }
}
