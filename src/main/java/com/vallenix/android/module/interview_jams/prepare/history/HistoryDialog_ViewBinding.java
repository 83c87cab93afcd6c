/*
 * Connects a HistoryDialog to its layout by finding five required views and storing them in its
 * fields. unbind clears them, and only the first unbind call succeeds.
 */
package com.vallenix.android.module.interview_jams.prepare.history;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;

import butterknife.internal.Utils;

public class HistoryDialog_ViewBinding implements Unbinder {
  public HistoryDialog target;

  @UiThread
  public HistoryDialog_ViewBinding(HistoryDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
    // loading is a plain View field, so it is looked up without a type cast.
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before clearing the fields makes any second unbind throw.
    HistoryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.confirm = null;
    target.loading = null;
    target.hint = null;
  }
}
