/*
 * Hosts a full-screen, screen-on video session screen: on creation it forces landscape, hides the
 * system bars, checks storage and only then starts playback through the subclass's startPlayback.
 * The current orientation lives in screenOrientation, and applyOrientation resizes the video area
 * from it and then notifies orientationListeners. Configuration changes and, in multi-window mode,
 * the switch methods feed that path; outside multi-window the switch methods only lock the
 * orientation through ViewUtils. Brightness and volume gesture presenters are built later by
 * initPresenters, and errors and toasts end in a blocking dialog whose only button closes the
 * activity.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.common;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.module.video.refact.common.BrightnessPresenter;
import com.vallenix.android.module.video.refact.common.VolumePresenter;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.module.video.refact.webrtc.explore.view.message.PortExploreMessageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AudioPlaybackController;
import unnamed.BrightnessGestureView;
import unnamed.ExploreCallbacks;
import unnamed.LifecycleObserver;
import unnamed.StorageUtils;
import unnamed.StringUtils;
import unnamed.VolumeGestureView;
import unnamed.ViewUtils;

public abstract class BaseExploreActivity extends BaseActivity implements PlayerPresenter.ViewCallback,
        ExploreCallbacks {

    @BindView(R.id.root_container)
    public ConstraintLayout rootContainer;
    @BindView(R.id.video_area)
    public ConstraintLayout videoArea;

    @BindView(R.id.port_top_message_container)
    public ScrollView topMessageContainer;
    @BindView(R.id.port_top_message)
    public TextView portTopMessageView;
    @BindView(R.id.port_message_view)
    public PortExploreMessageView portExploreMessageView;

    @BindView(R.id.loading_dialog_background)
    public View loadingDialogBackground;
    @BindView(R.id.loading_dialog_group)
    public Group loadingDialogGroup;

    //左右屏音量调节控制
    public VolumeGestureView volumeGestureHelper;
    public VolumePresenter volumePresenter;

    /**
     * Each listener receives the new orientation after the video area has been re-laid out, in
     * list order.
     */
    public List<LifecycleObserver> orientationListeners = new ArrayList<>();
    /**
     * Starts as landscape to match the orientation requested in onCreate; in multi-window mode
     * only switchToPortrait and switchToLandscape change it, because onConfigurationChanged leaves
     * it alone there.
     */
    public int screenOrientation = Configuration.ORIENTATION_LANDSCAPE;

    // Data
    public Episode episode;
    public Ticket ticket;

    //左右屏亮度调节控制
    public BrightnessGestureView brightnessGestureHelper; //屏亮度控制逻辑
    public BrightnessPresenter brightnessPresenter;      //亮度调节

    /**
     * Called from onCreate only when checkStorageAvailable passes.
     */
    abstract public void startPlayback();


    @Override
    public int getLayoutResId() {
        return R.layout.video_webrtc_explore_activity;
    }

    @Override
    public void showLoading() {
        loadingDialogGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingDialogGroup.setVisibility(View.GONE);
    }

    @Override
    public int getOrientation() {
        return screenOrientation;
    }

    public final boolean isInMultiWindow() {
        // isInMultiWindowMode exists only from API 24, so older versions always count as not in
        // multi-window.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode();
    }

    /**
     * The video area is updated before the listeners run, so they see its new layout params
     * already set.
     */
    public void applyOrientation(int screenOrientation) {
        updateVideoAreaLayout(screenOrientation);
        for (LifecycleObserver listener : orientationListeners) {
            listener.onOrientationChanged(screenOrientation);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Same test as isInMultiWindow; in multi-window the stored value wins, e.g. after
        // switchToPortrait there, a configuration change reporting landscape still re-applies
        // portrait.
        if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode())) {
            screenOrientation = newConfig.orientation;
        }
        applyOrientation(screenOrientation);
    }

    @Override
    public void switchToPortrait() {
        // Outside multi-window the orientation is only locked through ViewUtils and no layout is
        // applied here; inside it the field is set and the layout applied directly.
        if (!isInMultiWindow()) {
            ViewUtils.lockPortrait(this);
        } else {
            screenOrientation = Configuration.ORIENTATION_PORTRAIT;
            applyOrientation(screenOrientation);
        }
    }

    @Override
    public void switchToLandscape() {
        if (!isInMultiWindow()) {
            ViewUtils.lockLandscape(this);
        } else {
            screenOrientation = Configuration.ORIENTATION_LANDSCAPE;
            applyOrientation(screenOrientation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The cutout mode exists only from API 28; NEVER keeps the window out of the display
        // cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            getWindow().setAttributes(lp);
        }
        hideSystemUi();
        // A failed check has already shown the blocking error dialog, whose button finishes the
        // activity, so playback is not started.
        if (checkStorageAvailable()) {
            startPlayback();
        }
        // Stops anything the shared AudioPlaybackController instance is playing so it does not run
        // alongside the session.
        if (AudioPlaybackController.getInstance().isPlaying()) {
            AudioPlaybackController.getInstance().stop();
        }
    }

    /**
     * Needs the bound views rootContainer and loadingDialogBackground, so it must run after view
     * binding; until it runs brightnessPresenter and volumePresenter are null, which
     * onWindowFocusChanged checks for.
     */
    public void initPresenters() {
        // Tapping the background behind the loading dialog dismisses it.
        loadingDialogBackground.setOnClickListener(v -> {
            hideLoading();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Each gesture view and its presenter reference each other, so the view is created first,
        // then the presenter, then the view is given the presenter through setPresenter.
        brightnessGestureHelper = new BrightnessGestureView(rootContainer); //亮度设置控制逻辑
        brightnessPresenter = new BrightnessPresenter(this, brightnessGestureHelper);
        brightnessGestureHelper.setPresenter(brightnessPresenter);

        //音量设置手势逻辑
        volumeGestureHelper = new VolumeGestureView(rootContainer);
        volumePresenter = new VolumePresenter(this, volumeGestureHelper);
        volumeGestureHelper.setPresenter(volumePresenter);
    }

    //系统栏隐藏操作
    public final void hideSystemUi() {
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY: 当使用这个flag的时候，系统UI都处于隐藏状态，用户可以通过在系统UI区域的某个位置swipe的方式来让系统UI重新出现，但是系统UI是semi-transparent，并且会自动隐藏
        // SYSTEM_UI_FLAG_HIDE_NAVIGATION: Hide navigation
        // SYSTEM_UI_FLAG_FULLSCREEN: Hide status bar
        // SYSTEM_UI_FLAG_LAYOUT_STABLE: 保持系统UI显示和隐藏的状态下，我们的View的layout的大小和位置不会改变
        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN: 系统状态栏fully shrink下的时候，你的layout的大小不会因为系统状态栏的隐藏和出现而改变
        // SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION: 系统导航栏通常会在用户显示和隐藏系统UI的时候隐藏和显示，如果设置了这个flag，我们的layout的大小不会因为导航栏的显示和隐藏而改变。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            View decorView = getWindow().getDecorView();
            // Whenever the FULLSCREEN bit is cleared, meaning the status bar came back, the same
            // flags are applied again to restore the immersive state.
            decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
                //获取Visibility,判断当前系统UI是否是hide状态
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                }
            });
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        super.onWindowFocusChanged(hasFocus);
        // Null until initPresenters has run.
        if (brightnessPresenter != null) {
            brightnessPresenter.switchBrightnessMode(hasFocus);
        }
    }

    @Override
    public void showToast(@NonNull String text) {
        // Every toast becomes the non-cancelable error dialog, so showing one ends the activity
        // once the user confirms.
        showErrorDialog(text, null);
    }

    /**
     * In portrait the height is 0 with ratio "4:3", so ConstraintLayout derives the height from
     * the width: a 1080 px wide area becomes 810 px tall; in landscape the area fills the parent
     * in both directions.
     */
    public void updateVideoAreaLayout(int orientation) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) videoArea
                .getLayoutParams();
        lp.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            lp.height = 0;
            lp.dimensionRatio = "4:3";

            lp.bottomToBottom = ConstraintLayout.LayoutParams.MATCH_PARENT;
        } else {
            lp.height = ConstraintLayout.LayoutParams.MATCH_PARENT;

            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        videoArea.setLayoutParams(lp);
    }

    public void showErrorDialog(@NonNull String title, String message) {
        // Not cancelable and with no negative button, so the positive "确定" button, which finishes
        // the activity, is the only way out.
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(this)
                .setManager(getDialogManager())
                .setTitle(title)
                .setCancelable(false)
                .setNegativeText(null)
                .setPositiveText("确定")
                .setCallback(new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onPositiveClick() {
                        finish();
                    }
                });

        // A null or empty message leaves the dialog with only its title.
        if (StringUtils.isNotEmpty(message)) {
            builder.setMessage(message);
        }

        builder.build().show();
    }

    /**
     * Returns false, after showing the error dialog, when storage is unavailable or free space is
     * below the threshold; true otherwise.
     */
    public boolean checkStorageAvailable() {
        if (!StorageUtils.isAvailable()) {
            showErrorDialog("存储器异常", null);
            return false;
        }
        long space = StorageUtils.getAvailableSpace();
        // 300 * 1024 is computed as int (307,200) and the last multiply by 1024L makes it long:
        // 314,572,800; a reported 200 * 1024 * 1024 fails, 512 * 1024 * 1024 passes.
        if (space < 300 * 1024 * 1024L) {
            showErrorDialog("剩余存储空间不足", null);
            return false;
        }
        return true;
    }
}
