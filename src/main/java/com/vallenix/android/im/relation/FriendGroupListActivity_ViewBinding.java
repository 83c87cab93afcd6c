/*
 * Finds the activity's title bar, search bar, tab strip, pager, multi-forward area, confirm text
 * and notification tip in the inflated root view and stores each one on the activity. unbind then
 * clears them all. Each lookup is a required one, so the constructor fails if the layout lacks any
 * of these ids.
 */
package com.vallenix.android.im.relation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import com.vallenix.android.im.search.common.SearchBar;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

public class FriendGroupListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity so unbind can clear its fields. Setting it to null marks the
     * bindings as already released.
     */
    public FriendGroupListActivity target;

    @UiThread
    public FriendGroupListActivity_ViewBinding(FriendGroupListActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.multiForwardArea = Utils.findRequiredView(source, R.id.multi_forward_area, "field 'multiForwardArea'");
        target.multiSelectConfirm = Utils.findRequiredViewAsType(source, R.id.multi_select_confirm, "field 'multiSelectConfirm'", TextView.class);
        target.notificationDisabledTip = Utils.findRequiredView(source, R.id.notification_disabled_tip, "field 'notificationDisabledTip'");
    }

    @Override
    public void unbind() {
        FriendGroupListActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference means the activity no longer points at views from a
        // torn-down layout.
        target.titleBar = null;
        target.searchBar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.multiForwardArea = null;
        target.multiSelectConfirm = null;
        target.notificationDisabledTip = null;
    }
}
