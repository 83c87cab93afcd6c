/*
 * Assigns WeeklyReportActivity's back button and ViewPager2 from a source view, throwing if either
 * id is missing or of the wrong type, and clears both on unbind. A second unbind throws
 * IllegalStateException, since the first sets target to null.
 */
package com.vallenix.android.ti.weeklyreport.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;

import butterknife.internal.Utils;

public class WeeklyReportActivity_ViewBinding implements Unbinder {
    public WeeklyReportActivity target;

    @UiThread
    public WeeklyReportActivity_ViewBinding(WeeklyReportActivity target, View source) {
        this.target = target;

        target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", ImageView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        WeeklyReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backView = null;
        target.viewPager = null;
    }
}
