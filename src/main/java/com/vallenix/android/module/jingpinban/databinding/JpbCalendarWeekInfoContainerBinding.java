/*
 * Wraps the week information layout in typed final fields. These cover a week calendar and week
 * bar, a month text with its container, teacher details (avatar, name, project and two nested
 * layouts), several icons, text views for a message count, task tip and week flag, and a guideline
 * and spacers. The calendar screen binding calls bind on the container view it finds, and inflate
 * does the same for a freshly built copy. bind looks up twenty views by id, in alphabetical order
 * of their field names. The first one that is missing ends it with an exception naming that id, so
 * a binding is always complete.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.calendar.view.JpbCalendarView;
import com.vallenix.android.module.jingpinban.calendar.view.WeekBarView;

import androidx.viewbinding.ViewBinding;

public final class JpbCalendarWeekInfoContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final ImageView expandIcon;

  /**
   * A Guideline only positions other views, yet bind treats it as required, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView headmasterIcon;

  /**
   * The ids leftSpace and rightSpace are also looked up by the month task list binding. Each
   * lookup searches only under the root it is given, so the two layouts do not mix views.
   */
  @NonNull
  public final Space leftSpace;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final LinearLayout monthTextContainer;

  @NonNull
  public final TextView newMsgCount;

  @NonNull
  public final Space rightSpace;

  @NonNull
  public final TextView taskTip;

  @NonNull
  public final ImageView teacherAvatar;

  /**
   * Found by id under the root, so this is a child layout separate from rootView and must exist in
   * the layout.
   */
  @NonNull
  public final ConstraintLayout teacherInfo;

  @NonNull
  public final Space teacherInfoBottom;

  /**
   * Like teacherInfo, this comes from its own lookup and not from the root, so it is a distinct
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout teacherInfoContainer;

  @NonNull
  public final Space teacherInfoContainerBottom;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView teacherProject;

  @NonNull
  public final WeekBarView weekBar;

  @NonNull
  public final JpbCalendarView weekCalendar;

  @NonNull
  public final TextView weekFlag;

  /**
   * bind passes all twenty-one views positionally, and many share a type (six TextViews, four
   * ImageViews, four Spaces). A change to this parameter order that is not matched in bind still
   * compiles but puts views in the wrong fields.
   */
  public JpbCalendarWeekInfoContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatIcon, @NonNull ImageView expandIcon, @NonNull Guideline guideline,
      @NonNull ImageView headmasterIcon, @NonNull Space leftSpace, @NonNull TextView monthText,
      @NonNull LinearLayout monthTextContainer, @NonNull TextView newMsgCount,
      @NonNull Space rightSpace, @NonNull TextView taskTip, @NonNull ImageView teacherAvatar,
      @NonNull ConstraintLayout teacherInfo, @NonNull Space teacherInfoBottom,
      @NonNull ConstraintLayout teacherInfoContainer, @NonNull Space teacherInfoContainerBottom,
      @NonNull TextView teacherName, @NonNull TextView teacherProject, @NonNull WeekBarView weekBar,
      @NonNull JpbCalendarView weekCalendar, @NonNull TextView weekFlag) {
    this.rootView = rootView;
    this.chatIcon = chatIcon;
    this.expandIcon = expandIcon;
    this.guideline = guideline;
    this.headmasterIcon = headmasterIcon;
    this.leftSpace = leftSpace;
    this.monthText = monthText;
    this.monthTextContainer = monthTextContainer;
    this.newMsgCount = newMsgCount;
    this.rightSpace = rightSpace;
    this.taskTip = taskTip;
    this.teacherAvatar = teacherAvatar;
    this.teacherInfo = teacherInfo;
    this.teacherInfoBottom = teacherInfoBottom;
    this.teacherInfoContainer = teacherInfoContainer;
    this.teacherInfoContainerBottom = teacherInfoContainerBottom;
    this.teacherName = teacherName;
    this.teacherProject = teacherProject;
    this.weekBar = weekBar;
    this.weekCalendar = weekCalendar;
    this.weekFlag = weekFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbCalendarWeekInfoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbCalendarWeekInfoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false keeps attaching out of the inflater. parent still supplies the root's
    // layout params, and addView below attaches only when asked.
    View root = inflater.inflate(R.layout.jpb_calendar_week_info_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbCalendarWeekInfoContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id in id before the null check, so a break reports the view that
    // failed. For example, if every view up to teacher_info is present but teacher_info_bottom is
    // not, the message ends in id/teacher_info_bottom and the last seven lookups are skipped.
    missingId: {
      id = R.id.chat_icon;
      ImageView chatIcon = rootView.findViewById(id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = rootView.findViewById(id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.headmaster_icon;
      ImageView headmasterIcon = rootView.findViewById(id);
      if (headmasterIcon == null) {
        break missingId;
      }

      id = R.id.leftSpace;
      Space leftSpace = rootView.findViewById(id);
      if (leftSpace == null) {
        break missingId;
      }

      id = R.id.month_text;
      TextView monthText = rootView.findViewById(id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.month_text_container;
      LinearLayout monthTextContainer = rootView.findViewById(id);
      if (monthTextContainer == null) {
        break missingId;
      }

      id = R.id.new_msg_count;
      TextView newMsgCount = rootView.findViewById(id);
      if (newMsgCount == null) {
        break missingId;
      }

      id = R.id.rightSpace;
      Space rightSpace = rootView.findViewById(id);
      if (rightSpace == null) {
        break missingId;
      }

      id = R.id.task_tip;
      TextView taskTip = rootView.findViewById(id);
      if (taskTip == null) {
        break missingId;
      }

      id = R.id.teacher_avatar;
      ImageView teacherAvatar = rootView.findViewById(id);
      if (teacherAvatar == null) {
        break missingId;
      }

      id = R.id.teacher_info;
      ConstraintLayout teacherInfo = rootView.findViewById(id);
      if (teacherInfo == null) {
        break missingId;
      }

      id = R.id.teacher_info_bottom;
      Space teacherInfoBottom = rootView.findViewById(id);
      if (teacherInfoBottom == null) {
        break missingId;
      }

      id = R.id.teacher_info_container;
      ConstraintLayout teacherInfoContainer = rootView.findViewById(id);
      if (teacherInfoContainer == null) {
        break missingId;
      }

      id = R.id.teacher_info_container_bottom;
      Space teacherInfoContainerBottom = rootView.findViewById(id);
      if (teacherInfoContainerBottom == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.teacher_project;
      TextView teacherProject = rootView.findViewById(id);
      if (teacherProject == null) {
        break missingId;
      }

      id = R.id.week_bar;
      WeekBarView weekBar = rootView.findViewById(id);
      if (weekBar == null) {
        break missingId;
      }

      id = R.id.week_calendar;
      JpbCalendarView weekCalendar = rootView.findViewById(id);
      if (weekCalendar == null) {
        break missingId;
      }

      id = R.id.week_flag;
      TextView weekFlag = rootView.findViewById(id);
      if (weekFlag == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a ConstraintLayout
      // therefore gives a ClassCastException rather than the missing-view message.
      return new JpbCalendarWeekInfoContainerBinding((ConstraintLayout) rootView, chatIcon,
          expandIcon, guideline, headmasterIcon, leftSpace, monthText, monthTextContainer,
          newMsgCount, rightSpace, taskTip, teacherAvatar, teacherInfo, teacherInfoBottom,
          teacherInfoContainer, teacherInfoContainerBottom, teacherName, teacherProject, weekBar,
          weekCalendar, weekFlag);
    }
    // getResourceName returns the package:type/entry form of the stored id, which makes the
    // message name the exact layout id to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
