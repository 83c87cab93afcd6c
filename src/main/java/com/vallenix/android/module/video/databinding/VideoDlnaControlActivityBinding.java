/*
 * Binds the video_dlna_control_activity layout, whose root LinearLayout doubles as the content
 * layout, and exposes a ControlView, a RoundCornerButton, a TextView and a TitleBar found beneath
 * it. inflate builds the tree and delegates to bind, which resolves the four children by id and
 * fails with a NullPointerException naming the first one it cannot find.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.dlna.ControlView;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class VideoDlnaControlActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ControlView controlView;

  @NonNull
  public final RoundCornerButton mediaTitle;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final TitleBar titleBar;

  public VideoDlnaControlActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ControlView controlView,
      @NonNull RoundCornerButton mediaTitle, @NonNull TextView progressMessage,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.controlView = controlView;
    this.mediaTitle = mediaTitle;
    this.progressMessage = progressMessage;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDlnaControlActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDlnaControlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the LinearLayout root; an attachToParent of true
    // then adds it to parent, which must be present.
    View root = inflater.inflate(R.layout.video_dlna_control_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDlnaControlActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root itself instead of looked up, so it can never be missing; the cast runs
      // before any lookup, so a root that is not a LinearLayout fails with a ClassCastException
      // even when every child exists.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.control_view;
      ControlView controlView = rootView.findViewById(id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.media_title;
      RoundCornerButton mediaTitle = rootView.findViewById(id);
      if (mediaTitle == null) {
        break missingId;
      }

      id = R.id.progress_message;
      TextView progressMessage = rootView.findViewById(id);
      if (progressMessage == null) {
        break missingId;
      }

      // The title bar is checked last, so it is reported only when the control view, media title
      // and progress message were all found.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new VideoDlnaControlActivityBinding((LinearLayout) rootView, contentLayout, controlView,
          mediaTitle, progressMessage, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
