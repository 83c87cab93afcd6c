/*
 * Gives typed access to the interview_qa_exercise_user_comment_activity layout: a title bar, the
 * user's avatar and name, a rating bar for the score, and text views for comment content and time,
 * all under a ConstraintLayout root. inflate builds the tree and hands its root to bind. bind
 * resolves six children by id and throws on the first one missing, so a returned binding never
 * holds a null view.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.ui.RatingBar;

import androidx.viewbinding.ViewBinding;

public final class InterviewQaExerciseUserCommentActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final RatingBar commentScore;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView userName;

  public InterviewQaExerciseUserCommentActivityBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView avatar, @NonNull TextView commentContent,
      @NonNull RatingBar commentScore, @NonNull TextView commentTime,
      @NonNull TitleBar titleBar, @NonNull TextView userName) {
    this.root = root;
    this.avatar = avatar;
    this.commentContent = commentContent;
    this.commentScore = commentScore;
    this.commentTime = commentTime;
    this.titleBar = titleBar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InterviewQaExerciseUserCommentActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewQaExerciseUserCommentActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // requires; a true attachToParent then adds it with addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.interview_qa_exercise_user_comment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewQaExerciseUserCommentActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run avatar, comment_content, comment_score, comment_time, title_bar, user_name, and
    // any null breaks out to the throw. If comment_score and user_name are both missing, only
    // comment_score is named.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_score;
      RatingBar commentScore = rootView.findViewById(id);
      if (commentScore == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = rootView.findViewById(id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new InterviewQaExerciseUserCommentActivityBinding((ConstraintLayout) rootView, avatar,
          commentContent, commentScore, commentTime, titleBar, userName);
    }
    // The message carries the resource name of the first missing view, in package:type/name form,
    // such as one ending in id/comment_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
