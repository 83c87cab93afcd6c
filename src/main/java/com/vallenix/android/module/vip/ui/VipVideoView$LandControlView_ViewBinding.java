/*
 * Finds the nine landscape controller views inside a source view and stores each one in the
 * matching public field of the target LandControlView. unbind then sets those fields and the
 * stored target back to null. Construction has to come before unbind, and unbind can run only
 * once.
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

public class VipVideoView$LandControlView_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until unbind, which treats null here as a sign that it
   * has already been called.
   */
  public VipVideoView.LandControlView target;

  @UiThread
  public VipVideoView$LandControlView_ViewBinding(VipVideoView.LandControlView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not in source or the view is
    // not the given class, so the landscape layout must contain all nine ids.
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
  public void unbind() {
    VipVideoView.LandControlView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so the binding drops its reference at once while the
    // local copy is still used for the resets below.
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
