/*
 * Inflates or binds the question summary dialog layout, whose root must be a LinearLayout, and
 * exposes the root and seven required children. The inflate overloads create the tree and pass it
 * to bind. In bind, unlike the other bindings, the root is cast before any child lookup. A root of
 * the wrong type therefore fails first, with ClassCastException, before any missing child could be
 * reported. Otherwise each id is searched in order and the first one that is missing is reported
 * by name.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class VideoQuestionSummaryDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView, because bind passes rootView as both arguments.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView summaryAnswer;

  /**
   * Declared as a plain View, so any view type under summary_bg passes the typed assignment. Only
   * its absence makes bind fail.
   */
  @NonNull
  public final View summaryBg;

  /**
   * Also a plain View, so summary_content is checked only for presence and not for type.
   */
  @NonNull
  public final View summaryContent;

  @NonNull
  public final TextView summaryCount;

  /**
   * Must be a RecyclerView. Any adapter or layout manager for it has to be attached by the caller
   * after binding.
   */
  @NonNull
  public final RecyclerView summaryOptions;

  @NonNull
  public final TextView summaryTitle;

  @NonNull
  public final ImageView summaryTopImage;

  public VideoQuestionSummaryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull TextView summaryAnswer, @NonNull View summaryBg,
      @NonNull View summaryContent, @NonNull TextView summaryCount,
      @NonNull RecyclerView summaryOptions, @NonNull TextView summaryTitle,
      @NonNull ImageView summaryTopImage) {
    this.rootView = rootView;
    this.root = root;
    this.summaryAnswer = summaryAnswer;
    this.summaryBg = summaryBg;
    this.summaryContent = summaryContent;
    this.summaryCount = summaryCount;
    this.summaryOptions = summaryOptions;
    this.summaryTitle = summaryTitle;
    this.summaryTopImage = summaryTopImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoQuestionSummaryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoQuestionSummaryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Whether the view is added depends on
    // attachToParent.
    View root = inflater.inflate(R.layout.video_question_summary_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoQuestionSummaryDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout throws ClassCastException here, even
      // when a child id is also missing.
      LinearLayout root = (LinearLayout) rootView;

      // Each lookup records its id before searching, so the error below can name the first one
      // that is absent.
      id = R.id.summary_answer;
      TextView summaryAnswer = rootView.findViewById(id);
      if (summaryAnswer == null) {
        break missingId;
      }

      id = R.id.summary_bg;
      View summaryBg = rootView.findViewById(id);
      if (summaryBg == null) {
        break missingId;
      }

      id = R.id.summary_content;
      View summaryContent = rootView.findViewById(id);
      if (summaryContent == null) {
        break missingId;
      }

      id = R.id.summary_count;
      TextView summaryCount = rootView.findViewById(id);
      if (summaryCount == null) {
        break missingId;
      }

      id = R.id.summary_options;
      RecyclerView summaryOptions = rootView.findViewById(id);
      if (summaryOptions == null) {
        break missingId;
      }

      id = R.id.summary_title;
      TextView summaryTitle = rootView.findViewById(id);
      if (summaryTitle == null) {
        break missingId;
      }

      id = R.id.summary_top_image;
      ImageView summaryTopImage = rootView.findViewById(id);
      if (summaryTopImage == null) {
        break missingId;
      }

      // Reached only when all seven child lookups succeeded.
      return new VideoQuestionSummaryDialogBinding((LinearLayout) rootView, root, summaryAnswer,
          summaryBg, summaryContent, summaryCount, summaryOptions, summaryTitle, summaryTopImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
