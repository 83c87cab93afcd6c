/*
 * Base activity for a practice session that keeps an ExerciseController's timer and answer syncing
 * in step with the activity lifecycle. On pause it stops the timer, records the time spent on the
 * current page's question and flushes pending answers. On resume it restarts the timer, unless a
 * BlockingDialog is showing, and restarts syncing. Time for an unanswered question goes to the
 * server at once as a one-item JSON list, while time for an answered one is queued through the
 * controller's answer sync. exerciseController is never assigned here; the pause, resume and
 * submit paths return early while it is null.
 */
package com.vallenix.android.question.common.activity;

import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.question.common.ExerciseLoginGuideHelper;
import com.vallenix.android.question.common.logic.IExerciseTimer;

import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.AnswerTypeHelper;
import unnamed.QuestionBankApiUrls;
import unnamed.BlockingDialog;
import unnamed.ExerciseController;
import unnamed.FragmentUtils;
import unnamed.JsonUtils2;
import unnamed.PageIndexHolder;
import unnamed.QuestionApi;
import unnamed.RetrofitServiceCache;
import io.reactivex.schedulers.Schedulers;

public abstract class NormalQuestionActivity extends BaseActivity implements PageIndexHolder {

    /**
     * Holds the timer, answer store, answer sync and question list that every hook below reads; it
     * is expected to be set before the activity is paused or resumed.
     */
    public ExerciseController exerciseController;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with a result Intent carries the elapsed time; a missing extra
        // reads as 0 and resets the timer's elapsed value to 0 seconds.
        if (requestCode == 2003 && data != null) {
            // the returned life time is in milliseconds
            int v = (int) (data.getLongExtra("life_time", 0) / 1000);
            if (exerciseController.getTimer() != null) {
                exerciseController.getTimer().setElapsed(v);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The login guide is shown before onInitContent, so subclasses build their content after
        // it.
        ExerciseLoginGuideHelper.showLoginGuide(this);
        onInitContent(savedInstanceState);
    }

    /**
     * Hook for subclasses to build their content; it does nothing here.
     */
    public void onInitContent(Bundle savedInstanceState) {
    }

    @Override
    public void onPause() {
        super.onPause();
        if (exerciseController == null) {
            return;
        }

        if (exerciseController.getTimer() != null) {
            // The timer is paused before submitAnswerTime reads its seconds, so the value recorded
            // is the one at the moment of pausing.
            exerciseController.getTimer().pause();
            submitAnswerTime();
        }
        if (exerciseController.getAnswerSync() != null) {
            // Scheduled syncing is cancelled first, then pending answers are flushed, so one final
            // flush runs while the activity is paused.
            exerciseController.getAnswerSync().cancelSync();
            exerciseController.getAnswerSync().flush();
        }
    }

    @Override
    public String getExerciseMode() {
        return "practice";
    }

    @Override
    public void onResume() {
        super.onResume();
        if (exerciseController == null) {
            return;
        }

        // The timer resumes only from the PAUSE state and only when no BlockingDialog is open, so
        // a blocking dialog keeps the clock stopped after returning to the activity.
        if (exerciseController.getTimer() != null
                && IExerciseTimer.State.PAUSE == exerciseController.getTimer().getState()
                && !dialogManager.hasDialog(BlockingDialog.class)) {
            exerciseController.getTimer().resume();
        }
        if (exerciseController.getAnswerSync() != null) {
            exerciseController.getAnswerSync().startSync();
        }
    }

    /**
     * 提交未交的答题信息
     */
    public final void submitAnswerTime() {
        // Expects the controller to have a timer, since getTimer() is read below without a null
        // check; it returns early when there is nothing to sync or the exercise is already
        // submitted.
        if (exerciseController == null) {
            return;
        }

        if (exerciseController.getAnswerSync() == null) {
            return;
        }

        if (exerciseController.getExercise() == null || exerciseController.getExercise().isSubmitted()) {
            return;
        }

        // 当前秒数
        int num = exerciseController.getTimer().getRemainingSeconds();
        // The current page index picks the question id, so the time is charged to the question on
        // screen.
        long id = exerciseController.getQuestionIds().get(getCurrentIndex());
        BaseQuestion question = exerciseController.getQuestionById(id);
        if (question == null) {
            return;
        }
        UserAnswer userAnswer = exerciseController.getUserAnswers().getAnswer(id);
        // An answer that exists and is answered only has its time increased and is handed to the
        // answer sync; anything else gets a placeholder and is posted directly below.
        if (userAnswer == null || userAnswer.answer == null || !userAnswer.answer.isAnswered()) {
            if (userAnswer == null) {
                userAnswer = new UserAnswer();
                userAnswer.questionId = id;
                userAnswer.setQuestionIndex(
                        exerciseController.indexOfQuestion(userAnswer.questionId));
            }
            if (userAnswer.answer == null) {
                // The placeholder answer carries the question's answer type but no content, so the
                // server receives time for a question without an answer.
                userAnswer.answer = new Answer.UnknownTypeAnswer();
                userAnswer.answer.setType(AnswerTypeHelper.toAnswerType(question.type));
            }

            // Time accumulates across pauses, e.g. 30 stored seconds plus 12 read now gives 42.
            userAnswer.time += num;
        } else {
            userAnswer.time += num;
            exerciseController.getUserAnswers().putAnswer(userAnswer);
            exerciseController.getAnswerSync().addAnswer(userAnswer);
            return;
        }

        exerciseController.getUserAnswers().putAnswer(userAnswer);
        // The single answer is wrapped in a list because the endpoint takes a JSON array of
        // answers.
        String data = JsonUtils2.toJson(Arrays.asList(userAnswer));
        RequestBody backUpRequestBody = RequestBody.create(
                MediaType.parse("application/json; charset=UTF-8"), data);
        // The request is fire-and-forget on the io scheduler: subscribe() has no handlers, so the
        // result or any error is not acted on.
        RetrofitServiceCache.getDefault().getService(QuestionBankApiUrls.getBaseUrl(getCoursePrefix()), QuestionApi.class)
                .submitExerciseIncrForced(exerciseController.getExercise().getId(), 1, backUpRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe();
    }

    @Override
    public void onAnswerTimeChange(boolean allowShift, long primaryTime) {
        FragmentUtils.shiftPage(this, allowShift, primaryTime);
    }
}
