/*
 * Reuses the base view's article binding and then switches to the light divider.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.home.feed.viewholder.ZhaokaoView;

import unnamed.ArticleActions;

public class ExamZhaokaoView extends ZhaokaoView {

    public ExamZhaokaoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ExamZhaokaoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExamZhaokaoView(Context context) {
        super(context);
    }

    @Override
    public void bind(Article article, ArticleActions actions, boolean hasHotComment) {
        super.bind(article, actions, hasHotComment);
        // Called after super.bind on every bind, so rebinding a recycled view applies the light
        // divider again each time.
        showLightDivider();
    }
}
