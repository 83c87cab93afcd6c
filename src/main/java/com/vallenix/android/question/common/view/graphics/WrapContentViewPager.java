/*
 * Makes a ViewPager take the height of its current page instead of a fixed height. A listener
 * added in both constructors requests a new layout on each page change. onMeasure then measures
 * the current page at unconstrained height and passes that height on as an exact spec.
 */
package com.vallenix.android.question.common.view.graphics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPager extends ViewPager {

    public WrapContentViewPager(@NonNull Context context) {
        super(context);
        setupPageListener();
    }

    public WrapContentViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupPageListener();
    }

    public void setupPageListener() {
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Triggers onMeasure so that the height follows the newly selected page.
                requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    // Height follows the page whose tag matches the current item
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            View currentView = null;
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                Object position = view.getTag();
                if (position instanceof Integer && position.equals(getCurrentItem())) {
                    currentView = view;
                    break;
                }
            }
            if (currentView == null) {
                // Falls back to child order when no child's Integer tag equals the current item.
                currentView = getChildAt(getCurrentItem());
            }
            if (currentView != null) {
                int width = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                // The spec named width is unspecified and is passed as the height spec, so the
                // page reports its full natural height.
                currentView.measure(widthMeasureSpec, width);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(currentView.getMeasuredHeight(), MeasureSpec.EXACTLY);
            }
        } catch (Exception e) {
            // After a failure, super still measures with whichever height spec was set by then.
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
