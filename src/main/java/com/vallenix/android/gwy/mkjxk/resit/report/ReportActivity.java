/*
 * Shows the detailed report for a non-essay mock-exam resit. onCreate sets the title and a
 * transparent status bar, shows a loading dialog, then fetches the report on an IO thread and
 * handles it on the main thread. On success it fills in a missing exercise id, fills the content
 * area and the bottom bar, and logs a page view. On error it shows a toast and finishes.
 * renderContent builds an ordered list of render data objects, and RenderAdapter turns that list
 * into views in the same order.
 */
package com.vallenix.android.gwy.mkjxk.resit.report;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.advert.RecLectureUtils;
import com.vallenix.android.business.question.data.Chapter;
import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.gwy.question.exercise.report.AdvertRender;
import com.vallenix.android.gwy.question.exercise.report.AnswerCardRender;
import com.vallenix.android.gwy.question.exercise.report.CapacityChangeRender;
import com.vallenix.android.gwy.question.exercise.report.ExerciseSummaryRender;
import com.vallenix.android.gwy.question.exercise.report.PositionStatisticsRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreDistributionRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreRender;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiServiceFactory;
import unnamed.BottomBarRender;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.Consumer;
import unnamed.MainThreadScheduler;
import unnamed.MoneyFormatter;
import io.reactivex.Observable;
import unnamed.RenderAdapter;
import io.reactivex.schedulers.Schedulers;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

/**
 * 精品模考补考详细报告
 */
@Route("/{tiCourse}/mkjx/{mkjxId}/resit/{exerciseId}/report")
public class ReportActivity extends BaseActivity {

    /**
     * These three view fields are assigned by ReportActivity_ViewBinding from the layout ids.
     */
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.content_view)
    public LinearLayout contentView;
    @BindView(R.id.bottom_bar)
    public ViewGroup bottomBar;

    @PathVariable
    public String tiCourse;

    @PathVariable
    public long mkjxId;

    @PathVariable
    public long exerciseId;

    @Override
    public String getPageName() {
        return "practice.report";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.question_report_activity;
    }

    @Override
    public boolean isNightModeSupported() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setTitle("精品模考报告");
        // 沉浸式状态栏
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightMode(getWindow());

        titleBar.setDividerEnabled(false);

        // Dismissed in both handlers below, on success and on error.
        getDialogManager().showDialog(this, "");
        // The request uses only the course and exercise id; mkjxId plays no part in it.
        loadReport(tiCourse, exerciseId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserverNew<MkjxResitReport>() {
                    @Override
                    public void handleError(@NonNull Throwable e) {
                        super.handleError(e);
                        getDialogManager().dismissDialog();
                        ToastUtils.show(R.string.load_data_fail);
                        finish();
                    }

                    @Override
                    public void onData(@NonNull MkjxResitReport report) {
                        // A response with exercise id 0 takes the id from the route, cast to int.
                        // This must happen before rendering, because both renderers read
                        // report.getExerciseId().
                        if (report.getExerciseId() == 0) {
                            report.setExerciseId((int) exerciseId);
                        }
                        renderContent(tiCourse, report, contentView);
                        renderBottomBarContent(report, bottomBar);

                        ExerciseEventUtils.logReportPageView(report);
                        getDialogManager().dismissDialog();
                    }
                });
    }

    /**
     * Builds the bottom bar from the route's course and the report's exercise id.
     */
    public final void renderBottomBarContent(
            @NonNull ShenlunExerciseReport report,
            @NonNull ViewGroup parent
    ) {
        BottomBarRender.render(parent, tiCourse, report.getExerciseId(), report);
    }

    public final void renderContent(
            @NonNull String tiCourse,
            @NonNull ShenlunExerciseReport report,
            @NonNull LinearLayout parent
    ) {
        // Only MkjxResitReport is accepted here; any other report type throws ClassCastException.
        MkjxResitReport resitReport = (MkjxResitReport) report;
        List<Object> renderDataList = new ArrayList<>();
        // A score of 60 with a full mark of 100 gives 0.6. A full mark of 0 gives Infinity or NaN
        // through double division rather than an exception.
        float percentage = (float) (resitReport.getScore() / resitReport.getFullMark());

        // The score is shown with one decimal place.
        String scoreStr = MoneyFormatter.formatFloat((float) (resitReport.getScore()), 1);
        ScoreRender.Data scoreData = new ScoreRender.Data(
                "得分",
                scoreStr + "",
                "/" + resitReport.getFullMark(),
                percentage,
                (float) resitReport.getDifficulty()
        );
        // Adds two rows under the score: the sheet name as the practice type, and the formatted
        // submit time.
        scoreData.append(
                R.drawable.question_report_type_icon,
                "练习类型",
                resitReport.sheetName
        ).append(
                R.drawable.question_report_submit_time_icon,
                "交卷时间",
                ScoreRender.formatPair(resitReport.getSubmitTime())
        );
        // Entries render in the order they are added, so the score block comes first and the
        // advert last.
        renderDataList.add(scoreData);
        // The position statistics are added only when the response includes
        // qualityJamStatResponse.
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

        // The sigma comes from statisticsInfo when present, otherwise from the base report; the
        // distribution chart appears only when it is positive.
        if (resitReport.getPaperScoreSigma() > 0) {
            renderDataList.add(
                    new ScoreDistributionRender.Data("得分分布图", resitReport)
            );
        }
        renderDataList.add(new ExerciseSummaryRender.Data(resitReport));
        List answerList = CollectionUtils.toList(resitReport.getAnswers());
        // The answer card receives an empty analysis list.
        List<QuestionAnalysis> analyses = new ArrayList<>();
        List<Chapter> chapters = resitReport.chapters;
        // Clicks on the answer card are tied to this course and exercise id.
        Consumer<Integer> onClickListener = AnswerCardRender.Data.buildClickListener(getSelf(), tiCourse, resitReport.getExerciseId());
        renderDataList.add(new AnswerCardRender.Data(tiCourse, chapters, answerList, analyses, onClickListener));

        // The capacity block is added only when the report has key points.
        if (CollectionUtils2.isNotEmpty(resitReport.getKeypoints())) {
            renderDataList.add(new CapacityChangeRender.Data(resitReport.getKeypoints()));
        }
        renderDataList.add(new AdvertRender.Data(RecLectureUtils.Type.MKDS, tiCourse, resitReport.getExerciseId()));

        RenderAdapter adapter = new RenderAdapter();
        adapter.render(getSelf(), getSelf(), parent, renderDataList);
    }

    @NonNull
    public final Observable<MkjxResitReport> loadReport(String tiCourse, long exerciseId) {
        // Builds the API for the given course and requests the report by exercise id.
        return ApiServiceFactory.createApi(tiCourse).getReport(exerciseId);
    }

}
