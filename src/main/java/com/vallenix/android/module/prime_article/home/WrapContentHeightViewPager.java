/*
 * A ViewPager whose height fits its tallest child instead of filling the parent, and which can
 * optionally stretch down to the bottom of the screen. The fillBottomBlank flag is read from XML
 * in the constructor or set later with setFillBottomBlank. onMeasure measures every child, keeps
 * the largest height and passes it to ViewPager as an exact height.
 */
package com.vallenix.android.module.prime_article.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.module.prime_article.R;

public class WrapContentHeightViewPager extends ViewPager {
    public boolean fillBottomBlank;

    public WrapContentHeightViewPager(Context context) {
        this(context, null);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // fillBottomBlank defaults to false when the XML attribute is absent.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.WrapContentHeightViewPager);
        fillBottomBlank = array.getBoolean(R.styleable.WrapContentHeightViewPager_fillBottomBlank, false);
        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int maxHeight = 0;
        for(int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            int viewWidthSpec = widthMeasureSpec;
            // An unspecified height lets each child report its natural height, while the width
            // follows the pager's own spec.
            int viewHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

            child.measure(viewWidthSpec, viewHeightSpec);

            int measuredHeight = child.getMeasuredHeight();
            if (measuredHeight > maxHeight) {
                maxHeight = measuredHeight;
            }
        }

        // Stretch down to the bottom of the screen when the content is shorter
        if (fillBottomBlank) {
            int top = getTop();
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            // For example, with top 400, content 600 and a screen of 1920, 1000 is less than 1920,
            // so the height becomes 1520. A top of 0 skips stretching.
            if (top != 0 && (top + maxHeight) < screenHeight) {
                maxHeight = screenHeight - top;
            }
        }

        // EXACTLY makes ViewPager use the computed height rather than the parent's.
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }

    /**
     * Only stores the flag and does not request a new layout, so the change shows at the next
     * measure pass.
     */
    public void setFillBottomBlank(boolean fillBottomBlank) {
        this.fillBottomBlank = fillBottomBlank;
    }
}
