/*
 * Assigns the six views of the player layout to FbVideoPlayerView's fields and nulls them on
 * unbind. Five lookups also check the view type; loadingView is declared as a plain View, so it is
 * fetched without one. A missing id fails during construction, which happens inside the
 * ButterKnife.bind call in the player's initView, right after inflation, and calling unbind twice
 * throws.
 */
package com.vallenix.android.videoplayer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class FbVideoPlayerView_ViewBinding implements Unbinder {
  public FbVideoPlayerView target;

  @UiThread
  public FbVideoPlayerView_ViewBinding(FbVideoPlayerView target, View source) {
    this.target = target;

    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", ViewGroup.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", FbDefaultVideoView.class);
    target.controllerContainer = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'controllerContainer'", RelativeLayout.class);
    target.playBigView = Utils.findRequiredViewAsType(source, R.id.video_play_big, "field 'playBigView'", ImageView.class);
    target.coverView = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'coverView'", ImageView.class);
    // No type argument is passed, because loadingView is declared as View and any view with this
    // id fits.
    target.loadingView = Utils.findRequiredView(source, R.id.video_loading, "field 'loadingView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FbVideoPlayerView target = this.target;
    // target is cleared before the fields, so a second unbind arrives here with null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoContainer = null;
    target.videoView = null;
    target.controllerContainer = null;
    target.playBigView = null;
    target.coverView = null;
    target.loadingView = null;
  }
}
