/*
 * Binds the video_dlna_mask_view layout, a ConstraintLayout holding an ImageView mask and a
 * RoundCornerButton, and exposes the root a second time as contentLayout. inflate creates the tree
 * and calls bind, which looks up the two children and throws a NullPointerException naming the
 * first missing id.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class VideoDlnaMaskViewBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final ImageView dlnaMask;

  /**
   * The imported ConstraintLayout and the fully qualified name used elsewhere in the class are the
   * same type; this field holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundCornerButton exitDlnaButton;

  public VideoDlnaMaskViewBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull ImageView dlnaMask, @NonNull ConstraintLayout contentLayout,
      @NonNull RoundCornerButton exitDlnaButton) {
    this.rootView = rootView;
    this.dlnaMask = dlnaMask;
    this.contentLayout = contentLayout;
    this.exitDlnaButton = exitDlnaButton;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDlnaMaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDlnaMaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflated ConstraintLayout as the return value for bind; a true
    // attachToParent then adds it to parent, which has to be supplied.
    View root = inflater.inflate(R.layout.video_dlna_mask_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDlnaMaskViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.video_dlna_mask;
      ImageView dlnaMask = rootView.findViewById(id);
      if (dlnaMask == null) {
        break missingId;
      }

      // The cast sits after the mask lookup, so a missing mask is reported as a missing view
      // before a root of the wrong type can cause a ClassCastException here.
      androidx.constraintlayout.widget.ConstraintLayout contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.video_exit_dlna;
      RoundCornerButton exitDlnaButton = rootView.findViewById(id);
      if (exitDlnaButton == null) {
        break missingId;
      }

      return new VideoDlnaMaskViewBinding(
          (androidx.constraintlayout.widget.ConstraintLayout) rootView, dlnaMask, contentLayout,
          exitDlnaButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
