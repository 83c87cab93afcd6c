/*
 * Measures every page at its natural height and forces the pager to the tallest one, never below
 * minHeight, so the pager wraps its content instead of filling whatever height it is offered.
 */
package com.vallenix.android.question.common.view.yanyu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * 修复viewpager不能以wrapContent的方式嵌套的问题。
 */
public class MinHeightWrapContentViewPager extends ViewPager {

    /**
     * Height floor in pixels that the maximum search starts from; at its default of zero the pager
     * is exactly as tall as its tallest page.
     */
    public int minHeight;

    public MinHeightWrapContentViewPager(Context context) {
        this(context, null);
    }

    public MinHeightWrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //下面遍历所有child的高度
        int height = minHeight;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewPager.LayoutParams layoutParams = (ViewPager.LayoutParams) child.getLayoutParams();
            //不知道确切宽度，但知道padding值，结合layoutParams.width参数获取宽度的MeasureSpec，下面一行代码用到
            int widthSpace = getPaddingStart() + getPaddingEnd();
            // Pages are measured at the width the pager's own spec and horizontal padding leave
            // them, so wrapped text reports its real height.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, widthSpace, layoutParams.width);
            //先按照wrap_content测量一下child的高度
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) height = h;
        }
        // The incoming height spec is replaced outright: with minHeight 200 and pages measuring
        // 150 and 320, the pager becomes exactly 320 whatever the parent allowed.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
        requestLayout();
    }
}
