/*
 * Caps the RecyclerView's measured height by rewriting the height spec before the normal measure
 * pass runs.
 */
package com.vallenix.android.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that grows with its content up to a maximum height (0 means no limit).
 */
public class HeightLimitRecyclerView extends RecyclerView {
    /**
     * In pixels; zero or a negative value leaves measuring unchanged.
     */
    public int maxHeight;

    public HeightLimitRecyclerView(@NonNull Context context) {
        super(context);
    }

    public HeightLimitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightLimitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            int limit = maxHeight;
            if (View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.UNSPECIFIED) {
                // A size given by the parent under EXACTLY or AT_MOST lowers the cap further, so
                // the list never asks for more than it was offered.
                limit = Math.min(limit, View.MeasureSpec.getSize(heightSpec));
            }
            // AT_MOST lets a short list wrap its content and a long one stop at the limit and
            // scroll; an EXACTLY spec from the parent is also turned into AT_MOST. Example:
            // maxHeight 600 with AT_MOST 400 becomes AT_MOST 400, and with UNSPECIFIED it becomes
            // AT_MOST 600.
            heightSpec = View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
