/*
 * Looks up MsfdHomeActivity's tab layout and view pager by id and assigns them, keeping a
 * reference to the activity. unbind clears those fields and the reference.
 */
package com.vallenix.android.module.msfd.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.module.msfd.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

public class MsfdHomeActivity_ViewBinding implements Unbinder{
	public MsfdHomeActivity target;

	@UiThread
	public MsfdHomeActivity_ViewBinding(MsfdHomeActivity target, View source) {
		this.target = target;
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
	}

	@Override
	public void unbind() {
		MsfdHomeActivity target = this.target;
		// A second unbind finds the target already null and throws, so bindings can be cleared
		// only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tabLayout = null;
		target.viewPager = null;
	}
}
