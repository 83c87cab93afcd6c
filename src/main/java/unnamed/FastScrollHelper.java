/*
 * Draws a scroll thumb on a RecyclerView's right edge and lets the user drag it.
 * attachToRecyclerView registers this object both as a decoration, which draws in onDrawOver, and
 * as a touch listener. A down touch near the edge starts a drag, each move scrolls the list to the
 * finger's fraction of the view height, and up or cancel ends it. The dragging flag is shared
 * between touch and drawing, so the thumb shows its pressed look during a drag.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A draggable scroll thumb on the right edge of a list (vertical thumb and track; the horizontal
 * pair is kept for lists that scroll sideways and is not drawn for vertical ones).
 */
public class FastScrollHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {
    public final StateListDrawable verticalThumb;
    public final Drawable verticalTrack;
    public final StateListDrawable horizontalThumb;
    public final Drawable horizontalTrack;
    public RecyclerView recyclerView;
    public boolean dragging;

    public FastScrollHelper(StateListDrawable verticalThumb, Drawable verticalTrack,
                            StateListDrawable horizontalThumb, Drawable horizontalTrack) {
        this.verticalThumb = verticalThumb;
        this.verticalTrack = verticalTrack;
        this.horizontalThumb = horizontalThumb;
        this.horizontalTrack = horizontalTrack;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Attaching to the same list again does nothing, so the decoration and the listener are
        // never added twice.
        if (this.recyclerView == recyclerView) {
            return;
        }
        if (this.recyclerView != null) {
            // Unhooks from the previous list before switching, so the thumb stops drawing and
            // intercepting there.
            this.recyclerView.removeItemDecoration(this);
            this.recyclerView.removeOnItemTouchListener(this);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addItemDecoration(this);
            recyclerView.addOnItemTouchListener(this);
        }
    }

    public boolean canScroll() {
        // True only when the content is taller than the view; otherwise nothing is drawn and no
        // touch is taken.
        return recyclerView != null && recyclerView.computeVerticalScrollRange() > recyclerView.getHeight();
    }

    public int thumbWidth() {
        // At least 6dp wide, even if the drawable reports a smaller size or none (-1).
        return Math.max(verticalThumb.getIntrinsicWidth(), DimenUtils.dpToPx(6));
    }

    public int thumbHeight() {
        return Math.max(verticalThumb.getIntrinsicHeight(), DimenUtils.dpToPx(40));
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!canScroll()) {
            return;
        }
        int width = parent.getWidth();
        int height = parent.getHeight();
        // Scrollable distance. The offset's share of it places the thumb within the height left
        // over after the thumb: with height 1000, thumb 40, range 3000, extent 1000 and offset
        // 1000, the ratio is 0.5 and the top is 480.
        int range = parent.computeVerticalScrollRange() - parent.computeVerticalScrollExtent();
        float ratio = range <= 0 ? 0 : (float) parent.computeVerticalScrollOffset() / range;
        int top = (int) ((height - thumbHeight()) * ratio);
        verticalTrack.setBounds(width - thumbWidth(), 0, width, height);
        verticalTrack.draw(c);
        // Uses the pressed state while dragging and an empty state otherwise, so the
        // StateListDrawable can show two looks.
        verticalThumb.setState(dragging ? new int[]{android.R.attr.state_pressed} : new int[0]);
        verticalThumb.setBounds(width - thumbWidth(), top, width, top + thumbHeight());
        verticalThumb.draw(c);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && canScroll()
                && e.getX() >= rv.getWidth() - thumbWidth() * 3) {
            dragging = true;
            scrollTo(rv, e.getY());
            // Returning true sends the rest of this gesture to onTouchEvent instead of the list's
            // own scrolling.
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && dragging) {
            scrollTo(rv, e.getY());
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            // Redraws so the thumb leaves its pressed state.
            rv.invalidate();
        }
    }

    public void scrollTo(RecyclerView rv, float y) {
        int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
        // Finger position as a fraction of the full view height, clamped to 0..1, so dragging past
        // either edge stops at that end.
        float ratio = Math.max(0f, Math.min(1f, y / rv.getHeight()));
        // Scrolls by the gap between the target and the current offset: with a range of 2000 and y
        // at a quarter of the height the target is 500, so from offset 300 it scrolls by 200.
        rv.scrollBy(0, (int) (range * ratio) - rv.computeVerticalScrollOffset());
        rv.invalidate();
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
