/*
 * Inflates or binds one option row of the question summary, whose root must be a ConstraintLayout,
 * and exposes its four required children. The inflate overloads create the row and pass it to
 * bind. bind looks up the correct-marker image, the percent text, the progress bar and the option
 * text, in that order. The first missing id stops it with an error. The root is cast only when the
 * binding is built at the end.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class VideoQuestionSummaryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Must be an ImageView under summary_option_correct. A view of any other type fails the typed
   * assignment in bind.
   */
  @NonNull
  public final ImageView summaryOptionCorrect;

  @NonNull
  public final TextView summaryOptionPercent;

  /**
   * A standard ProgressBar. Values for it are set by the caller after binding.
   */
  @NonNull
  public final ProgressBar summaryOptionProgress;

  @NonNull
  public final TextView summaryOptionText;

  /**
   * Stores the references as given. bind is the path that guarantees they are non-null.
   */
  public VideoQuestionSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView summaryOptionCorrect, @NonNull TextView summaryOptionPercent,
      @NonNull ProgressBar summaryOptionProgress, @NonNull TextView summaryOptionText) {
    this.rootView = rootView;
    this.summaryOptionCorrect = summaryOptionCorrect;
    this.summaryOptionPercent = summaryOptionPercent;
    this.summaryOptionProgress = summaryOptionProgress;
    this.summaryOptionText = summaryOptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoQuestionSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach. This suits a row that the caller adds to a list or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoQuestionSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached even when a parent is supplied. Attaching is left to the
    // check below, because a list container usually adds rows itself.
    View root = inflater.inflate(R.layout.video_question_summary_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoQuestionSummaryItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    // id holds the id of the current lookup, so a break leaves it pointing at the missing view for
    // the error message.
    missingId: {
      id = R.id.summary_option_correct;
      ImageView summaryOptionCorrect = rootView.findViewById(id);
      if (summaryOptionCorrect == null) {
        break missingId;
      }

      id = R.id.summary_option_percent;
      TextView summaryOptionPercent = rootView.findViewById(id);
      if (summaryOptionPercent == null) {
        break missingId;
      }

      id = R.id.summary_option_progress;
      ProgressBar summaryOptionProgress = rootView.findViewById(id);
      if (summaryOptionProgress == null) {
        break missingId;
      }

      id = R.id.summary_option_text;
      TextView summaryOptionText = rootView.findViewById(id);
      if (summaryOptionText == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new VideoQuestionSummaryItemBinding((ConstraintLayout) rootView, summaryOptionCorrect,
          summaryOptionPercent, summaryOptionProgress, summaryOptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
