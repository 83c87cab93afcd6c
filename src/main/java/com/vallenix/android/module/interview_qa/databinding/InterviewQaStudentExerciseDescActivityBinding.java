/*
 * Connects the three views of the exercise description screen layout to typed fields. Callers
 * inflate the layout or call bind on an existing tree. bind looks up each view by id and throws a
 * NullPointerException naming the first id that is absent.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class InterviewQaStudentExerciseDescActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView exerciseDesc;

  @NonNull
  public final RoundCornerButton exerciseStart;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the resolved views as given, without checking them.
   */
  public InterviewQaStudentExerciseDescActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exerciseDesc, @NonNull RoundCornerButton exerciseStart,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.exerciseDesc = exerciseDesc;
    this.exerciseStart = exerciseStart;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewQaStudentExerciseDescActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewQaStudentExerciseDescActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout root; a true attachToParent requires a non-null
    // parent on the next lines.
    View root = inflater.inflate(R.layout.interview_qa_student_exercise_desc_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewQaStudentExerciseDescActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Order matters only for the error: exercise_desc is reported before exercise_start or
      // title_bar if several are missing.
      id = R.id.exercise_desc;
      TextView exerciseDesc = rootView.findViewById(id);
      if (exerciseDesc == null) {
        break missingId;
      }

      id = R.id.exercise_start;
      RoundCornerButton exerciseStart = rootView.findViewById(id);
      if (exerciseStart == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new InterviewQaStudentExerciseDescActivityBinding((ConstraintLayout) rootView,
          exerciseDesc, exerciseStart, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
