/*
 * ButterKnife binding that fills the four @BindView fields of ShenlunMyAnswerView from the
 * inflated source view and clears them again on unbind. Each required lookup fails with the quoted
 * field name if its id is missing or the view has the wrong type.
 */
package com.vallenix.android.question.common.ui.shenlun.my_answer;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.UbbView;

import butterknife.internal.Utils;

public class ShenlunMyAnswerView_ViewBinding implements Unbinder {
  public ShenlunMyAnswerView target;

  @UiThread
  public ShenlunMyAnswerView_ViewBinding(ShenlunMyAnswerView target, View source) {
    this.target = target;

    target.myAnswerView = Utils.findRequiredViewAsType(source, R.id.my_answer_view, "field 'myAnswerView'", UbbView.class);
    target.scoreContainer = Utils.findRequiredViewAsType(source, R.id.score_container, "field 'scoreContainer'", ViewGroup.class);
    target.diagnoseContainer = Utils.findRequiredView(source, R.id.diagnose_container, "field 'diagnoseContainer'");
    target.diagnoseView = Utils.findRequiredViewAsType(source, R.id.diagnose_view, "field 'diagnoseView'", UbbView.class);
  }

  @Override
  public void unbind() {
    ShenlunMyAnswerView target = this.target;
    // The first unbind clears target, so any later call finds it null and returns without doing
    // anything.
    if (target == null) {
      return;
    }
    this.target = null;

    target.myAnswerView = null;
    target.scoreContainer = null;
    target.diagnoseContainer = null;
    target.diagnoseView = null;
  }

}
