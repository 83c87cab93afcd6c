/*
 * Binds ExamVideoViewHolder's title and its image content, which the holder then uses as the click
 * target that opens the interview video.
 */
package com.vallenix.android.module.interview_jams.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;

import butterknife.internal.Utils;

public class ReportListAdapter$ExamVideoViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ReportListAdapter$ExamVideoViewHolder_ViewBinding(ReportListAdapter.ExamVideoViewHolder examVideoViewHolder, View view) {
        examVideoViewHolder.title = Utils.findRequiredViewAsType(view, R.id.block_title, "field 'title'", TextView.class);
        // content is checked as an ImageView here, unlike the TextView content fields of the other
        // rows.
        examVideoViewHolder.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
