/*
 * Binds SearchActivity's search bar, tab layout, top divider and view pager from its layout. The
 * constructor looks each one up by id and stores it in the activity field. unbind clears those
 * fields once and fails on a second call.
 */
package com.vallenix.android.ti.search.home;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.ti.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

public class SearchActivity_ViewBinding
    implements Unbinder
{

    public SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity searchactivity, View view)
    {
        // Nothing here has click handlers, so no views are kept besides the target.
        target = searchactivity;
        searchactivity.searchBar = Utils.findRequiredViewAsType(view, R.id.search_bar, "field 'searchBar'", SearchBar.class);
        searchactivity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        searchactivity.topDivider = Utils.findRequiredView(view, R.id.top_divider, "field 'topDivider'");
        searchactivity.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", FbViewPager.class);
    }

    @Override
    public void unbind()
    {
        SearchActivity searchactivity = target;
        if (searchactivity == null)
        {
            // A second unbind throws because target is already null.
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            target = null;
            searchactivity.searchBar = null;
            searchactivity.tabLayout = null;
            searchactivity.topDivider = null;
            searchactivity.viewPager = null;
            return;
        }
    }
}
