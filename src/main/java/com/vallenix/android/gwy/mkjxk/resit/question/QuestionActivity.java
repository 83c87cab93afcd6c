/*
 * Runs a timed resit of a mock exam on top of the shared question activity, using the course,
 * mock-exam id and exercise id from the route. onCreate creates the controller. If exercise data
 * is already there it initialises at once; otherwise it shows a loading dialog, loads the exercise
 * by id, and either initialises or finishes when the state event arrives. Each onResume asks the
 * server for the exam state and remaining time. Status 3 submits at once; otherwise a countdown is
 * created on the first call and reset to the server's remaining seconds. A countdown that reaches
 * zero also submits.
 */
package com.vallenix.android.gwy.mkjxk.resit.question;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.gwy.mkjxk.data.JamAnalysisLessonDetail;
import com.vallenix.android.gwy.question.exercise.question.AnswerCardFragment;
import com.vallenix.android.gwy.question.exercise.question.ExerciseViewModel;
import com.vallenix.android.gwy.question.exercise.question.view.PagerExerciseView;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import unnamed.ExerciseStore;
import unnamed.ExerciseController;
import unnamed.ExerciseViewDelegate;
import unnamed.JamApi;
import unnamed.Router;
import unnamed.TimeUtils2;
import unnamed.ToastUtils;

// 补考模考答题
@Route("/{tiCourse}/mkjx/{mkjxId}/resit/{exerciseId}/question")
public class QuestionActivity extends com.vallenix.android.gwy.question.exercise.question.QuestionActivity {

    @PathVariable
    public String tiCourse;
    @PathVariable
    public long mkjxId;
    @PathVariable
    public long exerciseId;

    @Override
    public ExerciseViewDelegate createExerciseView(Exercise exercise) {
        // The pager view gets an answer-card factory that passes false and the inherited
        // downloadEnable flag; the anonymous subclass changes only how the bar is bound.
        PagerExerciseView pagerExerciseView = new PagerExerciseView(this,
                () -> AnswerCardFragment.newInstance(false),
                downloadEnable) {
            @Override
            public void bindExercise(@NonNull String tiCourse, ExerciseBar questionBar, ViewPager viewPager, ExerciseController exerciseViewModel) {
                super.bindExercise(tiCourse, questionBar, viewPager, exerciseViewModel);
                // Runs after the base binding, so the scratch pad is cleared on a bar that is
                // already set up.
                questionBar.setScratchPad(null);
            }
        };
        return pagerExerciseView;
    }

    /**
     * The bar's timer is driven from loadExerciseTimer, not from the base setup.
     */
    @Override
    public void setupQuestionBar() {
        // SKIP
    }

    /**
     * Content is set up through init() from onCreate once the exercise exists.
     */
    @Override
    public void onInitContent(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void navigateToReport(String tiCourse, Exercise exercise) {
        // With course "abc", mkjxId 12 and exercise id 345 this opens
        // "/abc/mkjx/12/resit/345/report".
        Router.getInstance().open(this, String.format("/%s/mkjx/%s/resit/%s/report", tiCourse, mkjxId, exercise.getId()));
    }


    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the check below and before onResume, because both that check and
        // loadExerciseTimer read exerciseController.
        exerciseController = createViewModel(tiCourse, exerciseId, createForm);

        // 已有练习数据
        if (exerciseController.getExercise() != null) {
            init();
            return;
        }

        // Dismissed in the observer below on both success and failure.
        dialogManager.showDialog(this, "");

        // Registered before the load starts, so the load's outcome reaches this observer.
        exerciseController.getStateEvents().observe(this, result -> {
            if (result.isSuccess()) {
                init();
            } else {
                ToastUtils.show(com.vallenix.android.gwy.mkjxk.R.string.load_data_fail);
                // On failure the screen closes, but the dialog is still dismissed on the next
                // line.
                finish();
            }
            dialogManager.dismissDialog();
        });
        ((ExerciseViewModel) exerciseController).loadExerciseById(exerciseId);
    }

    /**
     * Each call makes one request for the exam state and remaining time. Status 3 submits and
     * leaves the timer alone; any other status syncs the countdown.
     */
    public final void loadExerciseTimer() {
        JamApi.create().getJamExercise(mkjxId, exerciseId).subscribe(new ApiObserverNew<BaseRsp<JamAnalysisLessonDetail.JamExercise>>(this) {
            @Override
            public void onData(@NonNull BaseRsp<JamAnalysisLessonDetail.JamExercise> rsp) {
                JamAnalysisLessonDetail.JamExercise jamExercise = rsp.getData();
                if (jamExercise.status == 3) {

                    //到时间了，自动交卷
                    exerciseController.submitExercise();
                    return;
                }
                // The timer and its observer are created only once per controller. Later resumes
                // skip this block and only reset the remaining time.
                if (exerciseController.getTimer() == null) {
                    // 设置倒计时
                    exerciseController.setExerciseTimer(new ExerciseStore());

                    // 通知剩余时间live data
                    LiveData<Integer> liveData = exerciseController.getTimer().observeRemaining();
                    // Observed on this activity's lifecycle, so updates stop when it is destroyed.
                    liveData.observe(getSelf(), (seconds) -> {
                        // Clamps negative values to 0, so the bar never shows a negative time and
                        // the zero check below also catches overshoot.
                        int showSeconds = (seconds > 0) ? seconds : 0;
                        // questionBar can be null here, so the timer text is shown only when the
                        // bar exists.
                        if (questionBar != null) {
                            ExerciseBar bar = questionBar;
                            bar.setTimerVisible(true);
                            bar.setTimerText(TimeUtils2.formatMinuteSecond(showSeconds));
                        }
                        //到时间了，自动交卷
                        if (showSeconds <= 0) {
                            exerciseController.submitExercise();
                        }
                    });
                }
                // Integer division truncates, so leftMills 90500 becomes 90 seconds.
                int leftSeconds = (int)(jamExercise.leftMills / 1000);
                // Overwrites the countdown with the server's remaining seconds, so time spent away
                // from the screen is taken into account.
                exerciseController.getTimer().setElapsed(leftSeconds);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs with the server on every resume, including the first one after onCreate.
        loadExerciseTimer();
    }
}
