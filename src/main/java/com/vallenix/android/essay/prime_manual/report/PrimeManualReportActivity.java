/*
 * Shows the report page for a manually graded essay exercise by overriding hooks of the essay
 * report screen. fetchReport loads the report and widens its type; renderReport, addSolutionBar
 * and the summary renderer cast it back, so they expect the subclass that fetchReport produced.
 * renderReport builds an ordered list of data items and an adapter that maps each item's class to
 * a renderer. registerRenderers swaps in a summary renderer whose rows show full mark, score and
 * time per question. The score card and summary hide grading results until the coach has reviewed
 * the exercise, and the solution bar routes to the analysis page for the same exercise.
 */
package com.vallenix.android.essay.prime_manual.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.advert.RecLectureUtils;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.gwy.question.exercise.report.AdvertRender;
import com.vallenix.android.gwy.question.exercise.report.AnalysisVideoRender;
import com.vallenix.android.gwy.question.exercise.report.CapacityChangeRender;
import com.vallenix.android.gwy.question.exercise.report.ReportKeypointAdapter;
import com.vallenix.android.gwy.question.exercise.report.ScoreRender;
import com.vallenix.android.gwy.question.exercise.report.TimeAnalysisRender;
import com.vallenix.android.gwy.question.exercise.report.shenlun.ShenlunExerciseSummaryRender;
import com.vallenix.android.gwy.question.exercise.report.shenlun.ShenlunReportActivity;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.question.common.report.view.SolutionBar;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.StringUtils;
import unnamed.RouteRequest;
import unnamed.RenderAdapter;
import unnamed.Router;
import unnamed.ExerciseReportApi;
import io.reactivex.Observable;
import unnamed.TreeCallback;
import unnamed.NumberFormatHelper;
import unnamed.TreeNodeList;
import unnamed.CollectionUtils2;
import androidx.lifecycle.LifecycleOwner;
import unnamed.TimeFormatUtils;
import unnamed.MoneyFormatter;

/**
 * Either path opens this screen; both carry tiCourse as a path segment, and the second also
 * carries exerciseId.
 */
@Route(value = {"/{tiCourse}/prime_manual/report",
"/{tiCourse}/articleTraining/manualReport/{exerciseId}"},
        priority = 1)
public class PrimeManualReportActivity extends ShenlunReportActivity {
    // Marked as a request parameter. The solution bar builds its analysis path from this field,
    // while renderReport uses its own tiCourse argument.
    @RequestParam
    public String tiCourse;

    // Called from renderReport after the adapter's own registrations and before rendering. It maps
    // the summary data class to the subclass renderer below, so the summary item added in
    // renderReport is drawn by it.
    public void registerRenderers(PrimeManualExerciseReport report, List<Object> data,
                                  RenderAdapter adapter, LinearLayout containerLayout) {
        adapter.register(ShenlunExerciseSummaryRender.ShenlunSummaryData.class,
                ShenlunPrimeManualExerciseSummaryRender.class);
    }

    // Only widens the type, so the prime manual API stream fits the parent's stream of
    // ShenlunExerciseReport; the same object is returned.
    public static ShenlunExerciseReport toShenlunReport(PrimeManualExerciseReport report) throws Exception {
        return report;
    }

