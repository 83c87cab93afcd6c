/*
 * Binds DegreeMajorContent's tab layout and inner pager fields to their views by id and clears
 * both on unbind.
 */
package com.vallenix.android.moment.home.zhaokao.filter.major;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class DegreeMajorContent_ViewBinding implements Unbinder {
    public DegreeMajorContent target;

    @UiThread
    public DegreeMajorContent_ViewBinding(DegreeMajorContent target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the view is missing or has
        // another type, so both views must exist in the inflated layout.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.innerViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'innerViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        DegreeMajorContent target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.innerViewPager = null;
    }
}
