/*
 * A ScrollView with a scrollable switch that is checked on every touch event; while it is false
 * the view neither steals gestures from its children nor scrolls on touches that reach it.
 */
package com.vallenix.android.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView whose scrolling can be switched off, e.g. while a child view takes drag gestures.
 */
public class FbScrollView extends ScrollView {
    public boolean scrollable = true;

    public FbScrollView(Context context) {
        super(context);
    }

    public FbScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FbScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so with scrollable false the parent's intercept logic never runs
        // and the gesture stays with the children.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means this view does not consume the touch, so the event goes back to
        // its parent.
        return scrollable && super.onTouchEvent(ev);
    }
}