    @Override
    public void addSolutionBar(ShenlunExerciseReport report, ViewGroup solutionLayout) {
        // Clears any earlier bar, so repeated calls leave one bar instead of stacking them.
        solutionLayout.removeAllViews();
        SolutionBar bar = new SolutionBar(solutionLayout.getContext());
        // The cast expects the subclass produced by fetchReport; any other report type throws
        // ClassCastException.
        boolean reviewed = ((PrimeManualExerciseReport) report).isReviewed();
        // Only the middle button gets a caption and a click handler. Its caption switches between
        // two texts with the review state, while the destination stays the same.
        bar.bindButtons(null,
                reviewed ? "查看批改详情" : "查看题目解析", null, view -> {
                    Router router = Router.getInstance();
                    getLifecycleOwner();
                    RouteRequest.Builder builder = new RouteRequest.Builder();
                    // For example, tiCourse shenlun gives /shenlun/prime_manual/analysis, with
                    // exerciseId added as a parameter.
                    builder.setPath(String.format("/%s/prime_manual/analysis", tiCourse));
                    builder.addParam("exerciseId", report.getExerciseId());
                    router.navigate(PrimeManualReportActivity.this, builder.build());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
        solutionLayout.addView(bar);
    }

    @Override
    public void renderReport(String tiCourse, ShenlunExerciseReport report, LinearLayout containerLayout) {
        PrimeManualExerciseReport pmReport = (PrimeManualExerciseReport) report;
        // A positive paper id marks an exercise taken from a paper, which adds the analysis video
        // item below.
        boolean paperMode = pmReport.getPaperId() > 0;

        List<Object> data = new ArrayList<>();

        // Before review, every text slot is null and the ratio and difficulty are 0, so no score
        // appears. After review, the ratio is score over full mark: 24 of 40 gives 0.6, shown with
        // the text /40.
        ScoreRender.Data score = new ScoreRender.Data(pmReport.isReviewed() ? "得分" : null,
                pmReport.isReviewed() ? "" + NumberFormatHelper.formatDouble(pmReport.getScore()) : null,
                pmReport.isReviewed() ? "/" + pmReport.getFullMark() : null,
                pmReport.isReviewed() ? (float) (pmReport.getScore()/pmReport.getFullMark()) : 0,
                pmReport.isReviewed() ? (float) pmReport.getDifficulty() : 0.0);
        // Uses the submit time when it is positive and falls back to the creation time when it is
        // 0 or negative.
        long submitTime = pmReport.getSubmitTime() > 0 ? pmReport.getSubmitTime()
                : pmReport.getCreatedTime();
        score.append(R.drawable.question_report_type_icon, "练习类型：", pmReport.getName())
                .append(R.drawable.question_report_submit_time_icon, "交卷时间：",
                        ScoreRender.formatPair(submitTime));
        // The order of additions to data is the order handed to adapter.render: score card,
        // optional video, summary, optional capacity change, then advert.
        data.add(score);

        if (paperMode) {
            data.add(new AnalysisVideoRender.Data(tiCourse, pmReport.getPaperId()));
        }

        // The summary title also switches between two captions with the review state.
        data.add(new ShenlunExerciseSummaryRender.ShenlunSummaryData(pmReport, false,
                pmReport.isReviewed() ? "批改情况" : "作答情况"));

        // The capacity change item is added only when the report has keypoints.
        if (CollectionUtils2.isNotEmpty(pmReport.getKeypoints())) {
            data.add(new CapacityChangeRender.Data(pmReport.getKeypoints()));
        }

        data.add(new AdvertRender.Data(RecLectureUtils.Type.EXERCISE, tiCourse, pmReport.getExerciseId()));

        RenderAdapter adapter = new RenderAdapter();
        adapter.register(TimeAnalysisRender.Data.class, TimeAnalysisRender.class);
        adapter.register(AnalysisVideoRender.Data.class, AnalysisVideoRender.class);
        adapter.register(CapacityChangeRender.Data.class, CapacityChangeRender.class);
        // Beyond the three mappings above, this method registers only the summary mapping, through
        // registerRenderers.
        registerRenderers(pmReport, data, adapter, containerLayout);
        getLifecycleOwner();
        getLifecycleOwner();
        adapter.render(this, this, containerLayout, data);
    }

    @Override
    public Observable<ShenlunExerciseReport> fetchReport(String tiCourse, long exerciseId) {
        return ExerciseReportApi.getInstance().getPrimeManualReport(tiCourse, exerciseId)
                .map(PrimeManualReportActivity::toShenlunReport);
    }

    // Summary renderer registered by registerRenderers. It overrides only the keypoint list
    // binding, showing one row per question analysis.
    public static class ShenlunPrimeManualExerciseSummaryRender extends ShenlunExerciseSummaryRender {
        public ShenlunPrimeManualExerciseSummaryRender(Context context, LifecycleOwner lifecycleOwner,
                                                       ViewGroup parent) {
            super(context, lifecycleOwner, parent);
        }

        @Override
        public void bindKeypointList(ShenlunExerciseReport report, boolean examMode, RecyclerView recyclerView) {
            // With no analyses, the list is hidden rather than left as an empty area.
            if (CollectionUtils2.isEmpty(report.getAnalyses())) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                // A flat tree: no node expands and none has children, so rows appear in the order
                // of the analyses.
                TreeNodeList<QuestionAnalysis> list = new TreeNodeList<>(new TreeCallback<QuestionAnalysis>() {
                    @Override
                    public boolean isExpandable(QuestionAnalysis data) {
                        return false;
                    }
                    @Override
                    public List<QuestionAnalysis> getChildren(QuestionAnalysis data) {
                        return null;
                    }
                });
                // The analyses come as an array, wrapped here as a fixed-size list over it.
                list.setData(Arrays.asList(report.getAnalyses()));
                // The title is the fixed prefix plus the question order; four spaces and the type
                // are appended only when the type is non-empty.
                new ReportKeypointAdapter<QuestionAnalysis>(list, question -> {
                    String star = "问题" + question.getQuestionOrder();
                    if (!StringUtils.isEmpty(question.getType())) {
                        star = star + "    " + question.getType();
                    }
                    return star;
                }, question -> {
                    // Builds the detail line: full mark with one decimal, then the score only
                    // after review, then the formatted elapsed time. Before review, the score part
                    // is left out entirely.
                    PrimeManualExerciseReport pmReport = (PrimeManualExerciseReport) report;
                    StringBuilder sb = new StringBuilder();
                    sb.append(String.format("满分%s分", MoneyFormatter.formatDouble(question.getDPresetScore(), 1)));

                    if (pmReport.isReviewed()) {
                        sb.append(String.format("，得分%s分", MoneyFormatter.formatDouble(question.getScore(), 1)));
                    }
                    sb.append(String.format("，用时%s", TimeFormatUtils.formatDuration(question.getElapsedTime())));
                    return sb.toString();
                }).attachToRecyclerView(recyclerView);
            }
        }
    }
}
