/*
 * Binds CourseStatusContent's filterGroup field to the view with id filter_group and clears it
 * again on unbind.
 */
package com.vallenix.android.moment.home.zhaokao.filter.coursestatus;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class CourseStatusContent_ViewBinding implements Unbinder {
    public CourseStatusContent target;

    @UiThread
    public CourseStatusContent_ViewBinding(CourseStatusContent target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the view is missing or has another type.
        target.filterGroup = Utils.findRequiredViewAsType(source, R.id.filter_group, "field 'filterGroup'", CourseStatusFilterGroup.class);
    }

    @Override
    public void unbind() {
        CourseStatusContent target = this.target;
        // Unbinding works once; the target reference is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterGroup = null;
    }
}
