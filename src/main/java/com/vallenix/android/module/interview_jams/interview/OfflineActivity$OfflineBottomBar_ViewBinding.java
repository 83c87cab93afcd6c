package com.vallenix.android.module.interview_jams.interview;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;

import unnamed.ViewFinder;

/**
 * Finds each bottom-bar view by id in source and assigns it to the target field. A missing view or
 * a wrong type fails when the views are bound.
 */
public class OfflineActivity$OfflineBottomBar_ViewBinding implements Unbinder {
    @UiThread
    public OfflineActivity$OfflineBottomBar_ViewBinding(OfflineActivity.OfflineBottomBar target, View source) {
        target.playView = ViewFinder.findViewAsType(source, R.id.bottom_bar_play, "field 'playView'", ImageView.class);
        target.progressSeekBar = ViewFinder.findViewAsType(source, R.id.bottom_bar_seek_bar, "field 'progressSeekBar'",
                SeekBar.class);
        target.progressTextView = ViewFinder.findViewAsType(source, R.id.bottom_bar_progress_text, "field 'progressTextView'",
                TextView.class);
        target.speedView = ViewFinder.findViewAsType(source, R.id.bottom_bar_speed, "field 'speedView'", TextView.class);
        target.orientationSwitchView = ViewFinder.findViewAsType(source, R.id.bottom_bar_orientation_switch,
                "field 'orientationSwitchView'", ImageView.class);
        target.fullScreenSwitchView = ViewFinder.findViewAsType(source, R.id.bottom_bar_full_screen_switch,
                "field 'fullScreenSwitchView'", ImageView.class);
    }

    /**
     * Nothing happens on unbind: the fields keep their view references.
     */
    @Override
    public void unbind() {
    }
}
