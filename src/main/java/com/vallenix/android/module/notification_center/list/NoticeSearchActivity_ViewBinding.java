/*
 * Binds the search bar view into NoticeSearchActivity.searchBar by id, throwing if the layout
 * lacks it, and clears it on unbind.
 */
package com.vallenix.android.module.notification_center.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.app.ui.titlebar.SearchBar;

import butterknife.internal.Utils;

public class NoticeSearchActivity_ViewBinding implements Unbinder {
  public NoticeSearchActivity target;

  @UiThread
  public NoticeSearchActivity_ViewBinding(NoticeSearchActivity target, View source) {
    this.target = target;

    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws because target is already null.
    NoticeSearchActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.searchBar = null;
  }
}
