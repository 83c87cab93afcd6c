/*
 * Wraps a view tree that already exists, finding six ImageView controls beneath a given root and
 * keeping them in final fields for callers. It offers only bind, with no inflate overloads, so the
 * caller must have inflated or received the root first. bind checks ids in order and throws a
 * NullPointerException naming the first absent one.
 */
package com.vallenix.android.module.video.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class VideoDlnaControlViewBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind accepts a root of any type and never casts it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView pad;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView playBackward;

  @NonNull
  public final ImageView playForward;

  @NonNull
  public final ImageView volumeDown;

  @NonNull
  public final ImageView volumeUp;

  public VideoDlnaControlViewBinding(@NonNull View rootView, @NonNull ImageView pad,
      @NonNull ImageView play, @NonNull ImageView playBackward, @NonNull ImageView playForward,
      @NonNull ImageView volumeDown, @NonNull ImageView volumeUp) {
    this.rootView = rootView;
    this.pad = pad;
    this.play = play;
    this.playBackward = playBackward;
    this.playForward = playForward;
    this.volumeDown = volumeDown;
    this.volumeUp = volumeUp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDlnaControlViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error only: with pad present but play and volume_up both absent, the
      // message names play.
      id = R.id.pad;
      ImageView pad = rootView.findViewById(id);
      if (pad == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_backward;
      ImageView playBackward = rootView.findViewById(id);
      if (playBackward == null) {
        break missingId;
      }

      id = R.id.play_forward;
      ImageView playForward = rootView.findViewById(id);
      if (playForward == null) {
        break missingId;
      }

      id = R.id.volume_down;
      ImageView volumeDown = rootView.findViewById(id);
      if (volumeDown == null) {
        break missingId;
      }

      id = R.id.volume_up;
      ImageView volumeUp = rootView.findViewById(id);
      if (volumeUp == null) {
        break missingId;
      }

      // Each of the six ImageViews has passed its null check by this point, so every field of the
      // binding is non-null, matching the annotations.
      return new VideoDlnaControlViewBinding(rootView, pad, play, playBackward, playForward,
          volumeDown, volumeUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
