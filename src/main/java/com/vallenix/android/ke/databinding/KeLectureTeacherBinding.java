/*
 * Holds typed references to the views of the ke_lecture_teacher layout: an avatar image, four text
 * views and a rating bar, all under a ConstraintLayout root. The inflate overloads create that
 * view tree and hand its root to bind. bind looks up each child by ID in a fixed order and builds
 * the holder only when every lookup succeeds; otherwise it throws an exception naming the first
 * missing ID. Callers then read the public final fields, which keep pointing at the same view
 * instances.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.RatingBar;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class KeLectureTeacherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SelectableRoundedImageView teacherAvatar;

  @NonNull
  public final TextView teacherBrief;

  @NonNull
  public final TextView teacherDesc;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView teacherScore;

  @NonNull
  public final RatingBar teacherScoreBar;

  /**
   * Stores the given views without any checks, so a caller that skips bind must supply views that
   * really come from the same layout.
   */
  public KeLectureTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableRoundedImageView teacherAvatar, @NonNull TextView teacherBrief,
      @NonNull TextView teacherDesc, @NonNull TextView teacherName,
      @NonNull TextView teacherScore, @NonNull RatingBar teacherScoreBar) {
    this.rootView = rootView;
    this.teacherAvatar = teacherAvatar;
    this.teacherBrief = teacherBrief;
    this.teacherDesc = teacherDesc;
    this.teacherName = teacherName;
    this.teacherScore = teacherScore;
    this.teacherScoreBar = teacherScoreBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, which the caller attaches to a
    // hierarchy or sets as content.
    return rootView;
  }

  @NonNull
  public static KeLectureTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeLectureTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the return value is
    // the inflated root rather than the parent; parent only supplies layout parameters. If
    // attachToParent is true while parent is null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ke_lecture_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeLectureTeacherBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the error below.
    // That is why id is assigned before each lookup: it must hold the ID that failed.
    missingId: {
      id = R.id.teacher_avatar;
      SelectableRoundedImageView teacherAvatar = rootView.findViewById(id);
      if (teacherAvatar == null) {
        break missingId;
      }

      id = R.id.teacher_brief;
      TextView teacherBrief = rootView.findViewById(id);
      if (teacherBrief == null) {
        break missingId;
      }

      id = R.id.teacher_desc;
      TextView teacherDesc = rootView.findViewById(id);
      if (teacherDesc == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.teacher_score;
      TextView teacherScore = rootView.findViewById(id);
      if (teacherScore == null) {
        break missingId;
      }

      id = R.id.teacher_score_bar;
      RatingBar teacherScoreBar = rootView.findViewById(id);
      if (teacherScoreBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new KeLectureTeacherBinding((ConstraintLayout) rootView, teacherAvatar, teacherBrief,
          teacherDesc, teacherName, teacherScore, teacherScoreBar);
    }
    // getResourceName turns the integer ID back into its package:type/name form, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
