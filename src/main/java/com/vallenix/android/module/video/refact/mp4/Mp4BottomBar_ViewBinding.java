/*
 * ButterKnife view binding for Mp4BottomBar: ButterKnife.bind finds this class by the target's
 * class name plus _ViewBinding and runs its constructor, which looks up each bound view by id in
 * the given root.
 */
package com.vallenix.android.module.video.refact.mp4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.view.seek_bar.TickSeekBar;

import butterknife.internal.Utils;

public class Mp4BottomBar_ViewBinding implements Unbinder {
    @UiThread
    public Mp4BottomBar_ViewBinding(Mp4BottomBar fragment, View source) {
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the requested type, and names the field in the message.
        fragment.playView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_play, "field 'playView'", ImageView.class);
        fragment.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar_seek_bar, "field 'progressSeekBar'", TickSeekBar.class);
        fragment.progressTextView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_progress_text, "field 'progressTextView'", TextView.class);
        fragment.speedView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_speed, "field 'speedView'", TextView.class);
        fragment.qualityView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_quality, "field 'qualityView'", TextView.class);
        fragment.orientationView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_orientation_switch, "field 'orientationView'", ImageView.class);
    }

    /**
     * Does nothing, so the bar keeps its view references after unbind.
     */
    @Override
    public void unbind() {

    }
}
