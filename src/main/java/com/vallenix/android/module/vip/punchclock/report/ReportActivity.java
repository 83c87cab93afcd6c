/*
 * Shows the report for a punch-clock practice exercise. The route supplies the course, activity,
 * task and exercise ids, and a query flag says whether this is today's task. onCreate sets up the
 * status bar and title bar, shows a loading dialog and fetches the exercise report. When it
 * arrives, the dialog is dismissed and the report is stored. The page is then built from render
 * data in this order: score, punch reward, summary and answer card. The bottom bar gets two
 * solution buttons. Sharing works only after the report has loaded, and it adds a reward image
 * when the punch API returns one.
 */
package com.vallenix.android.module.vip.punchclock.report;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.report.AnswerCardRender;
import com.vallenix.android.gwy.question.exercise.report.ExerciseSummaryRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreRender;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiEnvironment;
import unnamed.QuestionBankApiUrls;
import unnamed.BottomBarRender;
import unnamed.CollectionUtils;
import unnamed.PunchApi;
import unnamed.RenderAdapter;
import unnamed.RetrofitServiceCache;
import unnamed.QuestionApi;
import unnamed.ResultFunction;
import unnamed.Router;
import unnamed.ShareInfoRequest;
import unnamed.ShareTarget;
import unnamed.ShareTargets;
import unnamed.StatisticsLogger;
import unnamed.StatusBarUtils;

@Route({"/{tiCourse}/punchclock/report/{activityId}/{taskId}/{exerciseId}"})
public class ReportActivity extends BaseActivity {

