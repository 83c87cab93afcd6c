/*
 * Binds the homework item, whose ConstraintLayout root holds four text views: question number,
 * status, time and title. Views come either from inflate, which builds the layout and then calls
 * bind, or from bind on a tree the caller already has. Lookups run in field order. The first
 * absent id stops the search and is reported, so later ids are never checked.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.interview_qa.R;
import androidx.viewbinding.ViewBinding;

public final class InterviewQaItemHomeworkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public InterviewQaItemHomeworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questionNumber, @NonNull TextView status, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.questionNumber = questionNumber;
    this.status = status;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewQaItemHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewQaItemHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; when attachToParent is true the root is
    // added right after, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.interview_qa_item_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewQaItemHomeworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.question_number;
      TextView questionNumber = rootView.findViewById(id);
      if (questionNumber == null) {
        break missingId;
      }

      id = R.id.status;
      // findViewById searches the root and all its descendants and returns the first view it meets
      // with that id, so a duplicated id in the layout binds only one of them.
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new InterviewQaItemHomeworkBinding((ConstraintLayout) rootView, questionNumber, status,
          time, title);
    }
    // id was last set to the lookup that came back null, and getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
