/*
 * Looks up the four views TikuHomeFragment binds by id in the given root view and assigns them to
 * its fields; Butter Knife's findRequiredViewAsType throws when a view is missing or of another
 * type.
 */
package com.vallenix.android.home.ti;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

public class TikuHomeFragment_ViewBinding implements Unbinder {
    @UiThread
    public TikuHomeFragment_ViewBinding(TikuHomeFragment target, View source) {
        target.container = Utils.findRequiredViewAsType(source, R.id.home_stick_container, "field 'container'", ViewGroup.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_view_pager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.home_tab_layout, "field 'tabLayout'", TabLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
