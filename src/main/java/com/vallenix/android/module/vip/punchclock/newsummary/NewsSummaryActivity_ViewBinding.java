/*
 * Attaches a NewsSummaryActivity to its content views: pager and indicator are looked up with type
 * checks, and the go_exercise view is stored in the activity's goExercise field and here, so its
 * debounced click can call onViewClicked. unbind clears all three fields and the listener, and
 * throws if the binding was already cleared.
 */
package com.vallenix.android.module.vip.punchclock.newsummary;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.module.vip.punchclock.R;
import com.vallenix.android.ui.indicator.ViewPagerIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewsSummaryActivity_ViewBinding implements Unbinder {
    public NewsSummaryActivity target;

    public View viewGoExercise;

    @UiThread
    public NewsSummaryActivity_ViewBinding(final NewsSummaryActivity target, View source) {
        this.target = target;

        View view;
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", FbViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ViewPagerIndicator.class);
        // One lookup serves both the field and the click method, so the description names both in
        // the error for a missing view.
        view = Utils.findRequiredView(source, R.id.go_exercise, "field 'goExercise' and method 'onViewClicked'");
        target.goExercise = view;
        viewGoExercise = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsSummaryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.indicator = null;
        target.goExercise = null;

        // The listener is removed through the stored reference because target.goExercise was just
        // set to null.
        viewGoExercise.setOnClickListener(null);
        viewGoExercise = null;

    }
}
