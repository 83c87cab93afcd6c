/*
 * Fills the report fragment's two view fields by looking each one up by id in the inflated layout,
 * typed to the field's class.
 */
package com.vallenix.android.module.zixi.studyroom.report;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.zixi.R;
import com.vallenix.android.question.common.report.view.SolutionBar;

import butterknife.internal.Utils;

public class ReportFragment_ViewBinding implements Unbinder {
  @UiThread
  public ReportFragment_ViewBinding(ReportFragment target, View source) {
    // Throws with the quoted field name if the id is missing or the view is of the wrong type.
    target.reportContent = Utils.findRequiredViewAsType(source, R.id.report_content, "field 'reportContent'", LinearLayout.class);
    target.solutionBar = Utils.findRequiredViewAsType(source, R.id.solution_bar, "field 'solutionBar'", SolutionBar.class);
  }

  /**
   * Empty, so the fields keep their view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
