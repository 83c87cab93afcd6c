/*
 * Copies six views from an inflated bottom-bar layout into the public fields of an
 * OfflineActivity.OfflineBottomBar, looking each one up by its resource id and checking it against
 * the expected widget type. All the work happens in the constructor, and unbind does nothing.
 */
package com.vallenix.android.module.interview_jams.interview;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;

import butterknife.internal.Utils;

public class OfflineActivity$OfflineBottomBar_ViewBinding implements Unbinder {
    @UiThread
    public OfflineActivity$OfflineBottomBar_ViewBinding(OfflineActivity.OfflineBottomBar target, View source) {
        target.playView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_play, "field 'playView'", ImageView.class);
        target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar_seek_bar, "field 'progressSeekBar'",
                SeekBar.class);
        target.progressTextView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_progress_text, "field 'progressTextView'",
                TextView.class);
        target.speedView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_speed, "field 'speedView'", TextView.class);
        target.orientationSwitchView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_orientation_switch,
                "field 'orientationSwitchView'", ImageView.class);
        target.fullScreenSwitchView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_full_screen_switch,
                "field 'fullScreenSwitchView'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
