/*
 * Hosts the video-class player: it sets up a fullscreen, screen-on, landscape window, checks
 * storage before letting the subclass build its content in initContent, and lays out the video
 * area for each orientation. Orientation comes from onConfigurationChanged or from the switch
 * calls. Outside multi-window these lock the screen; inside it they set the orientation field and
 * call applyOrientation, which re-lays out the video and notifies each observer. In landscape the
 * right panel width comes from a table keyed by height/width ratio, and in portrait the video area
 * is a 4:3 box. Ready, pause and resume callbacks toggle a loading overlay.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.util.ImageUtils;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.module.video.note.KeTangNoteView;
import com.vallenix.android.module.video.refact.common.BrightnessPresenter;
import com.vallenix.android.module.video.refact.common.VolumePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AudioPlaybackController;
import unnamed.BrightnessGestureView;
import unnamed.Dimension;
import unnamed.LifecycleObserver;
import unnamed.PlayerEventListener;
import unnamed.PlayerUtils;
import unnamed.StorageUtils;
import unnamed.StringUtils;
import unnamed.ViewUtils;
import unnamed.VolumeGestureView;

/**
 * 视频课播放器的页面容器
 * 负责页面内容的初始化、设备状态监听、插件化的回调传播等
 */
public abstract class BaseWebRTCActivity extends BaseActivity implements
        PlayerPresenter.ViewCallback,
        PlayerEventListener {

    // 屏幕高宽比 -> 右侧区域宽度占屏宽的比例, 取最接近的高宽比
    public static Map<Float, Float> aspectRatio2RightAreaWidthRatio = new HashMap<Float, Float>() {{
        put(Float.valueOf(.65F), Float.valueOf(.3F));

        put(Float.valueOf(.56F), Float.valueOf(.26F));

        // The keys .65 and .5 give the same share, so a tie between them changes nothing. A tie
        // involving .56 can give .26 or .3.
        put(Float.valueOf(.5F), Float.valueOf(.3F));
    }};

    public Episode episode;
    public Ticket ticket;
    public @BindView(R.id.root_container) ConstraintLayout rootContainer;
    public @BindView(R.id.video_area) ConstraintLayout videoArea;
    public @BindView(R.id.video_question_container) LinearLayout questionContainer;
    public @BindView(R.id.land_right_area) ViewGroup landRightArea;
    public @BindView(R.id.land_chat_area) ViewGroup landChatArea;
    public @BindView(R.id.port_bottom_area) ViewGroup portBottomArea;
    public @BindView(R.id.ketang_pdf_view) KeTangNoteView keTangNoteView;

    public @BindView(R.id.loading_dialog_background) View loadingDialogBackground;
    public @BindView(R.id.loading_dialog_group) Group loadingDialogGroup;

    public BrightnessGestureView brightnessView;
    public BrightnessPresenter brightnessPresenter;
    public VolumeGestureView volumeView;
    public VolumePresenter volumePresenter;

    public View videoView;
    /**
     * layoutVideo fits the video to this x by y size; a null value or x <= 0 leaves the target's
     * size alone.
     */
    public PointF videoOffset;
    /**
     * When true, landscape layout hides the right area and gives it zero width.
     */
    public boolean hideRightArea;
    /**
     * Each observer gets onOrientationChanged after the video layout has been updated.
     */
    public List<LifecycleObserver> observers = new ArrayList<>();
    /**
     * Starts as landscape to match the orientation requested in onCreate. In multi-window it
     * changes only through the switch calls.
     */
    public int orientation = Configuration.ORIENTATION_LANDSCAPE;

    /**
     * Outside multi-window the lock leads to a configuration change, and onConfigurationChanged
     * updates the field; inside multi-window the field is set and applied here.
     */
    private void bindLandscape() {
        if (!isSplitScreen()) {
            ViewUtils.lockLandscape(this);
        }
        else {
            orientation = Configuration.ORIENTATION_LANDSCAPE;
            applyOrientation(orientation);
        }
    }

    private void bindPortrait() {
        if (!isSplitScreen()) {
            ViewUtils.lockPortrait(this);
        }
        else {
            orientation = Configuration.ORIENTATION_PORTRAIT;
            applyOrientation(orientation);
        }
    }

    public void applyOrientation(int orientation) {
        updateVideoLayout(orientation);
        for (LifecycleObserver lifecycleObserver : observers) {
            lifecycleObserver.onOrientationChanged(orientation);
        }
    }

    /**
     * The dialog cannot be cancelled and has only a confirm button, which finishes the activity;
     * debugInfo is shown as the message only when it is not empty.
     */
    public void showErrorDialog(@NonNull String tip, String debugInfo) {
        AlertDialog.AlertBuilder alertBuilder = new AlertDialog.AlertBuilder(this);
        alertBuilder.setManager(getDialogManager());
        alertBuilder.setTitle(tip);
        alertBuilder.setCancelable(false);
        alertBuilder.setNegativeText(null);
        alertBuilder.setPositiveText("确定");
        alertBuilder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                finish();
            }
        });

        if (StringUtils.isNotEmpty(debugInfo)) {
            alertBuilder.setMessage(debugInfo);
        }

        alertBuilder.build().show();
    }

    public void initPresenters() {
        // Tapping the overlay background dismisses it the same way onReady does.
        loadingDialogBackground.setOnClickListener(v -> {
            onReady();
        });

        // 亮度传感器
        brightnessView = new BrightnessGestureView(rootContainer);
        brightnessPresenter = new BrightnessPresenter(this, brightnessView);
        brightnessView.setPresenter(brightnessPresenter);
        // 音量键盘
        volumeView = new VolumeGestureView(rootContainer);
        volumePresenter = new VolumePresenter(this, volumeView);
        volumeView.setPresenter(volumePresenter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.video_webrtc_activity;
    }

    @Override
    public int getScreenOrientation() {
        return orientation;
    }

    @Override
    public void switchToPortrait() {
        bindPortrait();
    }

    @Override
    public void switchToLandscape() {
        bindLandscape();
    }

    public void showLoading() {
        loadingDialogGroup.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingDialogGroup.setVisibility(View.GONE);
    }

    @Override
    public void onReady() {
        loadingDialogGroup.setVisibility(View.GONE);
    }

    @Override
    public void onPause2() {
        loadingDialogGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume2() {
        loadingDialogGroup.setVisibility(View.GONE);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In multi-window the field keeps the value set by the switch calls, and the new
        // configuration's orientation is ignored.
        if (!isSplitScreen()) {
            this.orientation = newConfig.orientation;
        }
        applyOrientation(orientation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 隐藏statusBar
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 保持屏幕不关闭
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 锁定横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // 横向全面屏适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // NEVER keeps the window out of the display cutout area.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            getWindow().setAttributes(lp);
        }

        // 检查存储空间可用性
        if (checkStorageAvailable()) {
            // When storage fails the check, the error dialog is shown instead and its button
            // finishes the activity.
            initContent();
        }

        if (AudioPlaybackController.getInstance().isPlaying()) {
            // Stops any audio still playing through the shared controller before the class starts.
            AudioPlaybackController.getInstance().stop();
        }
    }

    public abstract void initContent();

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // brightnessPresenter stays null until initPresenters has run.
        if (brightnessPresenter != null) {
            brightnessPresenter.switchBrightnessMode(hasFocus);
        }
    }

    @Override
    public void showToast(@NonNull String tip) {
        // Every toast becomes the blocking error dialog, so confirming it finishes the activity.
        showErrorDialog(tip, null);
    }

    public void updateVideoLayout(int orientation) {
        layoutVideo(orientation, videoView, videoOffset);
    }

    public final void layoutVideo(int orientation, View target, PointF offset) {
        Dimension windowSize = PlayerUtils.getWindowSize(getWindowManager());
        int windowWidth = windowSize.getWidth();
        int windowHeight = windowSize.getHeight();
        if (ViewUtils.isLandscapeOrientation(orientation)) {
            landRightArea.setVisibility(hideRightArea ? View.GONE : View.VISIBLE);
            // A hidden area gets 0. In multi-window the window's own width and height are used.
            // Otherwise the long side is taken as width and the short side as height, so the width
            // is landscape-based even if the window reports portrait.
            int rightAreaWidth = !ViewUtils.isVisible(landRightArea) ? 0
                    : isSplitScreen() ? computeRightAreaWidth(windowSize)
                    : computeRightAreaWidth(Math.max(windowWidth, windowHeight), Math.min(windowWidth, windowHeight));
            portBottomArea.setVisibility(View.GONE);
            ViewUtils.setViewSize(landRightArea, rightAreaWidth, -1);
            ConstraintLayout.LayoutParams landVideoAreaLP = (ConstraintLayout.LayoutParams) videoArea.getLayoutParams();
            // Width 0 lets the constraints set the width, height -1 is MATCH_PARENT, and the 4:3
            // ratio from portrait is cleared.
            landVideoAreaLP.width = 0;
            landVideoAreaLP.height = -1;
            landVideoAreaLP.dimensionRatio = "";
            videoArea.setLayoutParams(landVideoAreaLP);
            if (offset != null && offset.x > 0) {
                if (!isSplitScreen()) {
                    int max = Math.max(windowWidth, windowHeight);
                    int min = Math.min(windowWidth, windowHeight);
                    windowWidth = max;
                    windowHeight = min;
                }
                // The box left of the right area is fitted to the offset size. For example, in a
                // 2000x1000 window with a 600-wide right area, the box is 1400x1000.
                Point fitSize = ImageUtils.fitSize(new Point(windowWidth - rightAreaWidth, windowHeight), new Point((int) offset.x, (int) offset.y));
                ViewUtils.setViewSize(target, fitSize.x, fitSize.y);
            }
        }
        else {
            portBottomArea.setVisibility(View.VISIBLE);
            landRightArea.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams landVideoAreaLP = (ConstraintLayout.LayoutParams) videoArea.getLayoutParams();
            // Full width, with the height taken from the 4:3 ratio.
            landVideoAreaLP.width = -1;
            landVideoAreaLP.height = 0;
            landVideoAreaLP.dimensionRatio = "4:3";
            videoArea.setLayoutParams(landVideoAreaLP);
            if (offset != null && offset.x > 0) {
                if (!isSplitScreen()) {
                    // Outside multi-window the short side is used as width. For example, 1080
                    // gives a 1080x810 box for fitting.
                    windowWidth = Math.min(windowWidth, windowHeight);
                }
                Point fitSize = ImageUtils.fitSize(new Point(windowWidth, windowWidth * 3 / 4), new Point((int) offset.x, (int) offset.y));
                ViewUtils.setViewSize(target, fitSize.x, fitSize.y);
            }
        }
    }

    public final boolean isSplitScreen() {
        // Multi-window mode exists only from API 24, so earlier devices always get false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (isInMultiWindowMode()) {
                return true;
            }
        }
        return false;
    }

    public void setVideoOffset(PointF offset) {
        videoOffset = offset;
        // Re-lays out the video at once with the current orientation.
        layoutVideo(orientation, videoView, videoOffset);
    }

    public boolean checkStorageAvailable() {
        if (!StorageUtils.isAvailable()) {
            showErrorDialog("存储器异常", null);
            return false;
        }
        // The threshold is 300 MiB (314572800 bytes); the int product does not overflow.
        if (StorageUtils.getAvailableBytes() < 300 * 1024 * 1024) {
            showErrorDialog("剩余存储空间不足", null);
            return false;
        }
        return true;
    }

    /**
     * Overload that takes the window's width and height from a Dimension.
     */
    public final int computeRightAreaWidth(Dimension windowSize) {
        return computeRightAreaWidth(windowSize.getWidth(), windowSize.getHeight());
    }

    /**
     * Picks the table key closest to height/width and returns that share of the width. For
     * example, 2340x1080 gives 0.4615; the distances are .188, .098 and .038, so .5 wins and the
     * result is (int)(2340*0.3) = 702. If every key is at least 1 away, as with a 1080-wide,
     * 2340-tall window (ratio 2.17), lookupRatio stays 1 and the full width is returned.
     */
    private int computeRightAreaWidth(int width, int height) {
        float aspectRatio = height * 1.F / width;

        float closestAspectRatio = 1.F;
        float lookupRatio = 1.F;
        for (Float cand : aspectRatio2RightAreaWidthRatio.keySet()) {
            float da = Math.abs(aspectRatio - cand.floatValue());
            if (da < closestAspectRatio) {
                lookupRatio = aspectRatio2RightAreaWidthRatio.get(cand).floatValue();
                closestAspectRatio = da;
            }
        }

        return (int) (width * lookupRatio);
    }
}
