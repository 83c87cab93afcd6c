/*
 * Fills each of the six view fields of an OfflineBottomBar from the given source view by id,
 * casting each view to its field's type.
 */
package com.vallenix.android.module.zixi.gridroom.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;

import butterknife.internal.Utils;

public class OfflineBottomBar_ViewBinding implements Unbinder {
    @UiThread
    public OfflineBottomBar_ViewBinding(OfflineBottomBar target, View source) {
        // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the
        // id is absent from source, so the layout must contain every one of these ids.
        target.playView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_play, "field 'playView'",
                ImageView.class);
        target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar_seek_bar,
                "field 'progressSeekBar'", SeekBar.class);
        target.progressTextView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_progress_text,
                "field 'progressTextView'", TextView.class);
        target.speedView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_speed, "field 'speedView'",
                TextView.class);
        // The orientation and full-screen switches are bound even though OfflineBottomBar hides
        // them right after binding.
        target.orientationSwitchView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_orientation_switch,
                "field 'orientationSwitchView'", ImageView.class);
        target.fullScreenSwitchView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_full_screen_switch,
                "field 'fullScreenSwitchView'", ImageView.class);
    }

    @Override
    public void unbind() {

    }
}
