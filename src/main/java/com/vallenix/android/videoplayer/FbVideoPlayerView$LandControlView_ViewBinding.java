/*
 * Fills the widget fields of a LandControlView from its inflated landscape layout and clears them
 * again on unbind. The constructor looks up each id in the source view with ButterKnife's
 * required-view helper, which fails at construction when an id is absent or the view has another
 * type, so the controller layout must hold all nine views. unbind can succeed only once, and it
 * drops every field reference so the controller no longer points at its widgets.
 */
package com.vallenix.android.videoplayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class FbVideoPlayerView$LandControlView_ViewBinding implements Unbinder {
  /**
   * Holds the controller until unbind; a null here marks the binding as already cleared.
   */
  public FbVideoPlayerView.LandControlView target;

  @UiThread
  public FbVideoPlayerView$LandControlView_ViewBinding(FbVideoPlayerView.LandControlView target,
      View source) {
    this.target = target;

    // The quoted field description is only used in the failure message when this lookup finds no
    // matching view.
    target.videoLandBarTopBg = Utils.findRequiredViewAsType(source, R.id.video_land_bar_top_bg, "field 'videoLandBarTopBg'", ImageView.class);
    target.videoLandBarBack = Utils.findRequiredViewAsType(source, R.id.video_land_bar_back, "field 'videoLandBarBack'", ImageView.class);
    target.videoLandBarTitle = Utils.findRequiredViewAsType(source, R.id.video_land_bar_title, "field 'videoLandBarTitle'", TextView.class);
    target.videoLandBarPlay = Utils.findRequiredViewAsType(source, R.id.video_land_bar_play, "field 'videoLandBarPlay'", ImageView.class);
    target.videoLandBarTimeCurr = Utils.findRequiredViewAsType(source, R.id.video_land_bar_time_curr, "field 'videoLandBarTimeCurr'", TextView.class);
    target.videoLandBarProgress = Utils.findRequiredViewAsType(source, R.id.video_land_bar_progress, "field 'videoLandBarProgress'", SeekBar.class);
    target.videoLandBarTimeTotal = Utils.findRequiredViewAsType(source, R.id.video_land_bar_time_total, "field 'videoLandBarTimeTotal'", TextView.class);
    target.videoLandBarDisFullScreen = Utils.findRequiredViewAsType(source, R.id.video_land_bar_dis_full_screen, "field 'videoLandBarDisFullScreen'", ImageView.class);
    target.speedView = Utils.findRequiredViewAsType(source, R.id.video_land_speed, "field 'speedView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FbVideoPlayerView.LandControlView target = this.target;
    // Because target is nulled before the fields, a second unbind reaches this check and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoLandBarTopBg = null;
    target.videoLandBarBack = null;
    target.videoLandBarTitle = null;
    target.videoLandBarPlay = null;
    target.videoLandBarTimeCurr = null;
    target.videoLandBarProgress = null;
    target.videoLandBarTimeTotal = null;
    target.videoLandBarDisFullScreen = null;
    target.speedView = null;
  }
}
