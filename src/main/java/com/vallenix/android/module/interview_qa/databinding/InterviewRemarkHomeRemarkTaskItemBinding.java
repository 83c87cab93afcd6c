/*
 * Binds the interview_remark_home_remark_task_item layout, holding its ConstraintLayout root and
 * thirteen named children so callers set text and images through fields. inflate creates the tree
 * and always hands it to bind, while bind alone serves a tree inflated elsewhere. bind checks
 * every child before building anything, so a returned binding has no null field and a broken
 * layout fails at bind time rather than at first use.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class InterviewRemarkHomeRemarkTaskItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  /**
   * A Space takes room in the layout but draws nothing; it is still required, and bind fails if it
   * is absent.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView endTimeContent;

  @NonNull
  public final TextView endTimeTitle;

  @NonNull
  public final TextView questionCountContent;

  @NonNull
  public final TextView questionCountTitle;

  /**
   * Declared as plain View, so any view class under this id is accepted and the lookup has no cast
   * that could fail.
   */
  @NonNull
  public final View statusDivider;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusName;

  @NonNull
  public final TextView suggestTimeContent;

  @NonNull
  public final TextView suggestTimeTitle;

  @NonNull
  public final RoundCornerButton taskDescBg;

  @NonNull
  public final TextView taskTitle;

  /**
   * Assigns each argument to its field in parameter order; nothing is checked.
   */
  public InterviewRemarkHomeRemarkTaskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionText, @NonNull Space bottomSpace, @NonNull TextView endTimeContent,
      @NonNull TextView endTimeTitle, @NonNull TextView questionCountContent,
      @NonNull TextView questionCountTitle, @NonNull View statusDivider,
      @NonNull ImageView statusIcon, @NonNull TextView statusName,
      @NonNull TextView suggestTimeContent, @NonNull TextView suggestTimeTitle,
      @NonNull RoundCornerButton taskDescBg, @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.bottomSpace = bottomSpace;
    this.endTimeContent = endTimeContent;
    this.endTimeTitle = endTimeTitle;
    this.questionCountContent = questionCountContent;
    this.questionCountTitle = questionCountTitle;
    this.statusDivider = statusDivider;
    this.statusIcon = statusIcon;
    this.statusName = statusName;
    this.suggestTimeContent = suggestTimeContent;
    this.suggestTimeTitle = suggestTimeTitle;
    this.taskDescBg = taskDescBg;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewRemarkHomeRemarkTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewRemarkHomeRemarkTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, so root is always the layout's own root view, even when
    // parent is given.
    View root = inflater.inflate(R.layout.interview_remark_home_remark_task_item, parent, false);
    // parent is only dereferenced on this branch; with attachToParent true it must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewRemarkHomeRemarkTaskItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Each failed lookup jumps to the code after this block, where id still names that view.
    // Example: if action_text through status_icon are present but status_name is absent, id is
    // R.id.status_name when the block is left, and the last four ids are never looked up.
    missingId: {
      id = R.id.action_text;
      TextView actionText = (TextView) rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = (Space) rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.end_time_content;
      TextView endTimeContent = (TextView) rootView.findViewById(id);
      if (endTimeContent == null) {
        break missingId;
      }

      id = R.id.end_time_title;
      TextView endTimeTitle = (TextView) rootView.findViewById(id);
      if (endTimeTitle == null) {
        break missingId;
      }

      id = R.id.question_count_content;
      TextView questionCountContent = (TextView) rootView.findViewById(id);
      if (questionCountContent == null) {
        break missingId;
      }

      id = R.id.question_count_title;
      TextView questionCountTitle = (TextView) rootView.findViewById(id);
      if (questionCountTitle == null) {
        break missingId;
      }

      id = R.id.status_divider;
      // No cast here, matching the View type of the field.
      View statusDivider = rootView.findViewById(id);
      if (statusDivider == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = (ImageView) rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_name;
      TextView statusName = (TextView) rootView.findViewById(id);
      if (statusName == null) {
        break missingId;
      }

      id = R.id.suggest_time_content;
      TextView suggestTimeContent = (TextView) rootView.findViewById(id);
      if (suggestTimeContent == null) {
        break missingId;
      }

      id = R.id.suggest_time_title;
      TextView suggestTimeTitle = (TextView) rootView.findViewById(id);
      if (suggestTimeTitle == null) {
        break missingId;
      }

      id = R.id.task_desc_bg;
      RoundCornerButton taskDescBg = (RoundCornerButton) rootView.findViewById(id);
      if (taskDescBg == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = (TextView) rootView.findViewById(id);
      if (taskTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the root cast throws
      // ClassCastException if the tree's root is not a ConstraintLayout.
      return new InterviewRemarkHomeRemarkTaskItemBinding((ConstraintLayout) rootView, actionText,
          bottomSpace, endTimeContent, endTimeTitle, questionCountContent, questionCountTitle,
          statusDivider, statusIcon, statusName, suggestTimeContent, suggestTimeTitle, taskDescBg,
          taskTitle);
    }
    // Builds the message from the resource name of the failed id; the NullPointerException thrown
    // next reports a missing view, not a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
