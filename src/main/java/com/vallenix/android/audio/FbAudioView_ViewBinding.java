/*
 * Assigns FbAudioView's seek bar and two time labels from the views found by id under source,
 * failing when one is missing or has another type, and nulls them in unbind, which may run only
 * once.
 */
package com.vallenix.android.audio;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.videoplayer.R;

import butterknife.internal.Utils;

public class FbAudioView_ViewBinding implements Unbinder {
    public FbAudioView target;

    @UiThread
    public FbAudioView_ViewBinding(FbAudioView target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.fb_audio_progress, "field 'progressBar'", SeekBar.class);
        target.playTimeView = Utils.findRequiredViewAsType(source, R.id.fb_audio_time_curr, "field 'playTimeView'", TextView.class);
        target.totalTimeView = Utils.findRequiredViewAsType(source, R.id.fb_audio_time_total, "field 'totalTimeView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FbAudioView target = this.target;
        // target is cleared first so a second unbind throws instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.playTimeView = null;
        target.totalTimeView = null;
    }
}
