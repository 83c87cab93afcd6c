/*
 * Wraps an existing view that contains a volume change container, a volume icon and a progress
 * bar. Only bind is offered, so the caller must supply a view that is already inflated. bind finds
 * each child by id and either returns all three or throws naming the first missing id.
 */
package com.vallenix.android.module.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class VideoVolumeViewBinding implements ViewBinding {
  /**
   * Typed as a plain View, so any root class is accepted and bind performs no cast on it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout changeContainer;

  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final ProgressBar volumeProgress;

  public VideoVolumeViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout changeContainer, @NonNull ImageView volumeIcon,
      @NonNull ProgressBar volumeProgress) {
    this.rootView = rootView;
    this.changeContainer = changeContainer;
    this.volumeIcon = volumeIcon;
    this.volumeProgress = volumeProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoVolumeViewBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.video_volume_change_container;
      ConstraintLayout changeContainer = rootView.findViewById(id);
      if (changeContainer == null) {
        break missingId;
      }

      id = R.id.video_volume_icon;
      ImageView volumeIcon = rootView.findViewById(id);
      if (volumeIcon == null) {
        break missingId;
      }

      id = R.id.video_volume_progress;
      ProgressBar volumeProgress = rootView.findViewById(id);
      if (volumeProgress == null) {
        break missingId;
      }

      // rootView goes in without a cast, so the root itself can never cause a ClassCastException.
      return new VideoVolumeViewBinding(rootView, changeContainer, volumeIcon, volumeProgress);
    }
    // getResourceName expands the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
