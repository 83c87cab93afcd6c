/*
 * Assigns the list page's RecyclerView and empty-state TextView to a MarkListViewHolder when
 * ButterKnife.bind runs in its constructor. A missing id fails with an exception naming the field.
 */
package com.vallenix.android.module.video.mark.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;

import butterknife.internal.Utils;

public class MarkListViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public MarkListViewHolder_ViewBinding(MarkListViewHolder target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
