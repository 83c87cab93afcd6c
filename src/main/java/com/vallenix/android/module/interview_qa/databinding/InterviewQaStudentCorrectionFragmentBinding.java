/*
 * Connects the views of the student correction screen layout to typed public fields, so callers
 * reach them without repeated lookups. Callers either use one of the two inflate methods, which
 * inflate the layout and pass its root to bind, or call bind directly on a tree that is already
 * inflated. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only when every lookup succeeds does it
 * build the binding, whose fields are final and fixed from then on.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.videoplayer.FbVideoPlayerView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class InterviewQaStudentCorrectionFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the view it is given to
   * FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView answerLabel;

  @NonNull
  public final ConstraintLayout correctionContainer;

  @NonNull
  public final TextView correctionLabel;

  @NonNull
  public final LinearLayout emptyCorrectionContainer;

  @NonNull
  public final LinearLayout emptyVideoContainer;

  @NonNull
  public final CardView exerciseStatusBar;

  @NonNull
  public final SVGAImageView exerciseStatusIcon;

  @NonNull
  public final TextView exerciseStatusText;

  @NonNull
  public final LinearLayout memberCorrectionContainer;

  @NonNull
  public final FrameLayout question;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final TextView remarkActionBtn;

  @NonNull
  public final TextView remarkCount;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FbVideoPlayerView video;

  @NonNull
  public final CardView videoContainer;

  @NonNull
  public final TextView videoStatus;

  public InterviewQaStudentCorrectionFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView answerLabel, @NonNull ConstraintLayout correctionContainer,
      @NonNull TextView correctionLabel, @NonNull LinearLayout emptyCorrectionContainer,
      @NonNull LinearLayout emptyVideoContainer, @NonNull CardView exerciseStatusBar,
      @NonNull SVGAImageView exerciseStatusIcon, @NonNull TextView exerciseStatusText,
      @NonNull LinearLayout memberCorrectionContainer, @NonNull FrameLayout question,
      @NonNull TextView questionTitle, @NonNull TextView remarkActionBtn,
      @NonNull TextView remarkCount, @NonNull NestedScrollView scrollView,
      @NonNull InterviewQaCorrectionCommonContentViewBinding teacherCorrectionContainer,
      @NonNull FbVideoPlayerView video, @NonNull CardView videoContainer,
      @NonNull TextView videoStatus) {
    this.rootView = rootView;
    this.answerLabel = answerLabel;
    this.correctionContainer = correctionContainer;
    this.correctionLabel = correctionLabel;
    this.emptyCorrectionContainer = emptyCorrectionContainer;
    this.emptyVideoContainer = emptyVideoContainer;
    this.exerciseStatusBar = exerciseStatusBar;
    this.exerciseStatusIcon = exerciseStatusIcon;
    this.exerciseStatusText = exerciseStatusText;
    this.memberCorrectionContainer = memberCorrectionContainer;
    this.question = question;
    this.questionTitle = questionTitle;
    this.remarkActionBtn = remarkActionBtn;
    this.remarkCount = remarkCount;
    this.scrollView = scrollView;
    this.video = video;
    this.videoContainer = videoContainer;
    this.videoStatus = videoStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewQaStudentCorrectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a parent and
    // the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewQaStudentCorrectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the inflater build the root's layout params
    // from parent. Attaching is done by hand below, so bind receives the layout root rather than
    // the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.interview_qa_student_correction_fragment, parent, false);
    // attachToParent true needs a non-null parent; with a null parent this line calls addView on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewQaStudentCorrectionFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup and keeps its value across the break, so after a failed lookup
    // it still holds the id that was missing.
    int id;
    // Labeled block: a missing view breaks out to the error path after it, and the only way to
    // leave normally is the return at its end.
    missingId: {
      id = R.id.answer_label;
      // findViewById searches rootView and its descendants. The lookups run in this order, so if
      // several views are missing, the error names the first in this order, for example
      // answer_label before correction_label.
      TextView answerLabel = rootView.findViewById(id);
      if (answerLabel == null) {
        break missingId;
      }

      id = R.id.correction_container;
      ConstraintLayout correctionContainer = rootView.findViewById(id);
      if (correctionContainer == null) {
        break missingId;
      }

      id = R.id.correction_label;
      TextView correctionLabel = rootView.findViewById(id);
      if (correctionLabel == null) {
        break missingId;
      }

      id = R.id.empty_correction_container;
      LinearLayout emptyCorrectionContainer = rootView.findViewById(id);
      if (emptyCorrectionContainer == null) {
        break missingId;
      }

      id = R.id.empty_video_container;
      LinearLayout emptyVideoContainer = rootView.findViewById(id);
      if (emptyVideoContainer == null) {
        break missingId;
      }

      id = R.id.exercise_status_bar;
      CardView exerciseStatusBar = rootView.findViewById(id);
      if (exerciseStatusBar == null) {
        break missingId;
      }

      id = R.id.exercise_status_icon;
      SVGAImageView exerciseStatusIcon = rootView.findViewById(id);
      if (exerciseStatusIcon == null) {
        break missingId;
      }

      id = R.id.exercise_status_text;
      TextView exerciseStatusText = rootView.findViewById(id);
      if (exerciseStatusText == null) {
        break missingId;
      }

      id = R.id.member_correction_container;
      LinearLayout memberCorrectionContainer = rootView.findViewById(id);
      if (memberCorrectionContainer == null) {
        break missingId;
      }

      id = R.id.question;
      FrameLayout question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = rootView.findViewById(id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.remark_action_btn;
      TextView remarkActionBtn = rootView.findViewById(id);
      if (remarkActionBtn == null) {
        break missingId;
      }

      id = R.id.remark_count;
      TextView remarkCount = rootView.findViewById(id);
      if (remarkCount == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.teacher_correction_container;
      // Found as a plain View because this area has its own binding class; the nested bind call
      // below builds that binding from this view.
      View teacherCorrectionContainer = rootView.findViewById(id);
      if (teacherCorrectionContainer == null) {
        break missingId;
      }
      InterviewQaCorrectionCommonContentViewBinding binding_teacherCorrectionContainer = InterviewQaCorrectionCommonContentViewBinding.bind(teacherCorrectionContainer);

      id = R.id.video;
      FbVideoPlayerView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_container;
      CardView videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_status;
      TextView videoStatus = rootView.findViewById(id);
      if (videoStatus == null) {
        break missingId;
      }

      // If the layout root is not a FrameLayout, this cast throws ClassCastException instead of
      // the missing-id error.
      return new InterviewQaStudentCorrectionFragmentBinding((FrameLayout) rootView, answerLabel,
          correctionContainer, correctionLabel, emptyCorrectionContainer, emptyVideoContainer,
          exerciseStatusBar, exerciseStatusIcon, exerciseStatusText, memberCorrectionContainer,
          question, questionTitle, remarkActionBtn, remarkCount, scrollView,
          binding_teacherCorrectionContainer, video, videoContainer, videoStatus);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
