/*
 * Binds the jpb_detail_list_status_item layout, whose ConstraintLayout root holds four TextViews
 * and an ImageView. bind looks up those five children by id, reuses the root as itemLayout, and
 * passes them all with the root to the constructor. The inflate methods only produce a root and
 * delegate to bind.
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

public final class JpbDetailListStatusItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView exerciseTitle;

  /**
   * Not a separate child: bind assigns the root view here, so itemLayout and rootView refer to the
   * same object.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView questionCount;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView time;

  public JpbDetailListStatusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionText, @NonNull TextView exerciseTitle,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView questionCount,
      @NonNull ImageView rightArrow, @NonNull TextView time) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.exerciseTitle = exerciseTitle;
    this.itemLayout = itemLayout;
    this.questionCount = questionCount;
    this.rightArrow = rightArrow;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbDetailListStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbDetailListStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is inflated detached. When attachToParent is true it is added as the last
    // child of parent.
    View root = inflater.inflate(R.layout.jpb_detail_list_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbDetailListStatusItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      TextView actionText = rootView.findViewById(R.id.action_text);
      if (actionText == null) {
        id = R.id.action_text;
        break missingId;
      }

      TextView exerciseTitle = rootView.findViewById(R.id.exercise_title);
      if (exerciseTitle == null) {
        id = R.id.exercise_title;
        break missingId;
      }

      // There is no lookup and no null check here, because the root's own id is not searched for.
      // This step cannot take the break, but the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      TextView questionCount = rootView.findViewById(R.id.question_count);
      if (questionCount == null) {
        id = R.id.question_count;
        break missingId;
      }

      ImageView rightArrow = rootView.findViewById(R.id.right_arrow);
      if (rightArrow == null) {
        id = R.id.right_arrow;
        break missingId;
      }

      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        id = R.id.time;
        break missingId;
      }

      // The root is cast a second time here, and both casts see the same object.
      return new JpbDetailListStatusItemBinding((ConstraintLayout) rootView, actionText,
          exerciseTitle, itemLayout, questionCount, rightArrow, time);
    }
    // With time absent, the four earlier lookups succeed, id holds R.id.time, and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
