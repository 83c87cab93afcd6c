/*
 * Routes each gesture to at most one scratch target. On a down event the targets are offered the
 * event in list order, the first to accept becomes the owner, and later events go only to it until
 * up or cancel. A false return leaves the gesture to the caller.
 */
package unnamed;

import android.graphics.Point;
import android.util.Pair;
import android.view.MotionEvent;

import java.util.LinkedList;
import java.util.List;

/**
 * Hands a gesture to the scratch target that takes its first touch (e.g. dragging a scroll
 * thumb); such gestures are not drawn.
 */
public class ScratchTouchHandler {
    public List<ScratchScrollable> items = new LinkedList<>();
    public ScratchScrollable touchTarget;

    public void setItems(List<ScratchScrollable> items) {
        // The given list is used as is, not copied; null becomes an empty list.
        this.items = items == null ? new LinkedList<>() : items;
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchTarget = null;
            for (ScratchScrollable item : items) {
                if (item.onTouchEvent(event)) {
                    touchTarget = item;
                    return true;
                }
            }
            return false;
        }
        // With no owner, later events return false, so a gesture nobody claimed stays with the
        // caller.
        if (touchTarget == null) {
            return false;
        }
        boolean handled = touchTarget.onTouchEvent(event);
        int action = event.getActionMasked();
        // Up and cancel always return true and clear the owner, even if the target didn't handle
        // them.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchTarget = null;
            return true;
        }
        return handled;
    }

    /** The targets under start and under end (null where a point is on no target or absent). */
    public static Pair<ScratchScrollable, ScratchScrollable> hitTestPair(Point start, Point end, List<ScratchScrollable> targets) {
        return new Pair<>(hitTest(start, targets), hitTest(end, targets));
    }

    public static ScratchScrollable hitTest(Point point, List<ScratchScrollable> targets) {
        if (point == null || targets == null) {
            return null;
        }
        for (ScratchScrollable target : targets) {
            // Right and bottom edges are outside the box. A target at x 100 with width 50 contains
            // x 149 but not 150, and when targets overlap the first match in list order wins.
            if (point.x >= target.getViewX() && point.x < target.getViewX() + target.getWidth()
                    && point.y >= target.getViewY() && point.y < target.getViewY() + target.getHeight()) {
                return target;
            }
        }
        return null;
    }
}
