/*
 * Fills the two view fields of a StatisticsPagerView from its inflated views and clears them again
 * on unbind.
 */
package com.vallenix.android.module.jingpinban.tasks.taskstatistics;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.tasks.filter.TaskFilterView;

import butterknife.internal.Utils;

public class StatisticsPagerView_ViewBinding implements Unbinder {
    public StatisticsPagerView target;

    @UiThread
    public StatisticsPagerView_ViewBinding(StatisticsPagerView target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the source or if the view has
        // another type; the quoted field name appears in that message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.taskFilterView = Utils.findRequiredViewAsType(source, R.id.task_filter_view, "field 'taskFilterView'", TaskFilterView.class);
    }

    @Override
    public void unbind() {
        StatisticsPagerView target = this.target;
        // A second unbind finds the target already null, so it throws instead of clearing twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.viewPager = null;
        target.taskFilterView = null;
    }
}
