/*
 * Sets the activity's tab layout and view pager fields to the views found in source by id, and
 * each view must exist with the expected type. unbind clears the target and then those fields, so
 * a second call finds the target null and throws.
 */
package com.vallenix.android.moment.community.camp;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

public class CampCommunityActivity_ViewBinding implements Unbinder {
  public CampCommunityActivity target;

  @UiThread
  public CampCommunityActivity_ViewBinding(CampCommunityActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  public void unbind() {
    CampCommunityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
