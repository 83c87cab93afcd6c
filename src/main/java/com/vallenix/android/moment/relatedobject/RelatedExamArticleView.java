/*
 * Search-related exam article card that reuses the feed's ExamArticleView but, once the parent has
 * built its layout, drops the container background and gives the follow control a gray background
 * drawable.
 */
package com.vallenix.android.moment.relatedobject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.examexperience.ExamArticleView;

public class RelatedExamArticleView extends ExamArticleView {


    public RelatedExamArticleView(Context context) {
        super(context);
    }

    public RelatedExamArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelatedExamArticleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // The parent builds the layout first; the two calls after it run last, so they replace
        // whatever background settings the parent applied.
        super.initLayout(context, inflater, attrs);
        setContainerBackground(null);
        setFollowBackgroundResource(R.drawable.moment_follow_for_gray_40);
    }
}
