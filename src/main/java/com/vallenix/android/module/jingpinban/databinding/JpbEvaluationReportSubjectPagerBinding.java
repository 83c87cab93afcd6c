/*
 * Gives typed access to the six required children of the jpb_evaluation_report_subject_pager
 * layout. The inflate overloads create the layout and pass its root to bind. bind resolves the ids
 * in a fixed order and creates the binding only when every one is present; otherwise it throws a
 * NullPointerException naming the first missing id. Each field is final, so a binding refers to
 * the single view tree it was made from.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbEvaluationReportSubjectPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout expandGroup;

  /**
   * Typed as plain View, so any view class at expand_mask satisfies it.
   */
  @NonNull
  public final View expandMask;

  @NonNull
  public final TextView expandText;

  @NonNull
  public final View keypointSquareBg;

  @NonNull
  public final TextView subjectBrief;

  @NonNull
  public final RecyclerView subjectKeypointList;

  public JpbEvaluationReportSubjectPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout expandGroup, @NonNull View expandMask, @NonNull TextView expandText,
      @NonNull View keypointSquareBg, @NonNull TextView subjectBrief,
      @NonNull RecyclerView subjectKeypointList) {
    this.rootView = rootView;
    this.expandGroup = expandGroup;
    this.expandMask = expandMask;
    this.expandText = expandText;
    this.keypointSquareBg = keypointSquareBg;
    this.subjectBrief = subjectBrief;
    this.subjectKeypointList = subjectKeypointList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbEvaluationReportSubjectPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout detached. The caller adds getRoot() to a container before it can show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbEvaluationReportSubjectPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the return value the layout root. Attaching afterwards by
    // hand needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jpb_evaluation_report_subject_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbEvaluationReportSubjectPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup exits here with id naming that child. The lookups after it are skipped, so
    // only the first missing id is reported.
    missingId: {
      id = R.id.expand_group;
      LinearLayout expandGroup = rootView.findViewById(id);
      if (expandGroup == null) {
        break missingId;
      }

      id = R.id.expand_mask;
      View expandMask = rootView.findViewById(id);
      if (expandMask == null) {
        break missingId;
      }

      id = R.id.expand_text;
      TextView expandText = rootView.findViewById(id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.keypoint_square_bg;
      View keypointSquareBg = rootView.findViewById(id);
      if (keypointSquareBg == null) {
        break missingId;
      }

      id = R.id.subject_brief;
      TextView subjectBrief = rootView.findViewById(id);
      if (subjectBrief == null) {
        break missingId;
      }

      id = R.id.subject_keypoint_list;
      RecyclerView subjectKeypointList = rootView.findViewById(id);
      if (subjectKeypointList == null) {
        break missingId;
      }

      // All six lookups succeeded. The root must be a ConstraintLayout, or this cast throws.
      return new JpbEvaluationReportSubjectPagerBinding((ConstraintLayout) rootView, expandGroup,
          expandMask, expandText, keypointSquareBg, subjectBrief, subjectKeypointList);
    }
    // If subject_brief were the first id missing, id would be R.id.subject_brief, and its full
    // resource name would end the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
