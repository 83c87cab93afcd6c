/*
 * Runs a timed mini mock essay exercise on top of EssayExerciseActivity. Loading always uses an
 * ExerciseRequest built from the intent and exerciseId. The countdown timer is reused from the
 * view model or seeded from the exercise deadline. Each tick either counts answer time and warns
 * near the end, or at zero saves the answer and forces submission through a dialog.
 */
package com.vallenix.android.essay.feature.miniJam;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.essay.feature.exercise.activity.EssayExerciseActivity;
import com.vallenix.android.essay.feature.exercise.activity.ShenlunExerciseViewModel;
import com.vallenix.android.essay.feature.miniJam.guide.EssayMiniJamGuideFragment;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;
import com.vallenix.android.question.common.logic.IExerciseTimer;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.Callback2;
import unnamed.ClickLogFunction;
import unnamed.ExerciseLoader;
import unnamed.ExerciseStore;
import unnamed.ExerciseRequest;
import unnamed.MemberState;
import io.reactivex.Observable;
import unnamed.AnswerSaver;
import unnamed.ToastUtils;

@Route("/essay/minijam/exercise")
public class EssayMiniJamExerciseActivity extends EssayExerciseActivity {
    @PathVariable
    @RequestParam
    public String tiCourse = "shenlun";
    /**
     * title and content are handed to EssayMiniJamGuideFragment in onPostLoad; the info screen
     * sends null for both when it has no front page.
     */
    @RequestParam
    public String title;
    @RequestParam
    public String content;

    @Override
    public boolean isValidParams(ExerciseLoader exerciseParams) {
        // The parameter is ignored; validity comes only from the intent and exerciseId.
        return new ExerciseRequest(getIntent(), exerciseId).isLoadable();
    }

    @Override
    public IExerciseTimer createTimer(ShenlunExerciseViewModel viewModel, ShenlunExerciseViewModel.ExerciseState2 exerciseState) {
        // An existing view-model timer is kept without reseeding; only a new ExerciseStore gets an
        // initial value.
        IExerciseTimer timer = viewModel.getTimer();
        if (timer == null) {
            timer = new ExerciseStore();
            Exercise exercise = exerciseState.getExercise();
            // Without an exercise or sheet, the new timer is returned unseeded and no tick
            // observer is attached.
            if (exercise == null || exercise.getSheet() == null) {
                return timer;
            }
            // Seconds to the deadline: created time plus sheet time times 1000, minus current
            // time, over 1000. For example, created 1,000,000, sheet time 3600 and current
            // 1,600,000 give (1,000,000 + 3,600,000 - 1,600,000) / 1000 = 3000.
            timer.setElapsed((int)((exercise.getCreatedTime() + exercise.getSheet().getTime() * 1000
                    - exercise.getCurrentTime()) / 1000));
        }
        timer.observeRemaining().observe(this, new Callback2<Integer>() {
            // Belongs to this observer instance, so the near-end toast appears at most once per
            // observer.
            public boolean soonEndTipShown;
            @Override
            public void accept(Integer remaining) {
                // At zero or below, the current answer is saved, submitted is set and the keyboard
                // is hidden first. The dialog cannot be cancelled, and its only button submits the
                // exercise.
                if (remaining <= 0) {
                    saveAnswerSilently(currentQuestionIndex);
                    submitted = true;
                    KeyboardUtils.hideSoftInput(getSelf());
                    new AlertDialog.AlertBuilder(getSelf())
                            .setManager(getDialogManager())
                            .setMessage(getString(R.string.mini_jam_auto_submit_tip))
                            .setCancelable(false)
                            .setNegativeText(null)
                            .setPositiveText("确定")
                            .setCallback(new AlertDialog.AlertButtonCallback() {
                                @Override
                                public void onPositiveClick() {
                                    submitExercise();
                                }
                            })
                            .build().show();
                }
                else {
                    // answerTime grows by one on each tick that still has time left.
                    answerTime++;
                    // Warns once when fewer than 300 remain: 299 triggers it, 300 does not.
                    if (!soonEndTipShown && remaining < 300) {
                        soonEndTipShown = true;
                        ToastUtils.show(R.string.mini_jam_soon_end_tip);
                    }
                    onElapsedTick(remaining);
                }
            }
        });
        return timer;
    }

    @Override
    public void loadExercise(ExerciseLoader exerciseParams,
                                final ClickLogFunction<Exercise, Observable<PaperSolution>> button, final ClickLogFunction<ShenlunExerciseViewModel.ExerciseState2, AnswerSaver> actionFactory) {
        // Replaces whatever loader the caller passed, so the base class always loads from the
        // intent and exerciseId.
        exerciseParams = new ExerciseRequest(getIntent(), exerciseId);
        super.loadExercise(exerciseParams, button, actionFactory);
    }

    @Override
    public void onPostLoad() {
        // 显示指导对话框
        if (!guideShown && !MemberState.getInstance().hasShownMiniJamGuide()) {
            // Shown only if this activity has not shown it yet and the member state says it was
            // never seen; logExerciseView is called only in this branch.
            EssayMiniJamGuideFragment fragment = new EssayMiniJamGuideFragment(this, getDialogManager(),
                    title, content);
            fragment.show();
            guideShown = true;
            logExerciseView();
        }
    }
}
