/*
 * ViewPager whose height follows the page currently shown, instead of filling the height it is
 * offered. onMeasure measures the current page with no height limit and fixes the pager to that
 * height, never less than minHeight. A page-change listener requests a new layout on each
 * selection so the height is recalculated.
 */
package com.vallenix.android.module.article_training;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPager extends ViewPager {
    public int minHeight = 0;

    public WrapContentViewPager(@NonNull Context context) {
        this(context, null);
    }

    public WrapContentViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WrapContentViewPager);
        // Read from android:minHeight in the layout; it defaults to 0 when the attribute is
        // absent.
        minHeight = a.getDimensionPixelSize(R.styleable.WrapContentViewPager_android_minHeight, 0);
        a.recycle();
        setupPageListener();
    }

    public void setupPageListener() {
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // re-measure so the height follows the newly selected page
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
            View measureView = null;
            for(int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Object tag = child.getTag();
                // Pages are located by an Integer tag equal to the current position. Child order
                // need not match page order, because ViewPager adds and removes neighbour pages as
                // they scroll.
                if (tag instanceof Integer && tag.equals(getCurrentItem())) {
                    measureView = child;
                    break;
                }
            }
            if (measureView == null) {
                // Without a matching tag, the child at the current index is used, which may be a
                // different page than the one shown.
                measureView = getChildAt(getCurrentItem());
            }
            if (measureView != null) {
                measureView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // Example: with minHeight 400, a 300 px page makes the pager 400 px tall, and a
                // 500 px page makes it 500 px.
                int height = Math.max(measureView.getMeasuredHeight(), minHeight);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        } catch (Exception e) {
            // On any exception, measurement falls through to the parent with the original height
            // spec.
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
