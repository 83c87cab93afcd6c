/*
 * Wraps the views of the video_view_new layout: an SVGA loading animation, a not-open icon and the
 * SurfaceView, under a ConstraintLayout root. inflate builds the layout and passes the root to
 * bind. bind looks up each child by id once and either returns all of them or throws naming the
 * first absent id.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class VideoViewNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView loadingView;

  @NonNull
  public final ImageView notOpenIcon;

  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Keeps the views exactly as passed; only bind checks that each one was found before calling
   * this.
   */
  public VideoViewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView loadingView, @NonNull ImageView notOpenIcon,
      @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.notOpenIcon = notOpenIcon;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params without attaching
    // the view. Attachment happens below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.video_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewNewBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.video_view_loading;
      SVGAImageView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.video_view_not_open;
      ImageView notOpenIcon = rootView.findViewById(id);
      if (notOpenIcon == null) {
        break missingId;
      }

      // Checked last, so a missing surface is reported only once the loading view and the not-open
      // view exist.
      id = R.id.video_view_surface;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root fails with
      // ClassCastException.
      return new VideoViewNewBinding((ConstraintLayout) rootView, loadingView, notOpenIcon,
          surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
