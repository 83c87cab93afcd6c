/*
 * Binds the teacher correction screen layout, whose root is a single FrameLayout that also serves
 * as the content container. inflate builds the layout and passes it to bind. Because there are no
 * child lookups, bind only checks for null and wraps the root.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.interview_qa.R;
import androidx.viewbinding.ViewBinding;

public final class InterviewQaTeacherCorrectionFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final FrameLayout content;

  public InterviewQaTeacherCorrectionFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewQaTeacherCorrectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewQaTeacherCorrectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the layout root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.interview_qa_teacher_correction_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewQaTeacherCorrectionFragmentBinding bind(@NonNull View rootView) {
    // The only required view is the root itself, so the single failure case is a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as content instead of being searched for; the cast throws
    // ClassCastException if the root is not a FrameLayout.
    FrameLayout content = (FrameLayout) rootView;

    return new InterviewQaTeacherCorrectionFragmentBinding((FrameLayout) rootView, content);
  }
}
