/*
 * Shows the report for a shenlun mini mock exercise by overriding three hooks of the parent report
 * activity. fetchReport loads the report through MiniJamApi2. renderReport turns the report into
 * an ordered list of data objects, maps each data class to a renderer class in a RenderAdapter,
 * and draws them into the given container. addSolutionBar adds a button that routes to the
 * analysis page. The routed token is sent with the report fetch and forwarded to the analysis
 * route, so both use the same request parameter.
 */
package com.vallenix.android.gwy.minimk.report;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.advert.RecLectureUtils;
import com.vallenix.android.gwy.minimk.R;
import com.vallenix.android.gwy.question.exercise.report.AdvertRender;
import com.vallenix.android.gwy.question.exercise.report.AnalysisVideoRender;
import com.vallenix.android.gwy.question.exercise.report.CapacityChangeRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreRender;
import com.vallenix.android.gwy.question.exercise.report.TimeAnalysisRender;
import com.vallenix.android.gwy.question.exercise.report.shenlun.ShenlunExerciseSummaryRender;
import com.vallenix.android.gwy.question.exercise.report.shenlun.ShenlunReportActivity;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.question.common.report.view.SolutionBar;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.NumberFormatHelper;
import io.reactivex.Observable;
import unnamed.RenderAdapter;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.MiniJamApi2;

/**
 * The activity is reachable by two paths: one carries exerciseId as a path segment and one does
 * not.
 */
@Route(priority = 2, value = {"/shenlun/report/minimkds/{exerciseId}", "/shenlun/report/minimkds"})
public class ShenlunMiniMkReportActivity extends ShenlunReportActivity {

    // Filled by the router from the incoming request parameters; fetchReport and openJamAnalysis
    // both read it.
    @RequestParam
    public String token;

    // Builds the route path from the course, so "shenlun" gives "/shenlun/minijam/analysis". The
    // report's paperId and exerciseId and the routed token go along as parameters.
    public final void openJamAnalysis(String tiCourse, ShenlunExerciseReport report) {
        Router.getInstance().open(getSelf(),
                new RouteRequest.RouteRequestBuilder()
                        .setPath(String.format("/%s/minijam/analysis", tiCourse))
                        .addParam("paperId", report.getPaperId())
                        .addParam("exerciseId", report.getExerciseId())
                        .addParam("token", token).build()
        );
    }

    @Override
    public void addSolutionBar(ShenlunExerciseReport report, ViewGroup viewgroup) {
        SolutionBar solutionBar = new SolutionBar(viewgroup.getContext());
        // Only the middle slot gets a label and listener; the other two are null. The click always
        // passes the fixed course "shenlun", not the tiCourse that renderReport receives, and then
        // records the click for tracking.
        solutionBar.bindButtons(null, "查看报告详情", null, v -> {
            openJamAnalysis("shenlun", report);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewgroup.addView(solutionBar);
    }

    @Override
    public void renderReport(String tiCourse, ShenlunExerciseReport report,
                             LinearLayout container) {
        // A positive paperId marks a full paper, which enables the statistics and video sections
        // below.
        boolean isPaper = report.getPaperId() > 0;
        List<Object> objectList = new ArrayList<>();

        // The bar fraction is score divided by full mark, so 60 of 100 gives 0.6f. The submit time
        // falls back to the created time when submitTime is zero or negative.
        ScoreRender.Data scoreData = new ScoreRender.Data("得分",
                "" + NumberFormatHelper.formatDouble(report.getScore()),
                "/" + report.getFullMark(),
                (float) (report.getScore() / report.getFullMark()),
                (float) report.getDifficulty()).append(R.drawable.question_report_type_icon, "练习类型：", report.getName())
                .append(R.drawable.question_report_submit_time_icon, "交卷时间：",
                        ScoreRender.formatPair(report.getSubmitTime() > 0 ? report.getSubmitTime() : report.getCreatedTime()));
        objectList.add(scoreData);

        objectList.add((new MiniMkdsDetailRender.Data(tiCourse, report)));

        // 试卷得分统计
        if (isPaper) {
            CharSequence[][] scoreItems = new CharSequence[3][2];
            scoreItems[0][0] = report.getType() == 1 ? "试卷最高分" : "最高分";
            SpanUtils highestSpan = new SpanUtils();
            highestSpan.append(NumberFormatHelper.formatDouble(report.getPaperHighestScore()) + "分");
            highestSpan.setForegroundColor(getResources().getColor(R.color.fb_yellow));
            scoreItems[0][1] = highestSpan.create();
            scoreItems[1][0] = "平均分";
            SpanUtils averageSpan = new SpanUtils();
            averageSpan.append(NumberFormatHelper.formatDouble(report.getPaperAverageScore()) + "分");
            averageSpan.setForegroundColor(getResources().getColor(R.color.fb_blue));
            scoreItems[1][1] = averageSpan.create();
            scoreItems[2][0] = "已击败考生";
            SpanUtils rankSpan = new SpanUtils();
            rankSpan.append(NumberFormatHelper.formatDouble(report.getPaperScoreRank()));
            rankSpan.setForegroundColor(getResources().getColor(R.color.option_solution_bg_correct));
            rankSpan.append("%");
            rankSpan.setFontProportion(0.5416667F);
            rankSpan.setForegroundColor(getResources().getColor(R.color.option_solution_bg_correct));
            scoreItems[2][1] = rankSpan.create();

            // The flag passed to the statistics section is whether the report carries any
            // analyses.
            objectList.add(new ScoreStatisticsRender.Data(report, CollectionUtils2.isNotEmpty(report.getAnalyses())));

            objectList.add(new AnalysisVideoRender.Data(tiCourse, report.paperId));
        }
        objectList.add(new ShenlunExerciseSummaryRender.ShenlunSummaryData(report, false));

        // 能力项练习
        if (CollectionUtils2.isNotEmpty(report.getKeypoints())) {
            // The capacity section is added only when the report has keypoints.
            objectList.add(new CapacityChangeRender.Data(report.getKeypoints()));
        }

        objectList.add(new AdvertRender.Data(RecLectureUtils.Type.EXERCISE,
                tiCourse, report.getExerciseId()));

        // Each data class placed in objectList is paired here with the renderer class that draws
        // it, before render is called on the list.
        RenderAdapter adapter = new RenderAdapter();
        adapter.register(TimeAnalysisRender.Data.class, TimeAnalysisRender.class);
        adapter.register(AnalysisVideoRender.Data.class, AnalysisVideoRender.class);
        adapter.register(CapacityChangeRender.Data.class, CapacityChangeRender.class);
        adapter.register(ScoreStatisticsRender.Data.class, ScoreStatisticsRender.class);
        adapter.register(ShenlunExerciseSummaryRender.ShenlunSummaryData.class,
                ShenlunExerciseSummaryRender.class);
        adapter.register(MiniMkdsDetailRender.Data.class, MiniMkdsDetailRender.class);
        adapter.render(getSelf(), getSelf(), container, objectList);
    }

    @Override
    public Observable<ShenlunExerciseReport> fetchReport(String tiCourse, long exerciseId) {
        // Replaces the parent's fetch so the request goes through MiniJamApi2 and carries the
        // routed token.
        return MiniJamApi2.get().getExerciseReport(tiCourse, exerciseId, token);
    }
}
