/*
 * Binds layout studyroom_image_pager_item: a ConstraintLayout root holding a
 * SelectableRoundedImageView, a ProgressBar and an FbVideoPlayerView. inflate creates the tree and
 * defers to bind, which looks up the three children in that order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.studyroom.R;
import com.vallenix.android.videoplayer.FbVideoPlayerView;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class StudyroomImagePagerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SelectableRoundedImageView image;

  @NonNull
  public final ProgressBar loading;

  /**
   * Typed as FbVideoPlayerView, so bind's cast fails with ClassCastException if another view class
   * carries the video id.
   */
  @NonNull
  public final FbVideoPlayerView video;

  public StudyroomImagePagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableRoundedImageView image, @NonNull ProgressBar loading,
      @NonNull FbVideoPlayerView video) {
    this.rootView = rootView;
    this.image = image;
    this.loading = loading;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyroomImagePagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyroomImagePagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the item root for bind; attachment then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.studyroom_image_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyroomImagePagerItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; if image and loading resolve but video is absent, the
    // break leaves id at R.id.video.
    missingId: {
      id = R.id.image;
      SelectableRoundedImageView image = (SelectableRoundedImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.video;
      FbVideoPlayerView video = (FbVideoPlayerView) rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // All three children exist here; the root must be a ConstraintLayout or the cast throws.
      return new StudyroomImagePagerItemBinding((ConstraintLayout) rootView, image, loading, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
