/*
 * Supplies a pull-to-refresh header for the SmartRefreshLayout library: a fixed-height row with a
 * progress icon. The icon stays hidden until the user pulls far enough to release, spins endlessly
 * while refreshing, and is stopped and hidden again when the refresh finishes or resets. Only
 * onStateChanged drives the view; the pull, release and layout callbacks are empty, so the header
 * does not follow drag distance. The animator is created on first use and reused on every later
 * refresh.
 */
package com.vallenix.android.home.moment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.R;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ViewStateHelper;

public class HomePullRefreshHeader extends RelativeLayout implements RefreshHeader {
    public ImageView progressView;
    public ObjectAnimator rotateAnimator;

    public HomePullRefreshHeader(final Context context) {
        this(context, null);
    }

    public HomePullRefreshHeader(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomePullRefreshHeader(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    public final void initView() {
        // Inflated without a parent and attached below with explicit params: width -1
        // (MATCH_PARENT) and height ViewStateHelper.toDp(45), so the XML root's own layout params
        // are not used.
        final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.home_pull_refresh_header, null);
        progressView = contentView.findViewById(R.id.home_pull_refresh_progress);
        // Hidden at start so the icon only appears once the state reaches ReleaseToRefresh.
        progressView.setVisibility(View.GONE);
        addView(contentView, -1, ViewStateHelper.toDp(45));
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return null;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(final int... colors) {

    }

    @Override
    public void onPulling(final float percent, final int offset, final int headerHeight, final int extendHeight) {

    }

    @Override
    public void onReleasing(final float percent, final int offset, final int headerHeight, final int extendHeight) {

    }

    @Override
    public void onReleased(@NonNull final RefreshLayout refreshLayout, final int headerHeight, final int extendHeight) {

    }

    @Override
    public void onHorizontalDrag(final float percent, final int offset, final int headerHeight) {

    }

    @Override
    public void onStartAnimator(final RefreshLayout refreshLayout, final int headerHeight, final int extendHeight) {

    }

    @Override
    public void onInitialized(@NonNull final RefreshKernel kernel, final int headerHeight, final int extendHeight) {

    }

    @Override
    public int onFinish(@NonNull final RefreshLayout refreshLayout, final boolean success) {
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(final RefreshLayout refreshLayout, final RefreshState oldState, final RefreshState newState) {
        // States not listed here, such as pulling down, leave the icon as it already is.
        switch (newState) {
            case ReleaseToRefresh:
                progressView.setVisibility(View.VISIBLE);
                break;
            case Refreshing:
                startRotateAnimator();
                break;
            case RefreshFinish:
            case None:
                stopRotateAnimator();
                progressView.setVisibility(View.GONE);
                break;
        }
    }

    public final void stopRotateAnimator() {
        // Null until the first refresh starts, so finishing or resetting before any refresh does
        // nothing.
        if (rotateAnimator != null) {
            // end() stops the endless repeat and jumps rotation to its end value of 360 degrees,
            // which looks the same as the starting 0.
            rotateAnimator.end();
        }
    }

    public final void startRotateAnimator() {
        // Built lazily once and reused: one full turn from 0 to 360 degrees every 500 ms at
        // constant speed, repeating without end (-1 is ValueAnimator.INFINITE) until
        // stopRotateAnimator ends it.
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(progressView, "rotation", 0f, 360f);
            rotateAnimator.setDuration(500);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setRepeatCount(-1);
        }
        rotateAnimator.start();
    }
}
