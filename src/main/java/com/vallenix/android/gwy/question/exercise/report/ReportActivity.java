/*
 * Loads one exercise's report from the question-bank API when the screen opens. It turns the
 * report into an ordered list of render data objects, which a RenderAdapter draws into the content
 * view. The report's paper id picks the layout: zero or less builds a mixed-exercise report, and a
 * positive id builds a paper report with score statistics, an analysis video and a score
 * distribution. A loading dialog covers the request and is dismissed on success and on error, and
 * an error also closes the screen. The loaded report stays in a field so the share action, which
 * is shown only after loading, can build share info from it.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.advert.RecLectureUtils;
import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.question.common.data.MixReport;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.QuestionBankApiUrls;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.NumberFormatHelper;
import unnamed.PathUtils;
import unnamed.RenderAdapter;
import unnamed.ResultFunction;
import unnamed.Router;
import unnamed.ShareInfoRequest;
import unnamed.ShareIdUtils;
import unnamed.ShareTarget;
import unnamed.SolutionButtonUtils;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

/**
 * Both patterns fill tiCourse from the path, but only the first has exerciseId in the path, which
 * is why that field is bound both as a path variable and as a request parameter.
 */
@Route({"/{tiCourse}/exercise/{exerciseId}/report",
        "/{tiCourse}/report"})
public class ReportActivity extends BaseActivity {

    @PathVariable
    @RequestParam
    public long exerciseId;
    @PathVariable
    public String tiCourse;

    // Only the check from == 22 reads this value; its result is passed as the supportTxyVideo flag
    // to the answer card listener and to the solution buttons.
    @RequestParam
    public int from;
    // Passed unchanged as the hideSolution query value of every solution route opened from this
    // screen.
    @RequestParam
    public boolean hideSolution;

