/*
 * Gives typed access to the interview_qa_activity_homework_list layout, whose LinearLayout root
 * also serves as the container field, with a title bar found by id. inflate builds the tree and
 * passes its root to bind, which throws if the title bar is absent.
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

public final class InterviewQaActivityHomeworkListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TitleBar titleBar;

  public InterviewQaActivityHomeworkListBinding(@NonNull LinearLayout root,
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
  public static InterviewQaActivityHomeworkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewQaActivityHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself; attachToParent then adds it
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.interview_qa_activity_homework_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewQaActivityHomeworkListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // container is not looked up: it is rootView cast to LinearLayout, so container and root are
      // the same view and this step never breaks to the throw. A root of another type throws
      // ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      // title_bar is the only lookup, so it is the only id that can appear in the exception
      // message.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new InterviewQaActivityHomeworkListBinding((LinearLayout) rootView, container,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
