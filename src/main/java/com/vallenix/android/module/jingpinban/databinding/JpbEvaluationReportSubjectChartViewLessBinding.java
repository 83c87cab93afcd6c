/*
 * Binds the seven child views of the jpb_evaluation_report_subject_chart_view_less layout to final
 * fields of one object. inflate creates the layout and hands its root to bind, which resolves each
 * id in turn and stops at the first one that is missing. Three of the fields are typed as plain
 * View, so any view class in the layout satisfies them, while the image and text fields need those
 * exact widget types.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbEvaluationReportSubjectChartViewLessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgLine;

  @NonNull
  public final View myRatio;

  @NonNull
  public final ImageView selectedIconLeft;

  @NonNull
  public final ImageView selectedIconRight;

  @NonNull
  public final View targetRatio;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  public JpbEvaluationReportSubjectChartViewLessBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgLine, @NonNull View myRatio, @NonNull ImageView selectedIconLeft,
      @NonNull ImageView selectedIconRight, @NonNull View targetRatio, @NonNull TextView textLeft,
      @NonNull TextView textRight) {
    this.rootView = rootView;
    this.bgLine = bgLine;
    this.myRatio = myRatio;
    this.selectedIconLeft = selectedIconLeft;
    this.selectedIconRight = selectedIconRight;
    this.targetRatio = targetRatio;
    this.textLeft = textLeft;
    this.textRight = textRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbEvaluationReportSubjectChartViewLessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller must add getRoot() to a container
    // before it can show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbEvaluationReportSubjectChartViewLessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, so bind sees the ConstraintLayout and not
    // a parent container. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.jpb_evaluation_report_subject_chart_view_less, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbEvaluationReportSubjectChartViewLessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_line;
      // The lookup also matches rootView itself, since findViewById checks the view it is called
      // on before its children.
      View bgLine = rootView.findViewById(id);
      if (bgLine == null) {
        break missingId;
      }

      id = R.id.my_ratio;
      View myRatio = rootView.findViewById(id);
      if (myRatio == null) {
        break missingId;
      }

      id = R.id.selected_icon_left;
      ImageView selectedIconLeft = rootView.findViewById(id);
      if (selectedIconLeft == null) {
        break missingId;
      }

      id = R.id.selected_icon_right;
      ImageView selectedIconRight = rootView.findViewById(id);
      if (selectedIconRight == null) {
        break missingId;
      }

      id = R.id.target_ratio;
      View targetRatio = rootView.findViewById(id);
      if (targetRatio == null) {
        break missingId;
      }

      id = R.id.text_left;
      TextView textLeft = rootView.findViewById(id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.text_right;
      TextView textRight = rootView.findViewById(id);
      if (textRight == null) {
        break missingId;
      }

      // Only reached once all seven lookups succeed. The root must be a ConstraintLayout for this
      // cast to pass.
      return new JpbEvaluationReportSubjectChartViewLessBinding((ConstraintLayout) rootView, bgLine,
          myRatio, selectedIconLeft, selectedIconRight, targetRatio, textLeft, textRight);
    }
    // id still holds the first id that was not found. For example, a missing text_right puts
    // R.id.text_right in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