    @BindView(R.id.bottom_bar)
    public ViewGroup bottomBar;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.content_view)
    public LinearLayout contentView;
    // Created in onCreate; report stays null until onData runs, and showShareDialog relies on that
    // null check.
    public RenderAdapter renderer;
    public ExerciseReport report;

    @Override
    public int getLayoutResId() {
        return R.layout.question_report_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent, zero-colored status bar with light-mode icons lets the report content
        // draw beneath it.
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), 0);
        StatusBarUtils.setLightStatusBar(getWindow());

        // Hidden until the report arrives, because sharing needs the loaded report; onData makes
        // it visible again.
        titleBar.getRightImgageView().setVisibility(View.GONE);
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                showShareDialog();
            }
        });
        renderer = new RenderAdapter();
        // Each call maps a data class to the render class that draws it, so the adapter can pick a
        // render from the class of each object in the list.
        renderer.register(TimeAnalysisRender.Data.class, TimeAnalysisRender.class);
        renderer.register(AnalysisVideoRender.Data.class, AnalysisVideoRender.class);
        renderer.register(CapacityChangeRender.Data.class, CapacityChangeRender.class);

        // Shown before the request starts; both handleError and onData dismiss it, so neither path
        // leaves it on screen.
        getDialogManager().showDialog(this, "");

        QuestionBankApiUrls.getApi(tiCourse).getExerciseMixReport(exerciseId)
                .subscribe(new ApiObserverNew<MixReport>() {

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        getDialogManager().dismissDialog();
                        ToastUtils.show(R.string.load_data_fail);
                        // On failure the screen closes instead of showing an empty report.
                        finish();
                    }

                    @Override
                    public void onData(MixReport mixReport) {
                        // Stored before anything is built so the share dialog can use it once the
                        // icon appears.
                        report = mixReport;
                        // The order in which objects are added is the order in which sections
                        // appear on screen.
                        List<Object> renders = new ArrayList<>();

                        // A paper id of zero or less takes the mixed-exercise branch; any positive
                        // id takes the paper branch below.
                        if (mixReport.getPaperId() <= 0) {
                            // mixed
                            if (mixReport.subjectAnswerCount > 0) {
                                // With subjective answers the header shows score over full mark,
                                // and the progress value is their ratio; for example, a score of
                                // 72 with full mark 100 gives 0.72.
                                ScoreRender.Data scoreData = new ScoreRender.Data(
                                        "得分",
                                        "" + NumberFormatHelper.formatDouble(mixReport.getScore()),
                                        "/" + mixReport.getFullMark(),
                                        (float)(mixReport.getScore() / mixReport.getFullMark()),
                                        (float) mixReport.getDifficulty()
                                );
                                // Adds two info rows, the exercise name and the submit time; when
                                // the submit time is zero or negative, the creation time is shown
                                // instead.
                                scoreData.append(
                                        R.drawable.question_report_type_icon,
                                        "练习类型：",
                                        mixReport.getName()
                                ).append(
                                        R.drawable.question_report_submit_time_icon,
                                        "交卷时间：",
                                        ScoreRender.formatPair(mixReport.getSubmitTime() > 0 ? mixReport.getSubmitTime() : mixReport.getCreatedTime())
                                );
                                renders.add(scoreData);
                            } else {
                                // Without subjective answers the header shows correct count over
                                // question count; the 1f factor forces float division, so 7 of 10
                                // gives 0.7 instead of integer 0.
                                ScoreRender.Data scoreData = new ScoreRender.Data(
                                        "答对",
                                        "" + mixReport.getCorrectCount(),
                                        "/" + mixReport.getQuestionCount(),
                                        1f * mixReport.getCorrectCount() / mixReport.getQuestionCount(),
                                        (float) mixReport.getDifficulty()
                                );
                                scoreData.append(
                                        R.drawable.question_report_type_icon,
                                        "练习类型：",
                                        mixReport.getName()
                                ).append(
                                        R.drawable.question_report_submit_time_icon,
                                        "交卷时间：",
                                        ScoreRender.formatPair(mixReport.getSubmitTime() > 0 ? mixReport.getSubmitTime() : mixReport.getCreatedTime())
                                );
                                renders.add(scoreData);
                            }

                            // Each rate is multiplied by 100 before formatting, so 0.85 is shown
                            // as 85, followed by a "%" drawn in the same color at
                            // TEXT_PERCENT_SIZE_RATIO of the number's size. The block is skipped
                            // when the analysis is null.
                            if (mixReport.answerCorrectRateAnalysis != null) {
                                renders.add(new ScoreStatisticsRender.Data(new CharSequence[][] {
                                        {"最高正确率", new SpanUtils().append(NumberFormatHelper.formatFloat(mixReport.answerCorrectRateAnalysis.highestCorrectRate * 100))
                                                .setForegroundColor(getResources().getColor(R.color.fb_yellow))
                                                .append("%").setFontProportion(TEXT_PERCENT_SIZE_RATIO).setForegroundColor(getResources().getColor(R.color.fb_yellow)).create()},
                                        {"平均正确率", new SpanUtils().append(NumberFormatHelper.formatFloat(mixReport.answerCorrectRateAnalysis.avgCorrectRate * 100))
                                                .setForegroundColor(getResources().getColor(R.color.fb_blue))
                                                .append("%").setFontProportion(TEXT_PERCENT_SIZE_RATIO).setForegroundColor(getResources().getColor(R.color.fb_blue)).create()},
                                        {"击败人数比例", new SpanUtils().append(NumberFormatHelper.formatFloat(mixReport.answerCorrectRateAnalysis.beatRatio * 100))
                                                .setForegroundColor(getResources().getColor(R.color.option_solution_bg_correct))
                                                .append("%").setFontProportion(TEXT_PERCENT_SIZE_RATIO).setForegroundColor(getResources().getColor(R.color.option_solution_bg_correct)).create()},
                                }));
                            }
                            // Added only when the report carries time analysis; it gets the total
                            // elapsed time alongside it.
                            if (mixReport.answerTimeAnalysis != null) {
                                renders.add(new TimeAnalysisRender.Data(mixReport.getElapsedTime(), mixReport.answerTimeAnalysis));
                            }
                            // In the mixed layout the answer card gets no chapters and no question
                            // analyses, only the flattened answer list.
                            renders.add(new AnswerCardRender.Data(
                                    tiCourse,
                                    null,
                                    CollectionUtils.toList(mixReport.getAnswers()),
                                    null,
                                    AnswerCardRender.Data.buildClickListener(ReportActivity.this, tiCourse, exerciseId, from == 22, hideSolution)
                            ));
                            // Subclass renders go between the answer card and the summary here; in
                            // the paper branch they follow the score distribution.
                            addExtraRenders(renders);

                            renders.add(new ExerciseSummaryRender.Data(mixReport));
                            // The capacity change section appears only when there are keypoints.
                            if (CollectionUtils2.isNotEmpty(mixReport.getKeypoints())) {
                                renders.add(new CapacityChangeRender.Data(mixReport.getKeypoints()));
                            }

                            // Advert
                            renders.add(new AdvertRender.Data(RecLectureUtils.Type.EXERCISE, tiCourse, exerciseId));

                        } else {
                            // paper
                            ScoreRender.Data scoreData = new ScoreRender.Data(
                                    "得分",
                                    "" + NumberFormatHelper.formatDouble(mixReport.getScore()),
                                    "/" + mixReport.getFullMark(),
                                    (float)(mixReport.getScore() / mixReport.getFullMark()),
                                    (float) mixReport.getDifficulty()
                            );
                            // Paper reports always show score over full mark, with the same
                            // submit-time fallback as the mixed branch.
                            scoreData.append(
                                    R.drawable.question_report_type_icon,
                                    "练习类型：",
                                    mixReport.getName()
                            ).append(
                                    R.drawable.question_report_submit_time_icon,
                                    "交卷时间：",
                                    ScoreRender.formatPair(mixReport.getSubmitTime() > 0 ? mixReport.getSubmitTime() : mixReport.getCreatedTime())
                            );
                            renders.add(scoreData);

                            // The rank value is formatted as it arrives, with no multiplication by
                            // 100, unlike the correct rates above; a report type of 1 selects the
                            // first label for the highest score.
                            renders.add(new ScoreStatisticsRender.Data(new CharSequence[][] {
                                    {mixReport.getType() == 1 ? "试卷最高分" : "最高分",
                                            new SpanUtils().append(NumberFormatHelper.formatDouble(mixReport.getPaperHighestScore()) + "分")
                                                    .setForegroundColor(getResources().getColor(R.color.fb_yellow)).create()},
                                    {"平均分", new SpanUtils().append(NumberFormatHelper.formatDouble(mixReport.getPaperAverageScore()) + "分")
                                            .setForegroundColor(getResources().getColor(R.color.fb_blue)).create()},
                                    {"已击败考生",
                                            new SpanUtils().append(NumberFormatHelper.formatDouble(mixReport.getPaperScoreRank()))
                                                    .setForegroundColor(getResources().getColor(R.color.option_solution_bg_correct))
                                                    .append("%").setFontProportion(TEXT_PERCENT_SIZE_RATIO).setForegroundColor(getResources().getColor(R.color.option_solution_bg_correct)).create()},
                            }));
                            // Every paper report gets an analysis video section keyed by the paper
                            // id.
                            renders.add(new AnalysisVideoRender.Data(tiCourse, mixReport.paperId));
                            // The distribution chart is added only when the score sigma is
                            // positive.
                            if (mixReport.getPaperScoreSigma() > 0) {
                                renders.add(new ScoreDistributionRender.Data("得分分布图", mixReport));
                            }

                            addExtraRenders(renders);

                            renders.add(new ExerciseSummaryRender.Data(mixReport));
                            if (CollectionUtils2.isNotEmpty(mixReport.getKeypoints())) {
                                renders.add(new CapacityChangeRender.Data(mixReport.getKeypoints()));
                            }

                            // In the paper layout the answer card comes last and gets the chapters
                            // and question analyses together with the answers.
                            List answers = CollectionUtils.toList(mixReport.getAnswers());
                            List subjectAnalyses = new ArrayList<>();
                            if (mixReport instanceof MixReport) {
                                subjectAnalyses = mixReport.getQuestionAnalyses();
                            }
                            renders.add(new AnswerCardRender.Data(
                                    tiCourse,
                                    mixReport.chapters,
                                    answers, subjectAnalyses,
                                    AnswerCardRender.Data.buildClickListener(ReportActivity.this, tiCourse, exerciseId, from == 22, hideSolution)
                            ));
                        }

                        // Rendering runs once, after the whole list is built, so sections appear
                        // in the order they were added.
                        renderer.render(ReportActivity.this, ReportActivity.this, contentView, renders);

                        // setup bottom bar
                        setupSolutionButtons(bottomBar, tiCourse, exerciseId, mixReport, from == 22, hideSolution);

                        // The page view is logged only after a successful load.
                        ExerciseEventUtils.logReportPageView(mixReport);

                        // The share icon becomes usable only now that report is set; the loading
                        // dialog closes last.
                        titleBar.getRightImgageView().setVisibility(View.VISIBLE);
                        getDialogManager().dismissDialog();
                    }

                });
    }

    @Override
    public String getPageName() {
        return "practice.report";
    }

    @Override
    public boolean isNightModeSupported() {
        return true;
    }

    // Hook for subclasses to add their own renders.
    public void addExtraRenders(List<Object> renders) {
    }

    // Static, so it takes every value as a parameter instead of reading activity fields. The first
    // listener opens the full solution route and the second adds onlyError=true. Both log the
    // click with their own label and pass the view to the click tracker. For example, exerciseId
    // 123 with both flags false gives
    // "/{tiCourse}/exercise/123/solution?supportTxyVideo=false&hideSolution=false".
    static public void setupSolutionButtons(ViewGroup bottomBar, final String tiCourse, final long exerciseId, ExerciseReport report, boolean needTxyVideo, boolean hideSolution) {
        SolutionButtonUtils.setup(bottomBar, report, v -> {
            Router.getInstance().open(bottomBar.getContext(), String.format("/%s/exercise/%s/solution?supportTxyVideo=%s&hideSolution=%s",
                    tiCourse, exerciseId, needTxyVideo, hideSolution));
            ExerciseEventUtils.logReportButtonClick(report, "全部解析");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }, v -> {
            Router.getInstance().open(bottomBar.getContext(), String.format("/%s/exercise/%s/solution?onlyError=true&supportTxyVideo=%s&hideSolution=%s",
                    tiCourse, exerciseId, needTxyVideo, hideSolution));
            ExerciseEventUtils.logReportButtonClick(report, "错题解析");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    // Sizes the percent sign at 26/48, about 0.54, of the number it follows.
    private static final float TEXT_PERCENT_SIZE_RATIO = (26f / 48f);

    public final void showShareDialog() {
        // Does nothing until onData has stored the report.
        if (report == null) {
            return;
        }

        // Maps each share target to a lazy provider; the inner lambda, and so the network request,
        // runs only when that provider is asked for share info.
        ResultFunction<Integer, ShareTarget.ShareInfoProvider> providerGetter = (ResultFunction<Integer, ShareTarget.ShareInfoProvider>) target ->
                ShareHelper.lazyProviderOf(() -> {
                    ShareInfoRequest shareInfoRequest = null;
                    // A positive paper id requests record share info and anything else requests
                    // topic share info, matching the branch choice in onData.
                    if (report.paperId > 0) {
                        shareInfoRequest = ShareInfoRequest.createForRecord(tiCourse, report.getExerciseId());
                    } else {
                        shareInfoRequest = ShareInfoRequest.createForTopic(tiCourse, report.getExerciseId());
                    }
                    ShareInfo result = shareInfoRequest.execute(ReportActivity.this);

                    // A failed request yields null, which the provider passes on instead of any
                    // share info.
                    if (null == result) {
                        return null;
                    }
                    // When the response has no image URL, one is built from the API prefix and the
                    // encoded share id of the report.
                    if (CollectionUtils2.isEmpty(result.getImageUrl())) {
                        result.setImageUrl(String.format("%s/shares/%s", PathUtils.getApiPrefix(tiCourse), ShareIdUtils.encode(report.getShareId())));
                    }
                    result.setFrom(403);
                    return result;
                }, target);

        // share channels, in display order
        new ShareDialog(this, this.dialogManager, providerGetter, new int[]{0, 1, 4, 2, 3}).showDialog(true);

    }
}
