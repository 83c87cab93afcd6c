/*
 * A ButterKnife binding for SimpleVideoPlayerView. The constructor assigns its four required child
 * views by id. unbind nulls them and clears the target, so calling unbind again fails.
 */
package com.vallenix.android.video;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.videoplayer.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.opensource.svgaplayer.SVGAImageView;

import butterknife.internal.Utils;

public class SimpleVideoPlayerView_ViewBinding implements Unbinder {
    public SimpleVideoPlayerView target;


    @UiThread
    public SimpleVideoPlayerView_ViewBinding(SimpleVideoPlayerView target, View view) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has the wrong type.
        target.playerView = Utils.findRequiredViewAsType(view, R.id.simple_player_view, "field 'playerView'", PlayerView.class);
        target.coverView = Utils.findRequiredViewAsType(view, R.id.simple_player_cover, "field 'coverView'", ImageView.class);
        target.loadingView = Utils.findRequiredViewAsType(view, R.id.video_loading, "field 'loadingView'", SVGAImageView.class);
        target.playBtnView = Utils.findRequiredViewAsType(view, R.id.simple_player_play_btn, "field 'playBtnView'", ImageView.class);
    }

    @Override
    public void unbind() {
        SimpleVideoPlayerView target = this.target;
        // Rejects a second unbind once the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playerView = null;
        target.coverView = null;
        target.loadingView = null;
        target.playBtnView = null;
    }
}
