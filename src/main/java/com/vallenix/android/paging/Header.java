/*
 * Header view for the PtrFrameLayout pull-to-refresh library; each of its three constructors
 * inflates R.layout.load_progress into it. Every PtrUIHandler callback is a no-op, so the inflated
 * layout looks the same whether the header is reset, preparing, refreshing, completed or being
 * dragged.
 */
package com.vallenix.android.paging;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.srain.cube.views.ptr.PtrFrameLayout;

import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class Header extends FrameLayout implements PtrUIHandler {

    public Header(@NonNull Context context) {
        super(context);
        inflateLayout();
    }

    /**
     * Passing this as the root attaches the inflated views as children of this FrameLayout.
     */
    public void inflateLayout() {
        inflate(getContext(), R.layout.load_progress, this);
    }

    public Header(@NonNull Context context,
                  @Nullable
                          AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public Header(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }


    @Override
    public void onUIReset(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {

    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

    }

}
