/*
 * Post body for feed items: it inflates the feed item layout and keeps the base click behaviour,
 * which runs the post's detail action.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.moment.R;

import unnamed.CapabilityChecks;

public class PostContentView
        extends PostBaseContentView {

    public PostContentView(Context context) {
        super(context);
    }

    public PostContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes the line limit from CapabilityChecks for this view, the same lookup the base class
     * uses.
     */
    @Override
    public int getMaxContentLines() {
        return CapabilityChecks.getLevel(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.moment_post_item_content_view;
    }
}
