/*
 * Binds the shared question panel used inside the math question fragments: a LinearLayout root
 * holding a correct-answer button, a description text and a MathView. The fragment bindings call
 * bind on their included panel view, so its checks also run whenever they bind. Standalone use
 * goes through inflate, which delegates to bind as well.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.vallenix.android.ui.math.MathView;

import androidx.viewbinding.ViewBinding;

public final class ExerciseMathQuestionPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as RoundCornerButton, so the layout must use that widget under this ID or the lookup's
   * cast fails.
   */
  @NonNull
  public final RoundCornerButton questionCorrectAnswer;

  @NonNull
  public final TextView questionDesc;

  /**
   * The view that displays the question's math content, typed as MathView.
   */
  @NonNull
  public final MathView questionMath;

  public ExerciseMathQuestionPanelBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerButton questionCorrectAnswer, @NonNull TextView questionDesc,
      @NonNull MathView questionMath) {
    this.rootView = rootView;
    this.questionCorrectAnswer = questionCorrectAnswer;
    this.questionDesc = questionDesc;
    this.questionMath = questionMath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseMathQuestionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseMathQuestionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; any attach is done by hand afterwards.
    View root = inflater.inflate(R.layout.exercise_math_question_panel, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseMathQuestionPanelBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the missing view's ID here for the message.
    int id;
    missingId: {
      // Lookups go answer button, description, math view; when several views are absent, only the
      // first in this order is reported.
      id = R.id.question_correct_answer;
      RoundCornerButton questionCorrectAnswer = rootView.findViewById(id);
      if (questionCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.question_desc;
      TextView questionDesc = rootView.findViewById(id);
      if (questionDesc == null) {
        break missingId;
      }

      id = R.id.question_math;
      // Reached only after the button and description were both found.
      MathView questionMath = rootView.findViewById(id);
      if (questionMath == null) {
        break missingId;
      }

      // The cast requires the panel's root to be a LinearLayout; an included panel passes its
      // include view here, so that view must be the LinearLayout.
      return new ExerciseMathQuestionPanelBinding((LinearLayout) rootView, questionCorrectAnswer,
          questionDesc, questionMath);
    }
    // When called from a fragment binding, this exception propagates out of that binding's bind
    // unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
