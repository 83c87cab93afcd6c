/*
 * A RecyclerView layout manager that places every item on each layout pass, filling rows from left
 * to right. Each child is measured, placed at the current cursor, and the cursor then moves right.
 * A row's height is that of its tallest item, and the next row starts below it.
 */
package com.vallenix.android.kefu.chat.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right and wraps to a new row when one does not fit. With autoMeasure the
 * RecyclerView takes the height of the rows (it sits inside a wrap_content chat bubble).
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    public final Context context;
    public final boolean autoMeasure;

    public FlowLayoutManager(Context context, boolean autoMeasure) {
        this.context = context;
        this.autoMeasure = autoMeasure;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return autoMeasure;
    }

    /**
     * Lays out all items at once, with no viewport limit and no scrolling offset.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clears the previous pass, so every position is added afresh below.
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            // Wraps when an item would cross the right padding edge, but never for the first item
            // of a row, so an item wider than the row still gets a row of its own. Example with
            // width 300, no padding and items 120 wide: the third item starts at 240, and 240 +
            // 120 > 300, so it goes to the next row.
            if (left + w > getPaddingLeft() + width && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top, left + w, top + h);
            left += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
