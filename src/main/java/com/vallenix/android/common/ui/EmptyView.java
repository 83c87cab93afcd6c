/*
 * A FbRelativeLayout that builds one centred grey TextView in initLayout. setHint sets its text
 * and switches auto-hide on or off. With auto-hide on, the view takes every touch, remembers where
 * the finger went down, and hides itself once the finger has moved more than 8 dp vertically. With
 * auto-hide off, the view is clickable and lets the normal touch handling run.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbRelativeLayout;

/**
 * Fills its parent with a centred hint for an empty or failed page. With auto-hide the hint goes
 * away as soon as the user starts scrolling the content under it.
 */
public class EmptyView extends FbRelativeLayout {

    public TextView hintView;
    public boolean autoHideWhenScroll;
    private float downY;

    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hintView.setTextColor(0xFF8A9099);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(hintView, params);
    }

    public void setHint(CharSequence hint, boolean autoHideWhenScroll) {
        hintView.setText(hint);
        this.autoHideWhenScroll = autoHideWhenScroll;
        // Clickable only when auto-hide is off, so a plain hint view consumes taps and keeps them
        // from reaching the views beneath it.
        setClickable(!autoHideWhenScroll);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (autoHideWhenScroll) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Stores where the finger went down, so that later moves are measured against it.
                downY = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                    && Math.abs(event.getY() - downY) > getResources().getDisplayMetrics().density * 8) {
                // The threshold is 8 dp converted to pixels. At density 3 the finger must move
                // more than 24 px up or down.
                setVisibility(GONE);
            }
            // Returning true, including on ACTION_DOWN, keeps the rest of the gesture coming to
            // this view, which the move check depends on.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
