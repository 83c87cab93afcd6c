/*
 * Linear layout for the live top bar. initLayout inflates the bar's layout into itself and binds
 * its views, and callers then chain setPresenter and bindListeners. Clicks on back, mark list,
 * favorite, complain and menu are forwarded to the LiveBarPresenter, and some of them log a
 * statistics event as well. Orientation changes swap which buttons are shown, while setTitle,
 * setFavoriteState and setFavoriteVisible each update one view. The external function container is
 * exposed so other code can add its own views.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.refact.webrtc.live.LiveBarPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ViewStates;
import unnamed.LifecycleObserver;
import unnamed.StatisticsLogger;
import unnamed.TopBarContract;
import unnamed.ViewUtils;

public class LiveTopBar extends FbLinearLayout implements TopBarContract.Display, TopBarContract.Visibility, LifecycleObserver {

    @BindView(R.id.top_bar_back)
    public View backView;

    @BindView(R.id.top_bar_title)
    public TextView titleView;

    @BindView(R.id.top_bar_mark_list)
    public View markListView;

    @BindView(R.id.top_bar_favorite)
    public ImageView favoriteView;

    @BindView(R.id.top_bar_complain)
    public View complainView;

    @BindView(R.id.top_bar_menu)
    public View menuView;

    @BindView(R.id.top_bar_external_func_container)
    public LinearLayout externalFuncContainer;

    /**
     * The presenter is read only when a click happens. setPresenter and bindListeners may
     * therefore be called in either order, as long as both run before the first tap.
     */
    public LiveBarPresenter presenter;

    public LiveTopBar(Context context) {
        super(context);
    }

    public LiveTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Landscape shows the mark list and menu and hides complain; portrait does the reverse.
     * Exactly one of complain or menu is visible after each call.
     */
    @Override
    public void onOrientationChanged(int orientation) {
        if (ViewUtils.isLandscapeOrientation(orientation)) {
            markListView.setVisibility(View.VISIBLE);
            complainView.setVisibility(View.GONE);
            menuView.setVisibility(View.VISIBLE);
        } else {
            markListView.setVisibility(View.GONE);
            menuView.setVisibility(View.GONE);
            complainView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Inflating with this as root attaches the layout's children to the bar. Binding must come
     * after inflation so the ids can be found.
     */
    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        LayoutInflater.from(context).inflate(R.layout.video_webrtc_explore_live_top_bar, this);
        ButterKnife.bind(this);
    }

    /**
     * Returns this so it can be chained with setPresenter. Favorite and menu log their statistics
     * event before calling the presenter, and mark list logs after.
     */
    public LiveTopBar bindListeners() {
        backView.setOnClickListener(v -> {
            presenter.back();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        markListView.setOnClickListener(v -> {
            presenter.showMarkList();
            StatisticsLogger.trackWithId(40011757L, "type", "直播");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        favoriteView.setOnClickListener(v -> {
            StatisticsLogger.trackWithId(40011746L, "course", "直播课");
            presenter.togglePlayback();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        complainView.setOnClickListener(v -> {
            presenter.onComplainClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        menuView.setOnClickListener(v -> {
            StatisticsLogger.trackWithId(40011748L);
            presenter.showMenu();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return this;
    }

    /**
     * The favorite click handler does not change this selected state itself. The icon only changes
     * when this method is called.
     */
    public void setFavoriteState(boolean favorited) {
        ViewStates.setSelected(favoriteView, favorited);
    }

    public LiveTopBar setPresenter(LiveBarPresenter presenter) {
        this.presenter = presenter;
        return this;
    }

    /**
     * Only this view's own visibility flag is checked, so the result is still true when a parent
     * is hidden.
     */
    @Override
    public boolean isBarVisible() {
        return getVisibility() == VISIBLE;
    }

    public LinearLayout getExternalFuncContainer() {
        return externalFuncContainer;
    }

    /**
     * GONE frees the button's space, so the other top-bar views can take it.
     */
    public void setFavoriteVisible(boolean visible) {
        favoriteView.setVisibility(visible ? VISIBLE : GONE);
    }

}
