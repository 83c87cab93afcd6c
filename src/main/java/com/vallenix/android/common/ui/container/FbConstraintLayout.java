/*
 * Wraps ConstraintLayout so that changes to this view's own visibility reach a VisibilityObserver
 * stored by setObserver. Every constructor ends by calling the initLayout hook, which subclasses
 * can override.
 */
package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.VisibilityObserver;

/**
 * 适用于容纳基本view, 需要监听visibility的情况.
 */
public class FbConstraintLayout extends ConstraintLayout implements VisibilityObserver.ObservableView {
    public VisibilityObserver observer;

    public FbConstraintLayout(@NonNull Context context) {
        super(context);
        initLayout(context, LayoutInflater.from(context), null);
    }

    public FbConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, LayoutInflater.from(context), attrs);
    }

    public FbConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context, LayoutInflater.from(context), attrs);
    }

    /**
     * Runs inside each constructor, with attrs null for the one-argument form. A subclass override
     * runs before that subclass's own field initializers.
     */
    public void initLayout(Context context, LayoutInflater inflater, @Nullable AttributeSet attrs) {
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The framework also calls this when an ancestor's visibility changes; the identity check
        // forwards only changes to this view itself.
        if (observer != null && changedView == this) {
            observer.onVisibilityChanged(changedView, visibility);
        }
    }

    @Override
    public void setObserver(VisibilityObserver observer) {
        this.observer = observer;
    }
}
