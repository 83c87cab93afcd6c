/*
 * A ViewPager whose paging can be switched off, which swallows IllegalArgumentException during
 * touch handling and can size itself from an AspectRatio. On API levels 11 to 15 it switches to
 * software layering at construction.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import unnamed.AspectRatio;
import unnamed.DeviceInfo2;

public class FbViewPager extends ViewPager {
    public FbViewPager(Context context) {
        super(context);
        initLayerType(context, null);
    }

    public FbViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayerType(context, attrs);
    }

    /**
     * The range is 11 inclusive to 16 exclusive; other levels keep the default layer type.
     */
    public void initLayerType(Context context, AttributeSet attrs) {
        if (DeviceInfo2.getInstance().getSdkInt() >= 11
                && DeviceInfo2.getInstance().getSdkInt() < 16) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    public AspectRatio ratio;

    public void setRatio(AspectRatio ratio) {
        this.ratio = ratio;
    }

    public boolean pagingEnabled = true;

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With paging off, both touch methods return false, so the pager neither intercepts nor
        // consumes touches.
        if (pagingEnabled) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                // 忽略该异常
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pagingEnabled) {
            try {
                return super.onTouchEvent(ev);
            } catch (IllegalArgumentException ex) {
                // 忽略该异常
                return false;
            }
        }
        return false;
    }

    /**
     * Measures once normally, then, when a ratio is set, measures again with the specs the ratio
     * derives from this view, so the second pass sets the final size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio != null) {
            int[] sizeSpec = ratio.getMeasureSpecs(this);
            super.onMeasure(sizeSpec[0], sizeSpec[1]);
        }
    }
}
