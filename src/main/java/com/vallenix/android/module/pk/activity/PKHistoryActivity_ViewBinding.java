/*
 * Butter Knife binding for PKHistoryActivity: the constructor finds the two @BindView views in
 * source and assigns them to the activity, and unbind clears those fields again.
 */
package com.vallenix.android.module.pk.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.module.pk.R;

import butterknife.internal.Utils;

public class PKHistoryActivity_ViewBinding implements Unbinder {
  public PKHistoryActivity target;

  @UiThread
  public PKHistoryActivity_ViewBinding(PKHistoryActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws an exception naming the field if the id is
    // missing or the view has another type.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", ViewGroup.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'listView'", ListViewWithLoadMore.class);
  }

  @Override
  public void unbind() {
    PKHistoryActivity target = this.target;
    // Unbinding works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContainer = null;
    target.listView = null;
  }
}
