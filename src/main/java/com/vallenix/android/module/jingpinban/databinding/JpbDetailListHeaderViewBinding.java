/*
 * Holds typed references to the root ConstraintLayout and the thirteen child views of the
 * jpb_detail_list_header_view layout, so callers reach them as fields instead of calling
 * findViewById. Both inflate overloads inflate that layout and pass its root to bind, which can
 * also wrap a tree inflated elsewhere. bind looks up every child by id and calls the constructor
 * only once all are found. A missing id ends in an exception, so every field of an existing
 * instance is non-null and never changes.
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

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.tasks.filter.TaskFilterView;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class JpbDetailListHeaderViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView goLecture;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView right;

  @NonNull
  public final ConstraintLayout subHeader;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalTime;

  /**
   * bind assigns the lookup straight to this type, so a view with this id of another class fails
   * there with ClassCastException.
   */
  @NonNull
  public final TaskFilterView taskFilterView;

  @NonNull
  public final RoundCornerButton tip;

  @NonNull
  public final ImageView indicator;

  /**
   * Parameter order follows the lookup order in bind, not the field order above, so a positional
   * call must match this list.
   */
  public JpbDetailListHeaderViewBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull View divider, @NonNull TextView goLecture, @NonNull ImageView icon,
      @NonNull ImageView indicator, @NonNull ConstraintLayout item, @NonNull ImageView right,
      @NonNull ConstraintLayout subHeader, @NonNull TextView subtitle,
      @NonNull TaskFilterView taskFilterView, @NonNull RoundCornerButton tip,
      @NonNull TextView title, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.bg = bg;
    this.divider = divider;
    this.goLecture = goLecture;
    this.icon = icon;
    this.item = item;
    this.right = right;
    this.subHeader = subHeader;
    this.subtitle = subtitle;
    this.title = title;
    this.tip = tip;
    this.totalTime = totalTime;
    this.taskFilterView = taskFilterView;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbDetailListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so the
    // caller or the container it later joins must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbDetailListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the header root itself, while a non-null parent still
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.jpb_detail_list_header_view, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException, so
    // true must be paired with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbDetailListHeaderViewBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out with its id.
    int id;
    // The return at the block's end is the only normal exit. Each break carries its id to the
    // message built below, so only the first absent view is reported even if several are missing.
    missingId: {
      View bg = rootView.findViewById(R.id.bg);
      if (bg == null) {
        id = R.id.bg;
        break missingId;
      }

      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      TextView goLecture = rootView.findViewById(R.id.go_lecture);
      if (goLecture == null) {
        id = R.id.go_lecture;
        break missingId;
      }

      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      ImageView indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        id = R.id.indicator;
        break missingId;
      }

      ConstraintLayout item = rootView.findViewById(R.id.item);
      if (item == null) {
        id = R.id.item;
        break missingId;
      }

      ImageView right = rootView.findViewById(R.id.right);
      if (right == null) {
        id = R.id.right;
        break missingId;
      }

      ConstraintLayout subHeader = rootView.findViewById(R.id.sub_header);
      if (subHeader == null) {
        id = R.id.sub_header;
        break missingId;
      }

      TextView subtitle = rootView.findViewById(R.id.subtitle);
      if (subtitle == null) {
        id = R.id.subtitle;
        break missingId;
      }

      TaskFilterView taskFilterView = rootView.findViewById(R.id.task_filter_view);
      if (taskFilterView == null) {
        id = R.id.task_filter_view;
        break missingId;
      }

      RoundCornerButton tip = rootView.findViewById(R.id.tip);
      if (tip == null) {
        id = R.id.tip;
        break missingId;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      TextView totalTime = rootView.findViewById(R.id.total_time);
      if (totalTime == null) {
        id = R.id.total_time;
        break missingId;
      }

      // findViewById searched the whole subtree, but this cast needs the passed view itself to be
      // a ConstraintLayout, or it throws ClassCastException.
      return new JpbDetailListHeaderViewBinding((ConstraintLayout) rootView, bg, divider, goLecture,
          icon, indicator, item, right, subHeader, subtitle, taskFilterView, tip, title, totalTime);
    }
    // If only total_time is absent, getResourceName gives its full name ending in id/total_time,
    // and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
