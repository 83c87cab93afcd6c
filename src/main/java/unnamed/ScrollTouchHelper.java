/*
 * Decides whether a touch point lands on a view that can still scroll, walking down the view
 * hierarchy from a given target. Each handleTouch method first tests the target itself with
 * canScrollUp or canScrollDown. If that does not decide, it finds the visible child under the
 * point with isPointInChild and recurses into it with a copy of the event shifted into that
 * child's coordinates. handleTouchDown and handleTouchUpward return false, and handleTouchUp
 * returns true, when no view decides.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

public class ScrollTouchHelper {
    public static boolean handleTouchDown(View target, MotionEvent ev) {
        // True only when the target is visible, cannot scroll further down, but can scroll up.
        if (!canScrollDown(target) && canScrollUp(target) && target.getVisibility() == View.VISIBLE) {
            return true;
        }
        // Otherwise, if the touch point is inside a child view, we set the child view as target,
        // recursively.
        if (target instanceof ViewGroup && ev != null) {
            ViewGroup parent = (ViewGroup) target;
            int n = parent.getChildCount();
            final PointF out = new PointF();
            for (int i = 0; i < n; ++i) {
                View child = parent.getChildAt(i);
                // Children are tried from index 0 up, and the first one containing the point wins.
                if (isPointInChild(parent, child, ev.getX(), ev.getY(), out)) {
                    // The event is copied before shifting so the caller's event keeps its
                    // coordinates; out holds the shift from parent to child space.
                    MotionEvent e = MotionEvent.obtain(ev);
                    e.offsetLocation(out.x, out.y);
                    return handleTouchDown(child, e);
                }
            }
        }
        return false;
    }

    public static boolean handleTouchUp(View target, MotionEvent ev) {
        // A visible target that can still scroll up returns false right away.
        if (canScrollUp(target) && target.getVisibility() == View.VISIBLE) {
            return false;
        }
        // Otherwise, if the touch point is inside a child view, we set the child view as target,
        // recursively, starting from the topmost child.
        if (target instanceof ViewGroup && ev != null) {
            ViewGroup parent = (ViewGroup) target;
            int n = parent.getChildCount();
            final PointF out = new PointF();
            // Children are tried from the last index down, so the child drawn on top wins when
            // children overlap.
            for (int i = n; i > 0; --i) {
                View child = parent.getChildAt(i - 1);
                if (isPointInChild(parent, child, ev.getX(), ev.getY(), out)) {
                    MotionEvent e = MotionEvent.obtain(ev);
                    e.offsetLocation(out.x, out.y);
                    return handleTouchUp(child, e);
                }
            }
        }
        // True when neither the target nor any child under the point decides.
        return true;
    }

    public static boolean canScrollDown(View view) {
        // canScrollVertically exists from API 14; older versions fall back to list positions or
        // the scroll offset.
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                AbsListView absListView = (AbsListView) view;
                // Older-API check: the list has children, and either its last visible position is
                // below childCount - 1 or its last child's bottom is greater than paddingBottom.
                return absListView.getChildCount() > 0
                        && (absListView.getLastVisiblePosition() < absListView.getChildCount() - 1
                        || absListView.getChildAt(absListView.getChildCount() - 1).getBottom() > absListView
                        .getPaddingBottom());
            } else {
                return view.getScrollY() < 0;
            }
        } else {
            // Direction 1 asks whether the content can move to show more below.
            return view.canScrollVertically(1);
        }
    }

    public static boolean handleTouchUpward(View target, MotionEvent ev) {
        // True as soon as a visible target can still scroll down; otherwise the child under the
        // point is tried.
        if (canScrollDown(target) && target.getVisibility() == View.VISIBLE) {
            return true;
        }
        // Otherwise, if the touch point is inside a child view, we set the child view as target,
        // recursively.
        if (target instanceof ViewGroup && ev != null) {
            ViewGroup parent = (ViewGroup) target;
            int n = parent.getChildCount();
            final PointF out = new PointF();
            for (int i = 0; i < n; ++i) {
                View child = parent.getChildAt(i);
                if (isPointInChild(parent, child, ev.getX(), ev.getY(), out)) {
                    MotionEvent e = MotionEvent.obtain(ev);
                    e.offsetLocation(out.x, out.y);
                    return handleTouchUpward(child, e);
                }
            }
        }
        return false;
    }

    public static boolean canScrollUp(View view) {
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                AbsListView absListView = (AbsListView) view;
                // Older-API check: the list has children, and either its first visible position is
                // past 0 or its first child's top lies above paddingTop.
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView
                        .getChildAt(0).getTop() < absListView.getPaddingTop());
            } else {
                return view.getScrollY() > 0;
            }
        } else {
            // Direction -1 asks whether the content can move to show more above.
            return view.canScrollVertically(-1);
        }
    }

    public static boolean isPointInChild(ViewGroup parent, View child, float x, float y,
                                          PointF out) {
        // The touch event point should be inside the child view area.
        if (child.getVisibility() != View.VISIBLE) {
            // Invisible children never receive the touch.
            return false;
        }
        // An array lets offsetPointToChild rewrite both coordinates in place.
        final float[] point = new float[]{x, y};
        offsetPointToChild(parent, child, point);
        boolean isInChild = isPointInView(child, point[0], point[1], 0);
        if (isInChild && out != null) {
            // out receives the parent-to-child delta, e.g. parent scrollY 50, child top 200 and y
            // 300 give child y 150 and out.y -150, which offsetLocation then applies to the copied
            // event.
            out.set(point[0] - x, point[1] - y);
        }
        return isInChild;
    }

    public static boolean isPointInView(View child, float x, float y, float slop) {
        float excludeX = -slop;
        float excludeY = -slop;
        float includeX = child.getWidth() + slop;
        float includeY = child.getHeight() + slop;
        // Half-open bounds: with slop 0, x must lie in [0, width) and y in [0, height).
        return x >= excludeX && y >= excludeY && x < includeX && y < includeY;
    }

    public static void offsetPointToChild(ViewGroup parent, View child, float[] point) {
        // Adds the parent's scroll and subtracts the child's left and top, turning a parent-space
        // point into the child's local space.
        point[0] += parent.getScrollX() - child.getLeft();
        point[1] += parent.getScrollY() - child.getTop();
    }
}
