/*
 * Binds the video_guide_known layout, a ConstraintLayout that must contain one RoundCornerButton
 * with id guide_known; inflate builds the tree and bind stores the button, throwing a
 * NullPointerException with the resource name when it is absent.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class VideoGuideKnownBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final RoundCornerButton guideKnown;

  public VideoGuideKnownBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull RoundCornerButton guideKnown) {
    this.rootView = rootView;
    this.guideKnown = guideKnown;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoGuideKnownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoGuideKnownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root only because attaching is off; attaching to parent is done
    // afterwards when attachToParent is true, with parent then required.
    View root = inflater.inflate(R.layout.video_guide_known, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoGuideKnownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guide_known;
      RoundCornerButton guideKnown = rootView.findViewById(id);
      if (guideKnown == null) {
        break missingId;
      }

      return new VideoGuideKnownBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, guideKnown);
    }
    // Reached only through the break, so id always holds guide_known here; getResourceName expands
    // it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
