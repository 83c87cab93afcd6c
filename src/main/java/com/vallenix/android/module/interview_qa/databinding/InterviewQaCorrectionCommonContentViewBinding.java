/*
 * Gives typed access to the interview_qa_correction_common_content_view layout under a
 * ConstraintLayout root: a teacher block with avatar, name and description in its own
 * ConstraintLayout, a correction time and comment, an image RecyclerView, an audio container and a
 * nested content ConstraintLayout. inflate builds the tree and passes its root to bind. bind
 * resolves nine children by id in a fixed order and throws on the first one missing, so a binding
 * that is returned has every field non-null.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.interview_qa.R;
import androidx.viewbinding.ViewBinding;

public final class InterviewQaCorrectionCommonContentViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout audioContainer;

  @NonNull
  public final TextView correctTime;

  @NonNull
  public final TextView correctionComment;

  @NonNull
  public final ConstraintLayout correctionContentContainer;

  @NonNull
  public final RecyclerView imagesRecycler;

  @NonNull
  public final ImageView teacherAvatar;

  @NonNull
  public final ConstraintLayout teacherContainer;

  @NonNull
  public final TextView teacherDesc;

  @NonNull
  public final TextView teacherName;

  public InterviewQaCorrectionCommonContentViewBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout audioContainer, @NonNull TextView correctTime,
      @NonNull TextView correctionComment, @NonNull ConstraintLayout correctionContentContainer,
      @NonNull RecyclerView imagesRecycler, @NonNull ImageView teacherAvatar,
      @NonNull ConstraintLayout teacherContainer, @NonNull TextView teacherDesc,
      @NonNull TextView teacherName) {
    this.root = root;
    this.audioContainer = audioContainer;
    this.correctTime = correctTime;
    this.correctionComment = correctionComment;
    this.correctionContentContainer = correctionContentContainer;
    this.imagesRecycler = imagesRecycler;
    this.teacherAvatar = teacherAvatar;
    this.teacherContainer = teacherContainer;
    this.teacherDesc = teacherDesc;
    this.teacherName = teacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InterviewQaCorrectionCommonContentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewQaCorrectionCommonContentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent; bind needs that root,
    // and parent, when given, still supplies layout params. attachToParent then attaches it
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.interview_qa_correction_common_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewQaCorrectionCommonContentViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // findViewById searches the whole subtree, so views nested inside teacher_container or
    // correction_content_container resolve from rootView directly. The nine lookups run
    // audio_container, correct_time, correction_comment, correction_content_container,
    // images_recycler, teacher_avatar, teacher_container, teacher_desc, teacher_name. A missing
    // images_recycler is reported before a missing teacher_name, and lookups after the first
    // failure are skipped.
    missingId: {
      id = R.id.audio_container;
      LinearLayout audioContainer = rootView.findViewById(id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.correct_time;
      TextView correctTime = rootView.findViewById(id);
      if (correctTime == null) {
        break missingId;
      }

      id = R.id.correction_comment;
      TextView correctionComment = rootView.findViewById(id);
      if (correctionComment == null) {
        break missingId;
      }

      id = R.id.correction_content_container;
      ConstraintLayout correctionContentContainer = rootView.findViewById(id);
      if (correctionContentContainer == null) {
        break missingId;
      }

      id = R.id.images_recycler;
      RecyclerView imagesRecycler = rootView.findViewById(id);
      if (imagesRecycler == null) {
        break missingId;
      }

      id = R.id.teacher_avatar;
      ImageView teacherAvatar = rootView.findViewById(id);
      if (teacherAvatar == null) {
        break missingId;
      }

      id = R.id.teacher_container;
      ConstraintLayout teacherContainer = rootView.findViewById(id);
      if (teacherContainer == null) {
        break missingId;
      }

      id = R.id.teacher_desc;
      TextView teacherDesc = rootView.findViewById(id);
      if (teacherDesc == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast; another root type throws
      // ClassCastException rather than the missing-view exception.
      return new InterviewQaCorrectionCommonContentViewBinding((ConstraintLayout) rootView,
          audioContainer, correctTime, correctionComment, correctionContentContainer,
          imagesRecycler, teacherAvatar, teacherContainer, teacherDesc, teacherName);
    }
    // The resource name of the first missing id, in package:type/name form, is placed in the
    // exception message so the absent view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
