/*
 * Binds the ke_teacher_desc_fragment layout, whose root is a ScrollView, to typed fields for an
 * audition video area and text views. inflate loads the layout, optionally attaches it to a
 * parent, and passes it to bind. bind resolves nine children in a fixed order and constructs the
 * object only if all are found. Code that already holds the inflated view can call bind directly
 * and gets the same checks.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import androidx.viewbinding.ViewBinding;

public final class KeTeacherDescFragmentBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView auditionIcon;

  @NonNull
  public final ConstraintLayout auditionVideoContainer;

  @NonNull
  public final TextView episodeName;

  @NonNull
  public final RoundCornerButton episodeTeacherName;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView teacherDesc;

  /**
   * Typed as plain View, so a view of any class carrying the video_bg id passes its lookup.
   */
  @NonNull
  public final View videoBg;

  /**
   * A ConstraintLayout Group is itself a View subclass with its own id, so findViewById finds it
   * like the other children.
   */
  @NonNull
  public final Group videoDecoViews;

  @NonNull
  public final FbVideoPlayerView videoPlayerView;

  public KeTeacherDescFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ImageView auditionIcon, @NonNull ConstraintLayout auditionVideoContainer,
      @NonNull TextView episodeName, @NonNull RoundCornerButton episodeTeacherName,
      @NonNull ImageView playIcon, @NonNull TextView teacherDesc, @NonNull View videoBg,
      @NonNull Group videoDecoViews, @NonNull FbVideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.auditionIcon = auditionIcon;
    this.auditionVideoContainer = auditionVideoContainer;
    this.episodeName = episodeName;
    this.episodeTeacherName = episodeTeacherName;
    this.playIcon = playIcon;
    this.teacherDesc = teacherDesc;
    this.videoBg = videoBg;
    this.videoDecoViews = videoDecoViews;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeTeacherDescFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the ScrollView carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeTeacherDescFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here only shapes the root's layout params; attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.ke_teacher_desc_fragment, parent, false);
    // attachToParent true with a null parent is not allowed, because addView is then called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeTeacherDescFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in the exception below.
    int id;
    missingId: {
      // Lookups stop at the first null, so if audition_icon and video_player_view are both
      // missing, only audition_icon is reported.
      id = R.id.audition_icon;
      ImageView auditionIcon = rootView.findViewById(id);
      if (auditionIcon == null) {
        break missingId;
      }

      id = R.id.audition_video_container;
      ConstraintLayout auditionVideoContainer = rootView.findViewById(id);
      if (auditionVideoContainer == null) {
        break missingId;
      }

      id = R.id.episode_name;
      TextView episodeName = rootView.findViewById(id);
      if (episodeName == null) {
        break missingId;
      }

      id = R.id.episode_teacher_name;
      RoundCornerButton episodeTeacherName = rootView.findViewById(id);
      if (episodeTeacherName == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.teacher_desc;
      TextView teacherDesc = rootView.findViewById(id);
      if (teacherDesc == null) {
        break missingId;
      }

      id = R.id.video_bg;
      View videoBg = rootView.findViewById(id);
      if (videoBg == null) {
        break missingId;
      }

      id = R.id.video_deco_views;
      // If the view with this id is not a Group, the assignment throws ClassCastException instead
      // of taking the null branch.
      Group videoDecoViews = rootView.findViewById(id);
      if (videoDecoViews == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      FbVideoPlayerView videoPlayerView = rootView.findViewById(id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // The ScrollView cast comes last, after all nine lookups, so a root of another type throws
      // ClassCastException here, not the NPE below.
      return new KeTeacherDescFragmentBinding((ScrollView) rootView, auditionIcon,
          auditionVideoContainer, episodeName, episodeTeacherName, playIcon, teacherDesc, videoBg,
          videoDecoViews, videoPlayerView);
    }
    // id holds the id whose lookup failed, and getResourceName renders it as package:id/name text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
