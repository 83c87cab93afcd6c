/*
 * Holds direct references to the ten child views of the jpb_evaluation_report_subject layout, so
 * callers can reach them without repeated lookups. Both inflate overloads build the layout and
 * pass its root to bind. bind looks up every child by id in a fixed order and creates the binding
 * only if all of them are found. The fields are final and set once in the constructor, so a
 * binding stays tied to the one view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.evaluation.report.SubjectReportViewHolder;
import com.vallenix.android.question.common.view.graphics.WrapContentViewPager;
import com.vallenix.android.ui.chart.RadarChartView;

import androidx.viewbinding.ViewBinding;

public final class JpbEvaluationReportSubjectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout correctRatioGroup;

  @NonNull
  public final TextView myCorrectRatio;

  @NonNull
  public final RadarChartView radarChart;

  @NonNull
  public final SubjectReportViewHolder.LessRadarView radarChartViewLess;

  @NonNull
  public final RecyclerView subjectDotList;

  @NonNull
  public final WrapContentViewPager subjectPager;

  @NonNull
  public final TextView subjectTitle;

  @NonNull
  public final ImageView targetCorrectFaq;

  @NonNull
  public final TextView targetCorrectRatio;

  /**
   * Stores the views without checking them. Code that calls this directly instead of bind must
   * pass non-null views from the same tree, as the annotations require.
   */
  public JpbEvaluationReportSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout correctRatioGroup, @NonNull TextView myCorrectRatio,
      @NonNull RadarChartView radarChart,
      @NonNull SubjectReportViewHolder.LessRadarView radarChartViewLess,
      @NonNull RecyclerView subjectDotList, @NonNull WrapContentViewPager subjectPager,
      @NonNull TextView subjectTitle, @NonNull ImageView targetCorrectFaq,
      @NonNull TextView targetCorrectRatio) {
    this.rootView = rootView;
    this.correctRatioGroup = correctRatioGroup;
    this.myCorrectRatio = myCorrectRatio;
    this.radarChart = radarChart;
    this.radarChartViewLess = radarChartViewLess;
    this.subjectDotList = subjectDotList;
    this.subjectPager = subjectPager;
    this.subjectTitle = subjectTitle;
    this.targetCorrectFaq = targetCorrectFaq;
    this.targetCorrectRatio = targetCorrectRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbEvaluationReportSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes take no effect until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbEvaluationReportSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, so
    // bind always receives the ConstraintLayout. Attaching is then done by hand, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jpb_evaluation_report_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbEvaluationReportSubjectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every failed lookup leaves this labeled block with id still holding the id that was not
    // found. Falling through to the end of the block is the only way to reach the throw below.
    missingId: {
      id = R.id.correct_ratio_group;
      LinearLayout correctRatioGroup = rootView.findViewById(id);
      if (correctRatioGroup == null) {
        break missingId;
      }

      id = R.id.my_correct_ratio;
      TextView myCorrectRatio = rootView.findViewById(id);
      if (myCorrectRatio == null) {
        break missingId;
      }

      id = R.id.radar_chart;
      RadarChartView radarChart = rootView.findViewById(id);
      if (radarChart == null) {
        break missingId;
      }

      id = R.id.radar_chart_view_less;
      // findViewById is generic, so if the view at this id is not a LessRadarView, this assignment
      // fails with a ClassCastException instead of producing null.
      SubjectReportViewHolder.LessRadarView radarChartViewLess = rootView.findViewById(id);
      if (radarChartViewLess == null) {
        break missingId;
      }

      id = R.id.subject_dot_list;
      RecyclerView subjectDotList = rootView.findViewById(id);
      if (subjectDotList == null) {
        break missingId;
      }

      id = R.id.subjectPager;
      WrapContentViewPager subjectPager = rootView.findViewById(id);
      if (subjectPager == null) {
        break missingId;
      }

      id = R.id.subject_title;
      TextView subjectTitle = rootView.findViewById(id);
      if (subjectTitle == null) {
        break missingId;
      }

      id = R.id.target_correct_faq;
      ImageView targetCorrectFaq = rootView.findViewById(id);
      if (targetCorrectFaq == null) {
        break missingId;
      }

      id = R.id.target_correct_ratio;
      TextView targetCorrectRatio = rootView.findViewById(id);
      if (targetCorrectRatio == null) {
        break missingId;
      }

      // All nine views were found. The root itself must be a ConstraintLayout, or this cast throws
      // a ClassCastException.
      return new JpbEvaluationReportSubjectBinding((ConstraintLayout) rootView, correctRatioGroup,
          myCorrectRatio, radarChart, radarChartViewLess, subjectDotList, subjectPager,
          subjectTitle, targetCorrectFaq, targetCorrectRatio);
    }
    // If my_correct_ratio were absent, id would hold R.id.my_correct_ratio, and getResourceName
    // would give the full package:id/my_correct_ratio form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
