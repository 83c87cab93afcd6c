/*
 * Sizes a ViewPager to the height of the page currently shown, instead of filling its parent. On
 * each measure pass it finds the current page's view and measures it with unbounded height. It
 * raises that result to a minimum and passes it as an exact height to the normal ViewPager
 * measure. A page-change listener requests layout on selection, so the height follows the newly
 * selected page.
 */
package com.vallenix.android.module.interview_qa.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.module.interview_qa.R;

public class WrapContentViewPager extends ViewPager {
    /**
     * Floor for the measured height in pixels, read from android:minHeight; it is 0 when the
     * attribute is absent.
     */
    public int minHeight = 0;

    public WrapContentViewPager(@NonNull Context context) {
        this(context, null);
    }

    public WrapContentViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WrapContentViewPager);
        minHeight = typedArray.getDimensionPixelSize(R.styleable.WrapContentViewPager_android_minHeight, 0);
        typedArray.recycle();
        initPageChangeListener();
    }

    public void initPageChangeListener() {
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Without this relayout the pager keeps the height of the previously selected page
                // until something else triggers a measure.
                requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // Get child by find tag
            View child = null;
            for (int i = 0; i < getChildCount(); i++) {
                View childView = getChildAt(i);
                Object tag = childView.getTag();
                // Pages may carry their adapter position as an Integer tag, so matching it to
                // getCurrentItem picks the right view even when child order differs from page
                // order.
                if (tag instanceof Integer && (Integer) tag == getCurrentItem()) {
                    child = childView;
                    break;
                }
            }
            // If child have no tag, get index
            if (child == null) {
                // getChildAt returns null when the index is out of range, and then the incoming
                // height spec is kept.
                child = getChildAt(getCurrentItem());
            }
            if (null != child) {
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // For example, a child measuring 300px with minHeight 480 yields an exact height
                // of 480px, while a 600px child yields 600px.
                int height = Math.max(child.getMeasuredHeight(), minHeight);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        } catch (Exception e) {
            // On any failure the original heightMeasureSpec reaches super.onMeasure unchanged.
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
