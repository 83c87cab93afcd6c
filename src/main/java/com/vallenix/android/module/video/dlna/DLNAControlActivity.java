/*
 * Runs the control screen for a cast that DlnaManager already holds, and finishes at once if there
 * is no player. It acts as the ControlView listener, turning each click or seek into an
 * asynchronous player call. The callbacks post UI changes back with runOnUiThread. A main-thread
 * task polls the device position every second, but only while the activity is resumed. Volume
 * stays unknown until the device answers, and exit stops playback, releases the player and clears
 * the field.
 */
package com.vallenix.android.module.video.dlna;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.dlna.MediaInfo;
import com.vallenix.android.module.video.databinding.VideoDlnaControlActivityBinding;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpOperation;
import org.fourthline.cling.support.model.PositionInfo;

import unnamed.DlnaManager;
import unnamed.DlnaPlayer;
import unnamed.ToastUtils;
import unnamed.UpnpActionListener;

/**
 * Control screen of the current cast: shows what is playing on the device and its progress
 * (asked every second), and drives play/pause, seek, volume and exit. Leaving it normally answers
 * RESULT_OK, so the device search page closes as well.
 */
@Route("/video/dlna/control")
public class DLNAControlActivity extends BaseActivity implements ControlView.Listener {

    @RequestParam
    public MediaInfo mediaInfo;

    public VideoDlnaControlActivityBinding binding;
    public DlnaPlayer player;
    /**
     * -1 means the device volume has not been read yet; volume steps are ignored until then.
     */
    public int volume = -1;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable positionTask = new Runnable() {
        @Override
        public void run() {
            refreshPosition();
            // Reposts itself on every run, so it keeps running until onPause removes it.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VideoDlnaControlActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        player = DlnaManager.getInstance().getPlayer();
        if (player == null) {
            ToastUtils.show("连接已断开");
            finish();
            return;
        }
        // Falls back to what the player is showing when the route passes no media.
        if (mediaInfo == null) {
            mediaInfo = player.getMediaInfo();
        }
        binding.titleBar.setTitle(player.getDeviceInfo().getName());
        binding.mediaTitle.setText(mediaInfo == null ? "" : mediaInfo.getMediaName());
        binding.progressMessage.setText("正在投屏");
        binding.controlView.setListener(this);
        binding.controlView.setPlaying(player.isPlaying());
        player.getVolume(new UpnpActionListener() {
            @Override
            public void onSuccess(@Nullable ActionInvocation invocation, @Nullable Object extra) {
                if (extra instanceof Integer) {
                    volume = (Integer) extra;
                }
            }
        });
        // Set now so every later finish, including back, returns RESULT_OK unless something
        // replaces it.
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts at once, so the position is fresh on return, and then every second.
        handler.post(positionTask);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(positionTask);
    }

    public final void refreshPosition() {
        // player is null after exit, so a pending poll does nothing.
        if (player == null) {
            return;
        }
        player.getPositionInfo(new UpnpActionListener() {
            @Override
            public void onSuccess(@Nullable ActionInvocation invocation, @Nullable Object extra) {
                if (!(extra instanceof PositionInfo)) {
                    return;
                }
                PositionInfo info = (PositionInfo) extra;
                // The view update is posted to the main thread because callbacks may arrive off
                // it. Elapsed time and duration are in seconds, matching setProgress.
                runOnUiThread(() -> binding.controlView.setProgress(info.getTrackElapsedSeconds(), info.getTrackDurationSeconds()));
            }
        });
    }

    @Override
    public void onPlayPauseClick() {
        UpnpActionListener listener = new UpnpActionListener() {
            @Override
            public void onStart(@Nullable ActionInvocation invocation) {
                runOnUiThread(() -> binding.controlView.setPlaying(player != null && player.isPlaying()));
            }

            @Override
            public void onFailure(@Nullable ActionInvocation invocation, UpnpOperation operation, @Nullable String errorMsg) {
                runOnUiThread(() -> ToastUtils.show("操作失败"));
            }
        };
        // Chooses the action from the player's current state; the label is then refreshed in
        // onStart.
        if (player.isPlaying()) {
            player.pause(listener);
        } else {
            player.play(listener);
        }
    }

    @Override
    public void onSeek(long seconds) {
        player.seek(seconds, new UpnpActionListener() {
            @Override
            public void onFailure(@Nullable ActionInvocation invocation, UpnpOperation operation, @Nullable String errorMsg) {
                runOnUiThread(() -> ToastUtils.show("操作失败"));
            }
        });
    }

    @Override
    public void onVolumeStep(int delta) {
        // Steps are dropped until the first volume read answers.
        if (volume < 0) {
            return;
        }
        // Clamped to 0..100: 95 + 10 gives 100, and 5 - 10 gives 0.
        volume = Math.max(0, Math.min(100, volume + delta));
        player.setVolume(volume, new UpnpActionListener() {
        });
    }

    @Override
    public void onExitClick() {
        player.stop(new UpnpActionListener() {
        });
        // Released after the stop request is sent. Clearing player keeps the polling task from
        // reaching it.
        DlnaManager.getInstance().releasePlayer(player);
        player = null;
        finish();
    }
}
