/*
 * Text view that reports focus at all times, so its marquee keeps scrolling even while another
 * view holds the real focus.
 */
package com.vallenix.android.module.video.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * marquee text view, always reports focus so the marquee keeps scrolling
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Answers true only to callers that ask, such as TextView's marquee logic; actual input focus
     * does not move.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
