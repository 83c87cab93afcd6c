/*
 * Binds SearchChatActivity's tab layout and view pager. The constructor looks both views up in the
 * source view and writes them into the target's fields; unbind clears those fields and drops the
 * target.
 */
package com.vallenix.android.im.search.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.vallenix.android.im.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class SearchChatActivity_ViewBinding implements Unbinder {
    public SearchChatActivity target;

    @UiThread
    public SearchChatActivity_ViewBinding(SearchChatActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchChatActivity target = this.target;
        // A second unbind fails here because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
