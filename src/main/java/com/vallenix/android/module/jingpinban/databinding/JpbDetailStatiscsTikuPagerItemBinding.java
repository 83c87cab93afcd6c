/*
 * Exposes the views of the jpb_detail_statiscs_tiku_pager_item layout as final fields: a divider
 * View, an ImageView, a TaskFilterView, a TextView and a ViewPager under a ConstraintLayout root.
 * Inflation goes through inflate into bind, which finds the five children by id and refuses to
 * build the binding if any is absent. No adapter or listener is set on any view here.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.tasks.filter.TaskFilterView;

import androidx.viewbinding.ViewBinding;

public final class JpbDetailStatiscsTikuPagerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView serviceTitleIcon;

  /**
   * This is the same custom class as the header binding's filter view, and here it must also be
   * found under the id task_filter_view.
   */
  @NonNull
  public final TaskFilterView taskFilterView;

  @NonNull
  public final TextView taskTitle;

  /**
   * This is androidx's ViewPager, which shows no pages until an adapter is set on it.
   */
  @NonNull
  public final ViewPager viewPager;

  public JpbDetailStatiscsTikuPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divideLine, @NonNull ImageView serviceTitleIcon,
      @NonNull TaskFilterView taskFilterView, @NonNull TextView taskTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.serviceTitleIcon = serviceTitleIcon;
    this.taskFilterView = taskFilterView;
    this.taskTitle = taskTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbDetailStatiscsTikuPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbDetailStatiscsTikuPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When non-null, parent only shapes the root's LayoutParams at this point.
    View root = inflater.inflate(R.layout.jpb_detail_statiscs_tiku_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbDetailStatiscsTikuPagerItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out with its id.
    int id;
    // divide_line is looked up as plain View, so its class in the layout is not constrained. The
    // other four lookups assign to narrower types and fail with ClassCastException on a mismatch.
    missingId: {
      View divideLine = rootView.findViewById(R.id.divide_line);
      if (divideLine == null) {
        id = R.id.divide_line;
        break missingId;
      }

      ImageView serviceTitleIcon = rootView.findViewById(R.id.service_title_icon);
      if (serviceTitleIcon == null) {
        id = R.id.service_title_icon;
        break missingId;
      }

      TaskFilterView taskFilterView = rootView.findViewById(R.id.task_filter_view);
      if (taskFilterView == null) {
        id = R.id.task_filter_view;
        break missingId;
      }

      TextView taskTitle = rootView.findViewById(R.id.task_title);
      if (taskTitle == null) {
        id = R.id.task_title;
        break missingId;
      }

      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        id = R.id.view_pager;
        break missingId;
      }

      return new JpbDetailStatiscsTikuPagerItemBinding((ConstraintLayout) rootView, divideLine,
          serviceTitleIcon, taskFilterView, taskTitle, viewPager);
    }
    // Reached only through a break, when id holds the first of the five ids that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
