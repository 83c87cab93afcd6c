/*
 * Wraps the week task list container layout in typed fields: a ConstraintLayout root with a text
 * view and a RecyclerView. The calendar screen binding calls bind on the container view it finds,
 * and inflate does the same for a freshly built copy. Both children are required, and bind throws
 * with the id of the first one it cannot find.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbCalendarWeekTaskListContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView weekEmptyView;

  @NonNull
  public final RecyclerView weekTaskList;

  public JpbCalendarWeekTaskListContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView weekEmptyView, @NonNull RecyclerView weekTaskList) {
    this.rootView = rootView;
    this.weekEmptyView = weekEmptyView;
    this.weekTaskList = weekTaskList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbCalendarWeekTaskListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbCalendarWeekTaskListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root matching layout params. The root is
    // attached, if at all, by addView below.
    View root = inflater.inflate(R.layout.jpb_calendar_week_task_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbCalendarWeekTaskListContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks run in order: if week_empty_view is missing, the message names it and
    // week_task_list is not looked up.
    missingId: {
      id = R.id.week_empty_view;
      TextView weekEmptyView = rootView.findViewById(id);
      if (weekEmptyView == null) {
        break missingId;
      }

      id = R.id.week_task_list;
      RecyclerView weekTaskList = rootView.findViewById(id);
      if (weekTaskList == null) {
        break missingId;
      }

      // Both children are already checked when the root is cast. A root that is not a
      // ConstraintLayout therefore fails here with a ClassCastException rather than the
      // missing-view message.
      return new JpbCalendarWeekTaskListContainerBinding((ConstraintLayout) rootView, weekEmptyView,
          weekTaskList);
    }
    // getResourceName converts the stored id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
