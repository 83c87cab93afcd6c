/*
 * Fills AllReplierListActivity's three view fields from the inflated layout and clears them again
 * on unbind. Each binding may be unbound only once.
 */
package com.vallenix.android.moment.question.replier.all;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

public class AllReplierListActivity_ViewBinding implements Unbinder {
    public AllReplierListActivity target;

    @UiThread
    public AllReplierListActivity_ViewBinding(AllReplierListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
        // another type, so the layout must contain all three views.
        target.tagsView = Utils.findRequiredViewAsType(source, R.id.tags, "field 'tagsView'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AllReplierListActivity target = this.target;
        // A second call fails here because the first call set the target reference to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagsView = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
