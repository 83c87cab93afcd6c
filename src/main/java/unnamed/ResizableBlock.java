/*
 * Adds user-resizable width to a selectable block: drag applies each horizontal move, clamps the
 * width, and asks the owning UbbView to lay out again.
 */
package unnamed;

import com.vallenix.android.ubb.UbbView;

/**
 * A block whose width the user can change by dragging, between minWidth and the laid-out maximum.
 */
public abstract class ResizableBlock extends SelectableBlock {
    /**
     * Read and written through isDraggable and setDraggable.
     */
    public boolean draggable;
    public int width;
    /**
     * The floor of 40dp is converted to pixels when the block is created.
     */
    public int minWidth = DensityUtils.dpToPx(40);
    /**
     * A value of 0 or less means there is no upper limit.
     */
    public int maxWidth;

    public ResizableBlock(UbbView ubbView, UbbNode owner) {
        super(ubbView, owner);
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    /**
     * Widens or narrows the block by the horizontal move since lastX.
     */
    public void drag(float x, float y, int lastX) {
        // For example, width 100, lastX 50 and x 80.6 give 100 + 30 = 130; the fraction is
        // truncated.
        int newWidth = width + (int) (x - lastX);
        // With maxWidth 120, the width of 130 is capped at 120. The floor is applied last, so it
        // wins if maxWidth is below minWidth.
        width = Math.max(minWidth, maxWidth > 0 ? Math.min(newWidth, maxWidth) : newWidth);
        // A new layout is requested so that the new width takes effect.
        ubbView.requestLayout();
    }
}
