/*
 * Wraps a scrollable first child inside a ViewPager2 page and decides, on each intercepted touch,
 * whether the pager may take over the gesture. onInterceptTouchEvent passes every event to
 * updateParentIntercept. That method finds the nearest ViewPager2 ancestor and checks whether the
 * child can scroll along the pager's axis. It then sets requestDisallowInterceptTouchEvent on the
 * direct parent, and Android passes this request up the parent chain to the pager. The down
 * position is kept in initialX and initialY so that later move events can measure the drag.
 */
package com.vallenix.android.module.studyroom.home.site;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Layout to wrap a scrollable component inside a ViewPager2, for pages of ViewPager2 that have
 * nested scrollable elements scrolling in the same direction as ViewPager2. The scrollable element
 * needs to be the first child of this host layout.
 */
public class NestedScrollableHost extends FrameLayout {

    public NestedScrollableHost(Context context) {
        super(context);
    }

    public NestedScrollableHost(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the first child is consulted. With no children this returns null, and every scroll
     * check then reports false.
     */
    private final View getChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * System touch slop in pixels. A scaled drag must pass this before the host picks between the
     * child and the pager.
     */
    public int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    public float initialX;
    public float initialY;

    /**
     * Walks up getParent() until it reaches a ViewPager2. A parent that is not a View ends the
     * walk with null, and updateParentIntercept then does nothing.
     */
    private final ViewPager2 getParentViewPager() {
        ViewParent parent = getParent();
        if (!(parent instanceof View)) {
            parent = null;
        }

        View ancestor;
        for (ancestor = (View) parent; ancestor != null && !(ancestor instanceof ViewPager2); ancestor = (View) parent) {
            parent = ancestor.getParent();
            if (!(parent instanceof View)) {
                parent = null;
            }
        }

        return ancestor instanceof ViewPager2 ? (ViewPager2) ancestor : null;
    }

    /**
     * 根据 viewPager 方向和是否可滑动
     */
    public final boolean canChildScroll(int orientation, float delta) {
        // The direction is the negated sign of delta, so a delta of -1 checks scrolling forward
        // (direction 1). Orientation 0 is ViewPager2's horizontal mode and 1 its vertical mode.
        int direction = -((int) Math.signum(delta));
        View child;
        switch (orientation) {
            case 0:
                child = this.getChild();
                return child == null ? false : child.canScrollHorizontally(direction);
            case 1:
                child = this.getChild();
                return child == null ? false : child.canScrollVertically(direction);
            default:
                return false;
        }
    }

    public final void updateParentIntercept(MotionEvent event) {
        ViewPager2 parentViewPager = this.getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();

            // If the child cannot scroll either way along the pager's axis, the pager's intercept
            // is left alone.
            if (this.canChildScroll(orientation, -1.0F) || this.canChildScroll(orientation, 1.0F)) {
                // Action 0 is ACTION_DOWN. The host records the start point and blocks the pager
                // until the drag's direction is clear. Action 2 is ACTION_MOVE.
                if (event.getAction() == 0) {
                    this.initialX = event.getX();
                    this.initialY = event.getY();
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == 2) {
                    float dx = event.getX() - this.initialX;
                    float dy = event.getY() - this.initialY;
                    boolean isVpHorizontal = orientation == 0;
                    // Movement along the pager's axis is halved so the child wins near-diagonal gestures.
                    float scaledDx = Math.abs(dx) * (isVpHorizontal ? 0.5F : 1.0F);
                    float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1.0F : 0.5F);
                    // Nothing is decided until one scaled distance passes touchSlop. For example,
                    // on a horizontal pager with dx=40, dy=10 and slop 16, scaledDx is 20 and
                    // scaledDy is 10, so the drag counts as horizontal and goes to the child
                    // check.
                    if (scaledDx > this.touchSlop || scaledDy > this.touchSlop) {
                        // A drag across the pager's axis is released to the parent. A drag along
                        // the axis stays with the child only while the child can still scroll that
                        // way; otherwise the pager takes it to change pages.
                        if (isVpHorizontal == scaledDy > scaledDx) {
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                        } else if (this.canChildScroll(orientation, isVpHorizontal ? dx : dy)) {
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        this.updateParentIntercept(event);
        // The host only changes the parent's permission, and its own intercept result is
        // FrameLayout's default.
        return super.onInterceptTouchEvent(event);
    }
}
