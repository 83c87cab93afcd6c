/*
 * Stops swiping in a ViewPager: it never intercepts touches, so its children still receive them,
 * and it refuses any that reach it, leaving page changes to calls such as setCurrentItem from the
 * tabs.
 */
package com.vallenix.android.im.relation.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A view pager whose pages change only through its tabs, not by swiping.
 */
public class NoDragViewPager extends ViewPager {

    public NoDragViewPager(Context context) {
        super(context);
    }

    public NoDragViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also declines the rest of the gesture, so a drag can't start partway
        // through.
        return false;
    }
}
