/*
 * Gives typed access to the interview_qa_activity_evaluate layout: a rating bar with a score and
 * unit label, a text input inside its own container, a submit button and a title, all under a
 * LinearLayout root. inflate builds the tree and hands the root to bind. bind resolves seven
 * children by id and throws on the first one missing, so a binding that is returned has every
 * field filled.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.ui.RatingBar;

import androidx.viewbinding.ViewBinding;

public final class InterviewQaActivityEvaluateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView evaluateScore;

  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final RatingBar scoreBar;

  @NonNull
  public final TextView scoreUnit;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView title;

  public InterviewQaActivityEvaluateBinding(@NonNull LinearLayout root,
      @NonNull TextView evaluateScore, @NonNull EditText input,
      @NonNull LinearLayout inputContainer, @NonNull RatingBar scoreBar,
      @NonNull TextView scoreUnit, @NonNull TextView submitBtn, @NonNull TextView title) {
    this.root = root;
    this.evaluateScore = evaluateScore;
    this.input = input;
    this.inputContainer = inputContainer;
    this.scoreBar = scoreBar;
    this.scoreUnit = scoreUnit;
    this.submitBtn = submitBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static InterviewQaActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewQaActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false inflate returns the layout root, not parent, so bind sees the right
    // view; attachToParent then calls addView itself and so requires a non-null parent.
    View root = inflater.inflate(R.layout.interview_qa_activity_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewQaActivityEvaluateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Seven lookups run in field order, evaluate_score through title, and the first null jumps to
    // the throw. If score_bar and submit_btn are both absent, the message names score_bar and
    // submit_btn is never looked up.
    missingId: {
      id = R.id.evaluate_score;
      TextView evaluateScore = rootView.findViewById(id);
      if (evaluateScore == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_container;
      LinearLayout inputContainer = rootView.findViewById(id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.score_bar;
      RatingBar scoreBar = rootView.findViewById(id);
      if (scoreBar == null) {
        break missingId;
      }

      id = R.id.score_unit;
      TextView scoreUnit = rootView.findViewById(id);
      if (scoreUnit == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, since it is cast to one and stored as root.
      return new InterviewQaActivityEvaluateBinding((LinearLayout) rootView, evaluateScore, input,
          inputContainer, scoreBar, scoreUnit, submitBtn, title);
    }
    // getResourceName may itself throw if id is not a known resource; here id always comes from
    // R.id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with the resource name of the first missing view, for example one
    // ending in id/score_bar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
