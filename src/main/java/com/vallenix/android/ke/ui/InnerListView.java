/*
 * A RecyclerView that, when a touch gesture starts on it, asks its parent not to intercept the
 * rest of that gesture, so the list's own scrolling wins.
 */
package com.vallenix.android.ke.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List shown inside a scrolling page (e.g. the nation spinner's popup): while touched it keeps the
 * parent from taking the scroll.
 */
public class InnerListView extends RecyclerView {

    public InnerListView(@NonNull Context context) {
        super(context);
    }

    public InnerListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asked again on every ACTION_DOWN, because a ViewGroup clears this request when a new
        // gesture starts. The request is never released here, so it lasts until the gesture ends.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
