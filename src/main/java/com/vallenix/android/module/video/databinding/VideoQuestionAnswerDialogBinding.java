/*
 * Inflates or binds the question-answer dialog layout, whose root must be a LinearLayout, and
 * exposes its four required children. Both inflate overloads create the view tree and then go
 * through bind. bind looks up each child by id and fails with the first missing id. It casts the
 * root only after every lookup has succeeded.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class VideoQuestionAnswerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView answerResult;

  @NonNull
  public final SVGAImageView answerResultAnim;

  @NonNull
  public final TextView answerTitle;

  @NonNull
  public final View contentBg;

  /**
   * The same object as rootView, cast again in bind. It is kept as its own field so the root can
   * also be reached under this name.
   */
  @NonNull
  public final LinearLayout rootAlias;

  public VideoQuestionAnswerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerResult, @NonNull SVGAImageView answerResultAnim,
      @NonNull TextView answerTitle, @NonNull View contentBg, @NonNull LinearLayout rootAlias) {
    this.rootView = rootView;
    this.answerResult = answerResult;
    this.answerResultAnim = answerResultAnim;
    this.answerTitle = answerTitle;
    this.contentBg = contentBg;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoQuestionAnswerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result. The caller is responsible for
    // placing the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoQuestionAnswerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, even when a parent is given. A non-null
    // parent still lets the inflater build layout params for the root, and the explicit addView
    // below decides whether to attach.
    View root = inflater.inflate(R.layout.video_question_answer_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoQuestionAnswerDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.answer_result;
      TextView answerResult = rootView.findViewById(id);
      if (answerResult == null) {
        break missingId;
      }

      id = R.id.answer_result_anim;
      SVGAImageView answerResultAnim = rootView.findViewById(id);
      if (answerResultAnim == null) {
        break missingId;
      }

      id = R.id.answer_title;
      TextView answerTitle = rootView.findViewById(id);
      if (answerTitle == null) {
        break missingId;
      }

      id = R.id.content_bg;
      View contentBg = rootView.findViewById(id);
      if (contentBg == null) {
        break missingId;
      }

      // The root is cast only after the lookups succeed, so a missing child is reported before a
      // wrong root type. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootAlias = (LinearLayout) rootView;

      return new VideoQuestionAnswerDialogBinding((LinearLayout) rootView, answerResult,
          answerResultAnim, answerTitle, contentBg, rootAlias);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
