/*
 * Binds the evaluate activity's four views: the constructor looks up each view id in the source
 * view and assigns it to the matching activity field. unbind clears those fields once, and a
 * second call throws.
 */
package com.vallenix.android.one_to_one.lecture.evaluate;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.one_to_one.R;
import com.vallenix.android.ui.RatingBar;

import butterknife.internal.Utils;

public class One2OneLectureEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Kept only between construction and unbind; null marks the bindings as cleared.
   */
  public One2OneLectureEvaluateActivity target;

  @UiThread
  public One2OneLectureEvaluateActivity_ViewBinding(One2OneLectureEvaluateActivity target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails with the quoted field name if the id is missing
    // or the view has another type, so the layout must contain all four ids.
    target.scoreBar = Utils.findRequiredViewAsType(source, R.id.score_bar, "field 'scoreBar'", RatingBar.class);
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.score_value, "field 'scoreView'", TextView.class);
    target.scoreInputView = Utils.findRequiredViewAsType(source, R.id.score_input, "field 'scoreInputView'", EditText.class);
    target.submitView = Utils.findRequiredViewAsType(source, R.id.submit_view, "field 'submitView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    One2OneLectureEvaluateActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreBar = null;
    target.scoreView = null;
    target.scoreInputView = null;
    target.submitView = null;
  }
}
