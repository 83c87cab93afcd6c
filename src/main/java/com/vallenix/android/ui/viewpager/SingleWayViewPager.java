/*
 * Filters touch events before ViewPager sees them. isBackSwipe stores the x of each ACTION_DOWN
 * and flags any later move to the right of it while disableLeft is on. A flagged event is neither
 * intercepted nor passed to the pager's drag handling, so a rightward drag never turns the page
 * back, and setCurrentItem is not affected.
 */
package com.vallenix.android.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager that, while disableLeft is set (the default), can be swiped forward only: a swipe back to
 * the previous page is ignored. Pages can still be changed in code.
 */
public class SingleWayViewPager extends ViewPager {
    public boolean disableLeft = true;
    public float downX;

    public SingleWayViewPager(Context context) {
        super(context);
    }

    public SingleWayViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisableLeft(boolean disableLeft) {
        this.disableLeft = disableLeft;
    }

    public boolean isBackSwipe(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return false;
            case MotionEvent.ACTION_MOVE:
                // Compares with the down point, not with the last move. Example: after a down at
                // x=300, a move to 310 is blocked and a move to 290 passes.
                return disableLeft && ev.getX() > downX;
            default:
                return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isBackSwipe(ev)) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isBackSwipe(ev)) {
            // Returning true consumes the event, so neither the pager nor the parents act on it.
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
