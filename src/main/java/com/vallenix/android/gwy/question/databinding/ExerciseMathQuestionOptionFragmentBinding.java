/*
 * Binds the math question screen that offers choices: a ConstraintLayout root with a next text
 * view, an OptionView and an included question panel. bind looks up next, then options, then the
 * panel, which it wraps via ExerciseMathQuestionPanelBinding.bind. The result is returned only
 * when every lookup and the nested bind succeed. Any missing view throws with its resource name.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise.OptionView;

import androidx.viewbinding.ViewBinding;

public final class ExerciseMathQuestionOptionFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView questionNext;

  @NonNull
  public final OptionView questionOptions;

  /**
   * Takes the panel binding as a parameter even though only the root, next view and options view
   * are kept in fields.
   */
  public ExerciseMathQuestionOptionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questionNext, @NonNull OptionView questionOptions,
      @NonNull ExerciseMathQuestionPanelBinding questionPanel) {
    this.rootView = rootView;
    this.questionNext = questionNext;
    this.questionOptions = questionOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseMathQuestionOptionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseMathQuestionOptionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching, when asked, is done by the next step.
    View root = inflater.inflate(R.layout.exercise_math_question_option_fragment, parent, false);
    // Needs a non-null parent whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseMathQuestionOptionFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.question_next;
      TextView questionNext = rootView.findViewById(id);
      if (questionNext == null) {
        break missingId;
      }

      // The view under this ID must be an OptionView; the assignment casts findViewById's result
      // to it.
      id = R.id.question_options;
      OptionView questionOptions = rootView.findViewById(id);
      if (questionOptions == null) {
        break missingId;
      }

      // Looked up last, so a missing panel is reported only after next and options have been
      // found.
      id = R.id.question_panel;
      View questionPanel = rootView.findViewById(id);
      if (questionPanel == null) {
        break missingId;
      }
      // If the panel exists but lacks one of its own children, the nested bind throws and names
      // that child rather than question_panel.
      ExerciseMathQuestionPanelBinding binding_questionPanel = ExerciseMathQuestionPanelBinding.bind(questionPanel);

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ExerciseMathQuestionOptionFragmentBinding((ConstraintLayout) rootView, questionNext,
          questionOptions, binding_questionPanel);
    }
    // id holds the last ID assigned before the break, so the message names exactly the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
