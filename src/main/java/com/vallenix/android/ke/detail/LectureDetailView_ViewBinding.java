/*
 * Fills LectureDetailView's five bound view fields by looking up each id in the given source view.
 * Each lookup fails with an exception when a required view is missing. customerService is taken as
 * a plain View, and the other four are cast to their declared types. unbind clears nothing, so the
 * fields keep their views after it is called.
 */
package com.vallenix.android.ke.detail;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.ActionBar;
import com.vallenix.android.ke.R;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.Utils;

public class LectureDetailView_ViewBinding implements Unbinder {
    /**
     * Runs on the UI thread, because it reads views from the source hierarchy.
     */
    @UiThread
    public LectureDetailView_ViewBinding(LectureDetailView target, View source) {
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'actionBar'", ActionBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.customerService = Utils.findRequiredView(source, R.id.customer_service, "field 'customerService'");
    }

    @Override
    public void unbind() {
    }
}
