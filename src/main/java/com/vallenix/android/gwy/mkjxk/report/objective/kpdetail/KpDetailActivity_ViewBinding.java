/*
 * Finds KpDetailActivity's back button, tab container, tab layout and content pager by id, and
 * wires the back view's click to onBackClicked. unbind clears these fields and the listener
 * exactly once.
 */
package com.vallenix.android.gwy.mkjxk.report.objective.kpdetail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class KpDetailActivity_ViewBinding
        implements Unbinder {
    public KpDetailActivity target;

    public View backView;

    @UiThread
    public KpDetailActivity_ViewBinding(final KpDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the exception message if the layout has no view with
        // this id.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // The debouncing listener drops rapid repeat clicks, so onBackClicked runs once per tap
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
        target.tabContainer = Utils.findRequiredView(source, R.id.tab_container, "field 'tabContainer'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.reportContentPager = Utils.findRequiredViewAsType(source, R.id.report_content, "field 'reportContentPager'", FbViewPager.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        KpDetailActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.tabContainer = null;
        target.tabLayout = null;
        target.reportContentPager = null;
        // Removing the listener drops the anonymous class's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
