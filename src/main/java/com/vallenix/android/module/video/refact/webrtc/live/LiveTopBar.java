/*
 * Top control bar for the live video screen: it inflates its own layout, binds its child views,
 * and forwards each button tap to a LiveBarPresenter while logging statistics and click events.
 * Callers chain setPresenter and bindListeners after construction. The listeners read the
 * presenter field only when a tap arrives, so it must be set before the first tap. Orientation
 * changes swap which buttons are shown, and the favorite icon's selected state and visibility are
 * driven from outside.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.LifecycleObserver;
import unnamed.StatisticsLogger;
import unnamed.TopBarContract;
import unnamed.ViewStates;
import unnamed.ViewUtils;

/**
 *
 * <p>顶部操作栏</p>
 *
 */
public class LiveTopBar extends FbLinearLayout implements TopBarContract.Display, TopBarContract.Visibility,
        LifecycleObserver {

    /**
     * 返回按钮
     */
    @BindView(R.id.top_bar_back)
    public View backView;
    /**
     * 标签
     */
    @BindView(R.id.top_bar_mark_list)
    public View markListView;
    /**
     * 投诉
     */
    @BindView(R.id.top_bar_complain)
    public View complainView;
    /**
     * 菜单
     */
    @BindView(R.id.top_bar_menu)
    public View menuView;
    /**
     * 收藏
     */
    @BindView(R.id.top_bar_favorite)
    public ImageView favoriteView;
    /**
     * 标题
     */
    @BindView(R.id.top_bar_title)
    public TextView titleView;
    /**
     * 外部按钮区域
     */
    @BindView(R.id.top_bar_external_func_container)
    public LinearLayout externalFuncContainer;

    /**
     * Receives every action from the bar's buttons and stays null until setPresenter is called.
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
     * Landscape shows the mark list and menu and hides complain, and portrait does the reverse;
     * back, favorite and title are left as they are.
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
    public void setTitle(String text) {
        titleView.setText(text);
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks up the annotated ids
     * among the views this inflate just attached to the bar.
     */
    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attr) {
        super.initLayout(context, inflater, attr);
        LayoutInflater.from(context).inflate(R.layout.video_webrtc_live_top_bar, this);
        ButterKnife.bind(this);
    }

    /**
     * The button fields are only non-null after initLayout has bound them, so this must run after
     * construction. It returns this so it can be chained with setPresenter.
     */
    public LiveTopBar bindListeners() {
        backView.setOnClickListener(v -> {
            presenter.back();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        markListView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                presenter.showMarkList();
                StatisticsLogger.trackWithId(40011757L, "type", "直播");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        favoriteView.setOnClickListener(v -> {
            StatisticsLogger.trackWithId(40011717L);
            presenter.togglePlayback();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        complainView.setOnClickListener(v -> {
            presenter.complain();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        menuView.setOnClickListener(v -> {
            StatisticsLogger.trackWithId(40011721L);
            presenter.showMenu();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return this;
    }

    /**
     * Tapping the favorite icon does not change its selected state itself, so callers must push
     * the stored value here.
     */
    public void setFavorite(boolean collected) {
        ViewStates.setSelected(favoriteView, collected);
    }

    public LiveTopBar setPresenter(LiveBarPresenter presenter) {
        this.presenter = presenter;
        return this;
    }

    /**
     * Checks only the bar's own visibility, not whether a parent view is hidden.
     */
    @Override
    public boolean isBarVisible() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public LinearLayout getExternalFuncContainer() {
        return externalFuncContainer;
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden favorite icon gives its space to neighbouring
     * views.
     */
    public void setFavoriteVisible(boolean visibility) {
        favoriteView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
