/*
 * Wraps FrameLayout so that changes to its own visibility are forwarded to a VisibilityObserver
 * set through setObserver. Every constructor ends by calling the initLayout hook for subclasses.
 */
package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import unnamed.VisibilityObserver;

public class FbFrameLayout extends FrameLayout implements VisibilityObserver.ObservableView {
    public VisibilityObserver observer;
    public FbFrameLayout(Context context) {
        super(context);
        initLayout(context, LayoutInflater.from(context), null);
    }

    public FbFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, LayoutInflater.from(context), attrs);
    }

    public FbFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context, LayoutInflater.from(context), attrs);
    }

    /**
     * Empty by default; it receives null attrs from the one-argument constructor.
     */
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // changedView differs from this when an ancestor changed visibility, and such calls are
        // not forwarded.
        if (observer != null && changedView == this) {
            observer.onVisibilityChanged(changedView, visibility);
        }
    }

    @Override
    public void setObserver(VisibilityObserver observer) {
        this.observer = observer;
    }
}
