/*
 * Builds a three-row label/value panel of mock-exam statistics from an ExerciseReport: highest
 * score, average score and the percentage of candidates beaten. Each value is coloured with a
 * SpanUtils span. createView returns null when the report has no jam statistics, so callers must
 * accept getting no view.
 */
package com.vallenix.android.gwy.mkds.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.business.question.view.report.ReportDetailPanel;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.gwy.mkds.R;
import com.vallenix.android.gwy.question.exercise.report.ReportRender;

import androidx.lifecycle.LifecycleOwner;
import unnamed.MoneyFormatter;

public class ScoreStatisticsRender extends ReportRender<ScoreStatisticsRender.Data> {

    public ScoreStatisticsRender(Context context, LifecycleOwner helper, ViewGroup parent) {
        super(context, helper, parent);
    }

    @Override
    public View createView(Data data) {
        if (data.report.getJamStat() == null) {
            return null;
        }
        // Each row is [label, styled value], and ReportDetailPanel.setItems receives the rows in
        // this order.
        CharSequence[][] table = new CharSequence[3][2];
        table[0][0] = "模考最高分";
        // Scores are cast to float, formatted by MoneyFormatter.formatFloat with precision
        // argument 1, then given the score-unit suffix.
        table[0][1] = new SpanUtils()
                .append(MoneyFormatter.formatFloat((float) data.report.getJamStat().getHighestScore(), 1) + "分")
                .setForegroundColor(context.getResources().getColor(R.color.fb_yellow))
                .create();

        table[1][0] = "模考平均得分";
        table[1][1] = new SpanUtils()
                .append(MoneyFormatter.formatFloat((float) data.report.getJamStat().getAvgScore(), 1) + "分")
                .setForegroundColor(context.getResources().getColor(R.color.fb_blue))
                .create();

        // The rank number and its percent sign are separate spans in the same colour. The sign is
        // drawn at about 0.54 of the normal text size.
        table[2][0] = "已击败考生";
        table[2][1] = new SpanUtils()
                .append(MoneyFormatter.formatFloat((float) data.report.getScoreRank(), 1))
                .setForegroundColor(context.getResources().getColor(R.color.option_solution_bg_correct))
                .append("%")
                .setFontProportion(0.5416667f)
                .setForegroundColor(context.getResources().getColor(R.color.option_solution_bg_correct))
                .create();

        ReportDetailPanel panel = new ReportDetailPanel(context);
        panel.setItems(table);
        return panel;
    }

    public static class Data extends BaseData {
        public final ExerciseReport report;

        public Data(ExerciseReport report) {
            this.report = report;
        }
    }
}
