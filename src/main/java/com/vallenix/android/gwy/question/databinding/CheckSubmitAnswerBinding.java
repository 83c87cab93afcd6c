/*
 * Gives typed access to the single text view in the check-submit-answer layout. bind looks it up
 * under the root LinearLayout and throws if it is absent. inflate is a convenience path that
 * creates the tree first.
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
import androidx.viewbinding.ViewBinding;

public final class CheckSubmitAnswerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView checkSubmitAnswer;

  public CheckSubmitAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkSubmitAnswer) {
    this.rootView = rootView;
    this.checkSubmitAnswer = checkSubmitAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckSubmitAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckSubmitAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself; parent only influences the root's layout
    // params.
    View root = inflater.inflate(R.layout.check_submit_answer, parent, false);
    // When true, parent must be non-null, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckSubmitAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view, the error path can only ever report this ID.
      id = R.id.check_submit_answer;
      TextView checkSubmitAnswer = rootView.findViewById(id);
      if (checkSubmitAnswer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new CheckSubmitAnswerBinding((LinearLayout) rootView, checkSubmitAnswer);
    }
    // Looked up only on failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
