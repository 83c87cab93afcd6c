/*
 * Builds the live bottom bar from its layout, binds its four views, and gets ScreenStateViewModel
 * through the context of the bound full-screen button. The two switch buttons only flip flags in
 * that view model. Other code drives the bar through the LiveBarPresenter.LiveBarView callbacks,
 * which set the views that depend on orientation, the page count, the time text and the visibility
 * of the whole bar. setFullScreenIcon is not part of that interface, so callers must invoke it
 * directly.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.live;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.refact.webrtc.live.LiveBarPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.LifecycleObserver;
import unnamed.ViewStates;
import unnamed.ScreenStateViewModel;
import unnamed.SeatCountSpanFactory;
import unnamed.ViewUtils;
import androidx.lifecycle.ViewModelProviders;

public class LiveBottomBarView implements LiveBarPresenter.LiveBarView, LifecycleObserver {

    @BindView(R.id.bottom_bar_full_screen_switch)
    public ImageView fullScreenSwitchView;

    @BindView(R.id.bottom_bar_orientation_switch)
    public ImageView orientationSwitchView;

    @BindView(R.id.bottom_bar_page_num)
    public TextView pageNumView;

    @BindView(R.id.bottom_bar_time)
    public TextView timeView;

    public View rootView;
    public ScreenStateViewModel viewModel;
    public Activity activity;

    /**
     * Binding has to run before the view model lookup, because the lookup takes its context from
     * fullScreenSwitchView. That context must be an FbActivity, or the cast fails.
     */
    public LiveBottomBarView(Activity activity, LifecycleOwner lifecycle, ViewGroup parentView, BarHost host) {
        View contentView = ViewUtils.inflateView(parentView,
                R.layout.video_webrtc_explore_live_bottom_bar, false);
        ButterKnife.bind(this, contentView);
        rootView = contentView;
        ViewUtils.addMatchWidthWrapHeightView(parentView, rootView);

        this.activity = activity;
        // The view model is scoped to the activity, so every view in the same activity that asks
        // for ScreenStateViewModel shares this instance and its state.
        viewModel = ViewModelProviders.of((FbActivity) fullScreenSwitchView.getContext()).get(ScreenStateViewModel.class);

        // Each tap inverts the current flag, so getScreenState().getValue() must already be
        // non-null. For example, if isFullScreen() is true, the tap calls setFullScreen(false).
        fullScreenSwitchView.setOnClickListener(v -> {
            ScreenStateViewModel viewModel = this.viewModel;
            viewModel.setFullScreen(!viewModel.getScreenState().getValue().isFullScreen());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        orientationSwitchView.setOnClickListener(v -> {
            ScreenStateViewModel viewModel = this.viewModel;
            viewModel.setLandscape(!viewModel.getScreenState().getValue().isLandscape());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onOrientationChanged(int orientation) {
        boolean isLand = ViewUtils.isLandscapeOrientation(orientation);

        // The full-screen switch is GONE in portrait and takes no space. The orientation switch
        // shows as selected in landscape.
        fullScreenSwitchView.setVisibility(isLand ? View.VISIBLE : View.GONE);
        ViewStates.setSelected(orientationSwitchView, isLand);
    }

    /**
     * SeatCountSpanFactory builds the span from current and total, and also receives pageNumView.
     * Nothing here checks that current lies within total.
     */
    @Override
    public void setPageNum(int current, int total) {
        pageNumView.setText(SeatCountSpanFactory.buildCountSpan(pageNumView,
                current, total));
    }

    @Override
    public boolean isVisible() {
        return ViewUtils.isVisible(rootView);
    }

    /**
     * true shows the collapse drawable and false shows the expand drawable.
     */
    public void setFullScreenIcon(boolean full) {
        fullScreenSwitchView.setImageResource(full
                ? R.drawable.video_land_right_area_collapse
                : R.drawable.video_land_right_area_expand);
    }

    @Override
    public void setTime(String time) {
        timeView.setText(time);
    }

    /**
     * This targets rootView, which is also the view that isVisible reads back.
     */
    @Override
    public void setVisibility(int visibility) {
        rootView.setVisibility(visibility);
    }

    public interface BarHost {}
}
