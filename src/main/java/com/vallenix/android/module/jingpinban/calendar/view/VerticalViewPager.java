/*
 * Turns ViewPager's horizontal paging into vertical paging by swapping each touch's axes before
 * ViewPager's own handling sees it. The event is swapped back afterwards, so the caller gets its
 * original coordinates again.
 */
package com.vallenix.android.module.jingpinban.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(@NonNull Context context) {
        super(context);
    }

    public VerticalViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scales each axis to the other's length: x becomes y / height * width, and y becomes x /
     * width * height. Calling it twice restores the original point, which both overrides rely on.
     * It changes the passed event and returns that same object.
     */
    public final MotionEvent swapXY(MotionEvent event){
        float width = getWidth();
        float height=getHeight();
        //翻转X，Y
        float newX = (event.getY()/height)*width;
        float newY = (event.getX()/width)*height;

        event.setLocation(newX, newY);
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The second swap restores the event before anyone else sees it.
        MotionEvent _ev = swapXY(event);
        boolean r = super.onInterceptTouchEvent(_ev);
        swapXY(event);
        return r;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MotionEvent _ev = swapXY(event);
        boolean r = super.onTouchEvent(_ev);
        swapXY(event);
        return r;
    }
}
