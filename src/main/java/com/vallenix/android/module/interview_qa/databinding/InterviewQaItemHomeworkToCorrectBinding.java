/*
 * Binds the row for homework awaiting correction. The row shows an avatar and nickname, the
 * homework name with its label, the question number with its label, and the remaining time with
 * its label. A score area holds a text, a rating bar and their enclosing container. inflate builds
 * the row and hands it to bind, which resolves twelve child ids one after another and returns a
 * binding only if every lookup succeeds. The constructor takes the views in the same order bind
 * finds them, and all fields are final, so a binding's views are fixed once it is created.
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

import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.ui.RatingBar;

import androidx.viewbinding.ViewBinding;

public final class InterviewQaItemHomeworkToCorrectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView homeworkLabel;

  @NonNull
  public final TextView homeworkName;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView questionLabel;

  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final TextView remainTime;

  @NonNull
  public final TextView score;

  /**
   * This RatingBar is the app's own ui class, not android.widget.RatingBar, so the layout must
   * declare that class for bind's assignment to succeed.
   */
  @NonNull
  public final RatingBar scoreBar;

  /**
   * A nested ConstraintLayout distinct from rootView; it is found by id like the other children.
   */
  @NonNull
  public final ConstraintLayout scoreContainer;

  @NonNull
  public final TextView scoreLabel;

  @NonNull
  public final TextView timeLabel;

  public InterviewQaItemHomeworkToCorrectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView homeworkLabel, @NonNull TextView homeworkName,
      @NonNull TextView nickName, @NonNull TextView questionLabel, @NonNull TextView questionNumber,
      @NonNull TextView remainTime, @NonNull TextView score, @NonNull RatingBar scoreBar,
      @NonNull ConstraintLayout scoreContainer, @NonNull TextView scoreLabel,
      @NonNull TextView timeLabel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.homeworkLabel = homeworkLabel;
    this.homeworkName = homeworkName;
    this.nickName = nickName;
    this.questionLabel = questionLabel;
    this.questionNumber = questionNumber;
    this.remainTime = remainTime;
    this.score = score;
    this.scoreBar = scoreBar;
    this.scoreContainer = scoreContainer;
    this.scoreLabel = scoreLabel;
    this.timeLabel = timeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewQaItemHomeworkToCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewQaItemHomeworkToCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout parameters from parent when one is given; with attachToParent
    // true, parent must be non-null because it is then used to add the root.
    View root = inflater.inflate(R.layout.interview_qa_item_homework_to_correct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewQaItemHomeworkToCorrectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.homework_label;
      TextView homeworkLabel = rootView.findViewById(id);
      if (homeworkLabel == null) {
        break missingId;
      }

      id = R.id.homework_name;
      TextView homeworkName = rootView.findViewById(id);
      if (homeworkName == null) {
        break missingId;
      }

      // This id is spelled nickName while the others use underscores; the lookup matches that
      // exact resource name.
      id = R.id.nickName;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.question_label;
      TextView questionLabel = rootView.findViewById(id);
      if (questionLabel == null) {
        break missingId;
      }

      id = R.id.question_number;
      TextView questionNumber = rootView.findViewById(id);
      if (questionNumber == null) {
        break missingId;
      }

      id = R.id.remain_time;
      TextView remainTime = rootView.findViewById(id);
      if (remainTime == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      // If a view with this id exists but is of another class, the assignment throws
      // ClassCastException instead of reaching the missing-id branch.
      id = R.id.score_bar;
      RatingBar scoreBar = rootView.findViewById(id);
      if (scoreBar == null) {
        break missingId;
      }

      id = R.id.score_container;
      ConstraintLayout scoreContainer = rootView.findViewById(id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.score_label;
      TextView scoreLabel = rootView.findViewById(id);
      if (scoreLabel == null) {
        break missingId;
      }

      id = R.id.time_label;
      TextView timeLabel = rootView.findViewById(id);
      if (timeLabel == null) {
        break missingId;
      }

      // Example: if score_label were absent, the first ten lookups succeed and id holds
      // R.id.score_label at the break. The exception below then names score_label, and time_label
      // is never looked up.
      return new InterviewQaItemHomeworkToCorrectBinding((ConstraintLayout) rootView, avatar,
          homeworkLabel, homeworkName, nickName, questionLabel, questionNumber, remainTime, score,
          scoreBar, scoreContainer, scoreLabel, timeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
