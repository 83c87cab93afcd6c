/*
 * Binds the activity's tab layout and view pager from the given root view, failing if either id is
 * absent or of another type. unbind clears both fields and the stored target, so a binding can be
 * cleared once.
 */
package com.vallenix.android.one_to_one.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.one_to_one.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

public class One2OneHomeActivity_ViewBinding implements Unbinder {
  public One2OneHomeActivity target;

  @UiThread
  public One2OneHomeActivity_ViewBinding(One2OneHomeActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    One2OneHomeActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
