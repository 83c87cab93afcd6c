/*
 * UbbView that caches its own measurement. It keeps the last measure specs and the size it
 * reported for them, and when it is measured again with the same specs it reapplies that size
 * instead of measuring the content again. requestLayout and setUbb clear the cache, so new content
 * or a layout request forces a full measure.
 */
package com.vallenix.android.question.common.ui.shenlun;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.ubb.UbbView;

import unnamed.Document2;
import unnamed.UbbClickListener;

public class StaticUbbView extends UbbView {

    public int layoutWidth;
    public int layoutHeight;

    /**
     * -1 means no spec has been cached yet, so the first onMeasure always runs the full
     * measurement.
     */
    public int lastWidthSpec = -1;
    public int lastHeightSpec = -1;

    public StaticUbbView(Context context) {
        super(context);
    }

    public StaticUbbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StaticUbbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setMeasuredSize(int width, int height) {
        // Records every size reported, including the one set inside super.onMeasure, so that size
        // can be replayed later.
        layoutWidth = width;
        layoutHeight = height;
        super.setMeasuredSize(width, height);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A zero width or height counts as no cached size, so an empty measurement is never
        // reused.
        if (lastWidthSpec != widthMeasureSpec
                || lastHeightSpec != heightMeasureSpec
                || layoutWidth == 0 || layoutHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            lastWidthSpec = widthMeasureSpec;
            lastHeightSpec = heightMeasureSpec;
        } else {
            setMeasuredSize(layoutWidth, layoutHeight);
        }
    }

    @Override
    public void requestLayout() {
        lastHeightSpec = lastWidthSpec = -1;
        layoutHeight = layoutWidth = 0;
        super.requestLayout();
    }

    @Override
    public void setUbb(Document2 ubbObj, UbbClickListener config) {
        super.setUbb(ubbObj, config);
        // The cache is cleared after the new document is set, so the next measure covers the new
        // content.
        lastHeightSpec = lastWidthSpec = -1;
        layoutHeight = layoutWidth = 0;
    }
}
