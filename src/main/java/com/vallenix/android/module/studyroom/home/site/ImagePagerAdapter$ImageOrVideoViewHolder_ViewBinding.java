/*
 * Finds the video player, image and loading views inside one pager item's root by resource id and
 * assigns them to the holder's public fields. Each lookup fails with the quoted field name if the
 * view is missing, and the two typed lookups also fail if the view has the wrong class.
 */
package com.vallenix.android.module.studyroom.home.site;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.studyroom.R;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import butterknife.internal.Utils;

public class ImagePagerAdapter$ImageOrVideoViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public ImagePagerAdapter$ImageOrVideoViewHolder_ViewBinding(
      ImagePagerAdapter.ImageOrVideoViewHolder target, View source) {
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", FbVideoPlayerView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
  }

  /**
   * Nothing is cleared here, so the holder keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
