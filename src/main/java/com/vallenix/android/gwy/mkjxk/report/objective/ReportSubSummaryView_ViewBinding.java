/*
 * Does the view lookups ReportSubSummaryView relies on: it assigns the target's six text view
 * fields from the source view and routes debounced clicks on show_all_summary to
 * onShowAllSummaryClicked. unbind only removes that click listener and clears this object's own
 * reference. The target's text view fields still point at their views afterwards.
 */
package com.vallenix.android.gwy.mkjxk.report.objective;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.gwy.mkjxk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReportSubSummaryView_ViewBinding implements Unbinder {

    public View showAllSummaryView;

    @UiThread
    public ReportSubSummaryView_ViewBinding(final ReportSubSummaryView target, View source) {
        // Each required lookup throws if its id is missing or the view is not a TextView, so a
        // layout lacking any of these six ids fails here, at bind time, rather than later in
        // bindData.
        target.part1TitleText = Utils.findRequiredViewAsType(source, R.id.part1_title_text, "field 'part1TitleText'", TextView.class);
        target.userRightRate = Utils.findRequiredViewAsType(source, R.id.user_right_rate, "field 'userRightRate'", TextView.class);
        target.avgRightRate = Utils.findRequiredViewAsType(source, R.id.avg_right_rate, "field 'avgRightRate'", TextView.class);
        target.useTime = Utils.findRequiredViewAsType(source, R.id.use_time, "field 'useTime'", TextView.class);
        target.nextGoal = Utils.findRequiredViewAsType(source, R.id.next_goal, "field 'nextGoal'", TextView.class);
        target.adviceTime = Utils.findRequiredViewAsType(source, R.id.advice_time, "field 'adviceTime'", TextView.class);

        showAllSummaryView = Utils.findRequiredView(source, R.id.show_all_summary, "method 'onShowAllSummaryClicked'");
        // Debouncing ignores a click that comes right after an earlier one, so a quick double tap
        // opens the summary page only once.
        showAllSummaryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowAllSummaryClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {

        // Clearing the listener releases the anonymous listener that holds the target, and nulling
        // the field keeps this binding from reaching the view again.
        showAllSummaryView.setOnClickListener(null);
        showAllSummaryView = null;
    }
}
