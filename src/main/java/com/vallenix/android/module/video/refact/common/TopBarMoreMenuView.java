/*
 * A full-screen "more" overlay with brightness and volume sliders and a complain entry. While
 * shown it takes over as the BrightnessView and VolumeView of the presenters, saving the views
 * they had and restoring them on hide. Volume steps are scaled by 20 onto the slider to make it
 * finer. setPresenters must run before show or any touch, since every listener calls the
 * presenters without null checks.
 */
package com.vallenix.android.module.video.refact.common;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.video.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.BrightnessView;
import unnamed.LifecycleObserver;
import unnamed.MoreMenu;
import unnamed.MoreMenuListener;
import unnamed.StateController;
import unnamed.ViewUtils;
import unnamed.VolumeView;

/**
 * 顶部栏外的“更多”菜单界面。
 */
public class TopBarMoreMenuView implements MoreMenu, BrightnessView, VolumeView, LifecycleObserver {
    public MoreMenuListener moreMenuListener;

    /**
     * Typed as StateController so that show and hideMenu can swap the brightness view.
     */
    public StateController brightnessPresenter;
    public VolumePresenter volumePresenter;

    public ViewGroup container;
    public ViewGroup menuView;
    @BindView(R.id.menu_area)
    public ViewGroup menuArea;
    @BindView(R.id.menu_complain_area)
    public View complainArea;
    @BindView(R.id.menu_brightness_seek_bar)
    public SeekBar brightnessBar;
    @BindView(R.id.menu_volume_seek_bar)
    public SeekBar volumeSeekBar;

    /**
     * The flags ensure hideMenu restores only what show replaced, so hiding twice or before
     * showing leaves the presenters alone.
     */
    public boolean brightnessOverridden = false;
    public BrightnessView savedBrightnessView;
    public boolean volumeOverridden = false;
    public VolumeView savedVolumeView;

    public TopBarMoreMenuView(ViewGroup vg) {
        container = vg;
        menuView = (ViewGroup) ViewUtils.inflateView(vg, R.layout.video_top_bar_external_menu_view, false);
        ViewUtils.addMatchParentView(vg, menuView);

        // ButterKnife fills the @BindView fields from menuView here; the click listeners below
        // need them.
        ButterKnife.bind(this, menuView);
        menuView.setOnClickListener(view -> {
            hideMenu();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // A listener on the inner area makes it take its own clicks, so taps inside the menu do
        // not reach menuView and close it.
        menuArea.setOnClickListener(view -> SensorsDataAutoTrackHelper.trackViewOnClick(view));

        complainArea.setOnClickListener(view -> {
            moreMenuListener.onComplainClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user drags are forwarded; programmatic setProgress from setBrightness has b
                // false and would otherwise loop back. While dragging save is false, so
                // BrightnessPresenter skips small changes.
                if (b) {
                    brightnessPresenter.update(i, true, false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Release sends save=true, so the final position is always applied whatever its
                // distance.
                brightnessPresenter.update(seekBar.getProgress(), true, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Integer division maps slider units back to volume steps. Example: progress 137
                // gives step 6 (137 / 20).
                int newProgress = i / 20;
                if (b) {
                    volumePresenter.setVolume(newProgress, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                int newProgress = seekBar.getProgress() / 20;
                volumePresenter.setVolume(newProgress, 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // The menu is closed whenever the orientation is not landscape.
        if (!ViewUtils.isLandscapeOrientation(orientation)) {
            hideMenu();
        }
    }

    @Override
    public void show() {
        brightnessOverridden = true;
        // Save the current views before taking over, so hideMenu can hand them back.
        savedBrightnessView = brightnessPresenter.getState();
        brightnessPresenter.setState(this);

        volumeOverridden = true;
        savedVolumeView = volumePresenter.getListener();
        volumePresenter.setListener(this);

        // Both the menu and its container are shown, since hideMenu hides both.
        menuView.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBrightness(int current, int max) {
        brightnessBar.setMax(max);
        brightnessBar.setProgress(current);
    }

    @Override
    public void setVolumeRange(int min, int max, int current) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // SeekBar.setMin exists only from API 26 (O); on older versions the slider minimum
            // stays 0.
            volumeSeekBar.setMin(min * 20);
        }
        // Example: range 0..15 with current 7 gives a slider of 0..300 at 140.
        volumeSeekBar.setMax(max * 20);
        volumeSeekBar.setProgress(current * 20);
    }

    public void hideMenu() {
        menuView.setVisibility(View.GONE);
        container.setVisibility(View.GONE);

        // Restore the saved views only if show replaced them, then clear the flags.
        if (brightnessOverridden) {
            brightnessPresenter.setState(savedBrightnessView);
            brightnessOverridden = false;
        }
        if (volumeOverridden) {
            volumePresenter.setListener(savedVolumeView);
            volumeOverridden = false;
        }
    }

    public void setPresenters(MoreMenuListener moreMenuListener, BrightnessPresenter brightnessPresenter, VolumePresenter volumePresenter) {
        this.moreMenuListener = moreMenuListener;
        this.brightnessPresenter = brightnessPresenter;
        this.volumePresenter = volumePresenter;
    }
}
