/*
 * Runs a timed mini mock exam on top of the shared question screen. setupQuestionBar swaps in a
 * countdown timer whose pause does nothing. It then attaches three observers to the
 * remaining-seconds LiveData: one updates the bar text, one shows a single warning near five
 * minutes left, and one submits when time runs out. init checks the deadline before the screen
 * starts and submits at once if it has passed. finish asks for confirmation before leaving an
 * unsubmitted exam.
 */
package com.vallenix.android.gwy.minimk;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.gwy.question.exercise.question.QuestionActivity;
import com.vallenix.android.question.common.logic.IExerciseTimer;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.router.annotation.Route;

import androidx.lifecycle.MutableLiveData;
import unnamed.Callback2;
import unnamed.ToastUtils;
import unnamed.TimeUtils2;
import unnamed.ExerciseStore;
import unnamed.MiniMkRouter;
import unnamed.ExerciseController;
import unnamed.SecondsFormatUtils;

@Route({"/{tiCourse}/minimk/{exerciseId:\\d+}", "/{tiCourse}/minimk/create"})
public class MiniMkQuestionActivity extends QuestionActivity {

    @Override
    public void setupQuestionBar() {
        // Pause requests are ignored, so the countdown is not halted through pause; stop still
        // runs the parent's pause logic after stopping.
        exerciseController.setExerciseTimer(new ExerciseStore() {
            @Override
            public void stop() {
                super.stop();
                // 停止时也执行父类的暂停逻辑
                super.pause();
            }

            @Override
            public void pause() {

            }
        });

        ExerciseBar exerciseBar = questionBar;
        IExerciseTimer timer = exerciseController.getTimer();
        final MutableLiveData<Integer> remaining = timer.observeRemaining();
        exerciseBar.clearMenu();
        exerciseBar.showTimer(true);
        exerciseBar.setTimerClickListener(null);
        // Negative values are clamped to zero so the bar never shows a negative time.
        remaining.observe(this, remain -> {
            if (remain <= 0) {
                remain = 0;
            }
            questionBar.setTimerText(TimeUtils2.formatMinuteSecond(remain));
        });

        // 剩余约5分钟时提示一次
        remaining.observe(this, new Callback2<Integer>() {
            @Override
            public void accept(Integer integer) {
                // Works in milliseconds, so the toast fires only for 291 to 299 seconds left. For
                // example, 295 gives 295000, inside the open range 290000 to 300000; the observer
                // then removes itself so the toast appears once.
                long remain = integer * 1000;
                if (remain < 5 * 60 * 1000 && remain > 5 * 60 * 1000 - 10000) {
                    ToastUtils.showShort(R.string.mini_mkds_soon_end_tip);
                    remaining.removeObserver(this);
                }
            }
        });
        remaining.observe(this, new Callback2<Integer>() {
            @Override
            public void accept(Integer integer) {
                // Acts once at zero: if the exam is not yet submitted it stops the timer and
                // submits; the toast shows either way, and the observer is removed.
                if (integer <= 0) {
                    if (!exerciseController.getExercise().isSubmitted()) {
                        timer.stop();
                        exerciseController.submitExercise();
                    }
                    ToastUtils.show("考试时间到，正在交卷...");
                    remaining.removeObserver(this);
                }
            }
        });
        // Counts down from the time left after what was already spent, e.g. a 600-second sheet
        // with 150 used starts at 450.
        timer.start(exerciseController.getExercise().sheet.time - calculateTotalTime(exerciseController));
    }

    // Time used is the larger of the summed per-answer times and the exercise's recorded elapsed
    // time, e.g. 120 and 150 give 150.
    private int calculateTotalTime(ExerciseController model) {
        int questionAnsweredTime = Exercise.calculateAnswerTotalTime(model.getUserAnswers().getAnswers().values());
        return Math.max(questionAnsweredTime, model.getExercise().getElapsedTime());
    }

    @Override
    public void navigateToReport(String tiCourse, Exercise exercise) {
        // Shows a history tip, then routes to the report with the activity's exerciseId field
        // rather than the exercise argument.
        ToastUtils.showLong(R.string.mini_mkds_history_report_tip);
        MiniMkRouter.toReport(this, tiCourse, exerciseId);
    }

    @Override
    public void finish() {
        // With no loaded exercise or an already submitted one, the screen closes normally.
        // Otherwise confirming submits without calling super.finish here, and cancelling keeps the
        // user on the screen.
        if (exerciseController.getExercise() == null || exerciseController.getExercise().isSubmitted()) {
            super.finish();
        } else {
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(this);
            builder.setManager(dialogManager);
            builder.setMessage(getString(R.string.mini_mkds_exit_confirm_tip));
            builder.setPositiveText(R.string.mini_mkds_exit_confirm);
            builder.setNegativeText(R.string.mini_mkds_exit_cancel);
            builder.setCallback(new AlertDialog.AlertButtonCallback() {
                @Override
                public void onPositiveClick() {
                    exerciseController.submitExercise();
                }

                @Override
                public void onNegativeClick() {

                }
            });
            builder.build().show();
        }
    }

    @Override
    public void init() {
        Exercise exercise = exerciseController.getExercise();
        // 当前考试剩余时间
        long remain = (exercise.getCreatedTime() + exercise.getSheet().getTime() * 1000 - exercise.getCurrentTime()) / 1000;
        if (remain < 0) {
            // 已超时，直接提交
            exerciseController.submitExercise();
            // Returns before super.init, so the question screen is not set up for an expired exam.
            return;
        }
        // 当前时间和创建时间间隔很小
        if (Math.abs(exercise.getSheet().getTime() - remain) <= 8) {
            ToastUtils.show(String.format("共%s小题，限时%s\n请抓紧时间作答",
                    exercise.getSheet().getQuestionCount(),
                    SecondsFormatUtils.formatMinutesSeconds(exercise.getSheet().getTime())));
        }
        super.init();
    }
}
