/*
 * Runs the essay version of the timed resit. The base essay activity asks createTimer for a timer;
 * this class builds a countdown, stores it in timer and observes the remaining seconds. While time
 * remains, each tick adds one second to answerTime. At zero it saves the current answer, marks the
 * exercise submitted, hides the keyboard, shows an auto-submit dialog that cannot be cancelled,
 * and stops the timer. Each onResume fetches the exam state. Status 3 opens the report and closes
 * this screen 200 ms later; any other status resets the timer to the server's remaining seconds.
 */
package com.vallenix.android.gwy.mkjxk.resit.question;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.essay.feature.exercise.activity.EssayExerciseActivity;
import com.vallenix.android.essay.feature.exercise.activity.ShenlunExerciseViewModel;
import com.vallenix.android.gwy.mkjxk.data.JamAnalysisLessonDetail;
import com.vallenix.android.question.common.logic.IExerciseTimer;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import java.util.concurrent.TimeUnit;

import unnamed.AutoSubmitListener;
import unnamed.ExerciseStore;
import unnamed.JamApi;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;

// 申论的精品模考
@Route(value = {"/shenlun/mkjx/{mkjxId}/resit/{exerciseId}/question"}, priority = 1)
public class ShenlunQuestionActivity extends EssayExerciseActivity {

    // Set by createTimer and read by loadExercise, so createTimer must have run before the first
    // onResume.
    public IExerciseTimer timer;

    @PathVariable
    public long mkjxId;

    @Override
    public void openReport() {
        // With mkjxId 12 and exercise id 345 this opens "/shenlun/mkjx/12/resit/345/report".
        Router.getInstance().open(this, String.format("/shenlun/mkjx/%s/resit/%s/report", mkjxId, exerciseId));
    }

    @Override
    public IExerciseTimer createTimer(@NonNull ShenlunExerciseViewModel shenlunExerciseViewModel, @NonNull ShenlunExerciseViewModel.ExerciseState2 exerciseState2) {
        timer = new ExerciseStore();
        // Observed on this activity's lifecycle; every emitted remaining value goes through
        // onElapsedTick first.
        timer.observeRemaining().observe(this, remain -> {
            onElapsedTick(remain);
            if (remain > 0) {
                // answerTime grows by one for each tick that still has time left.
                answerTime += 1;
            } else {
                // Reports 0 explicitly, so a negative remaining value is shown as zero.
                onElapsedTick(0);
                // Saves the current question's answer before the exercise is marked submitted.
                saveAnswerSilently(currentQuestionIndex);
                submitted = true;
                KeyboardUtils.hideSoftInput(getSelf());
                AlertDialog.AlertBuilder b = new AlertDialog.AlertBuilder(getSelf());
                b.setManager(getDialogManager());
                b.setMessage(getString(com.vallenix.android.gwy.mkjxk.R.string.mini_jam_auto_submit_tip));
                // Cannot be cancelled, so the dialog stays open until its button fires
                // AutoSubmitListener.
                b.setCancelable(false);
                b.setNegativeText(null);
                b.setPositiveText("确定");
                b.setCallback(new AutoSubmitListener(getSelf()));
                AlertDialog alertDialog = b.build();
                alertDialog.show();

                // Stopping the timer keeps this zero branch from running again on later ticks.
                this.timer.stop();
            }
        });
        return timer;
    }

    public final void loadExercise() {
        JamApi.create().getJamExercise(mkjxId, exerciseId).subscribe(new ApiObserverNew<BaseRsp<JamAnalysisLessonDetail.JamExercise>>(this) {
            @Override
            public void onData(@NonNull BaseRsp<JamAnalysisLessonDetail.JamExercise> rsp) {
                JamAnalysisLessonDetail.JamExercise jamExercise = rsp.getData();
                // The exam is already over, so the report opens instead of syncing the timer.
                if (jamExercise.status == 3) {
                    ShenlunQuestionActivity.this.openReport();
                    // Waits 200 ms on an IO thread and then closes on the main thread, so the
                    // report navigation starts before this activity finishes.
                    Observable.just(1)
                            .delay(200, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(MainThreadScheduler.getScheduler())
                            .subscribe(x -> {
                                finishWithResult(-1, -1);
                            });
                    return;
                }
                // leftMills 90500 becomes 90 seconds because integer division truncates.
                int leftSeconds = (int)(jamExercise.leftMills / 1000);
                timer.setElapsed(leftSeconds);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume re-syncs the timer with the server's remaining time.
        this.loadExercise();
    }

}
