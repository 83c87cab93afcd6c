/*
 * Connects the four text views of GufenHistoryItemView by id and releases them on unbind. Each
 * lookup goes through Utils.findRequiredViewAsType, which throws when the id is absent from the
 * inflated row or the view is not a TextView. unbind takes the target and clears the stored
 * reference before nulling the fields. A second call throws IllegalStateException, so each binding
 * can be released only once.
 */
package com.vallenix.android.gufen.history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.gufen.R;

import butterknife.internal.Utils;

public class GufenHistoryItemView_ViewBinding implements Unbinder {
  public GufenHistoryItemView target;

  @UiThread
  public GufenHistoryItemView_ViewBinding(GufenHistoryItemView target, View source) {
    this.target = target;

    target.paperTitleView = Utils.findRequiredViewAsType(source, R.id.paper_title, "field 'paperTitleView'", TextView.class);
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.score, "field 'scoreView'", TextView.class);
    target.difficultyView = Utils.findRequiredViewAsType(source, R.id.difficulty, "field 'difficultyView'", TextView.class);
    target.reportWaiting = Utils.findRequiredViewAsType(source, R.id.report_waiting, "field 'reportWaiting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GufenHistoryItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paperTitleView = null;
    target.scoreView = null;
    target.difficultyView = null;
    target.reportWaiting = null;
  }
}
