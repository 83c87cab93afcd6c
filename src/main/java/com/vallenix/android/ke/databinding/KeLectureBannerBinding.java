/*
 * Binds the lecture banner layout, a ConstraintLayout root holding one required video player view.
 * inflate builds the views and passes the root to bind. If the player is absent, bind fails with a
 * NullPointerException naming its ID.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import androidx.viewbinding.ViewBinding;

public final class KeLectureBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FbVideoPlayerView player;

  public KeLectureBannerBinding(@NonNull ConstraintLayout root,
      @NonNull FbVideoPlayerView player) {
    this.root = root;
    this.player = player;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static KeLectureBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeLectureBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root. Attaching is done separately
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.ke_lecture_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeLectureBannerBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup guards this block, so a break here always reports R.id.player.
    missingId: {
      id = R.id.player;
      FbVideoPlayerView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      // The root cast happens after the player is found, so a wrong root type shows up as
      // ClassCastException, not as the missing-view message.
      return new KeLectureBannerBinding((ConstraintLayout) rootView, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