    // Filled from the route path. The course picks the question-bank base URL and is also the
    // first segment of every solution route.
    @PathVariable
    public String tiCourse;
    @PathVariable
    public int activityId;
    @PathVariable
    public int taskId;
    // Taken from the query string, not the path. It decides whether the reward section watches for
    // a live award.
    @RequestParam
    public boolean isTodayTask;
    @PathVariable
    public long exerciseId;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.content_view)
    public LinearLayout contentView;
    @BindView(R.id.bottom_bar)
    public ViewGroup bottomBar;


    // Stays null until the report request succeeds, and share() returns early while it is null.
    public com.vallenix.android.business.question.data.report.ExerciseReport report;

    @Override
    public int getLayoutResId() {
        return R.layout.question_report_activity;
    }

    @Override
    public String getPageName() {
        return "practiceReport";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), 0);
        StatusBarUtils.setLightStatusBar(getWindow());
        StatisticsLogger.trackWithId(10013017L);

        titleBar.setTitle("时政练习报告");
        titleBar.setListener(new TitleBar.NoOpTitleBarListener() {
            @Override
            public void onRightClick() {
                share();
            }
        });

        // The loading dialog is dismissed on both the error path and the data path.
        getDialogManager().showDialog(this, "");
        RetrofitServiceCache.getDefault().getService(QuestionBankApiUrls.getBaseUrl(tiCourse), QuestionApi.class)
                .getExerciseReport(exerciseId, 1, null)
                .subscribe(new ApiObserverNew<com.vallenix.android.business.question.data.report.ExerciseReport>(this) {
                    @Override
                    public void handleError(@NonNull Throwable e) {
                        super.handleError(e);
                        getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onData(
                            @NonNull com.vallenix.android.business.question.data.report.ExerciseReport data
                    ) {
                        getDialogManager().dismissDialog();
                        report = data;

                        RenderAdapter renderAdapter = new RenderAdapter();
                        // Links the punch reward data type to its renderer, so the adapter can
                        // build that section.
                        renderAdapter.registerRender(PunchRewardRender.Data.class,
                                PunchRewardRender.class);
                        List renderDataList = new ArrayList<>();

                        // For example, 8 correct out of 10 gives 0.8. Float division by a question
                        // count of 0 gives NaN or Infinity, not an exception.
                        float correctRatio = report.getCorrectCount() * 1.0f / report.getQuestionCount();
                        ScoreRender.Data scoreData = new ScoreRender.Data(
                                "答对",
                                String.valueOf(report.getCorrectCount()),
                                String.format("（共%d题）", report.getQuestionCount()),
                                correctRatio,
                                (float) report.getDifficulty());
                        // append returns the score data, so the exercise type row and submit-time
                        // row can be chained.
                        scoreData.append(R.drawable.question_report_type_icon, "练习类型",
                                report.getName())
                                .append(R.drawable.question_report_submit_time_icon, "交卷时间",
                                        ScoreRender.formatPair(report.getCreatedTime()));
                        renderDataList.add(scoreData);

                        // Placed right after the score, so the reward section comes second on the
                        // page.
                        renderDataList.add(
                                new PunchRewardRender.Data(activityId, taskId, isTodayTask)
                        );

                        ExerciseSummaryRender.Data summaryData =
                                new ExerciseSummaryRender.Data(report);
                        renderDataList.add(summaryData);

                        List answerCardModels =
                                CollectionUtils.toList(report.getAnswers());
                        // Passed to the answer card as an empty list.
                        ArrayList errorIndices = new ArrayList<>();

                        renderDataList.add(new AnswerCardRender.Data(tiCourse, report.chapters,
                                answerCardModels,
                                errorIndices, index -> {
                                    // Tapping an answer-card item opens the solution at that
                                    // question's index.
                                    logSolutionEvent();
                                    Router.getInstance().open(getSelf(),
                                            String.format("/%s/exercise/%s/solution?index=%s", tiCourse, exerciseId, index));
                                }));

                        // Renders every section into contentView. This activity serves as both the
                        // context and the lifecycle owner.
                        renderAdapter.render(getSelf(), getSelf(), contentView, renderDataList);
                        // The first click handler opens all solutions. The second adds
                        // onlyError=true to open only the wrong answers. Both log the same
                        // solution event first.
                        BottomBarRender.bindBottomBar(
                                bottomBar,
                                report,
                                v -> {
                                    logSolutionEvent();
                                    Router.getInstance()
                                            .open(
                                                    getSelf(),
                                                    String.format("/%s/exercise/%s/solution",
                                                            tiCourse,
                                                            exerciseId
                                                    )
                                            );
                                    ExerciseEventUtils.logReportButtonClick(report,
                                            "全部解析");
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                },
                                v -> {
                                    logSolutionEvent();
                                    Router.getInstance()
                                            .open(
                                                    getSelf(),
                                                    String.format(
                                                            "/%s/exercise/%s/solution?onlyError=true",
                                                            tiCourse,
                                                            exerciseId)
                                            );
                                    ExerciseEventUtils.logReportButtonClick(report, "错题解析");
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                        );

                        ExerciseEventUtils.logReportPageView(data);
                    }
                });
    }

    public final void logSolutionEvent() {
        StatisticsLogger.trackWithId(10013019L);
    }

    // The title bar's right button calls this. It does nothing until the report has loaded.
    public final void share() {
        if (report == null) {
            return;
        }
        StatisticsLogger.trackWithId(10013020L);
        // The share dialog builds one lazy provider per share target. Its body runs only when a
        // target asks for the share info.
        ResultFunction<Integer, ShareTarget.ShareInfoProvider> providerCreator = integer ->
                ShareHelper.lazyProviderOf(() -> {
                    ShareInfo shareInfo = ShareInfoRequest.createForTopic(tiCourse, report.getExerciseId()).execute(getSelf());
                    // This is a blocking call made inside the lazy provider. If the response or
                    // its data is null, the share keeps its default image.
                    BaseRsp rsp = (BaseRsp) PunchApi.getInstance().getReward(activityId, taskId).execute().body();
                    if (rsp != null && rsp.getData() != null) {
                        shareInfo.setImageUrl(buildShareUrl(String.valueOf(rsp.getData())));
                    }

                    shareInfo.setFrom(403);
                    return shareInfo;
                }, integer);
        new ShareDialog(this, dialogManager, providerCreator, ShareTargets.DEFAULT).showDialog(false);
        ExerciseEventUtils.logReportButtonClick(report, "分享");
    }

    @NonNull
    public static String buildShareUrl(String shareId) {
        // The result is the API host, then the test or live image domain picked by the dev-server
        // flag, then the h5 path with shareId as its last query value. The host and domain are
        // joined with no separator.
        String apiHost = ApiEnvironment.getApiHost();
        if (FbAppConfig.getInstance().isDevServer()) {
            apiHost += "urlimg.test.example";
        } else {
            apiHost += "urlimg.example";
        }
        apiHost += String.format("/api/h5?appname=vallenix-sz-result-share&shareId=%s", shareId);
        return apiHost;
    }
}
