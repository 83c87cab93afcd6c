/*
 * Compact exam post card for related content: it inherits ExamPostView's layout and then restyles
 * it, removing the container background, using the gray follow background, capping the content at
 * two lines in a muted color and hiding the time.
 */
package com.vallenix.android.moment.relatedobject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.examexperience.ExamPostView;

public class RelatedExamPostView extends ExamPostView {


    public RelatedExamPostView(Context context) {
        super(context);
    }

    public RelatedExamPostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelatedExamPostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // Every setting below overrides the parent's styling, so it has to stay after this call.
        super.initLayout(context, inflater, attrs);
        setContainerBackground(null);
        setFollowBackgroundResource(R.drawable.moment_follow_for_gray_40);
        setMaxContentLines(2);
        setContentTextColor(getResources().getColor(R.color.moment_8a9095));
        setTimeVisibility(View.GONE);
    }
}
