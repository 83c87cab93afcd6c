/*
 * A question page for solutions that supplies a ShenlunReferenceAdder as its pager adapter;
 * everything else comes from EssayBaseQuestionPage.
 */
package com.vallenix.android.essay.feature.exercise.ui;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ShenlunReferenceAdder;
import androidx.viewpager.widget.PagerAdapter;

public class EssaySolutionQuestionPage extends EssayBaseQuestionPage {
    public EssaySolutionQuestionPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public PagerAdapter createAdapter() {
        // The adapter is stored in the inherited baseAdapter field as well as returned, so
        // base-class code that reads that field sees this same instance.
        baseAdapter = new ShenlunReferenceAdder(getContext());
        return baseAdapter;
    }

    public EssaySolutionQuestionPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EssaySolutionQuestionPage(Context context) {
        super(context);
    }
}
