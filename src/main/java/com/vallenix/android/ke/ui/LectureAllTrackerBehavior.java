/*
 * Keeps the sticky header and the open-course container in step with the AppBarLayout as it
 * scrolls. Each time the app bar moves, the sticky header's window position is read. The lowest
 * position seen so far is kept in maxTop as the header's resting place, and it decides whether the
 * open-course container takes clicks. The header's alpha also fades as the header slides up under
 * the status bar, whose height is read once at construction as headerOffset.
 */
package com.vallenix.android.ke.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.vallenix.android.ke.R;
import com.google.android.material.appbar.AppBarLayout;

import unnamed.AppContext;
import unnamed.StatusBarUtils;

public class LectureAllTrackerBehavior extends CoordinatorLayout.Behavior<View> {

    public final int headerOffset;
    /**
     * Reused buffer for getLocationInWindow; index 1 holds the header's window y, which is the
     * only part read.
     */
    public int[] location = new int[2]; // currLocation of view.
    /**
     * Largest header y seen so far. It starts at 0 and only grows, so the first callback sets it
     * to the header's resting position.
     */
    public int maxTop = 0;

    public LectureAllTrackerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerOffset = StatusBarUtils.getStatusBarHeight(AppContext.getContext());
    }

    public void updateOpenCourseClickable(CoordinatorLayout parent, int top, int height) {
        // Clickable only while the header is less than its own height above maxTop, e.g.
        // maxTop 300 and height 80 needs top above 220.
        parent.findViewById(R.id.open_course_container).setClickable(top > maxTop - height);
    }

    public void enableOpenCourse(CoordinatorLayout parent) {
        parent.findViewById(R.id.open_course_container).setClickable(true);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child,
                                          View dependency) {

        View stickyHeader = parent.findViewById(R.id.sticky_header);
        stickyHeader.getLocationInWindow(location);
        // A y at or below maxTop's line means the header is back at rest, so that y becomes the
        // new maxTop and the container is made clickable.
        if (location[1] >= maxTop) {
            maxTop = location[1];
            enableOpenCourse(parent);
        } else {
            updateOpenCourseClickable(parent, location[1], stickyHeader.getHeight());
        }

        // Alpha is the visible fraction of the header below the status bar, clamped to 0..1: with
        // height 100 and headerOffset 50, y 0 gives (0+100-50)/100 = 0.5, and y -60 gives a
        // negative value clamped to 0.
        stickyHeader.getLocationInWindow(location);
        // use height to calculate alpha.
        stickyHeader.setAlpha(Math.min(1, Math.max(0,
                (location[1] + stickyHeader.getHeight() - headerOffset) * 1f / stickyHeader.getHeight())));
        return true;
    }
}
