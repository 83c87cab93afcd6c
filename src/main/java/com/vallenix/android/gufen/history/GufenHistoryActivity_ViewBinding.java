/*
 * Binds the two views GufenHistoryActivity needs from its layout by id, and clears them on unbind.
 * Each lookup goes through Utils.findRequiredViewAsType, which fails if the id is missing or the
 * view has another type. unbind clears the held target first, so a second call throws
 * IllegalStateException.
 */
package com.vallenix.android.gufen.history;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.gufen.R;

import butterknife.internal.Utils;

public class GufenHistoryActivity_ViewBinding implements Unbinder {
  public GufenHistoryActivity target;

  @UiThread
  public GufenHistoryActivity_ViewBinding(GufenHistoryActivity target, View source) {
    this.target = target;

    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", ViewGroup.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GufenHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContainer = null;
    target.listView = null;
  }
}
