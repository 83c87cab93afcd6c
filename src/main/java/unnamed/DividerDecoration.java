/*
 * Draws a thin divider above every list row except the first. getItemOffsets opens a gap of height
 * pixels above each such row, and onDraw fills that gap with the grey paint across the list's
 * padded width.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-pixel light grey line between the rows of a vertical list.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    /**
     * Thickness in raw pixels, not dp, so the line stays one pixel on every screen density.
     */
    private final int height = 1;

    public DividerDecoration() {
        paint.setColor(0xFFEEEEEE);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0 and rows with no adapter position (-1) get no gap.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = height;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Same test as getItemOffsets, so a line is drawn only where a gap was made.
            if (parent.getChildAdapterPosition(child) <= 0) {
                continue;
            }
            // The rect fills the gap just above the child: a child whose top is 100 gets a line
            // from 99 to 100.
            int top = child.getTop() - height;
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), child.getTop(), paint);
        }
    }
}
