/*
 * Looks up the views of a VipVideoView by id, stores them in its fields, and clears them again on
 * unbind. The constructor fails as soon as one id is missing or has the wrong type, so the layout
 * must contain all ten views. unbind may run only once per binding, and it drops both the target
 * and every field so the views can be released.
 */
package com.vallenix.android.module.vip.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;
import com.vallenix.android.videoplayer.FbDefaultVideoView;

import butterknife.internal.Utils;

/**
 * Binds the play buttons, the member part, the cover, the video and its controller container of
 * VipVideoView by id.
 */
public class VipVideoView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * undone.
   */
  public VipVideoView target;

  @UiThread
  public VipVideoView_ViewBinding(VipVideoView target, View source) {
    this.target = target;

    // The description string names the field in the error that is raised when the view is absent.
    target.playBigView = Utils.findRequiredView(source, R.id.video_play_big, "field 'playBigView'");
    target.vipViewGroup = Utils.findRequiredViewAsType(source, R.id.vip_part, "field 'vipViewGroup'", ViewGroup.class);
    target.vipTipView = Utils.findRequiredViewAsType(source, R.id.vip_tip, "field 'vipTipView'", TextView.class);
    target.vipBuyView = Utils.findRequiredViewAsType(source, R.id.vip_info_btn, "field 'vipBuyView'", TextView.class);
    target.coverView = Utils.findRequiredView(source, R.id.video_cover, "field 'coverView'");
    target.playContainer = Utils.findRequiredView(source, R.id.video_play, "field 'playContainer'");
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", ViewGroup.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", FbDefaultVideoView.class);
    target.controllerContainer = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'controllerContainer'", RelativeLayout.class);
    target.loadingView = Utils.findRequiredView(source, R.id.video_loading, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    VipVideoView target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playBigView = null;
    target.vipViewGroup = null;
    target.vipTipView = null;
    target.vipBuyView = null;
    target.coverView = null;
    target.playContainer = null;
    target.videoContainer = null;
    target.videoView = null;
    target.controllerContainer = null;
    target.loadingView = null;
  }
}
