/*
 * Renders a position statistics panel from a Data value: once statistics are final, the panel gets
 * the highest and average scores; until then, those two figures are shown as a pending label.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.question.view.report.ReportPositionDetailPanel;
import com.vallenix.android.common.data.BaseData;

import androidx.lifecycle.LifecycleOwner;

public class PositionStatisticsRender extends ReportRender<PositionStatisticsRender.Data> {
    public PositionStatisticsRender(Context context, LifecycleOwner lifecycleOwner, ViewGroup container) {
        super(context, lifecycleOwner, container);
    }

    @Override
    public View createView(Data data) {
        ReportPositionDetailPanel panel = new ReportPositionDetailPanel(parent.getContext());
        // Rank and total users are passed in both cases; only the two score figures depend on
        // statisticsEnd, and setDetail takes them as strings instead of numbers.
        if (data.statisticsEnd) {
            panel.setData(data.title, data.positionText, data.rank, data.totalUser, data.highestScore, data.avgScore);
        } else {
            panel.setDetail(data.title, data.positionText, data.rank, data.totalUser, "统计中", "统计中");
        }
        return panel;
    }

    public static class Data extends BaseData {
        /**
         * While this is false, highestScore and avgScore are not shown.
         */
        public boolean statisticsEnd;
        public String title;
        public String positionText;
        public int rank;
        public int totalUser;
        public double highestScore;
        public double avgScore;

        public Data(boolean statisticsEnd, String title, String positionText, int rank, int totalUser, double highestScore, double avgScore) {
            this.statisticsEnd = statisticsEnd;
            this.title = title;
            this.positionText = positionText;
            this.rank = rank;
            this.totalUser = totalUser;
            this.highestScore = highestScore;
            this.avgScore = avgScore;
        }
    }
}
