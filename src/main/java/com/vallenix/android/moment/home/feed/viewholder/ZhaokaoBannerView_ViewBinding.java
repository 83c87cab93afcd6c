/*
 * Connects `ZhaokaoBannerView`'s annotated fields to views found under `main` and routes clicks on
 * the region, course, status and major headers to the matching click methods through
 * `DebouncingOnClickListener`. `unbind` reverses every step: it nulls the fields, detaches the
 * listeners and releases the target. A second call throws.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZhaokaoBannerView_ViewBinding implements Unbinder {
    private ZhaokaoBannerView target;

    /**
     * The clicked views are kept separately so `unbind` can remove their listeners after the
     * target's fields have been nulled.
     */
    private View regionClickView;
    private View courseClickView;
    private View statusClickView;
    private View majorClickView;

    @UiThread
    public ZhaokaoBannerView_ViewBinding(ZhaokaoBannerView target, View main) {
        this.target = target;

        View view;
        // `findRequiredView` fails with the given description when the id is missing from the
        // layout, so each of these ids must exist in the inflated layout.
        target.filterHeader = Utils.findRequiredView(main, R.id.filter_header, "field 'filterHeader'");
        view = Utils.findRequiredView(main, R.id.region, "field 'regionView' and method 'onRegionClick'");
        target.regionView = Utils.castView(view, R.id.region, "field 'regionView'", TextView.class);
        regionClickView = view;
        // The debouncing wrapper drops clicks that arrive in quick succession, so a double tap
        // opens one popup instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRegionClick(v);
            }
        });
        view = Utils.findRequiredView(main, R.id.course, "field 'courseView' and method 'onCourseClick'");
        target.courseView = Utils.castView(view, R.id.course, "field 'courseView'", TextView.class);
        courseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCourseClick(v);
            }
        });
        view = Utils.findRequiredView(main, R.id.status, "field 'statusView' and method 'onStatusClick'");
        target.statusView = Utils.castView(view, R.id.status, "field 'statusView'", TextView.class);
        statusClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStatusClick(v);
            }
        });
        view = Utils.findRequiredView(main, R.id.major, "field 'majorView' and method 'onMajorClick'");
        target.majorView = Utils.castView(view, R.id.major, "field 'majorView'", TextView.class);
        majorClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMajorClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhaokaoBannerView target = this.target;
        // A null target means `unbind` already ran. Throwing here rejects a second call instead of
        // silently repeating it.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so the view is no longer referenced
        // from here even if a later step throws.
        this.target = null;

        target.filterHeader = null;
        target.regionView = null;
        target.courseView = null;
        target.statusView = null;
        target.majorView = null;

        regionClickView.setOnClickListener(null);
        regionClickView = null;
        courseClickView.setOnClickListener(null);
        courseClickView = null;
        statusClickView.setOnClickListener(null);
        statusClickView = null;
        majorClickView.setOnClickListener(null);
        majorClickView = null;
    }
}
