/*
 * Binds GufenEnrollActivity's container, title bar and list from a source view by id. Butter Knife
 * throws when any of them is missing or has the wrong type. unbind clears the three fields again.
 */
package com.vallenix.android.gufen.enroll;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.gufen.R;

import butterknife.internal.Utils;

public class GufenEnrollActivity_ViewBinding implements Unbinder {
  public GufenEnrollActivity target;

  @UiThread
  public GufenEnrollActivity_ViewBinding(GufenEnrollActivity target, View source) {
    this.target = target;

    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", ViewGroup.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.forecast_list, "field 'listView'", ListViewWithLoadMore.class);
  }

  @Override
  public void unbind() {
    // Release the bound views held by the target
    GufenEnrollActivity target = this.target;
    // The target is cleared first, so a second unbind call finds null and does nothing.
    this.target = null;
    if (target != null) {
      target.mainContainer = null;
      target.titleBar = null;
      target.listView = null;
    }
  }

}
