/*
 * Fills the six widget fields of a PortControlView from its inflated portrait layout and clears
 * them on unbind. Each lookup uses ButterKnife's required-view helper, so a missing id or a view
 * of the wrong type fails when the binding is constructed. unbind can succeed only once per
 * binding.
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

public class FbVideoPlayerView$PortControlView_ViewBinding implements Unbinder {
  public FbVideoPlayerView.PortControlView target;

  @UiThread
  public FbVideoPlayerView$PortControlView_ViewBinding(FbVideoPlayerView.PortControlView target,
      View source) {
    this.target = target;

    target.videoPortPlay = Utils.findRequiredViewAsType(source, R.id.video_port_play, "field 'videoPortPlay'", ImageView.class);
    target.videoPortTimeCurr = Utils.findRequiredViewAsType(source, R.id.video_port_time_curr, "field 'videoPortTimeCurr'", TextView.class);
    target.videoPortProgressBar = Utils.findRequiredViewAsType(source, R.id.video_port_progress_bar, "field 'videoPortProgressBar'", SeekBar.class);
    target.videoPortTimeTotal = Utils.findRequiredViewAsType(source, R.id.video_port_time_total, "field 'videoPortTimeTotal'", TextView.class);
    target.videoFullScreen = Utils.findRequiredViewAsType(source, R.id.video_full_screen, "field 'videoFullScreen'", ImageView.class);
    // The portrait speed label comes from the id video_port_speed but lands in a field named
    // speedView, the same name the landscape controller uses for its own label.
    target.speedView = Utils.findRequiredViewAsType(source, R.id.video_port_speed, "field 'speedView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FbVideoPlayerView.PortControlView target = this.target;
    // target is cleared before the fields, so a repeated call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPortPlay = null;
    target.videoPortTimeCurr = null;
    target.videoPortProgressBar = null;
    target.videoPortTimeTotal = null;
    target.videoFullScreen = null;
    target.speedView = null;
  }
}
