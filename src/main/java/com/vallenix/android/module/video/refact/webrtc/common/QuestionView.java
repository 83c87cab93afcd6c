/*
 * Drives the in-class question UI for one activity: an option panel inside a container, a summary
 * dialog of class results, and a short-lived dialog showing the viewer's chosen answer. A
 * presenter set through setPresenter pushes questions, selections, summaries and answers in
 * through the listener and contract callbacks. The option panel's submit callback sends the chosen
 * state back through presenter.submitAnswer. optionView, summaryDialog, answerDialog and
 * disposable are shared state: each dialog callback nulls its field so the next show builds a new
 * dialog, and the timer is disposed when the question is hidden or the answer dialog closes.
 * Registering as a lifecycle observer makes destroy run hideQuestion when the activity is
 * destroyed.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.VideoQuestion;
import com.vallenix.android.module.video.data.VideoQuestionSummary;

import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import unnamed.QuestionContract;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.CollectionUtils;
import unnamed.ListUtils;
import unnamed.ViewUtils;
import unnamed.DebugLoggable;
import unnamed.LogFacade;
import unnamed.JsonUtil2;
import unnamed.QuestionListener;

public class QuestionView implements QuestionListener, LifecycleObserver, QuestionContract, DebugLoggable {

    public static final String TAG = "QuestionView";
    public FbActivity activity;
    public LinearLayout container;
    public QuestionOptionView optionView;
    public QuestionSummaryDialog summaryDialog;
    public QuestionAnswerDialog answerDialog;
    public QuestionPresenter presenter;
    /**
     * Holds the auto-dismiss timer of the answer dialog while it is pending.
     */
    public Disposable disposable;


    /**
     * Registers itself with the activity's lifecycle right away, so destroy runs on ON_DESTROY
     * without the caller wiring it.
     */
    public QuestionView(FbActivity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
        this.activity.getLifecycle().addObserver(this);
    }

    /**
     * Drops optionView so the next renderQuestion builds a new panel, and cancels a pending
     * auto-dismiss timer; the summary dialog is left as it is.
     */
    @Override
    public void hideQuestion() {
        LogFacade.log(TAG, "hideQuestion");
        container.setVisibility(View.GONE);
        optionView = null;
        if (answerDialog != null) {
            answerDialog.dismiss();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void renderQuestion(VideoQuestion question) {
        logDebug("renderQuestion:" + JsonUtil2.toJson(question));
        // An existing panel is reused while a question is open; only a new panel clears the
        // container first.
        if (optionView == null) {
            optionView = new QuestionOptionView(activity);
            container.removeAllViews();
            ViewUtils.addMatchParentView(container, optionView);
        }
        optionView.setStateChangeListener(states -> { });
        // presenter must be set before the user submits, since this callback calls it directly;
        // after submitting, the panel is hidden and discarded.
        optionView.loadQuestion(question, null, state -> {
            presenter.submitAnswer(question, state);

            container.setVisibility(View.GONE);
            optionView = null;
        });
        container.setVisibility(View.VISIBLE);
        optionView.expandOptions();
    }

    @Override
    public void onOptionSelected(int index) {
        // Selections that arrive while no panel is shown are ignored.
        if (optionView != null) {
            optionView.onOptionSelected(index);
        }
    }

    @Override
    public void showSummary(VideoQuestion question, VideoQuestionSummary.AnswerSummary answerSummary, List<Integer> answers) {
        // show() runs the dialog's onCreate, which binds the views and creates the adapter, so
        // updateResult below can fill it on the same call; later calls only refresh the open
        // dialog.
        if (summaryDialog == null) {
            summaryDialog = new QuestionSummaryDialog(activity, new AlertDialog.AlertButtonCallback() {
                @Override
                public void onCancel() {
                    summaryDialog = null;
                }

                @Override
                public void onDismiss() {
                    summaryDialog = null;
                }
            });
            summaryDialog.show();
        }
        if (summaryDialog.isShowing()) {
            // An empty answer list becomes an empty array, which buildAnswerText treats as no
            // answer given.
            summaryDialog.updateResult(question, answerSummary, ListUtils.isEmpty(answers) ? new int[0] : CollectionUtils.toIntArray(answers));
        }
    }

    @Override
    public void hideSummary() {
        if (summaryDialog != null) {
            summaryDialog.dismiss();
        }
    }

    @Override
    public void showAnswer(VideoQuestion question, List<Integer> selectAnswers) {
        if (answerDialog == null) {
            answerDialog = new QuestionAnswerDialog(activity, new AlertDialog.AlertButtonCallback() {
                @Override
                public void onCancel() {
                    clearAnswer();
                }

                @Override
                public void onDismiss() {
                    clearAnswer();
                }

                // Closing the dialog by hand also cancels the timer, so it cannot fire against a
                // later dialog.
                public final void clearAnswer() {
                    answerDialog = null;
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
            });
            answerDialog.show();
            // Dismiss the answer dialog automatically after three seconds
            disposable = Observable.just(1).delay(3L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((x) -> {
                        // Checks the field because the dialog may already be closed and nulled
                        // when the delay ends.
                        if (answerDialog != null) {
                            answerDialog.dismiss();
                        }
                    });
        }
        // Only the first call in a dialog's life starts the timer; later calls update the same
        // dialog within its three seconds.
        if (answerDialog.isShowing()) {
            answerDialog.showSelectedAnswer(question, selectAnswers);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        hideQuestion();
    }

    public void setPresenter(QuestionPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Styles the correct-answer part one way and appends the viewer's answer in a second style
     * only when answers is non-empty and wrong. For example, correct {1} with answers {1} gives
     * just B, while answers {0, 2} also appends AC.
     */
    public static CharSequence buildAnswerText(TextView textView, VideoQuestion question, int[] answers) {
        SpanUtils spanUtils = SpanUtils.with(textView);
        spanUtils.append("正确答案: ");
        spanUtils.append(formatOptions(question.correctOptions));
        spanUtils.setForegroundColor(0xFF32CE36).setFontSize(17, true);
        if (!ListUtils.isArrayEmpty(answers)) {
            if (!question.isCorrectAnswer(answers)) {
                spanUtils.append(" 我的答案: ");
                spanUtils.append(formatOptions(answers));
                spanUtils.setForegroundColor(0xFFFF5654).setFontSize(17, true);
            }
        }
        return spanUtils.create();
    }

    /**
     * Maps a zero-based index to a capital letter by offsetting from 'A': 0 gives A and 3 gives D.
     */
    public static String indexToLetter(int index) {
        final int CHAR_A = 65;
        return "" + (char)(index + CHAR_A);
    }

    /**
     * Concatenates letters in array order without separators, so {0, 2} becomes "AC" and an empty
     * array gives an empty string.
     */
    public static String formatOptions(int[] options) {
        String result = "";
        for (int i = 0; i < options.length; i++) {
            result += indexToLetter(options[i]);
        }
        return result;
    }
}
