/*
 * Shows the report of a manually reviewed shenlun exercise by fetching the manual report,
 * upcasting it to the shenlun report type and rendering a list of sections built from it. The
 * score header shows a score only once the report is reviewed. A video section is added for
 * reports tied to a paper and a capacity section when keypoints exist. The bottom bar opens the
 * manual analysis screen, and a nested renderer replaces the keypoint list with per-question
 * scores.
 */
package com.vallenix.android.essay.feature.manual;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.advert.RecLectureUtils;
import com.vallenix.android.essay.feature.manual.data.ManualExerciseReport;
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
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.ExerciseReportApi;
import androidx.lifecycle.LifecycleOwner;
import unnamed.NumberFormatHelper;
import io.reactivex.Observable;
import unnamed.RenderAdapter;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.MoneyFormatter;
import unnamed.TreeCallback;
import unnamed.TreeNodeList;

@Route(value = "/shenlun/manual/report", priority = 1)
public class EssayManualReportActivity extends ShenlunReportActivity {

    @Override
    public void addSolutionBar(ShenlunExerciseReport exerciseReport, ViewGroup reportContainer) {
        // Clearing first leaves exactly one bar even if this runs again.
        reportContainer.removeAllViews();
        SolutionBar bottomBar = new SolutionBar(reportContainer.getContext());
        bottomBar.bindButtons(null, "查看批改详情", null, view -> {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            // Routes to the manual analysis screen for the same exercise id.
            builder.url("/shenlun/manual/analysis");
            builder.addParam("exerciseId", exerciseReport.getExerciseId());
            RouteRequest routeRequest = builder.build();
            Router.getInstance().open(getSelf(), routeRequest);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        reportContainer.addView(bottomBar);
    }

    /**
     * Performs an identity upcast; the throws clause lets it serve as the RxJava mapping function
     * in fetchReport.
     */
    public static ShenlunExerciseReport asShenlunReport(ManualExerciseReport report) throws Exception {
        return report;
    }

    @Override
    public void renderReport(String tiCourse, ShenlunExerciseReport report, LinearLayout reportContainer) {
        // The cast holds because fetchReport supplies the manual report.
        ManualExerciseReport manualReport = (ManualExerciseReport) report;
        // A positive paperId marks the report as tied to a paper, which adds the analysis video
        // section.
        boolean independent = manualReport.getPaperId() > 0;

        List datas = new ArrayList<>();

        // Score divided by full mark, passed as the fourth ScoreRender.Data argument; it is
        // computed for unreviewed reports too but used only in the reviewed branch.
        float difficultyC = (float) (manualReport.getScore() / manualReport.getFullMark());
        ScoreRender.Data info;
        if (manualReport.isReviewed()) {
            info = new ScoreRender.Data("得分",
                    NumberFormatHelper.formatDouble(manualReport.getScore()) + "",
                    "/" + manualReport.getFullMark(), difficultyC, (float) manualReport.getDifficulty());
        } else {
            // An unreviewed report gets an empty score header, but the type and submit time rows
            // below are still appended to it.
            info = new ScoreRender.Data(null, null, null, 0, 0);
        }
        // Falls back to the creation time when no positive submit time is set.
        long submitTime = manualReport.getSubmitTime() > 0 ? manualReport.getSubmitTime() : manualReport.getCreatedTime();
        info.append(R.drawable.question_report_type_icon, "练习类型：", manualReport.getName())
                .append(R.drawable.question_report_submit_time_icon, "交卷时间：", ScoreRender.formatPair(submitTime));

        datas.add(info);
        // Sections are added in a fixed order: score, optional video, summary, optional capacity
        // change, then advert.
        if (independent) {
            datas.add(new AnalysisVideoRender.Data(tiCourse, manualReport.paperId));
        }
        datas.add(new ShenlunExerciseSummaryRender.ShenlunSummaryData(manualReport, false));
        if (CollectionUtils2.isNotEmpty(manualReport.getKeypoints())) {
            datas.add(new CapacityChangeRender.Data(manualReport.getKeypoints()));
        }
        datas.add(new AdvertRender.Data(RecLectureUtils.Type.EXERCISE, tiCourse, manualReport.getExerciseId()));

        RenderAdapter adapter = new RenderAdapter();
        adapter.register(TimeAnalysisRender.Data.class, TimeAnalysisRender.class);
        adapter.register(AnalysisVideoRender.Data.class, AnalysisVideoRender.class);
        adapter.register(CapacityChangeRender.Data.class, CapacityChangeRender.class);
        // Summary data is mapped to the manual renderer below instead of the default summary
        // renderer.
        adapter.register(ShenlunExerciseSummaryRender.ShenlunSummaryData.class, ShenlunManualExerciseSummaryRender.class);
        adapter.render(getSelf(), getSelf(), reportContainer, datas);
    }

    @Override
    public Observable<ShenlunExerciseReport> fetchReport(String tiCourse, long exerciseId) {
        // The two 360 arguments match those used by the analysis screen's report request.
        return ExerciseReportApi.getInstance().getManualReport(exerciseId, 360, 360)
                .map(EssayManualReportActivity::asShenlunReport);
    }

    /**
     * Summary renderer that lists one row per question analysis, with its full and earned score,
     * in place of the parent's keypoint list.
     */
    public static class ShenlunManualExerciseSummaryRender extends ShenlunExerciseSummaryRender {

        public ShenlunManualExerciseSummaryRender(Context context, LifecycleOwner lifecycleHost, ViewGroup parent) {
            super(context, lifecycleHost, parent);
        }

        @Override
        public void bindKeypointList(ShenlunExerciseReport exerciseReport, boolean vip, RecyclerView rv) {
            // With no analyses the list is hidden and nothing is bound; otherwise it is made
            // visible, undoing any earlier hide.
            if (CollectionUtils2.isEmpty(exerciseReport.getAnalyses())) {
                rv.setVisibility(View.GONE);
                return;
            } else {
                rv.setVisibility(View.VISIBLE);
            }
            // No node has children and none can expand, so the tree is a flat list of the analyses
            // in array order.
            TreeNodeList tree = new TreeNodeList<QuestionAnalysis>(new TreeCallback<QuestionAnalysis>() {
                @Override
                public List<QuestionAnalysis> getChildren(QuestionAnalysis node) {
                    return null;
                }

                @Override
                public boolean isExpandable(QuestionAnalysis node) {
                    return false;
                }
            });
            tree.setData(Arrays.asList(exerciseReport.getAnalyses()));
            // The adapter takes two text functions per analysis: a title, and a line with the
            // preset full score and the earned score, each formatted to one decimal.
            ReportKeypointAdapter<QuestionAnalysis> adapter = new ReportKeypointAdapter<QuestionAnalysis>(tree,
                    input -> {
                        // For question order 2 with a type set, the title is "问题2", then four
                        // spaces, then the type; without a type it is just "问题2".
                        String title = "问题" + input.getQuestionOrder();
                        if (!CollectionUtils2.isEmpty(input.getType())) {
                            title += ("    " + input.getType());
                        }
                        return title;
                    }, input -> String.format("满分%s分，得分%s分", MoneyFormatter.formatDouble(input.getDPresetScore(), 1),
                    MoneyFormatter.formatDouble(input.getScore(), 1)));
            adapter.attachToRecyclerView(rv);
        }
    }
}
