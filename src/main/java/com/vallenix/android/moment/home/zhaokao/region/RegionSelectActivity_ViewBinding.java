/*
 * Binds the six views RegionSelectActivity uses from its root view: the title bar, counter text,
 * chip flow layout, tip text, tabs and pager. unbind clears them again. Each lookup checks both
 * presence and type and fails with the quoted field description otherwise, so the layout must
 * contain every id with a compatible view. unbind nulls the target before the fields, and calling
 * it a second time throws IllegalStateException.
 */
package com.vallenix.android.moment.home.zhaokao.region;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.moment.R;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

public class RegionSelectActivity_ViewBinding implements Unbinder {
    public RegionSelectActivity target;

    @UiThread
    public RegionSelectActivity_ViewBinding(RegionSelectActivity regionSelectActivity, View view) {
        this.target = regionSelectActivity;
        regionSelectActivity.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        regionSelectActivity.selectedRegionCountView = Utils.findRequiredViewAsType(view, R.id.selected_region_count, "field 'selectedRegionCountView'", TextView.class);
        regionSelectActivity.flowLayout = Utils.findRequiredViewAsType(view, R.id.flow_layout, "field 'flowLayout'", FbFlowLayout.class);
        regionSelectActivity.regionTipsView = Utils.findRequiredViewAsType(view, R.id.region_tips, "field 'regionTipsView'", TextView.class);
        regionSelectActivity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        // The pager must be an FbViewPager; initViews attaches the RegionPagerAdapter and the tabs
        // to it.
        regionSelectActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", FbViewPager.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RegionSelectActivity regionSelectActivity = this.target;
        if (regionSelectActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // From here the binding holds no reference to the activity.
        this.target = null;
        regionSelectActivity.titleBar = null;
        regionSelectActivity.selectedRegionCountView = null;
        regionSelectActivity.flowLayout = null;
        regionSelectActivity.regionTipsView = null;
        regionSelectActivity.tabLayout = null;
        regionSelectActivity.viewPager = null;
    }
}
