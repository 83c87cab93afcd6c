/*
 * Gives typed access to the seven required children of the jpb_evaluation_report_suggest_pager
 * layout. inflate builds the layout and routes its root through bind, which resolves each id in a
 * fixed order and stops at the first absent one with a NullPointerException. The binding is
 * created only when every lookup succeeds, and its final fields keep it tied to that one view
 * tree. One field is an ExpandableTextView, so the layout must use that class at suggest_text.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.expandabletextview.ExpandableTextView;

import androidx.viewbinding.ViewBinding;

public final class JpbEvaluationReportSuggestPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView expandFlag;

  @NonNull
  public final LinearLayout imGroup;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final ExpandableTextView suggestText;

  @NonNull
  public final ImageView teacherAvatar;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final ImageView triangle;

  public JpbEvaluationReportSuggestPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expandFlag, @NonNull LinearLayout imGroup, @NonNull TextView subjectName,
      @NonNull ExpandableTextView suggestText, @NonNull ImageView teacherAvatar,
      @NonNull TextView teacherName, @NonNull ImageView triangle) {
    this.rootView = rootView;
    this.expandFlag = expandFlag;
    this.imGroup = imGroup;
    this.subjectName = subjectName;
    this.suggestText = suggestText;
    this.teacherAvatar = teacherAvatar;
    this.teacherName = teacherName;
    this.triangle = triangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbEvaluationReportSuggestPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout detached, so the caller must add getRoot() to a container before it can
    // show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbEvaluationReportSuggestPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaching during inflation keeps the returned view as the layout root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.jpb_evaluation_report_suggest_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbEvaluationReportSuggestPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.expand_flag;
      ImageView expandFlag = rootView.findViewById(id);
      if (expandFlag == null) {
        break missingId;
      }

      id = R.id.im_group;
      LinearLayout imGroup = rootView.findViewById(id);
      if (imGroup == null) {
        break missingId;
      }

      id = R.id.subject_name;
      TextView subjectName = rootView.findViewById(id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.suggest_text;
      // If the view at suggest_text is a plain TextView rather than an ExpandableTextView, this
      // assignment throws a ClassCastException instead of yielding null.
      ExpandableTextView suggestText = rootView.findViewById(id);
      if (suggestText == null) {
        break missingId;
      }

      id = R.id.teacher_avatar;
      ImageView teacherAvatar = rootView.findViewById(id);
      if (teacherAvatar == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.triangle;
      ImageView triangle = rootView.findViewById(id);
      if (triangle == null) {
        break missingId;
      }

      // All seven lookups passed. The root must be a ConstraintLayout for this cast.
      return new JpbEvaluationReportSuggestPagerBinding((ConstraintLayout) rootView, expandFlag,
          imGroup, subjectName, suggestText, teacherAvatar, teacherName, triangle);
    }
    // If teacher_avatar were the first id missing, the message would end with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
