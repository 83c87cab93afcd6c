/*
 * Builds the summary card of a training-camp subject report. It reuses the shared summary view
 * builder and overrides only the status-row hook, so that the row shows full mark, score and
 * elapsed time. The report the card draws from travels in the nested Data holder. The report
 * screen adds that holder to its item list, and the render adapter maps the holder class to this
 * renderer.
 */
package com.vallenix.android.training_camp.exercise;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.report.ExerciseSummaryRender;
import com.vallenix.android.gwy.question.exercise.report.ReportRender;
import com.vallenix.android.question.common.data.MixReport;

import unnamed.MoneyFormatter;
import androidx.lifecycle.LifecycleOwner;

public class CampSubjectCorrectRateRender extends ReportRender<CampSubjectCorrectRateRender.Data> {

    public CampSubjectCorrectRateRender(Context context, LifecycleOwner lifecycleHost, ViewGroup parentView) {
        super(context, lifecycleHost, parentView);
    }

    @Override
    public View createView(CampSubjectCorrectRateRender.Data data) {
        // Everything except the status row comes from the shared builder. This anonymous subclass
        // only fills the row that the builder passes to bindStatus, and data.report is handed to
        // the builder's createView as the source report.
        return new ExerciseSummaryRender.SummaryViewBuilder() {
            @Override
            public void bindStatus(ExerciseReport report, LinearLayout statusLayout) {
                // 展示该状态行
                addScoreViews(report, statusLayout);
            }
        }.createView(context, data.report);
    }

    /**
     * Appends three views in a fixed order: full mark, score, then elapsed time. Each is built as
     * label, value and unit in the blue theme colour. Both numbers are formatted to one decimal
     * place. The elapsed value and its unit come from two separate helper calls on the same raw
     * time, so they stay consistent.
     */
    public final void addScoreViews(ExerciseReport report, LinearLayout statusLayout) {
        int color = context.getResources().getColor(R.color.fb_blue);
        // 满分
        View fullScoreView = ExerciseSummaryRender.createStatusTextView(context,
                ExerciseSummaryRender.buildStatusSpan("满分", MoneyFormatter.formatFloat(report.getFullMark(), 1), "分", color));
        statusLayout.addView(fullScoreView);
        // 得分
        View scoreView = ExerciseSummaryRender.createStatusTextView(context,
                ExerciseSummaryRender.buildStatusSpan("得分", MoneyFormatter.formatFloat((float) report.getScore(), 1), "分", color));
        statusLayout.addView(scoreView);
        // 用时
        View elapsedTimeView = ExerciseSummaryRender.createStatusTextView(context,
                ExerciseSummaryRender.buildStatusSpan("用时", ExerciseSummaryRender.formatElapsedValue(report.getElapsedTime()),
                        ExerciseSummaryRender.elapsedUnit(report.getElapsedTime()), color));
        statusLayout.addView(elapsedTimeView);
    }

    /**
     * Item payload whose class the report screen registers against this renderer; it carries the
     * report to draw.
     */
    public static class Data extends BaseData {
        public MixReport report;

        public Data(MixReport report) {
            this.report = report;
        }
    }
}
