/*
 * Finds the fragment's pager and empty view in the inflated layout by id and assigns them to its
 * fields. ButterKnife's required lookups throw if a view is missing.
 */
package com.vallenix.android.module.yiliao.keypoint.analysis;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.module.yiliao.R;
import butterknife.internal.Utils;

public class SectionFragment_ViewBinding implements Unbinder {

    @UiThread
    public SectionFragment_ViewBinding(SectionFragment sectionFragment, View view) {
        // Also checks that the found view is a ViewPager.
        sectionFragment.analysisViewPager = Utils.findRequiredViewAsType(view, R.id.analysis_view_pager, "field 'analysisViewPager'", ViewPager.class);
        sectionFragment.emptyView = Utils.findRequiredView(view, R.id.empty_view, "field 'emptyView'");
    }

    public void unbind() {
    }
}
