/*
 * Binds the filter view's course label, arrow and finish-status label by id, and sends clicks on
 * the course and status views to onCourseClick and onStatusClick.
 */
package com.vallenix.android.module.jingpinban.tasks.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TaskFilterView_ViewBinding implements Unbinder {

    /**
     * The filter view whose fields and click handlers this binding fills.
     */
    public TaskFilterView target;

    /**
     * The clicked course view is kept alongside the typed field so the binding holds a reference
     * to the view carrying its listener.
     */
    public View courseItemView;

    public View finishStatusItemView;

    @UiThread
    public TaskFilterView_ViewBinding(final TaskFilterView target, View view) {
        this.target = target;

        // The description names both the field and the click method, so a missing id reports both
        // in one error.
        View courseItem = Utils.findRequiredView(view, R.id.course, "field 'courseView' and method 'onCourseClick'");
        // castView checks the found view against TextView and fails at bind time on a mismatch.
        target.courseView = Utils.castView(courseItem, R.id.course, "field 'courseView'", TextView.class);
        courseItemView = courseItem;
        // ButterKnife's debouncing listener ignores further clicks until its posted reset runs on
        // the main thread, so a rapid double tap calls onCourseClick once.
        courseItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCourseClick();
            }
        });
        target.arrowView = Utils.findRequiredViewAsType(view, R.id.arrow, "field 'arrowView'", ImageView.class);
        View finishStatusItem = Utils.findRequiredView(view, R.id.finish_status, "field 'finishStatusView' and method 'onStatusClick'");
        target.finishStatusView = Utils.castView(finishStatusItem, R.id.finish_status, "field 'finishStatusView'", TextView.class);
        finishStatusItemView = finishStatusItem;
        // The same debouncing applies here, so a double tap flips the status toggle once instead
        // of twice.
        finishStatusItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onStatusClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

    }
}
