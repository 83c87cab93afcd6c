/*
 * Butter Knife binder that assigns PreviewActivity's single view field, the background video
 * player, from the layout as a required view. On unbind it clears the field and detaches the
 * activity.
 */
package com.vallenix.android.module.interview_qa.student.exercise;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.videoplayer.FbVideoView;

import butterknife.internal.Utils;

public class PreviewActivity_ViewBinding implements Unbinder {
  public PreviewActivity target;

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target, View view) {
    this.target = target;

    target.bgVideoView = Utils.findRequiredViewAsType(view, R.id.bg_video, "field 'bgVideoView'", FbVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewActivity target = this.target;
    // Calling unbind a second time throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgVideoView = null;
  }
}
