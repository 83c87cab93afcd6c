/*
 * Fills AnalysisViewHolder's view fields from its inflated row: block title, episode title, time
 * range, teacher avatar, teacher name and status label. ButterKnife finds this class by name when
 * the holder calls ButterKnife.bind. A required lookup throws rather than leaving a null field.
 */
package com.vallenix.android.module.interview_jams.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;
import com.joooonho.SelectableRoundedImageView;

import butterknife.internal.Utils;

public class ReportListAdapter$AnalysisViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ReportListAdapter$AnalysisViewHolder_ViewBinding(ReportListAdapter.AnalysisViewHolder analysisViewHolder, View view) {
        analysisViewHolder.title = Utils.findRequiredViewAsType(view, R.id.block_title, "field 'title'", TextView.class);
        analysisViewHolder.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
        analysisViewHolder.timeRange = Utils.findRequiredViewAsType(view, R.id.time_range, "field 'timeRange'", TextView.class);
        analysisViewHolder.avatar = Utils.findRequiredViewAsType(view, R.id.teacher_avatar, "field 'avatar'", SelectableRoundedImageView.class);
        analysisViewHolder.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        analysisViewHolder.viewDetail = Utils.findRequiredViewAsType(view, R.id.view_detail, "field 'viewDetail'", TextView.class);
    }

    /**
     * Nothing is released here, so the holder's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
