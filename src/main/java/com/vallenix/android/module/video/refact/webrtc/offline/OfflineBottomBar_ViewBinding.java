/*
 * Assigns OfflineBottomBar's seven view fields from children of the inflated layout, looked up by
 * id. ButterKnife.bind in OfflineBottomBar's constructor finds this class by its name and runs
 * this constructor.
 */
package com.vallenix.android.module.video.refact.webrtc.offline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.view.seek_bar.TickSeekBar;

import butterknife.internal.Utils;

public class OfflineBottomBar_ViewBinding implements Unbinder {

    @UiThread
    public OfflineBottomBar_ViewBinding(OfflineBottomBar target, View source) {
        // Each lookup throws, naming the field, if the id is absent from source or the view has
        // the wrong type.
        target.playView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_play, "field 'playView'", ImageView.class);
        target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar_seek_bar, "field 'progressSeekBar'", TickSeekBar.class);
        target.progressTextView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_progress_text, "field 'progressTextView'", TextView.class);
        target.speedView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_speed, "field 'speedView'", TextView.class);
        target.videoSwitchView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_video_switch, "field 'videoSwitchView'", ImageView.class);
        target.orientationSwitchView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_orientation_switch, "field 'orientationSwitchView'", ImageView.class);
        target.fullScreenSwitchView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_full_screen_switch, "field 'fullScreenSwitchView'", ImageView.class);
    }

    /**
     * Empty, so the bound fields keep their view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
