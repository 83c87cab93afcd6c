/*
 * Wraps UbbSelector's touch handling to track, for each gesture, whether a selection began and
 * which end is dragged. A down event clears that state, every event then goes through the base
 * handling, and a handled move marks the gesture as moved. dispatchMove lets a subclass start the
 * selection itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.ViewGroup;

import com.vallenix.android.ubb.UbbView;

/**
 * A selector that can also start a selection by swiping across the text: a subclass decides on a
 * move whether the gesture is a swipe, starts the selection at the touch-down point through
 * dispatchMove and sets which end the finger drags (setDirection); later moves extend that end.
 */
public class TouchSelector extends UbbSelector {

    /** The finger drags the start of the selection (leftward swipe). */
    public static final int DIRECTION_START = 1;
    /** The finger drags the end of the selection (rightward swipe). */
    public static final int DIRECTION_END = 2;

    public boolean swipeEnabled = true;
    public boolean moved;
    public int direction;

    public boolean isSwipeEnabled() {
        // Swiping needs the base selector to be selectable as well as swipeEnabled being set.
        return swipeEnabled && selectable;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    /** Whether the current gesture has already started a selection or a drag. */
    public boolean hasMoved() {
        return moved;
    }

    public void setDirection(int direction) {
        this.direction = direction;
        // Any value other than DIRECTION_START, including 0, maps to the end handle.
        setDragState(direction == DIRECTION_START ? DRAG_START : DRAG_END);
    }

    /** Starts a selection at the event's point, as a long press would. */
    public void dispatchMove(MotionEvent event, UbbView view, MarkLayout layout, UbbView.Delegate delegate) {
        // Only a touch the base selector accepts counts, and the view is redrawn so the new
        // selection appears.
        if (handleSelectorTouch(event, view, layout, delegate)) {
            moved = true;
            view.postInvalidate();
        }
    }

    public boolean onTouch(MotionEvent event, UbbView view, MarkLayout layout, ViewGroup scrollView, UbbView.Delegate delegate) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            moved = false;
            direction = 0;
        }
        // Calls the superclass version directly: calling handleTouch here would re-enter the
        // override below and recurse without end.
        boolean handled = super.handleTouch(event, view, layout, scrollView, delegate);
        if (handled && event.getAction() == MotionEvent.ACTION_MOVE) {
            moved = true;
        }
        return handled;
    }

    @Override
    public boolean handleTouch(MotionEvent event, UbbView view, MarkLayout layout, ViewGroup scrollView, UbbView.Delegate delegate) {
        return onTouch(event, view, layout, scrollView, delegate);
    }
}
