/*
 * Connects the views of the student exercise answer screen layout to typed public fields. Callers
 * use inflate, which inflates the layout and hands the root to bind, or call bind on an existing
 * tree. bind resolves each required id in a fixed order and builds the binding only if all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.RoundCornerButton;
import com.vallenix.android.videoplayer.FbVideoView;

import androidx.viewbinding.ViewBinding;

public final class InterviewQaStudentExerciseAnswerActivityBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FbVideoView bgVideo;

  @NonNull
  public final ImageView bigImage;

  @NonNull
  public final TextView exerciseTime;

  @NonNull
  public final TextView nextQuestion;

  @NonNull
  public final LinearLayout openQuestionDetail;

  @NonNull
  public final ConstraintLayout questionFloatArea;

  /**
   * Typed as plain View, so any kind of view at this id satisfies the lookup in bind.
   */
  @NonNull
  public final View questionFloatBg;

  @NonNull
  public final UbbView questionFloatDesc;

  @NonNull
  public final View questionFloatDivider;

  @NonNull
  public final ImageView questionFloatIcon;

  @NonNull
  public final RoundCornerButton questionIndex;

  @NonNull
  public final TextView questionStatus;

  @NonNull
  public final SurfaceView studentVideo;

  /**
   * Only stores the views bind has resolved and does no checking of its own.
   */
  public InterviewQaStudentExerciseAnswerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull FbVideoView bgVideo, @NonNull ImageView bigImage,
      @NonNull TextView exerciseTime, @NonNull TextView nextQuestion,
      @NonNull LinearLayout openQuestionDetail, @NonNull ConstraintLayout questionFloatArea,
      @NonNull View questionFloatBg, @NonNull UbbView questionFloatDesc,
      @NonNull View questionFloatDivider, @NonNull ImageView questionFloatIcon,
      @NonNull RoundCornerButton questionIndex, @NonNull TextView questionStatus,
      @NonNull SurfaceView studentVideo) {
    this.rootView = rootView;
    this.back = back;
    this.bgVideo = bgVideo;
    this.bigImage = bigImage;
    this.exerciseTime = exerciseTime;
    this.nextQuestion = nextQuestion;
    this.openQuestionDetail = openQuestionDetail;
    this.questionFloatArea = questionFloatArea;
    this.questionFloatBg = questionFloatBg;
    this.questionFloatDesc = questionFloatDesc;
    this.questionFloatDivider = questionFloatDivider;
    this.questionFloatIcon = questionFloatIcon;
    this.questionIndex = questionIndex;
    this.questionStatus = questionStatus;
    this.studentVideo = studentVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewQaStudentExerciseAnswerActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and the caller must attach it to a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewQaStudentExerciseAnswerActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that bind always gets the layout root; attaching, when requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.interview_qa_student_exercise_answer_activity, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewQaStudentExerciseAnswerActivityBinding bind(@NonNull View rootView) {
    // Assigned before every lookup and kept after a break, so the error path knows which id
    // failed.
    int id;
    missingId: {
      id = R.id.back;
      // Lookups run in this order; with several views missing, the exception reports the earliest
      // one, e.g. back before bg_video.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg_video;
      FbVideoView bgVideo = rootView.findViewById(id);
      if (bgVideo == null) {
        break missingId;
      }

      id = R.id.big_image;
      ImageView bigImage = rootView.findViewById(id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.exercise_time;
      TextView exerciseTime = rootView.findViewById(id);
      if (exerciseTime == null) {
        break missingId;
      }

      id = R.id.next_question;
      TextView nextQuestion = rootView.findViewById(id);
      if (nextQuestion == null) {
        break missingId;
      }

      id = R.id.open_question_detail;
      LinearLayout openQuestionDetail = rootView.findViewById(id);
      if (openQuestionDetail == null) {
        break missingId;
      }

      id = R.id.question_float_area;
      ConstraintLayout questionFloatArea = rootView.findViewById(id);
      if (questionFloatArea == null) {
        break missingId;
      }

      id = R.id.question_float_bg;
      View questionFloatBg = rootView.findViewById(id);
      if (questionFloatBg == null) {
        break missingId;
      }

      id = R.id.question_float_desc;
      UbbView questionFloatDesc = rootView.findViewById(id);
      if (questionFloatDesc == null) {
        break missingId;
      }

      id = R.id.question_float_divider;
      View questionFloatDivider = rootView.findViewById(id);
      if (questionFloatDivider == null) {
        break missingId;
      }

      id = R.id.question_float_icon;
      ImageView questionFloatIcon = rootView.findViewById(id);
      if (questionFloatIcon == null) {
        break missingId;
      }

      id = R.id.question_index;
      RoundCornerButton questionIndex = rootView.findViewById(id);
      if (questionIndex == null) {
        break missingId;
      }

      id = R.id.question_status;
      TextView questionStatus = rootView.findViewById(id);
      if (questionStatus == null) {
        break missingId;
      }

      id = R.id.student_video;
      // The camera or recording surface is looked up like any other view; a missing student_video
      // id still ends in the missing-id exception.
      SurfaceView studentVideo = rootView.findViewById(id);
      if (studentVideo == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-id error, if the root is not a
      // ConstraintLayout.
      return new InterviewQaStudentExerciseAnswerActivityBinding((ConstraintLayout) rootView, back,
          bgVideo, bigImage, exerciseTime, nextQuestion, openQuestionDetail, questionFloatArea,
          questionFloatBg, questionFloatDesc, questionFloatDivider, questionFloatIcon,
          questionIndex, questionStatus, studentVideo);
    }
    // Converts the failing numeric id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
