/*
 * Finds KpDetailFragment's back button, tab container, tab layout and pager by id, and sends back
 * clicks to onBackClicked. unbind only detaches that click listener.
 */
package com.vallenix.android.gwy.mkjxk.report.objective.kpdetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class KpDetailFragment_ViewBinding
        implements Unbinder {
    public View backView;

    @UiThread
    public KpDetailFragment_ViewBinding(final KpDetailFragment target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // Debounced, so rapid taps call onBackClicked once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
        target.tabContainer = Utils.findRequiredViewAsType(source, R.id.tab_container, "field 'tabContainer'", ViewGroup.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", FbViewPager.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        // Only the listener and the stored back view are cleared; the target's view fields keep
        // their references.
        backView.setOnClickListener(null);
        backView = null;
    }
}
