/*
 * Tracks the sticky header's window position each time the app bar it depends on moves. It reports
 * shown or hidden to a StickyStateListener and fades the header as it slides under the status bar.
 * The CoordinatorLayout calls layoutDependsOn to tie the child to any AppBarLayout, then calls
 * onDependentViewChanged on each change. The location buffer and maxTop carry state between those
 * calls.
 */
package com.vallenix.android.home.moment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.notifications.data.NotificationCount;
import com.google.android.material.appbar.AppBarLayout;

import unnamed.AppContext;
import unnamed.ScreenUtils;

public class DiscoverTrackerBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Status bar height in pixels, read once at construction; the fade is measured against this
     * line rather than the window top.
     */
    public final int stickyOffset;
    public DiscoveryFragment.StickyStateListener listener;
    public int[] location = new int[2];
    public int maxTop = 0;
    public View followDot;

    public DiscoverTrackerBehavior(Context context, AttributeSet attrs, DiscoveryFragment.StickyStateListener listener) {
        super(context, attrs);
        stickyOffset = ScreenUtils.getStatusBarHeight(AppContext.getContext());
        this.listener = listener;
    }

    public void dispatchStickyHidden(CoordinatorLayout parent, int top, int stickyViewHeight) {
        listener.onStateChanged(false);
    }

    public void dispatchStickyShown(CoordinatorLayout parent) {
        listener.onStateChanged(true);
    }

    public void updateFollowDot(NotificationCount count) {
        if (followDot == null || count == null) {
            return;
        }
        followDot.setVisibility(count.getFollowCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        View stickyHeader = parent.findViewById(R.id.sticky_header);
        stickyHeader.getLocationInWindow(location);
        // maxTop starts at 0 and only grows, so the header counts as shown only while it sits at
        // or below the largest Y seen so far; any smaller Y reports hidden.
        if (location[1] >= maxTop) {
            maxTop = location[1];
            dispatchStickyShown(parent);
        } else {
            dispatchStickyHidden(parent, location[1], stickyHeader.getHeight());
        }
        // Alpha is (y + height - stickyOffset) / height clamped to 0..1. With height 100 and
        // offset 60: y 60 gives 1, y 0 gives 0.4, and y -40 gives 0. The 1.f keeps the division in
        // floating point.
        stickyHeader.getLocationInWindow(location);
        // Fade the sticky header as it moves under the top offset
        stickyHeader.setAlpha(
                Math.min(1,
                        Math.max(0,
                                (location[1] + stickyHeader.getHeight() - stickyOffset) * 1.f / stickyHeader.getHeight())));
        return true;
    }
}
