/*
 * Declines touch interception and touch handling, returning false, while the adapter is null or
 * empty or while item 0 is current with no child views attached; otherwise ViewPager handles the
 * event as usual.
 */
package com.vallenix.android.home.ti.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		if (getAdapter() == null || getAdapter().getCount() == 0) {
			return false;
		}
		// This also covers the case where pages exist but none has been added as a child view yet.
		if (getCurrentItem() == 0 && getChildCount() == 0)
			return false;
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
        if (getAdapter() == null || getAdapter().getCount() == 0) {
            return false;
        }
        if (getCurrentItem() == 0 && getChildCount() == 0)
                return false;
		return super.onTouchEvent(ev);
	}
}
