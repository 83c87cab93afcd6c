/*
 * Adds a gap below each list row, as tall as the divider's intrinsic height, and paints the
 * divider into that gap. getItemOffsets reserves the space and onDraw fills it; both ask
 * hasDivider about the same row, so reserved space and drawing always agree.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable between the rows of a vertical list; with skipLast no divider follows the last row.
 */
public class DrawableDividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final boolean skipLast;

    public DrawableDividerDecoration(Context context, @DrawableRes int drawableRes, boolean skipLast) {
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        this.skipLast = skipLast;
    }

    /**
     * Rows without an adapter position, such as views being removed, get no divider; with skipLast
     * and 5 items, positions 0 to 3 get one and position 4 does not.
     */
    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return !skipLast || position < count - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider != null && hasDivider(view, parent)) {
            outRect.bottom = divider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // ContextCompat.getDrawable can return null; then no space is reserved and nothing is
        // drawn.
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
            // The divider starts below the row's bottom margin and spans the list's width inside
            // its left and right padding.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }
}
