/*
 * Fills the three fields of one wrong-question chip in WrongQuestionViewHolder from the inflated
 * item view. A missing id throws at once, with the field name in the message. index must be a
 * TextView, while bg and iconQuestionSelect may be any View.
 */
package com.vallenix.android.gwy.mkjxk.report.objective.kpdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.gwy.mkjxk.R;

import butterknife.internal.Utils;

public class KpDetailSubDetailView$WrongQuestionViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public KpDetailSubDetailView$WrongQuestionViewHolder_ViewBinding(
      KpDetailSubDetailView.WrongQuestionViewHolder target, View source) {
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.iconQuestionSelect = Utils.findRequiredView(source, R.id.icon_question_select, "field 'iconQuestionSelect'");
  }

  @Override
  public void unbind() {

  }
}
