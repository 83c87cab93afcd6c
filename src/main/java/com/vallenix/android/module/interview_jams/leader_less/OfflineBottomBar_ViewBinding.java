/*
 * Generated-style binding that assigns OfflineBottomBar's four view fields by id from a source
 * view, and clears them again on unbind. Binding fails fast when a required view is missing or has
 * the wrong type.
 */
package com.vallenix.android.module.interview_jams.leader_less;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;

import butterknife.internal.Utils;

public class OfflineBottomBar_ViewBinding implements Unbinder {
    public OfflineBottomBar target;

    @UiThread
    public OfflineBottomBar_ViewBinding(OfflineBottomBar target, View source) {
        this.target = target;

        // The description string is used in the error raised when the id is absent or the view is
        // not an ImageView.
        target.playView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_play, "field 'playView'", ImageView.class);
        target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar_seek_bar, "field 'progressSeekBar'", SeekBar.class);
        target.progressTextView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_progress_text, "field 'progressTextView'", TextView.class);
        target.speedView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_speed, "field 'speedView'", TextView.class);
    }

    @Override
    public void unbind() {
        OfflineBottomBar target = this.target;
        // A second unbind throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playView = null;
        target.progressSeekBar = null;
        target.progressTextView = null;
        target.speedView = null;
    }
}
