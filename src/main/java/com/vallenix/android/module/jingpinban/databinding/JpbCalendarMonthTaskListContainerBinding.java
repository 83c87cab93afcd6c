/*
 * Wraps the month task list container layout in typed fields. These hold two text views, an image,
 * a RecyclerView and two Space views, plus the root itself. Either inflate overload builds the
 * layout and passes its root to bind. bind looks up six children by id in a fixed order and
 * throws, naming the first missing id, as soon as one lookup returns null.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbCalendarMonthTaskListContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space leftSpace;

  @NonNull
  public final TextView monthEmptyView;

  @NonNull
  public final RecyclerView monthTaskList;

  /**
   * This is the same object as rootView, because bind takes it from the root instead of from a
   * child lookup. Changing one means changing the other.
   */
  @NonNull
  public final ConstraintLayout monthTaskListContainer;

  @NonNull
  public final TextView monthTaskListTitle;

  @NonNull
  public final ImageView monthTaskListTitleIcon;

  @NonNull
  public final Space rightSpace;

  /**
   * Most of the parameters share a type (two Space, two TextView, two ConstraintLayout), so
   * swapping positional arguments still compiles. It would silently put views into the wrong
   * fields.
   */
  public JpbCalendarMonthTaskListContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space leftSpace, @NonNull TextView monthEmptyView,
      @NonNull RecyclerView monthTaskList, @NonNull ConstraintLayout monthTaskListContainer,
      @NonNull TextView monthTaskListTitle, @NonNull ImageView monthTaskListTitleIcon,
      @NonNull Space rightSpace) {
    this.rootView = rootView;
    this.leftSpace = leftSpace;
    this.monthEmptyView = monthEmptyView;
    this.monthTaskList = monthTaskList;
    this.monthTaskListContainer = monthTaskListContainer;
    this.monthTaskListTitle = monthTaskListTitle;
    this.monthTaskListTitleIcon = monthTaskListTitleIcon;
    this.rightSpace = rightSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbCalendarMonthTaskListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbCalendarMonthTaskListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params. Attaching, when asked, is done by addView
    // below.
    View root = inflater.inflate(R.layout.jpb_calendar_month_task_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbCalendarMonthTaskListContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup first stores its id, so a break reports exactly that view. For example, if
    // leftSpace is found but month_empty_view is not, the message names month_empty_view, and
    // month_task_list and the views after it are never checked.
    missingId: {
      id = R.id.leftSpace;
      Space leftSpace = rootView.findViewById(id);
      if (leftSpace == null) {
        break missingId;
      }

      id = R.id.month_empty_view;
      TextView monthEmptyView = rootView.findViewById(id);
      if (monthEmptyView == null) {
        break missingId;
      }

      id = R.id.month_task_list;
      RecyclerView monthTaskList = rootView.findViewById(id);
      if (monthTaskList == null) {
        break missingId;
      }

      // No lookup or null check is needed because the container is the root passed in. The cast
      // throws ClassCastException for a root of any other type, before the remaining lookups run.
      ConstraintLayout monthTaskListContainer = (ConstraintLayout) rootView;

      id = R.id.month_task_list_title;
      TextView monthTaskListTitle = rootView.findViewById(id);
      if (monthTaskListTitle == null) {
        break missingId;
      }

      id = R.id.month_task_list_title_icon;
      ImageView monthTaskListTitleIcon = rootView.findViewById(id);
      if (monthTaskListTitleIcon == null) {
        break missingId;
      }

      id = R.id.rightSpace;
      Space rightSpace = rootView.findViewById(id);
      if (rightSpace == null) {
        break missingId;
      }

      return new JpbCalendarMonthTaskListContainerBinding((ConstraintLayout) rootView, leftSpace,
          monthEmptyView, monthTaskList, monthTaskListContainer, monthTaskListTitle,
          monthTaskListTitleIcon, rightSpace);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
