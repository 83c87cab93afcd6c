/*
 * Binds the search activity's search bar, tab layout and pager from the inflated view by id, and
 * clears them again on unbind.
 */
package com.vallenix.android.module.prime_manual.select.search;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.module.prime_manual.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

public class PrimeManualSearchActivity_ViewBinding implements Unbinder {
    public PrimeManualSearchActivity target;

    @UiThread
    public PrimeManualSearchActivity_ViewBinding(PrimeManualSearchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type, so a
        // layout change shows up here at bind time.
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PrimeManualSearchActivity target = this.target;
        // Unbinding a second time fails fast because the first call already dropped the target
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchBar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
