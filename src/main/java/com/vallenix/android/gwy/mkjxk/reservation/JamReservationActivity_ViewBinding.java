/*
 * Binds JamReservationActivity's tab layout and pager from the source view and clears them again
 * on unbind. Each view is looked up by ID and checked against its expected type.
 */
package com.vallenix.android.gwy.mkjxk.reservation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

public class JamReservationActivity_ViewBinding implements Unbinder {
  public JamReservationActivity target;

  @UiThread
  public JamReservationActivity_ViewBinding(JamReservationActivity target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the ID is missing or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JamReservationActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
