/*
 * A ButterKnife view binding for DefaultVideoPlayerView. ButterKnife.bind locates it by the target
 * class name plus "_ViewBinding". The constructor looks up each required child by id under the
 * given root and assigns it, cast to the field type, into the target's fields. unbind nulls those
 * fields and clears the target, so each binding can be released only once.
 */
package com.vallenix.android.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.videoplayer.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.opensource.svgaplayer.SVGAImageView;

import butterknife.internal.Utils;

public class DefaultVideoPlayerView_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the binding as released.
     */
    public DefaultVideoPlayerView target;

    @UiThread
    public DefaultVideoPlayerView_ViewBinding(DefaultVideoPlayerView target, View view) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and
        // the quoted field name appears in that error.
        target.playerView = Utils.findRequiredViewAsType(view, R.id.video, "field 'playerView'", PlayerView.class);
        target.loadingView = Utils.findRequiredViewAsType(view, R.id.video_loading, "field 'loadingView'", SVGAImageView.class);
        target.coverView = Utils.findRequiredViewAsType(view, R.id.video_cover, "field 'coverView'", ImageView.class);
        target.playBtn = Utils.findRequiredViewAsType(view, R.id.video_bar_play, "field 'playBtn'", ImageView.class);
        target.timeCurrView = Utils.findRequiredViewAsType(view, R.id.video_bar_time_curr, "field 'timeCurrView'", TextView.class);
        target.timeTotalView = Utils.findRequiredViewAsType(view, R.id.video_bar_time_total, "field 'timeTotalView'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.video_bar_progress, "field 'progressBar'", SeekBar.class);
        target.fullscreenView = Utils.findRequiredViewAsType(view, R.id.video_bar_fullscreen, "field 'fullscreenView'", ImageView.class);
        target.speedView = Utils.findRequiredViewAsType(view, R.id.video_speed, "field 'speedView'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(view, R.id.video_title, "field 'titleView'", TextView.class);
        target.backView = Utils.findRequiredViewAsType(view, R.id.video_back, "field 'backView'", ImageView.class);
        target.topBar = Utils.findRequiredViewAsType(view, R.id.video_bar_top, "field 'topBar'", ViewGroup.class);
        target.bottomBar = Utils.findRequiredViewAsType(view, R.id.video_bar_bottom, "field 'bottomBar'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        DefaultVideoPlayerView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so the binding is marked released
        // from this point on.
        this.target = null;

        target.playerView = null;
        target.loadingView = null;
        target.coverView = null;
        target.playBtn = null;
        target.timeCurrView = null;
        target.timeTotalView = null;
        target.progressBar = null;
        target.fullscreenView = null;
        target.speedView = null;
        target.titleView = null;
        target.backView = null;
        target.topBar = null;
        target.bottomBar = null;
    }
}
