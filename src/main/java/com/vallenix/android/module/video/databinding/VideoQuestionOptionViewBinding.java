/*
 * Inflates or binds the question-option layout, whose root must be a RelativeLayout, and exposes
 * its six required children. Both inflate overloads build the view tree and hand it to bind. bind
 * searches the tree in a fixed order: collapse, content area, expand, option container, scroll,
 * submit. It stops at the first id it cannot find and reports that id by its resource name. When
 * every lookup succeeds it casts the root and returns a binding with every field set.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class VideoQuestionOptionViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so the view under question_collapse must be one, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout questionCollapse;

  @NonNull
  public final ConstraintLayout questionContentArea;

  @NonNull
  public final ImageView questionExpand;

  @NonNull
  public final LinearLayout questionOptionContainer;

  /**
   * Looked up by its own id, separately from questionOptionContainer. Both views must be present
   * for bind to succeed.
   */
  @NonNull
  public final HorizontalScrollView questionOptionContainerScroll;

  /**
   * A RoundCornerButton from the shared UI package. A plain button under the question_submit id
   * would fail the typed assignment in bind.
   */
  @NonNull
  public final RoundCornerButton questionSubmit;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootAlias;

  /**
   * Assigns the references without validation. bind is responsible for ensuring each argument is
   * non-null.
   */
  public VideoQuestionOptionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout questionCollapse, @NonNull ConstraintLayout questionContentArea,
      @NonNull ImageView questionExpand, @NonNull LinearLayout questionOptionContainer,
      @NonNull HorizontalScrollView questionOptionContainerScroll,
      @NonNull RoundCornerButton questionSubmit, @NonNull RelativeLayout rootAlias) {
    this.rootView = rootView;
    this.questionCollapse = questionCollapse;
    this.questionContentArea = questionContentArea;
    this.questionExpand = questionExpand;
    this.questionOptionContainer = questionOptionContainer;
    this.questionOptionContainerScroll = questionOptionContainerScroll;
    this.questionSubmit = questionSubmit;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoQuestionOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached, parentless root. The caller must add it to a view hierarchy to display
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoQuestionOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params from parent
    // without adding the view. Attaching is left to the flag that follows.
    View root = inflater.inflate(R.layout.video_question_option_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoQuestionOptionViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    // id is set before each search, so on a break it names the lookup that failed. If
    // question_expand is absent, for example, the error names question_expand even though the two
    // earlier lookups succeeded.
    missingId: {
      id = R.id.question_collapse;
      RelativeLayout questionCollapse = rootView.findViewById(id);
      if (questionCollapse == null) {
        break missingId;
      }

      id = R.id.question_content_area;
      ConstraintLayout questionContentArea = rootView.findViewById(id);
      if (questionContentArea == null) {
        break missingId;
      }

      id = R.id.question_expand;
      ImageView questionExpand = rootView.findViewById(id);
      if (questionExpand == null) {
        break missingId;
      }

      id = R.id.question_option_container;
      LinearLayout questionOptionContainer = rootView.findViewById(id);
      if (questionOptionContainer == null) {
        break missingId;
      }

      id = R.id.question_option_container_scroll;
      HorizontalScrollView questionOptionContainerScroll = rootView.findViewById(id);
      if (questionOptionContainerScroll == null) {
        break missingId;
      }

      id = R.id.question_submit;
      RoundCornerButton questionSubmit = rootView.findViewById(id);
      if (questionSubmit == null) {
        break missingId;
      }

      // The cast comes after the child lookups, so a missing child is reported before a root of
      // the wrong type.
      RelativeLayout rootAlias = (RelativeLayout) rootView;

      return new VideoQuestionOptionViewBinding((RelativeLayout) rootView, questionCollapse,
          questionContentArea, questionExpand, questionOptionContainer,
          questionOptionContainerScroll, questionSubmit, rootAlias);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
