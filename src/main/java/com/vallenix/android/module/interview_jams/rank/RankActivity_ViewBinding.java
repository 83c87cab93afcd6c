/*
 * Binds RankActivity's tab layout, pager and title bar from the inflated layout using ButterKnife,
 * and clears them on unbind.
 */
package com.vallenix.android.module.interview_jams.rank;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

public class RankActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can tell whether it has already run.
     */
    public RankActivity target;

    @UiThread
    public RankActivity_ViewBinding(RankActivity target, View source) {
        this.target = target;

        // ButterKnife's required lookups throw when a view is missing or has the wrong type, so
        // layout errors fail at bind time.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.titleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    }

    @Override
    public void unbind() {
        RankActivity target = this.target;
        // A second unbind throws, because the target was cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.titleBar = null;
    }
}
