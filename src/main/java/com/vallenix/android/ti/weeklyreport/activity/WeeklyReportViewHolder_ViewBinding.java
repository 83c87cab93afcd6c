/*
 * Assigns the time and score TextViews of WeeklyReportViewHolder from a source view, throwing if
 * either is missing or has another type. It keeps no reference to the holder, so unbind has
 * nothing to clear and leaves the fields set.
 */
package com.vallenix.android.ti.weeklyreport.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;

import butterknife.internal.Utils;

public class WeeklyReportViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public WeeklyReportViewHolder_ViewBinding(WeeklyReportViewHolder target, View source) {
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
