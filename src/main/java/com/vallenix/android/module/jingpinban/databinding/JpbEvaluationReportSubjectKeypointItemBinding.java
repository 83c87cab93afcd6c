/*
 * Binds one row of the jpb_evaluation_report_subject_keypoint_item layout, which has four required
 * children, to final fields. inflate builds the row and passes its root to bind. bind checks the
 * ids in a fixed order, bar_end first and keypoint_name last, and throws on the first one that is
 * missing.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbEvaluationReportSubjectKeypointItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View barEnd;

  @NonNull
  public final View correctRatioBar;

  @NonNull
  public final TextView correctRatioText;

  @NonNull
  public final TextView keypointName;

  public JpbEvaluationReportSubjectKeypointItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View barEnd, @NonNull View correctRatioBar, @NonNull TextView correctRatioText,
      @NonNull TextView keypointName) {
    this.rootView = rootView;
    this.barEnd = barEnd;
    this.correctRatioBar = correctRatioBar;
    this.correctRatioText = correctRatioText;
    this.keypointName = keypointName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbEvaluationReportSubjectKeypointItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the row is not attached and its root layout_ attributes take no
    // effect until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbEvaluationReportSubjectKeypointItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the row's own root. Manual attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.jpb_evaluation_report_subject_keypoint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbEvaluationReportSubjectKeypointItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar_end;
      // barEnd and correctRatioBar are typed as plain View, so these lookups accept any view class
      // at those ids.
      View barEnd = rootView.findViewById(id);
      if (barEnd == null) {
        break missingId;
      }

      id = R.id.correct_ratio_bar;
      View correctRatioBar = rootView.findViewById(id);
      if (correctRatioBar == null) {
        break missingId;
      }

      id = R.id.correct_ratio_text;
      TextView correctRatioText = rootView.findViewById(id);
      if (correctRatioText == null) {
        break missingId;
      }

      id = R.id.keypoint_name;
      TextView keypointName = rootView.findViewById(id);
      if (keypointName == null) {
        break missingId;
      }

      // All four children were found. A root that is not a ConstraintLayout fails this cast.
      return new JpbEvaluationReportSubjectKeypointItemBinding((ConstraintLayout) rootView, barEnd,
          correctRatioBar, correctRatioText, keypointName);
    }
    // Builds the message from the first missing id's full resource name, such as
    // package:id/keypoint_name when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
