/*
 * Wraps RelativeLayout with the same forwarding of its own visibility changes to a
 * VisibilityObserver, plus a parseAttributes hook. When the constructor gets an AttributeSet,
 * initLayout parses it once and sets attributesParsed. Otherwise generateLayoutParams passes each
 * inflated child's AttributeSet to parseAttributes.
 */
package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import unnamed.VisibilityObserver;

public class FbRelativeLayout extends RelativeLayout implements VisibilityObserver.ObservableView {

    public VisibilityObserver observer;
    /**
     * Set only by initLayout. It stays false for the one-argument constructor or null attrs.
     */
    public boolean attributesParsed = false;

    public FbRelativeLayout(Context context) {
        super(context);
        initLayout(context, LayoutInflater.from(context), null);
    }

    public FbRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, LayoutInflater.from(context), attrs);
    }

    public FbRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context, LayoutInflater.from(context), attrs);
    }

    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        if (attrs != null) {
            attributesParsed = true;
            parseAttributes(attrs);
        }
    }

    public void parseAttributes(AttributeSet attrs) {
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (observer != null && changedView == this) {
            observer.onVisibilityChanged(changedView, visibility);
        }
    }

    @Override
    public void setObserver(VisibilityObserver observer) {
        this.observer = observer;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Here attrs belong to the child being added, not to this layout; the superclass builds
        // the child's layout params from them either way.
        if (!attributesParsed) {
            parseAttributes(attrs);
        }
        return super.generateLayoutParams(attrs);
    }
}
