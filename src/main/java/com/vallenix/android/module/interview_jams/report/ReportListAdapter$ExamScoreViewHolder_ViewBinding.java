/*
 * Binds the score row's views into ExamScoreViewHolder: the score, the two averages, the two rank
 * texts with their titles, and the two wrapper views. The holder attaches click listeners to the
 * wrappers right after this lookup and later puts arrows on the titles, so each of those IDs must
 * exist in the score layout.
 */
package com.vallenix.android.module.interview_jams.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;

import butterknife.internal.Utils;

public class ReportListAdapter$ExamScoreViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ReportListAdapter$ExamScoreViewHolder_ViewBinding(ReportListAdapter.ExamScoreViewHolder examScoreViewHolder, View view) {
        examScoreViewHolder.title = Utils.findRequiredViewAsType(view, R.id.block_title, "field 'title'", TextView.class);
        examScoreViewHolder.score = Utils.findRequiredViewAsType(view, R.id.score, "field 'score'", TextView.class);
        examScoreViewHolder.averageScore = Utils.findRequiredViewAsType(view, R.id.average_score, "field 'averageScore'", TextView.class);
        examScoreViewHolder.paperAverageScore = Utils.findRequiredViewAsType(view, R.id.paper_average_score, "field 'paperAverageScore'", TextView.class);
        examScoreViewHolder.rank = Utils.findRequiredViewAsType(view, R.id.rank, "field 'rank'", TextView.class);
        examScoreViewHolder.rankTitle = Utils.findRequiredViewAsType(view, R.id.rank_title, "field 'rankTitle'", TextView.class);
        // The wrappers are plain Views because the holder uses them only as click targets that
        // open the rank page.
        examScoreViewHolder.rankWrapper = Utils.findRequiredView(view, R.id.rank_wrapper, "field 'rankWrapper'");
        examScoreViewHolder.paperRank = Utils.findRequiredViewAsType(view, R.id.paper_rank, "field 'paperRank'", TextView.class);
        examScoreViewHolder.paperRankTitle = Utils.findRequiredViewAsType(view, R.id.paper_rank_title, "field 'paperRankTitle'", TextView.class);
        // The holder opens the rank page with type 1 from paperRankWrapper and type 0 from
        // rankWrapper.
        examScoreViewHolder.paperRankWrapper = Utils.findRequiredView(view, R.id.paper_rank_wrapper, "field 'paperRankWrapper'");
    }

    @Override
    public void unbind() {
    }
}
