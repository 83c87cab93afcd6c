/*
 * Shows the essay version of the resit report by reusing the shared essay report activity. It
 * changes the title, fetches the report through the same API as ReportActivity, and supplies its
 * own renderReport. That method builds the score section and adds paper statistics, a score
 * distribution and an analysis video only when the report has a paper id. It then adds a summary,
 * optional key-point changes and an advert, and registers extra render types on the adapter before
 * rendering.
 */
package com.vallenix.android.gwy.mkjxk.resit.report;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.vallenix.android.business.advert.RecLectureUtils;
import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.gwy.question.exercise.report.AdvertRender;
import com.vallenix.android.gwy.question.exercise.report.AnalysisVideoRender;
import com.vallenix.android.gwy.question.exercise.report.CapacityChangeRender;
import com.vallenix.android.gwy.question.exercise.report.PositionStatisticsRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreDistributionRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreStatisticsRender;
import com.vallenix.android.gwy.question.exercise.report.TimeAnalysisRender;
import com.vallenix.android.gwy.question.exercise.report.shenlun.ShenlunExerciseSummaryRender;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiServiceFactory;
import unnamed.NumberFormatHelper;
import io.reactivex.Observable;
import unnamed.RenderAdapter;
import unnamed.CollectionUtils2;

// 申论的补考模考
@Route(value = {"/shenlun/mkjx/{mkjxId}/resit/{exerciseId}/report"}, priority = 1)
public class ShenlunReportActivity extends com.vallenix.android.gwy.question.exercise.report.shenlun.ShenlunReportActivity {

    @Override
    public boolean isNightModeSupported() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super, so the title bar is already set up and this title replaces the base
        // one.
        titleBar.setTitle("精品模考报告");
    }

    @Override
    public void renderReport(@NonNull String s, @NonNull ShenlunExerciseReport shenlunExerciseReport, @NonNull LinearLayout linearLayout) {
        MkjxResitReport resitReport = (MkjxResitReport)shenlunExerciseReport;
        // Only a positive paperId turns on the paper-related blocks below.
        boolean hasPaper = resitReport.getPaperId() > 0;
        List<Object> renderDataList = new ArrayList<>();
        float percentage = (float) (resitReport.getScore() / resitReport.getFullMark());

        // Uses NumberFormatHelper, not the one-decimal formatting in ReportActivity.
        String scoreStr = NumberFormatHelper.formatDouble(resitReport.getScore());
        ScoreRender.Data scoreData = new ScoreRender.Data(
                "得分",
                scoreStr + "",
                "/" + resitReport.getFullMark(),
                percentage,
                (float)resitReport.getDifficulty()
        );
        // A submit time of 0 falls back to the created time.
        long submitTime = resitReport.getSubmitTime() > 0 ? resitReport.getSubmitTime() : resitReport.getCreatedTime();
        scoreData.append(
                R.drawable.question_report_type_icon,
                "练习类型：",
                resitReport.getName()
        ).append(
                R.drawable.question_report_submit_time_icon,
                "交卷时间：",
                ScoreRender.formatPair(submitTime)
        );
        renderDataList.add(scoreData);
        if (hasPaper) {
            // The position statistics are added only when the response includes the statistics
            // block.
            if (resitReport.statisticsInfo != null) {
                renderDataList.add(new PositionStatisticsRender.Data(
                        resitReport.statisticsInfo.isStatisticsEnd(),
                        "精品模考情况",
                        resitReport.sheetName,
                        resitReport.rank,
                        resitReport.statisticsInfo.totalUser,
                        resitReport.statisticsInfo.highestScore,
                        resitReport.statisticsInfo.avgScore));
            }
            if (resitReport.getPaperScoreSigma() > 0) {
                renderDataList.add(
                        new ScoreDistributionRender.Data("得分分布图", resitReport)
                );
            }
            // The video block reads the raw paperId field.
            renderDataList.add(new AnalysisVideoRender.Data(s, resitReport.paperId));
        }
        renderDataList.add(new ShenlunExerciseSummaryRender.ShenlunSummaryData(resitReport, false));
        if (CollectionUtils2.isNotEmpty(resitReport.getKeypoints())) {
            renderDataList.add(new CapacityChangeRender.Data(resitReport.getKeypoints()));
        }
        renderDataList.add(new AdvertRender.Data(RecLectureUtils.Type.MKDS, s, resitReport.getExerciseId()));

        // Each registration maps a data class to its render class and must come before render.
        RenderAdapter adapter = new RenderAdapter();
        adapter.register(TimeAnalysisRender.Data.class, TimeAnalysisRender.class);
        adapter.register(AnalysisVideoRender.Data.class, AnalysisVideoRender.class);
        adapter.register(CapacityChangeRender.Data.class, CapacityChangeRender.class);
        adapter.register(ScoreStatisticsRender.Data.class, ScoreStatisticsRender.class);
        adapter.register(ShenlunExerciseSummaryRender.ShenlunSummaryData.class, ShenlunExerciseSummaryRender.class);
        adapter.render(getSelf(), getSelf(), linearLayout, renderDataList);
    }

    @Override
    public Observable<ShenlunExerciseReport> fetchReport(String s, long l) {
        // The identity map widens Observable<MkjxResitReport> to
        // Observable<ShenlunExerciseReport>, because RxJava's generic types are not covariant.
        return ApiServiceFactory.createApi(s).getReport(l).map(report -> report);
    }
}
