/*
 * Binds ExamQuestionsViewHolder's title, sheet title and detail label from its row layout. The
 * holder attaches its click listener to viewDetail right after this lookup, so that field must be
 * set first.
 */
package com.vallenix.android.module.interview_jams.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;

import butterknife.internal.Utils;

public class ReportListAdapter$ExamQuestionsViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ReportListAdapter$ExamQuestionsViewHolder_ViewBinding(ReportListAdapter.ExamQuestionsViewHolder examQuestionsViewHolder, View view) {
        // title uses R.id.block_title, the ID every report row uses for its block heading.
        examQuestionsViewHolder.title = Utils.findRequiredViewAsType(view, R.id.block_title, "field 'title'", TextView.class);
        examQuestionsViewHolder.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
        examQuestionsViewHolder.viewDetail = Utils.findRequiredViewAsType(view, R.id.view_detail, "field 'viewDetail'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
