/*
 * Wraps R.layout.jpb_teacher_item so that callers get the item's five child views as typed final
 * fields under a ConstraintLayout root. inflate creates the tree and calls bind. bind requires
 * every one of the five ids to resolve under the root before it builds the binding, and any gap
 * ends in an exception naming the absent id.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class JpbTeacherItemBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final ImageView avatar;

  @NonNull public final RoundCornerButton messageCount;

  @NonNull public final ImageView tag;

  @NonNull public final SVGAImageView task;

  @NonNull public final Space taskAnchor;

  public JpbTeacherItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatar,
      @NonNull RoundCornerButton messageCount, @NonNull ImageView tag, @NonNull SVGAImageView task,
      @NonNull Space taskAnchor) {
    this.root = root;
    this.avatar = avatar;
    this.messageCount = messageCount;
    this.tag = tag;
    this.task = task;
    this.taskAnchor = taskAnchor;
  }

  @NonNull @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static JpbTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the item root. When attachToParent is true
    // the method adds the view itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.jpb_teacher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbTeacherItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first miss. If avatar and message_count exist but
    // tag does not, id still equals R.id.tag at the break, task and task_anchor are never
    // searched, and the message names tag.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message_count;
      RoundCornerButton messageCount = rootView.findViewById(id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.tag;
      ImageView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.task;
      // SVGAImageView is a library type, so a view with id task of any other class fails the cast
      // on this assignment.
      SVGAImageView task = rootView.findViewById(id);
      if (task == null) {
        break missingId;
      }

      id = R.id.task_anchor;
      Space taskAnchor = rootView.findViewById(id);
      if (taskAnchor == null) {
        break missingId;
      }

      return new JpbTeacherItemBinding((ConstraintLayout) rootView, avatar, messageCount, tag, task,
          taskAnchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
