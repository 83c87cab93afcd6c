/*
 * Fills the four digit ImageView fields of a QuestionCountDownView with the views found by id
 * under source, each lookup requiring the view to exist and be an ImageView. unbind later clears
 * those fields and drops the target.
 */
package com.vallenix.android.question.common.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;
import butterknife.internal.Utils;

public class QuestionCountDownView_ViewBinding implements Unbinder {
  public QuestionCountDownView target;

  @UiThread
  public QuestionCountDownView_ViewBinding(QuestionCountDownView target, View source) {
    this.target = target;

    target.minuteTensView = Utils.findRequiredViewAsType(source, R.id.minute_tens, "field 'minuteTensView'", ImageView.class);
    target.minuteOnesView = Utils.findRequiredViewAsType(source, R.id.minute_ones, "field 'minuteOnesView'", ImageView.class);
    target.secondTensView = Utils.findRequiredViewAsType(source, R.id.second_tens, "field 'secondTensView'", ImageView.class);
    target.secondOnesView = Utils.findRequiredViewAsType(source, R.id.second_ones, "field 'secondOnesView'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuestionCountDownView target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these nulled, setDigit in the view skips drawing instead of touching released views.
    target.minuteTensView = null;
    target.minuteOnesView = null;
    target.secondTensView = null;
    target.secondOnesView = null;
  }
}
