/*
 * Butter Knife binder that fills ScoreTeacherActivity's five view fields from the inflated layout
 * by resource id and clears them again on unbind. Each lookup is a required one, so a missing view
 * or a view of the wrong type fails at bind time, not later.
 */
package com.vallenix.android.module.interview_qa.student.evaluation;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.ui.RatingBar;

import butterknife.internal.Utils;

public class ScoreTeacherActivity_ViewBinding implements Unbinder {
  public ScoreTeacherActivity target;

  @UiThread
  public ScoreTeacherActivity_ViewBinding(ScoreTeacherActivity target, View view) {
    this.target = target;

    target.scoreBar = Utils.findRequiredViewAsType(view, R.id.score_bar, "field 'scoreBar'", RatingBar.class);
    target.inputContainer = Utils.findRequiredViewAsType(view, R.id.input_container, "field 'inputContainer'", LinearLayout.class);
    target.evaluateScoreView = Utils.findRequiredViewAsType(view, R.id.evaluate_score, "field 'evaluateScoreView'", TextView.class);
    target.inputView = Utils.findRequiredViewAsType(view, R.id.input, "field 'inputView'", EditText.class);
    target.submitBtn = Utils.findRequiredViewAsType(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreTeacherActivity target = this.target;
    // A second unbind fails fast instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so the binder holds no reference to
    // the activity afterwards.
    this.target = null;

    target.scoreBar = null;
    target.inputContainer = null;
    target.evaluateScoreView = null;
    target.inputView = null;
    target.submitBtn = null;
  }
}
