/*
 * Uses the same binding pattern as the landscape controller for the six portrait controller views.
 * The constructor fills the target's fields from the source view, and unbind sets them and the
 * stored target to null, throwing if it is called twice.
 */
package com.vallenix.android.module.vip.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;

import butterknife.internal.Utils;

public class VipVideoView$PortControlView_ViewBinding implements Unbinder {
  public VipVideoView.PortControlView target;

  @UiThread
  public VipVideoView$PortControlView_ViewBinding(VipVideoView.PortControlView target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the portrait layout
    // must define all six ids, including video_port_speed for the speed label.
    target.videoPortPlay = Utils.findRequiredViewAsType(source, R.id.video_port_play, "field 'videoPortPlay'", ImageView.class);
    target.videoPortTimeCurr = Utils.findRequiredViewAsType(source, R.id.video_port_time_curr, "field 'videoPortTimeCurr'", TextView.class);
    target.videoPortProgressBar = Utils.findRequiredViewAsType(source, R.id.video_port_progress_bar, "field 'videoPortProgressBar'", SeekBar.class);
    target.videoPortTimeTotal = Utils.findRequiredViewAsType(source, R.id.video_port_time_total, "field 'videoPortTimeTotal'", TextView.class);
    target.videoFullScreen = Utils.findRequiredViewAsType(source, R.id.video_full_screen, "field 'videoFullScreen'", ImageView.class);
    target.speedView = Utils.findRequiredViewAsType(source, R.id.video_port_speed, "field 'speedView'", TextView.class);
  }

  @Override
  public void unbind() {
    VipVideoView.PortControlView target = this.target;
    // A null target means unbind has already run.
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
