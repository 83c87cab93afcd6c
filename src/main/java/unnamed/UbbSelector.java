/*
 * Keeps one selection range in info and decides which touches belong to it. handleSelectorTouch
 * opens a one-character selection; handleTouch then lets DOWN near the first rect's left edge or
 * the last rect's right edge pick an end, MOVE shift that end, and UP or CANCEL finish and report
 * the range. The return value tells the caller whether the selector took the event.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.vallenix.android.ubb.UbbView;

import java.util.List;

/**
 * Text selection of a UbbView. A long press on text selects the character under it; while a
 * selection is active, touches near its start or end drag that end (dragState 1 or 2).
 */
public class UbbSelector {
    public static final int DRAG_NONE = 0;
    public static final int DRAG_START = 1;
    public static final int DRAG_END = 2;

    /**
     * Character indexes into the layout's text, end exclusive: a one-character range has end equal
     * to start plus 1.
     */
    public final SelectInfo info = new SelectInfo(-1, -1);
    public boolean selectable;
    public boolean active;
    public boolean selectionLocked;
    public int dragState = DRAG_NONE;

    public SelectInfo getInfo() {
        return info;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isSelectionLocked() {
        return selectionLocked;
    }

    public void setSelectionLocked(boolean selectionLocked) {
        this.selectionLocked = selectionLocked;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Turning the selection off also ends any drag in progress.
     */
    public void setSelectionActive(boolean active) {
        this.active = active;
        if (!active) {
            dragState = DRAG_NONE;
        }
    }

    public void setDragState(int dragState) {
        this.dragState = dragState;
    }

    /**
     * Copies the range and flags but not dragState, so a drag does not carry over.
     */
    public void transferFrom(UbbSelector other) {
        info.start = other.info.start;
        info.end = other.info.end;
        selectable = other.selectable;
        active = other.active;
        selectionLocked = other.selectionLocked;
    }

    /**
     * Long press: starts a selection on the character under the event.
     */
    public boolean handleSelectorTouch(MotionEvent event, UbbView view, MarkLayout layout, UbbView.Delegate delegate) {
        if (!selectable || layout == null) {
            return false;
        }
        int x = view.toLocalX(event.getX());
        int y = view.toLocalY(event.getY());
        SelectableBlock block = layout.hitTest(x, y, true);
        if (block == null) {
            return false;
        }
        int index = layout.getIndexAt(x, y);
        // Length of all the selectable text, used to clamp the range. With 10 characters and index
        // 12, start becomes 9 and end 10; with no text both become 0 when the index is not
        // negative.
        int count = layout.getSelectedText(0, Integer.MAX_VALUE).length();
        info.start = Math.min(index, Math.max(0, count - 1));
        info.end = Math.min(info.start + 1, count);
        active = true;
        if (delegate != null) {
            delegate.onSelectionChanged(view, info, SelectHelper.getRects(view, layout, info.start, info.end));
        }
        return true;
    }

    /**
     * Drags the nearer end of an active selection. Returns false when the touch is not for the
     * selector.
     */
    public boolean handleTouch(MotionEvent event, UbbView view, MarkLayout layout, ViewGroup scrollView, UbbView.Delegate delegate) {
        if (!active || layout == null) {
            return false;
        }
        int x = view.toLocalX(event.getX());
        int y = view.toLocalY(event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                List<Rect> rects = layout.getSelectionRects(info);
                if (rects.isEmpty()) {
                    return false;
                }
                int slop = UbbView.TOUCH_SLOP;
                Rect first = rects.get(0);
                Rect last = rects.get(rects.size() - 1);
                // The start end is tested first, so when both ends lie within slop the touch drags
                // the start.
                if (Math.abs(x - first.left) < slop && y > first.top - slop && y < first.bottom + slop) {
                    dragState = DRAG_START;
                } else if (Math.abs(x - last.right) < slop && y > last.top - slop && y < last.bottom + slop) {
                    dragState = DRAG_END;
                } else {
                    return false;
                }
                if (scrollView != null) {
                    // Keeps the scroll container from taking the drag over as a scroll.
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragState == DRAG_NONE) {
                    return false;
                }
                int index = layout.getIndexAt(x, y);
                if (dragState == DRAG_START) {
                    // Each end stops one character short of the other, so the range never becomes
                    // empty: with end 5, dragging start to index 8 gives start 4.
                    info.start = Math.min(index, info.end - 1);
                } else {
                    info.end = Math.max(index, info.start + 1);
                }
                view.invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean dragging = dragState != DRAG_NONE;
                dragState = DRAG_NONE;
                // The delegate gets the final range on every UP or CANCEL, dragged or not, but the
                // event is only consumed when a drag was in progress.
                if (delegate != null) {
                    delegate.onSelectionChanged(view, info, SelectHelper.getRects(view, layout, info.start, info.end));
                }
                return dragging;
            default:
                return false;
        }
    }
}
