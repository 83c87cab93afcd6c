/*
 * Reserves space under each list row and paints the divider drawable into it. getItemOffsets and
 * onDraw both ask hasDivider, so a row gets a gap only where a divider is drawn, and both take the
 * size from dividerHeight. The one-argument constructor uses a light grey one-pixel colour and
 * skips the last row; the other loads a drawable resource and lets the caller choose skipLast.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider below the items of a vertical list; with skipLast the last item gets none.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    public final Drawable divider;
    public final boolean skipLast;

    public ListDividerDecoration(Context context) {
        // A ColorDrawable has no intrinsic height, so dividerHeight falls back to the one-pixel
        // bounds set just below.
        this.divider = new ColorDrawable(0xFFEEEEEE);
        this.skipLast = true;
        ((ColorDrawable) divider).setBounds(0, 0, 0, 1);
    }

    public ListDividerDecoration(Context context, @DrawableRes int dividerId, boolean skipLast) {
        this.divider = ContextCompat.getDrawable(context, dividerId);
        this.skipLast = skipLast;
    }

    /**
     * Prefers the drawable's intrinsic height and otherwise uses its current bounds, never less
     * than 1. Example: the default grey drawable reports -1 and its bounds are 1 high, so the
     * result is 1. A null drawable gives 0, so no space is reserved. onDraw resets the bounds to
     * the same height on each pass, so the fallback value stays the same across frames.
     */
    int dividerHeight() {
        if (divider == null) {
            return 0;
        }
        int height = divider.getIntrinsicHeight();
        return height > 0 ? height : Math.max(1, divider.getBounds().height());
    }

    boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A row whose adapter position is unknown, or a list with no adapter, gets no divider.
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return false;
        }
        // Example: with 5 items and skipLast set, positions 0 to 3 get a divider and position 4
        // does not. Without skipLast all five get one.
        return !skipLast || position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? dividerHeight() : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            // The divider starts below the row's bottom margin, inside the gap that getItemOffsets
            // added. Its horizontal span follows the list's padding, not the row.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            divider.setBounds(left, top, right, top + dividerHeight());
            divider.draw(canvas);
        }
    }
}
