/*
 * Post body for the detail screen: it inflates the detail layout and, after the shared binding,
 * removes the whole-view click listener so that tapping the content no longer runs the detail
 * action.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.R;

import unnamed.CapabilityChecks;
import unnamed.PostPresenter;

public class PostContentForDetailView
        extends PostBaseContentView {
    public PostContentForDetailView(Context context) {
        super(context);
    }

    public PostContentForDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostContentForDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getMaxContentLines() {
        return CapabilityChecks.getLevel(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.moment_post_detail_content_view;
    }

    @Override
    public void bindPost(Post post, PostPresenter presenter) {
        super.bindPost(post, presenter);
        // Must come after super.bindPost, which installs the listener. Clicks forwarded from the
        // text view then reach no listener.
        setOnClickListener(null);
    }
}
