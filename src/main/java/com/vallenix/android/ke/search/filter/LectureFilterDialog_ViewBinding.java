/*
 * Looks up the lecture filter dialog's list, reset and submit buttons, filter container and three
 * category labels in a given root view and stores them in the dialog's fields, then nulls those
 * fields again on unbind. Unbind works once per binding; the second call throws because the target
 * reference has already been cleared.
 */
package com.vallenix.android.ke.search.filter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;

import butterknife.internal.Utils;

/**
 * 课程搜索filter dialog.
 */
public class LectureFilterDialog_ViewBinding implements Unbinder {
    public LectureFilterDialog target;

    @UiThread
    public LectureFilterDialog_ViewBinding(LectureFilterDialog target, View source) {
        this.target = target;

        // Butter Knife's Utils throws if a required id is missing or, for the typed lookups, if
        // the view is not the requested class. The quoted string names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.filter_list, "field 'recyclerView'", RecyclerView.class);
        target.resetBtn = Utils.findRequiredView(source, R.id.reset, "field 'resetBtn'");
        target.submitBtn = Utils.findRequiredView(source, R.id.submit, "field 'submitBtn'");
        target.filterContainer = Utils.findRequiredView(source, R.id.filter_type_container, "field 'filterContainer'");
        target.catCourse = Utils.findRequiredViewAsType(source, R.id.cat_course, "field 'catCourse'", TextView.class);
        target.catTeaching = Utils.findRequiredViewAsType(source, R.id.cat_teaching, "field 'catTeaching'", TextView.class);
        target.catPrice = Utils.findRequiredViewAsType(source, R.id.cat_price, "field 'catPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LectureFilterDialog target = this.target;
        // A null target means unbind already ran. Clearing this.target before the fields makes any
        // repeated call fail here instead of touching the dialog again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.resetBtn = null;
        target.submitBtn = null;
        target.filterContainer = null;
        target.catCourse = null;
        target.catTeaching = null;
        target.catPrice = null;
    }
}
