/*
 * Binds the activity's pager, tab layout and title bar fields to views found by id under source;
 * the library helper fails when a view is missing or of the wrong type. unbind sets those fields
 * and the stored target to null, so a second call throws IllegalStateException.
 */
package com.vallenix.android.one_to_one.detail.reservation;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.one_to_one.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

public class One2OneDetailActivity_ViewBinding implements Unbinder {
    public One2OneDetailActivity target;

    @UiThread
    public One2OneDetailActivity_ViewBinding(One2OneDetailActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        One2OneDetailActivity target = this.target;
        // A null target means unbind has already run once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the target reference is dropped even though the fields are
        // nulled next.
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.titleBar = null;
    }
}
