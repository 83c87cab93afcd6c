/*
 * Does the view lookups ReportSubKeypointView relies on: it fills the target's pager and indicator
 * fields from the source view and sends debounced clicks on show_all_detail to onViewClicked.
 * unbind only detaches that listener and drops its own reference. The target's pager and indicator
 * fields keep their views.
 */
package com.vallenix.android.gwy.mkjxk.report.objective;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.ui.indicator.ViewPagerIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReportSubKeypointView_ViewBinding implements Unbinder {

    public View showAllDetailView;

    @UiThread
    public ReportSubKeypointView_ViewBinding(final ReportSubKeypointView target, View source) {
        // The required lookups throw if an id is missing from the source or has an unexpected
        // type, so the layout must contain both views.
        target.keyPointDetailPager = Utils.findRequiredViewAsType(source, R.id.key_point_detail_pager, "field 'keyPointDetailPager'", FbViewPager.class);
        target.keyPointDetailIndicator = Utils.findRequiredViewAsType(source, R.id.key_point_detail_indicator, "field 'keyPointDetailIndicator'", ViewPagerIndicator.class);

        showAllDetailView = Utils.findRequiredView(source, R.id.show_all_detail, "method 'onViewClicked'");
        // The debouncing listener drops clicks that arrive right after an earlier one, which keeps
        // a double tap from opening the detail screen twice.
        showAllDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {

        showAllDetailView.setOnClickListener(null);
        showAllDetailView = null;
    }
}
