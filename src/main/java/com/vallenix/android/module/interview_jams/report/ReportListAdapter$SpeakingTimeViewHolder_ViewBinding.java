/*
 * Binds the speaking-time row's title and its phase list into SpeakingTimeViewHolder. The holder
 * sets the layout manager and phase adapter on list right after this lookup, so the list must be
 * found first.
 */
package com.vallenix.android.module.interview_jams.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;

import butterknife.internal.Utils;

public class ReportListAdapter$SpeakingTimeViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ReportListAdapter$SpeakingTimeViewHolder_ViewBinding(ReportListAdapter.SpeakingTimeViewHolder speakingTimeViewHolder, View view) {
        speakingTimeViewHolder.title = Utils.findRequiredViewAsType(view, R.id.block_title, "field 'title'", TextView.class);
        speakingTimeViewHolder.list = Utils.findRequiredViewAsType(view, R.id.item_list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
