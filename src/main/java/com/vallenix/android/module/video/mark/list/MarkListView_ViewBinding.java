/*
 * Assigns the menu area, tab strip and ViewPager2 from the inflated view to a MarkListView when
 * ButterKnife binds it. Each lookup is required and cast to the field's type, so the layout must
 * hold all three ids. unbind leaves the fields set.
 */
package com.vallenix.android.module.video.mark.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class MarkListView_ViewBinding implements Unbinder {
  @UiThread
  public MarkListView_ViewBinding(MarkListView target, View source) {
    target.menuArea = Utils.findRequiredViewAsType(source, R.id.menu_area, "field 'menuArea'", ViewGroup.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
