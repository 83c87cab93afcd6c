/*
 * Binds the header row's views into HeaderViewHolder: page title, block title, draw number, group,
 * time range and the draw-lots Group. The holder fills these from ExamData.
 */
package com.vallenix.android.module.interview_jams.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;

import butterknife.internal.Utils;

public class ReportListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ReportListAdapter$HeaderViewHolder_ViewBinding(ReportListAdapter.HeaderViewHolder headerViewHolder, View view) {
        // pageTitle maps to R.id.title, while the holder's title field maps to R.id.block_title,
        // matching the holder's own @BindView IDs.
        headerViewHolder.pageTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'pageTitle'", TextView.class);
        headerViewHolder.title = Utils.findRequiredViewAsType(view, R.id.block_title, "field 'title'", TextView.class);
        headerViewHolder.number = Utils.findRequiredViewAsType(view, R.id.number, "field 'number'", TextView.class);
        headerViewHolder.group = Utils.findRequiredViewAsType(view, R.id.group, "field 'group'", TextView.class);
        headerViewHolder.timeRange = Utils.findRequiredViewAsType(view, R.id.time_range, "field 'timeRange'", TextView.class);
        // groupViews is a ConstraintLayout Group, so hiding it hides every view it references.
        headerViewHolder.groupViews = Utils.findRequiredViewAsType(view, R.id.draw_lots_group, "field 'groupViews'", Group.class);
    }

    @Override
    public void unbind() {
    }
}
