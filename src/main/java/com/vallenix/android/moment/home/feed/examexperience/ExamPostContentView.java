/*
 * Configures the shared post content view for exam cards by answering its PostContentConfig
 * queries. Only the text body is enabled and every other element is switched off. The line limit
 * comes from a settable field with a fallback.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.moment.home.feed.viewholder.PostContentView;

import unnamed.PostContentConfig;

public class ExamPostContentView extends PostContentView implements PostContentConfig {

    /**
     * Zero until setMaxContentLines is called, and read only through getMaxContentLines.
     */
    public int maxContentLines;

    public ExamPostContentView(Context context) {
        super(context);
    }

    public ExamPostContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExamPostContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean showFollowButton() {
        return false;
    }

    @Override
    public boolean showLikeCount() {
        return false;
    }

    @Override
    public boolean showCommentCount() {
        return false;
    }

    @Override
    public boolean showShareButton() {
        return false;
    }

    @Override
    public boolean shouldShowContent() {
        return true;
    }

    @Override
    public boolean showTimeInfo() {
        return false;
    }

    @Override
    public boolean showTag() {
        return false;
    }

    @Override
    public boolean showImages() {
        return false;
    }

    @Override
    public boolean showVideo() {
        return false;
    }

    @Override
    public int getMaxContentLines() {
        // Any value of 0 or below falls back to 3 lines: unset (0) gives 3 and -2 gives 3, while 5
        // stays 5.
        return maxContentLines <= 0 ? 3 : maxContentLines;
    }

    public void setMaxContentLines(int maxContentLines) {
        this.maxContentLines = maxContentLines;
    }
}
