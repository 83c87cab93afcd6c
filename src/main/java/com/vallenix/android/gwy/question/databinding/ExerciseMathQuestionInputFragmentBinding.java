/*
 * Binds the math question screen that takes typed input: a ConstraintLayout root with next and
 * submit text views and an included question panel. bind checks next, then the panel, then submit.
 * The panel is bound through ExerciseMathQuestionPanelBinding.bind, so its own required children
 * are validated too. Any missing view aborts with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;

public final class ExerciseMathQuestionInputFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView questionNext;

  @NonNull
  public final TextView questionSubmit;

  /**
   * Requires the panel binding as an argument even though only the two text views and the root are
   * kept in fields.
   */
  public ExerciseMathQuestionInputFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questionNext, @NonNull ExerciseMathQuestionPanelBinding questionPanel,
      @NonNull TextView questionSubmit) {
    this.rootView = rootView;
    this.questionNext = questionNext;
    this.questionSubmit = questionSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseMathQuestionInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseMathQuestionInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.exercise_math_question_input_fragment, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseMathQuestionInputFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.question_next;
      TextView questionNext = rootView.findViewById(id);
      if (questionNext == null) {
        break missingId;
      }

      // The included panel is first found as a plain View under its include ID before it is bound
      // as a panel.
      id = R.id.question_panel;
      View questionPanel = rootView.findViewById(id);
      if (questionPanel == null) {
        break missingId;
      }
      // Nested bind throws its own NullPointerException if a panel child is missing, before
      // question_submit is even looked up; the message then names the panel's child, not a view of
      // this layout.
      ExerciseMathQuestionPanelBinding binding_questionPanel = ExerciseMathQuestionPanelBinding.bind(questionPanel);

      // Checked last, so a missing submit view is reported only when next and the whole panel are
      // present.
      id = R.id.question_submit;
      TextView questionSubmit = rootView.findViewById(id);
      if (questionSubmit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ExerciseMathQuestionInputFragmentBinding((ConstraintLayout) rootView, questionNext,
          binding_questionPanel, questionSubmit);
    }
    // Covers only the three lookups in this method; failures inside the panel are raised by the
    // nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
