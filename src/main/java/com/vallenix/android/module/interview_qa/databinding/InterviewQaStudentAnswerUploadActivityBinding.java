/*
 * Binds the upload screen layout: a TitleBar, a download tip text, a ListView and a LinearLayout
 * wrapper. inflate creates the tree and passes it to bind. bind resolves the four children in
 * order and returns a binding only if all exist; otherwise it throws with the resource name of the
 * first missing one.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.interview_qa.R;
import androidx.viewbinding.ViewBinding;

public final class InterviewQaStudentAnswerUploadActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView downloadTip;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout listWrapper;

  @NonNull
  public final TitleBar titleBar;

  public InterviewQaStudentAnswerUploadActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView downloadTip, @NonNull ListView list, @NonNull LinearLayout listWrapper,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.downloadTip = downloadTip;
    this.list = list;
    this.listWrapper = listWrapper;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewQaStudentAnswerUploadActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewQaStudentAnswerUploadActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the branch below, which dereferences parent, so a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.interview_qa_student_answer_upload_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewQaStudentAnswerUploadActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.download_tip;
      TextView downloadTip = rootView.findViewById(id);
      if (downloadTip == null) {
        break missingId;
      }

      id = R.id.list;
      // findViewById searches every descendant of the root, so how deeply list is nested in the
      // layout does not matter.
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_wrapper;
      LinearLayout listWrapper = rootView.findViewById(id);
      if (listWrapper == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Example: a layout lacking title_bar passes the first three lookups and breaks with id set
      // to R.id.title_bar. The thrown message then ends with that id's entry name.
      return new InterviewQaStudentAnswerUploadActivityBinding((ConstraintLayout) rootView,
          downloadTip, list, listWrapper, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
