/*
 * Draws dividers under RecyclerView items with its own drawable, in place of the parent class's
 * drawing. getItemOffsets reserves space below each item, or none for the last adapter item when
 * skipLast is set. onDraw then paints the divider in that space for each visible child that passes
 * the checks in drawDividers.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ui.R;
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {
    public final boolean skipLast;
    public final Rect bounds = new Rect();
    public Drawable divider;

    public ResultFunction<Integer, Boolean> filter;

    public DividerItemDecoration(Context context) {
        this(context, R.drawable.shape_list_divider, true);
    }

    public DividerItemDecoration(Context context, @DrawableRes int id, boolean skipLast) {
        this(context, context.getResources().getDrawable(id), skipLast);
    }

    public DividerItemDecoration(Context context, Drawable divider, boolean skipLast) {
        // Orientation 1 is VERTICAL in the parent class, so offsets and dividers go below each
        // item.
        super(context, 1);
        this.skipLast = skipLast;
        this.divider = divider;
        setDrawable(this.divider);
    }

    public final void drawDividers(Canvas canvas, RecyclerView parent, int childCount) {
        canvas.save();
        final int left;
        final int right;

        // With clipToPadding, dividers span only the padded width and drawing is clipped to the
        // padded area. Otherwise they span the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount2 = parent.getChildCount();
        for (int i = 0; i < childCount2; ++i) {
            final View child = parent.getChildAt(i);
            // Skip the last visible child when it does not reach the bottom of the list.
            final boolean cond = i == childCount2 - 1 &&
                    parent.getMeasuredHeight() > 0 &&
                    parent.getMeasuredHeight() > child.getBottom();
            // There are three checks: the short-last-child rule above, the optional filter keyed
            // by the visible child index i (not the adapter position), and the adapter position
            // test, which skips the final item. With childCount 5, the item at position 4 gets no
            // divider.
            if (!cond && (filter == null || filter.apply(i)) && parent.getChildAdapterPosition(child) != childCount - 1) {
                parent.getDecoratedBoundsWithMargins(child, bounds);
                // The divider sits at the bottom edge of the item's decorated bounds and follows
                // its translationY, so it moves with animated items.
                final int bottom = bounds.bottom + Math.round(child.getTranslationY());
                final int top = bottom - divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }

        }
        canvas.restore();
    }

    public void setFilter(ResultFunction<Integer, Boolean> filter) {
        this.filter = filter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // Zero offsets for the last adapter item remove the gap its divider would need.
        if (skipLast && parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.setEmpty();
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager nothing is drawn.
        if (parent.getLayoutManager() == null) {
            return;
        }
        drawDividers(c, parent, state.getItemCount());
    }
}
