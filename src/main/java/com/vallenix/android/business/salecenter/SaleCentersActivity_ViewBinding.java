/*
 * Binds the activity's view fields from a root view and clears them again. The constructor looks
 * up each view, and unbind sets every field back to null; unbind can run only once per binding.
 */
package com.vallenix.android.business.salecenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

public class SaleCentersActivity_ViewBinding implements Unbinder {
  public SaleCentersActivity target;

  @UiThread
  public SaleCentersActivity_ViewBinding(SaleCentersActivity target, View source) {
    this.target = target;

    // titleBar uses a plain lookup and may end up null. The other three views must exist with the
    // expected type, or the lookup throws.
    target.titleBar = source.findViewById(R.id.title_bar);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.switcherText = Utils.findRequiredViewAsType(source, R.id.switcher_text, "field 'switcherText'", TextView.class);
  }

  

  @Override
  public void unbind() {
    SaleCentersActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.switcherText = null;
  }
}
