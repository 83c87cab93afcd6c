/*
 * Binds the mnms_dianping_task_count_view layout: a ConstraintLayout root with a task_count
 * TextView, a task_count_arrow ImageView and a task_count_divider View, all found by bind before
 * the binding is built.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.interview_qa.R;
import androidx.viewbinding.ViewBinding;

public final class MnmsDianpingTaskCountViewBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView taskCount;

  @NonNull
  public final ImageView taskCountArrow;

  /**
   * Typed as plain View, so any view class under task_count_divider satisfies bind.
   */
  @NonNull
  public final View taskCountDivider;

  /**
   * Fields are set straight from the arguments; no argument is checked.
   */
  public MnmsDianpingTaskCountViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView taskCount, @NonNull ImageView taskCountArrow,
      @NonNull View taskCountDivider) {
    this.rootView = rootView;
    this.taskCount = taskCount;
    this.taskCountArrow = taskCountArrow;
    this.taskCountDivider = taskCountDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnmsDianpingTaskCountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnmsDianpingTaskCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false in the inflater so root is the ConstraintLayout itself; attaching by
    // hand follows and needs parent to be non-null.
    View root = inflater.inflate(R.layout.mnms_dianping_task_count_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnmsDianpingTaskCountViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Example: if task_count is found but task_count_arrow is not, the break leaves id at
    // R.id.task_count_arrow and task_count_divider is never looked up.
    missingId: {
      id = R.id.task_count;
      TextView taskCount = (TextView) rootView.findViewById(id);
      if (taskCount == null) {
        break missingId;
      }

      id = R.id.task_count_arrow;
      ImageView taskCountArrow = (ImageView) rootView.findViewById(id);
      if (taskCountArrow == null) {
        break missingId;
      }

      id = R.id.task_count_divider;
      // No cast, so this lookup fails only when no view carries the id.
      View taskCountDivider = rootView.findViewById(id);
      if (taskCountDivider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException after all
      // three children were found.
      return new MnmsDianpingTaskCountViewBinding((ConstraintLayout) rootView, taskCount,
          taskCountArrow, taskCountDivider);
    }
    // id names the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
