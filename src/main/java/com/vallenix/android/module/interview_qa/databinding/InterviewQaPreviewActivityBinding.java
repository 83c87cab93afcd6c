/*
 * Binds the preview screen. It holds a background FbVideoView, a back icon, a seek bar with two
 * time texts, submit and re-exercise texts, and a ConstraintLayout Group named actionsGroup.
 * inflate builds the layout and passes it to bind, which resolves the children in a fixed order
 * and throws with the first absent id's name. Unlike the other children, container is not looked
 * up: it is the root itself, so rootView and container refer to the same object.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.videoplayer.FbVideoView;

import androidx.viewbinding.ViewBinding;

public final class InterviewQaPreviewActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to all the views
   * it references.
   */
  @NonNull
  public final Group actionsGroup;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FbVideoView bgVideo;

  /**
   * Same object as rootView, so a change made through either field affects the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView reExercise;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView timeLeft;

  @NonNull
  public final TextView timeProgress;

  public InterviewQaPreviewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group actionsGroup, @NonNull ImageView back, @NonNull FbVideoView bgVideo,
      @NonNull ConstraintLayout container, @NonNull TextView reExercise, @NonNull SeekBar seekbar,
      @NonNull TextView submit, @NonNull TextView timeLeft, @NonNull TextView timeProgress) {
    this.rootView = rootView;
    this.actionsGroup = actionsGroup;
    this.back = back;
    this.bgVideo = bgVideo;
    this.container = container;
    this.reExercise = reExercise;
    this.seekbar = seekbar;
    this.submit = submit;
    this.timeLeft = timeLeft;
    this.timeProgress = timeProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewQaPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewQaPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added to parent next, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.interview_qa_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewQaPreviewActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actions_group;
      Group actionsGroup = rootView.findViewById(id);
      if (actionsGroup == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg_video;
      FbVideoView bgVideo = rootView.findViewById(id);
      if (bgVideo == null) {
        break missingId;
      }

      // The root is reused as container with no findViewById call, so this step can never reach
      // the missing-id branch; the cast still needs the root to be a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.re_exercise;
      TextView reExercise = rootView.findViewById(id);
      if (reExercise == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.time_left;
      TextView timeLeft = rootView.findViewById(id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.time_progress;
      TextView timeProgress = rootView.findViewById(id);
      if (timeProgress == null) {
        break missingId;
      }

      // The cast at container already required the root to be a ConstraintLayout, so this second
      // cast cannot fail.
      return new InterviewQaPreviewActivityBinding((ConstraintLayout) rootView, actionsGroup, back,
          bgVideo, container, reExercise, seekbar, submit, timeLeft, timeProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because container is never looked up, the message can only name one of the eight ids checked
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
