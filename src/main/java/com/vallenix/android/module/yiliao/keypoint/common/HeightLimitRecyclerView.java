/*
 * A RecyclerView whose height, after normal measurement, is cut down to at most maxHeight pixels
 * while its width is left as measured.
 */
package com.vallenix.android.module.yiliao.keypoint.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class HeightLimitRecyclerView extends RecyclerView {
    /**
     * Defaults to 0, which collapses the view to zero height, so setMaxHeight must be called with
     * a positive pixel value before layout.
     */
    public int maxHeight;

    public HeightLimitRecyclerView(@NonNull Context context) {
        super(context);
    }

    public HeightLimitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightLimitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // For example, content measuring 800 px with maxHeight 500 px is cut to 500, while content
        // of 300 px stays at 300.
        int height = Math.min(getMeasuredHeight(), maxHeight);
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
