/*
 * Binds the province rank row. It shows the comment, the current rank, and the total user count
 * from the current item's meta. It also draws a pyramid chart of that position and the share of
 * users ranked below. The rank change is shown only when the previous item has the same quiz id.
 * Otherwise, or with no previous item, it reads +0.
 */
package com.vallenix.android.ti.weeklyreport.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.ti.R;
import com.vallenix.android.ti.weeklyreport.data.WeeklyReportItem;
import com.vallenix.android.ti.weeklyreport.ui.chart.PyramidChartView;

import java.text.DecimalFormat;

import unnamed.StringUtils2;
import unnamed.WeeklyReportBinder;

public class ProvinceRankViewHolder extends RecyclerView.ViewHolder implements WeeklyReportBinder {

    @BindView(R.id.title_rank_text_view)
    public TextView titleRankTextView;
    @BindView(R.id.pyramid_chart_view)
    public PyramidChartView pyramidChartViewView;
    @BindView(R.id.user_count_view)
    public TextView userCountView;

    @BindView(R.id.rank_change_text_view)
    public TextView rankChangeTextView;
    @BindView(R.id.rank_surpass_text_view)
    public TextView rankSurpassTextView;

    @BindView(R.id.comment_view)
    public TextView commentView;
    @BindView(R.id.arrow_view)
    public View arrowView;


    public ProvinceRankViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.weekly_report_province_rank_view, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(
            WeeklyReportItem current,
            WeeklyReportItem last,
            String comment,
            View.OnClickListener arrowClickListener,
            boolean isLast) {
        // The arrow is bound before the early return, so it is set for every item.
        bindArrow(arrowClickListener, isLast);
        StringUtils2.isEmpty(comment);
        commentView.setVisibility(View.VISIBLE);
        commentView.setText(comment);

        int rankIndex = current.getRankIndex();
        // The user count comes from the current item's meta and drives the total, the chart and
        // the surpass share.
        int userCount = current.getMeta().getUserCount();

        titleRankTextView.setText(String.valueOf(rankIndex));
        userCountView.setText("总" + userCount + "人");
        pyramidChartViewView.setData(rankIndex, userCount);
        // For example, rank 20 of 200 gives (200 - 20) * 100 / 200 = 90, shown as 90%. Rank 1 of 3
        // gives 66.666…, shown as 66.7%.
        double surpass = (userCount - rankIndex) * 100.0 / userCount;
        DecimalFormat format = new DecimalFormat("#.#");
        String surpassStr = format.format(surpass) + "%";
        rankSurpassTextView.setText(surpassStr);

        if (last == null || current.getQuizId() != last.getQuizId()) {
            rankChangeTextView.setText("+0");
            return;
        }


        // 考试id一样，可以做对比
        int diff = current.getRankIndex() - last.getRankIndex();
        if (diff <= 0) {
            rankChangeTextView.setText("+" + Math.abs(diff));
        } else {
            rankChangeTextView.setText("-" + diff);
        }
    }

    /**
     * On the last row the arrow is INVISIBLE, so it keeps its space. The listener is attached
     * either way.
     */
    public final void bindArrow(View.OnClickListener arrowClickListener, boolean isLast) {
        arrowView.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);
        arrowView.setOnClickListener(arrowClickListener);
    }
}
