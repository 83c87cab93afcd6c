/*
 * Gives typed access to the interview_qa_activity_homework_to_correct_list layout: a title bar
 * found by id and a container that is the LinearLayout root itself. inflate builds the tree and
 * hands its root to bind. bind throws when the title bar is missing.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.interview_qa.R;
import androidx.viewbinding.ViewBinding;

public final class InterviewQaActivityHomeworkToCorrectListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TitleBar titleBar;

  public InterviewQaActivityHomeworkToCorrectListBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout container, @NonNull TitleBar titleBar) {
    this.root = root;
    this.container = container;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static InterviewQaActivityHomeworkToCorrectListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewQaActivityHomeworkToCorrectListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root rather than parent, which bind
    // requires; a true attachToParent then adds it by hand and needs parent to be non-null.
    View root = inflater.inflate(R.layout.interview_qa_activity_homework_to_correct_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewQaActivityHomeworkToCorrectListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The root doubles as container, so both fields hold the same LinearLayout and no id is
      // checked for it; a root that is not a LinearLayout throws ClassCastException rather than
      // the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new InterviewQaActivityHomeworkToCorrectListBinding((LinearLayout) rootView, container,
          titleBar);
    }
    // Only title_bar can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
