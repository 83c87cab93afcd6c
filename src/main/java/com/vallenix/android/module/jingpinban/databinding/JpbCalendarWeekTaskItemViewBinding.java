/*
 * Wraps one week task item layout in typed fields: a ConstraintLayout root holding three text
 * views and an avatar image. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up the four children by id in a fixed order and throws, naming the first
 * missing id, if any lookup returns null.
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

import androidx.viewbinding.ViewBinding;

public final class JpbCalendarWeekTaskItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView statusAction;

  @NonNull
  public final TextView taskTime;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final ImageView teacherAvatar;

  /**
   * The first three view parameters are all TextViews, so swapping arguments compiles and silently
   * puts the texts in the wrong fields.
   */
  public JpbCalendarWeekTaskItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView statusAction, @NonNull TextView taskTime, @NonNull TextView taskTitle,
      @NonNull ImageView teacherAvatar) {
    this.rootView = rootView;
    this.statusAction = statusAction;
    this.taskTime = taskTime;
    this.taskTitle = taskTitle;
    this.teacherAvatar = teacherAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbCalendarWeekTaskItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbCalendarWeekTaskItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params here. Attaching, when requested, is done
    // separately by addView.
    View root = inflater.inflate(R.layout.jpb_calendar_week_task_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbCalendarWeekTaskItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so after a break it names the failed view. For example, if
    // status_action and task_time are found but task_title is not, the message names task_title
    // and teacher_avatar is never checked.
    missingId: {
      id = R.id.status_action;
      TextView statusAction = rootView.findViewById(id);
      if (statusAction == null) {
        break missingId;
      }

      id = R.id.task_time;
      TextView taskTime = rootView.findViewById(id);
      if (taskTime == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = rootView.findViewById(id);
      if (taskTitle == null) {
        break missingId;
      }

      // The week info binding uses the teacher_avatar id too. This lookup searches only under this
      // item's root, so it finds the item's own avatar.
      id = R.id.teacher_avatar;
      ImageView teacherAvatar = rootView.findViewById(id);
      if (teacherAvatar == null) {
        break missingId;
      }

      // The cast happens only after all four lookups succeed. A root of another type throws
      // ClassCastException here.
      return new JpbCalendarWeekTaskItemViewBinding((ConstraintLayout) rootView, statusAction,
          taskTime, taskTitle, teacherAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
