/*
 * Binds a submit container: a ConstraintLayout root holding a FrameLayout content area and a
 * submit text view. bind requires both children, looking up the content area first, and otherwise
 * throws with the missing view's name. inflate builds the tree and optionally attaches it before
 * delegating to bind.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.gwy.question.R;
import androidx.viewbinding.ViewBinding;

public final class ExerciseQuestionSubmitContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A FrameLayout slot inside this container, exposed so callers can place their own content in
   * it.
   */
  @NonNull
  public final FrameLayout practiceContent;

  @NonNull
  public final TextView practiceSubmit;

  public ExerciseQuestionSubmitContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout practiceContent, @NonNull TextView practiceSubmit) {
    this.rootView = rootView;
    this.practiceContent = practiceContent;
    this.practiceSubmit = practiceSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseQuestionSubmitContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseQuestionSubmitContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.exercise_question_submit_container, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseQuestionSubmitContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first; if both children are missing, practice_content is the one named.
      id = R.id.practice_content;
      FrameLayout practiceContent = rootView.findViewById(id);
      if (practiceContent == null) {
        break missingId;
      }

      // Reached only once the content area was found.
      id = R.id.practice_submit;
      TextView practiceSubmit = rootView.findViewById(id);
      if (practiceSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ExerciseQuestionSubmitContainerBinding((ConstraintLayout) rootView,
          practiceContent, practiceSubmit);
    }
    // getResourceName converts the stored integer ID into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
