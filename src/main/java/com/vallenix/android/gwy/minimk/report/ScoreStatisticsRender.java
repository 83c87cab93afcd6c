/*
 * Renders a two-row statistics panel for the mini mock report. createView fills a 2 by 2 array in
 * which each row holds a label and a colored value, then hands the array to ReportDetailPanel. The
 * hasWritingQuestion flag from the report activity decides whether the panel shows paper scores or
 * correct-answer counts.
 */
package com.vallenix.android.gwy.minimk.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.business.question.view.report.ReportDetailPanel;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.gwy.minimk.R;
import com.vallenix.android.gwy.question.exercise.report.ReportRender;

import androidx.lifecycle.LifecycleOwner;
import unnamed.NumberFormatHelper;

public class ScoreStatisticsRender extends ReportRender<ScoreStatisticsRender.Data> {
    public ScoreStatisticsRender(Context context, LifecycleOwner lifecycleOwner, ViewGroup parent) {
        super(context, lifecycleOwner, parent);
    }

    @Override
    public View createView(Data data) {
        ReportDetailPanel panel = new ReportDetailPanel(context);
        // texts[row][0] is the label and texts[row][1] is the value. Row 0 shows the highest
        // figure in yellow and row 1 shows the average in blue.
        CharSequence[][] texts = new CharSequence[2][2];
        // Score mode shows the paper's highest and average scores, with empty labels.
        if (data.hasWritingQuestion) {
            texts[0][0] = "";
            SpanUtils spanValue = new SpanUtils();
            spanValue.append(NumberFormatHelper.formatDouble(data.report.getPaperHighestScore()));
            spanValue.setForegroundColor(context.getResources().getColor(R.color.fb_yellow));
            texts[0][1] = spanValue.create();
            texts[1][0] = "";
            SpanUtils spanValue2 = new SpanUtils();
            spanValue2.append(NumberFormatHelper.formatDouble(data.report.getPaperAverageScore()));
            spanValue2.setForegroundColor(context.getResources().getColor(R.color.fb_blue));
            texts[1][1] = spanValue2.create();
        } else {
            // Count mode shows the highest and average correct counts. The highest is formatted
            // with formatFloat and the average with formatDouble.
            texts[0][0] = "最高答对题数";
            SpanUtils spanValue = new SpanUtils();
            spanValue.append(NumberFormatHelper.formatFloat(data.report.getHighestCorrectNum()));
            spanValue.setForegroundColor(context.getResources().getColor(R.color.fb_yellow));
            texts[0][1] = spanValue.create();
            texts[1][0] = "平均答对题数";
            SpanUtils spanValue2 = new SpanUtils();
            spanValue2.append(NumberFormatHelper.formatDouble(data.report.getAvgCorrectNum()));
            spanValue2.setForegroundColor(context.getResources().getColor(R.color.fb_blue));
            texts[1][1] = spanValue2.create();
        }
        panel.setItems(texts);
        return panel;
    }

    /**
     * The report activity builds this with the same hasWritingQuestion value that chose its score
     * item.
     */
    public static class Data extends BaseData {
        public ExerciseReport report;
        public boolean hasWritingQuestion;

        public Data(ExerciseReport report, boolean hasWritingQuestion) {
            this.report = report;
            this.hasWritingQuestion = hasWritingQuestion;
        }
    }
}
