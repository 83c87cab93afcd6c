/*
 * Binds the video_keynote_view layout, a ConstraintLayout holding an ImageView and a StrokeView,
 * and keeps both in final fields. inflate creates the view tree and passes its root to bind, which
 * looks up the image first and the stroke second and throws a NullPointerException naming the
 * first of them it fails to find.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.view.StrokeView;

import androidx.viewbinding.ViewBinding;

public final class VideoKeynoteViewBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final StrokeView strokeView;

  public VideoKeynoteViewBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull StrokeView strokeView) {
    this.rootView = rootView;
    this.image = image;
    this.strokeView = strokeView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoKeynoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoKeynoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left off so the inflated ConstraintLayout is returned; when attachToParent is true
    // it is added to a parent that must then be non-null.
    View root = inflater.inflate(R.layout.video_keynote_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoKeynoteViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.stroke;
      StrokeView strokeView = rootView.findViewById(id);
      if (strokeView == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root of another type fails with a
      // ClassCastException only once the image and stroke views are found.
      return new VideoKeynoteViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, image, strokeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
