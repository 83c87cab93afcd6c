/*
 * Assigns HomeTabView's three view fields by id from the inflated source when ButterKnife binds a
 * tab, and nulls them again on unbind. A missing id or a view of the wrong type makes the
 * constructor throw, and unbinding twice throws because the first call clears target.
 */
package com.vallenix.android.smallClass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class HomeTabView_ViewBinding implements Unbinder {
  public HomeTabView target;

  @UiThread
  public HomeTabView_ViewBinding(HomeTabView target, View source) {
    this.target = target;

    target.iconView = Utils.findRequiredViewAsType(source, R.id.smallclass_tab_icon, "field 'iconView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.smallclass_tab_title, "field 'titleView'", TextView.class);
    target.remindIconView = Utils.findRequiredViewAsType(source, R.id.remind_icon, "field 'remindIconView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.titleView = null;
    target.remindIconView = null;
  }
}
