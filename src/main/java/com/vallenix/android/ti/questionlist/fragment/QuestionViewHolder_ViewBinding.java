/*
 * Looks up the five row views of QuestionViewHolder by id and assigns them to its fields. Each
 * lookup throws if the view is missing, and all but the flag view are also checked against the
 * field's type. QuestionViewHolder's constructor relies on these fields before building its expand
 * controller. The constructor is marked for the UI thread, and unbind leaves the fields unchanged.
 */
package com.vallenix.android.ti.questionlist.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;
import com.vallenix.android.ui.expandabletextview.ExpandableTextView;

import butterknife.internal.Utils;

public class QuestionViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public QuestionViewHolder_ViewBinding(QuestionViewHolder target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ExpandableTextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.finishCount = Utils.findRequiredViewAsType(source, R.id.finish_count, "field 'finishCount'", TextView.class);
    target.finishStatus = Utils.findRequiredViewAsType(source, R.id.finish_status, "field 'finishStatus'", TextView.class);
    target.expandableFlagView = Utils.findRequiredView(source, R.id.title_expand_flag, "field 'expandableFlagView'");
  }

  @Override
  public void unbind() {
  }
}
