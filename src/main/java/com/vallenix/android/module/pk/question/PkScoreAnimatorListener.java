/*
 * Shows the score increment while the animation runs; when it ends, hides it and may move to the
 * next question.
 */
package com.vallenix.android.module.pk.question;

import android.animation.Animator;
import android.view.View;

public class PkScoreAnimatorListener implements Animator.AnimatorListener {
    public final PkAnswerListener answerListener;

    public PkScoreAnimatorListener(PkAnswerListener pkAnswerListener) {
        this.answerListener = pkAnswerListener;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.answerListener.activity.incrScoreContainer.setVisibility(View.GONE);
        PkAnswerListener pkAnswerListener = this.answerListener;
        // Advances only if the pager is still on the index saved at submit. E.g. submitted at 3
        // while the countdown already moved to 4: 3 ≠ 4, so the page isn't advanced twice.
        if (pkAnswerListener.activity.pagerAdapter == null || pkAnswerListener.currentIndex != pkAnswerListener.activity.viewPager.getCurrentItem()) {
            return;
        }
        this.answerListener.activity.goNextQuestion();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.answerListener.activity.incrScoreContainer.setVisibility(View.VISIBLE);
    }
}
