/*
 * Looks up the video screen's cover image, progress label and player view by id, checks their
 * types and assigns them to the activity's fields, while unbind sets them back to null.
 */
package com.vallenix.android.im.chat.subpage.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.im.R;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import butterknife.internal.Utils;

public class IMVideoActivity_ViewBinding implements Unbinder {
  public IMVideoActivity target;

  @UiThread
  public IMVideoActivity_ViewBinding(IMVideoActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is absent or the view has a
    // different type.
    target.coverView = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverView'", ImageView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoView'", FbVideoPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMVideoActivity target = this.target;
    // The target reference is cleared on the first call, so a repeated unbind throws rather than
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverView = null;
    target.progressView = null;
    target.videoView = null;
  }
}
