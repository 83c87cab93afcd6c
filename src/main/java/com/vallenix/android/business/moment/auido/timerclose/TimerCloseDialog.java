/*
 * Shows a single-choice dialog that preselects the player's current timer mode and writes the
 * chosen index back as the new mode.
 */
package com.vallenix.android.business.moment.auido.timerclose;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.vallenix.android.business.moment.auido.AudioRepeatPlayManager;

/**
 * Picks the sleep timer of the audio player; the item index is the timer mode of
 * AudioRepeatPlayManager (0 off, 1 to 3 minutes, 4 to 6 a number of audios).
 */
public class TimerCloseDialog {
    public static final String[] MODES = {
            "不开启", "15分钟", "30分钟", "60分钟", "播放完当前音频", "播放完2个音频", "播放完3个音频"
    };

    public final Activity activity;

    public TimerCloseDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // Skips showing when there is no activity or it is finishing, since a dialog cannot attach
        // to a window that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        int checked = AudioRepeatPlayManager.getInstance().getTimerMode();
        new AlertDialog.Builder(activity)
                .setTitle("定时关闭")
                .setSingleChoiceItems(MODES, checked, (dialog, which) -> {
                    // The clicked index becomes the mode directly, so the order of `MODES` must
                    // match the manager's mode numbers. For example, tapping 30分钟 at index 2 sets
                    // mode 2.
                    AudioRepeatPlayManager.getInstance().setTimerMode(which);
                    dialog.dismiss();
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
