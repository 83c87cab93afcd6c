/*
 * Renders a fill-in math question whose blanks are EditText inputs inside a MathView. In answer
 * mode, the submit button joins the text of the blanks with commas, stores a new UserAnswer on the
 * question, switches to the solution view and passes the answer to the host. The solution view
 * marks each blank correct or wrong against the correct answer, and it shows the correct answer
 * when the question was not answered correctly. refresh redraws the solution from the host's
 * current report. When the page becomes visible in answer mode, focus and the soft keyboard go to
 * the first blank.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Answer;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Report;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.UserAnswer;
import com.vallenix.android.ui.math.MathData;
import com.vallenix.android.ui.math.MathView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.PageVisibleListener;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.ViewUtils;

public class InputQuestionFragment extends BaseQuestionFragment implements PageVisibleListener {

    @BindView(R.id.question_correct_answer)
    public TextView correctView;
    @BindView(R.id.question_desc)
    public TextView descView;
    @BindView(R.id.question_math)
    public MathView mathView;
    @BindView(R.id.question_next)
    public View nextView;
    @BindView(R.id.question_submit)
    public View submitView;

    public static InputQuestionFragment newInstance(int mode, long questionId) {
        InputQuestionFragment fragment = new InputQuestionFragment();
        fragment.setArguments(createArguments(mode, questionId));
        return fragment;
    }

    @Override
    public void renderQuestion(Report report, final Report.QuestionsBean question) {
        d("renderQuestion");
        descView.setText(question.questionDesc);
        mathView.setExpression(question.expression);
        submitView.setOnClickListener(v -> {

            // Blanks are read in the MathView's input order. For example, "3" and "" are stored as
            // "3,", so the position of each blank is kept.
            List<EditText> inputViews = mathView.getInputViews();
            List<String> answer = new ArrayList<>();
            for (EditText editText : inputViews) {
                answer.add(editText.getEditableText().toString());
            }

            String inputAnswer = TextUtils.join(",", answer);

            // The check runs on all blanks joined with no separator, so one filled blank is enough
            // to pass.
            if (CollectionUtils2.isEmptyText(TextUtils.join("", answer))) {
                ToastUtils.toast("请输入答案");
                showInputKeyboard();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            Answer requestAnswer = new Answer();
            requestAnswer.inputAnswer = inputAnswer;

            // The answer is stored on the question before rendering, so renderSolution treats the
            // question as answered. The host's network submit runs after the local render.
            UserAnswer newUserAnswer = new UserAnswer(report.id, question.id, 0, requestAnswer);
            question.userAnswer = newUserAnswer;
            renderSolution(report, question);
            host.submitAnswer(newUserAnswer);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The submit button is shown here and hidden again by renderSolution.
        submitView.setVisibility(View.VISIBLE);
    }

    @Override
    public void renderSolution(Report report, Report.QuestionsBean question) {
        d("renderSolution");
        descView.setText(question.questionDesc);
        submitView.setVisibility(View.GONE);

        // The input nodes are found in the expression, changed in place, and then shown by setting
        // the expression again below.
        List<MathData.InputNode> inputNodeList = MathData.Expression.findInputNode(question.expression);
        if (question.isAnswered()) {
            String[] input = question.userAnswer.answer.getInput();
            String[] correctInput = question.correctAnswer.getInput();
            int index = 0;
            // Only as many nodes as there are user inputs are compared. For example, 3 blanks with
            // 2 inputs compare nodes 0 and 1, and the next loop marks node 2 as wrong.
            int inputSize = Math.min(inputNodeList.size(), input.length);
            for (; index < inputSize; index++) {
                MathData.InputNode node = inputNodeList.get(index);
                node.inputText = input[index];

                if (StringUtils.isEqual(input[index], correctInput[index])) {
                    node.renderMode = MathData.InputNode.RenderMode.SOLUTION_CORRECT;
                } else {
                    node.renderMode = MathData.InputNode.RenderMode.SOLUTION_WRONG;
                }
            }

            // nodes without a user input count as wrong
            for (; index < inputNodeList.size(); index++) {
                MathData.InputNode node = inputNodeList.get(index);
                node.renderMode = MathData.InputNode.RenderMode.SOLUTION_WRONG;
            }

        } else {
            // For an unanswered question, every blank is shown as wrong.
            for (MathData.InputNode node : inputNodeList) {
                node.renderMode = MathData.InputNode.RenderMode.SOLUTION_WRONG;
            }
        }
        mathView.setExpression(question.expression);


        if (!question.isAnswerCorrect()) {
            correctView.setText(String.format("正确答案：%s", question.correctAnswer.inputAnswer));
            correctView.setVisibility(View.VISIBLE);
        } else {
            correctView.setVisibility(View.GONE);
        }

        updateNextButton(nextView);
    }

    /**
     * The report is read from the host, not from a stored copy. The activity calls this when the
     * question timer runs out.
     */
    @Override
    public void refresh() {
        Report report = host.getReportData().getValue();
        if (report != null) {
            Report.QuestionsBean question = report.getQuestion(questionId);
            renderSolution(report, question);
        }
    }

    public final void showInputKeyboard() {
        List<EditText> inputViews = mathView.getInputViews();

        d("requestEditKeyboard EditText size:" + inputViews.size());
        if (CollectionUtils2.isEmptyList(inputViews)) {
            return;
        }

        EditText editText = inputViews.get(0);
        // Focus and the keyboard request are posted to the view's message queue, so they run after
        // the current pass. Only the first blank receives them.
        editText.post(() -> {
            editText.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) mathView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(editText, 0);
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ViewUtils.inflateView(container, R.layout.exercise_math_question_input_fragment, false);
    }

    @Override
    public void visible() {
        // Only answer mode raises the keyboard; in solution mode nothing is focused.
        if (mode == 0) {
            showInputKeyboard();
        }
    }
}
