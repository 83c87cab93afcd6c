/*
 * Turns a scored answer from a question page into updates on the owning PkQuestionActivity. It
 * stores the new own score, refreshes the score bar and number, records the answer under the pager
 * index, then runs the shared score animation, whose end listener may advance the page.
 * onSubmitStart must run before scoring, so that currentIndex holds the question being answered.
 */
package com.vallenix.android.module.pk.question;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.module.pk.data.PkScoreInfo;

import unnamed.ExerciseCache;

public class PkAnswerListener implements PkQuestionFragment.QuestionCallback {
    public final PkQuestionActivity activity;
    public int currentIndex;

    public PkAnswerListener(PkQuestionActivity pkQuestionActivity) {
        this.activity = pkQuestionActivity;
    }

    @Override
    public void onAnswerScored(UserAnswer userAnswer, PkScoreInfo pkScoreInfo) {
        this.activity.leftScore = pkScoreInfo.newScore;
        PkQuestionActivity pkQuestionActivity = this.activity;
        pkQuestionActivity.scoreBar.setScore(pkQuestionActivity.leftScore, pkQuestionActivity.rightScore);
        PkQuestionActivity pkQuestionActivity2 = this.activity;
        pkQuestionActivity2.leftScoreView.setNumber(pkQuestionActivity2.leftScore);
        this.activity.exercise.getUserAnswers().put((long) this.activity.viewPager.getCurrentItem(), userAnswer);
        PkQuestionActivity pkQuestionActivity3 = this.activity;
        // Listeners are cleared first so the reused animator keeps a single end listener;
        // otherwise each answer would add another, and one animation end would advance several
        // questions.
        pkQuestionActivity3.scoreAnimator.removeAllListeners();
        pkQuestionActivity3.scoreAnimator.addListener(new PkScoreAnimatorListener(this));
        pkQuestionActivity3.incrScoreView.setText(String.valueOf(pkScoreInfo.addScore));
        pkQuestionActivity3.scoreAnimator.start();
        this.activity.onAnswerScored(pkScoreInfo);
    }

    @Override
    public ExerciseCache getExerciseCache() {
        return this.activity.sheetStore;
    }

    @Override
    public void onSubmitStart() {
        this.currentIndex = this.activity.viewPager.getCurrentItem();
    }
}
