/*
 * Shows the report for one paper. onCreate sets up the title bar and renderers, then runs one Rx
 * chain: global version, running status, the report with a cache policy chosen by that status, the
 * province paper, and, when conditions hold, a position report. Each step stores its result in a
 * field. On success, onData builds an ordered list of render data, draws it into contentView,
 * binds the bottom bar and reveals the share button; any error closes the screen. showShareDialog
 * builds share content per channel from the stored report and jam.
 */
package com.vallenix.android.gufen.report;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.view.report.ReportDistView;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.gufen.R;
import com.vallenix.android.gwy.mkds.Api;
import com.vallenix.android.gwy.mkds.data.GlobalVersion;
import com.vallenix.android.gwy.mkds.data.Jam;
import com.vallenix.android.gwy.mkds.data.MkdsReport;
import com.vallenix.android.gwy.mkds.data.PositionReport;
import com.vallenix.android.gwy.mkds.report.ScoreStatisticsRender;
import com.vallenix.android.gwy.mkds.report.normal.ReportActivity;
import com.vallenix.android.gwy.question.exercise.report.AnswerCardRender;
import com.vallenix.android.gwy.question.exercise.report.ExerciseSummaryRender;
import com.vallenix.android.gwy.question.exercise.report.PositionStatisticsRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreDistributionRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreRender;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import unnamed.ShareTarget;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.share.utils.ShareUtils;
import com.vallenix.android.retrofit.data.TiRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.CacheControlUtils;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.DataApi;
import unnamed.DataUrlBuilder;
import unnamed.MkdsApiFactory;
import unnamed.MoneyFormatter;
import unnamed.PositionStatisticsHelper;
import unnamed.RenderAdapter;
import unnamed.ReportApiFactory;
import unnamed.ReportBottomBar;
import unnamed.Router;
import unnamed.ShareChannels;
import unnamed.StatusBarUtils;
import unnamed.ResultFunction;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 估分报告
 */
@Route({"/{tiCourse}/gufen/{mkdsId}/report", "/{tiCourse}/report/forecast"})
public class GufenReportActivity extends BaseActivity {
    @BindView(com.vallenix.android.gwy.question.R.id.title_bar)
    public TitleBar titleBar;

    @BindView(com.vallenix.android.gwy.question.R.id.bottom_bar)
    public ViewGroup bottomBar;

    @BindView(com.vallenix.android.gwy.question.R.id.content_view)
    public LinearLayout contentView;

    // Filled from the path on the first route, or from the jamId request parameter on the second
    // route; the share native URL below uses the jamId form.
    @PathVariable
    @RequestParam(alternate = "jamId")
    public long mkdsId;

    @PathVariable
    public String tiCourse;

    // Passed to both report requests, and also used by isTitleBarVisible.
    @RequestParam
    public String token;

    // Read by isTitleBarVisible and copied into the share native URL, so a report reopened from a
    // share keeps the same value.
    @RequestParam
    public int from;
    public RenderAdapter renderer;

    //状态
    public MkdsReport report;
    public Jam jam;
    public GlobalVersion globalVersion;
    public PositionReport positionReport;
    public boolean forecastRunning;

    @Override
    public int getLayoutResId() {
        return com.vallenix.android.gwy.question.R.layout.question_report_activity;
    }

    // From 21 never shows the share button; otherwise it is shown only when the token check with
    // CollectionUtils2.isEmpty fails.
    public final boolean isTitleBarVisible() {
        if (from == 21) {
            return false;
        }
        return !CollectionUtils2.isEmpty(token);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightMode(getWindow());

        titleBar.setTitle("估分报告");
        // The share button stays hidden until onData finishes, so sharing is not offered before
        // report and jam are set.
        titleBar.setRightVisible(false);
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                showShareDialog();
            }
        });

        // Pairs the ScoreStatisticsRender and MarketAdvertRender data classes with their render
        // classes; instances of both data classes appear in the list that onData renders.
        renderer = new RenderAdapter();
        renderer.register(ScoreStatisticsRender.Data.class, ScoreStatisticsRender.class);
        renderer.register(MarketAdvertRender.AdvertParams.class, MarketAdvertRender.class);

        getDialogManager().showDialog(getSelf(), "");
        Api api = MkdsApiFactory.createApi(tiCourse);
        DataApi jamApi = DataUrlBuilder.createApi(tiCourse);

        // Each flatMap waits for the previous response, so the requests run one after another on
        // the io scheduler.
        api.getGlobalVersion().flatMap(globalVersion -> {
            this.globalVersion = globalVersion;
            return api.getRunningStatus(mkdsId + "");
        }).flatMap(runningStatus -> {
            // Set from ReportActivity.isJamNotInList applied to the running list and this id. It
            // picks the cache header, decides whether the position request runs, and decides which
            // extra report sections are shown.
            forecastRunning = ReportActivity.isJamNotInList(runningStatus.forecastRunning, mkdsId);
            // Observable.just passes the stored version on unchanged, and the next step stores it
            // again.
            return Observable.just(globalVersion);
        }).flatMap(globalVersion -> {
            this.globalVersion = globalVersion;
            // When forecastRunning is true, the cache header comes from CacheControlUtils.maxAge
            // with 86400 seconds, which is one day; otherwise the literal no-cache is sent.
            return ReportApiFactory.getApi().getMkdsReport(tiCourse, mkdsId, token, ReportApiFactory.versionParam(globalVersion.labelVersion),
                    forecastRunning ? CacheControlUtils.maxAge(TimeUnit.DAYS.toSeconds(1)) : "no-cache").subscribeOn(Schedulers.io());
        }).flatMap(mkdsReportTiRsp -> {
            // report is stored before the province lookup. That lookup takes the province id from
            // this response and jamVersion from the stored global version, and the report response
            // itself is what gets passed on.
            report = mkdsReportTiRsp.getData();
            return jamApi.getProvinceJam(mkdsId, mkdsReportTiRsp.getData().getProvinceId(), globalVersion.jamVersion).flatMap(jam -> {
                this.jam = jam;
                return Observable.just(mkdsReportTiRsp);
            });
        }).flatMap(mkdsReportTiRsp -> {
            // Position statistics are fetched only when forecastRunning holds and the jam's enroll
            // mode is nonzero. Empty data becomes a new PositionReport, so a fetched position
            // report is never null.
            if (forecastRunning && jam.getEnrollMode() != 0) {
                return ReportApiFactory.getApi()
                        .getPositionReport(tiCourse, mkdsId, token, ReportApiFactory.versionParam(globalVersion.jamVersion))
                        .subscribeOn(Schedulers.io()).flatMap(positionReportTiRsp -> {
                            positionReport = positionReportTiRsp.getData() != null
                                    ? positionReportTiRsp.getData() : new PositionReport();
                            return Observable.just(mkdsReportTiRsp);
                        });
            }
            return Observable.just(mkdsReportTiRsp);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<TiRsp<MkdsReport>>() {
                    @Override
                    public void handleError(Throwable e) {
                        // A failure in any step of the chain closes the screen.
                        super.handleError(e);
                        finish();
                    }

                    @Override
                    public void onData(TiRsp<MkdsReport> rsp) {
                        MkdsReport data = rsp.getData();

                        List<Object> renderDatas = new ArrayList<>();
                        // ratio is the score over the full mark, computed in double and then cast;
                        // 90 out of 120 gives 0.75.
                        float ratio = (float) (data.getScore() / data.getFullMark());
                        ScoreRender.Data score = new ScoreRender.Data("得分", "" + MoneyFormatter.formatFloat((float) data.getScore(), 1),
                                "/" + data.getFullMark(), ratio, (float) data.getDifficulty());
                        // The score card carries two extra rows: the paper name, and the start and
                        // end times joined by " - ".
                        score.append(R.drawable.question_report_type_icon, "估分试卷", data.jamName)
                                .append(R.drawable.question_report_submit_time_icon, "估分时间", String.format("%s - %s",
                                        ScoreRender.formatPair(data.getJamStartTime()), ScoreRender.formatPair(data.getJamEndTime())));
                        renderDatas.add(score);

                        // Sections are drawn in list order: score card, advert, then the
                        // statistics sections only when forecastRunning holds, then the summary
                        // and the answer card.
                        renderDatas.add(new MarketAdvertRender.AdvertParams(tiCourse, mkdsId));
                        if (forecastRunning) {
                            renderDatas.add(new ScoreStatisticsRender.Data(data));
                            // positionReport is still null here when the position request was
                            // skipped, for example when enroll mode is 0. The section is added
                            // only if createData returns non-null.
                            PositionStatisticsRender.Data positionData = PositionStatisticsHelper.createData(positionReport);
                            if (positionData != null) {
                                renderDatas.add(positionData);
                            }
                            renderDatas.add(new ScoreDistributionRender.Data("模考得分分布图",
                                    new ReportDistView.DistData(data.getFullMark(), data.getScore(),
                                            data.getJamStat().getAvgScore(), data.getJamStat().getSigma())));
                        }
                        renderDatas.add(new ExerciseSummaryRender.Data(data));
                        List answerStatistics = CollectionUtils.asList(data.getAnswers());
                        renderDatas.add(new AnswerCardRender.Data(tiCourse, data.chapters, answerStatistics,
                                report.getQuestionAnalyses(), position -> {
                            Router.getInstance().open(getSelf(), String.format("/%s/mkds/%s/solution?provinceId=%s&gotoIndex=%s",
                                    tiCourse, mkdsId, report.getProvinceId(), position));
                        }));

                        renderer.render(getSelf(), getSelf(), contentView, renderDatas);
                        //底部bar
                        ReportBottomBar.bind(bottomBar, data, view -> {
                            Router.getInstance().open(getSelf(), String.format("/%s/mkds/%s/solution?provinceId=%s&isGufen=true",
                                    tiCourse, mkdsId, report.getProvinceId()));
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }, view -> {
                            Router.getInstance().open(getSelf(), String.format("/%s/mkds/%s/solution?provinceId=%s&onlyError=true&isGufen=true",
                                    tiCourse, mkdsId, report.getProvinceId()));
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });
                        // The dialog is dismissed and the share button's visibility is set only
                        // after everything has been rendered.
                        getDialogManager().dismissDialog();

                        titleBar.setRightVisible(isTitleBarVisible());
                    }
                });
    }

    @Override
    public boolean isNightModeSupported() {
        return true;
    }

    // Returns without a dialog until the report has loaded. The channel code c passed to
    // shareFunction decides which extra fields are set, and building the ShareInfo is wrapped in
    // ShareHelper.lazyProviderOf rather than done when the function is created.
    public final void showShareDialog() {
        if (report == null) {
            return;
        }
        ResultFunction<Integer, ShareTarget.ShareInfoProvider> shareFunction = c -> ShareHelper.lazyProviderOf(() -> {
            ShareInfo shareInfo = new ShareInfo();
            String appName = FbAppConfig.getInstance().getAppName();

            // %% prints a literal percent sign after the rank, and the app name fills both the
            // first and the last placeholder.
            String description = String.format("我参加了%s组织的%s，得%s分，击败了%s%%的模考考生（分享自@%s）",
                    appName, jam.getSubject(), MoneyFormatter.formatFloat((float) report.getScore(), 1),
                    MoneyFormatter.formatFloat((float) report.getScoreRank(), 1), FbAppConfig.getInstance().getAppName());
            String sharesUrl = MkdsApiFactory.buildSharesUrl(tiCourse, report.getShareId());
            shareInfo.setJumpUrl(sharesUrl);
            shareInfo.setDescription(description);
            shareInfo.setTitle(String.format("我在%s进行了估分，晒晒我的估分报告", appName));

            // Channel code 4 also gets a text field: the subject wrapped in # signs, followed by
            // the description and the URL.
            if (c == 4) {
                shareInfo.setText(String.format("#%s#", jam.getSubject()) + description + sharesUrl);
            }
            // The image URL asks for the QR code by default; channel 5 overrides this below with
            // false.
            shareInfo.setImageUrl(ShareUtils.withShowQr(report.getShareUrl(), true));

            if (c == 5) {
                shareInfo.setJumpText("查看报告详情");
                // The native URL targets this activity's second route, where jamId feeds mkdsId.
                // For example, course abc, id 123 and from 0 give
                // /abc/report/forecast?jamId=123&from=0.
                shareInfo.setNativeUrl(String.format("/%s/report/forecast?jamId=%d&from=%d", tiCourse, mkdsId, from));
                ShareUtils.RequestBody shareTokenRequestBody = new ShareUtils.RequestBody(1)
                        .add("jamId", report.getJamStat().getJamId());
                // The token is appended using a request body that carries the jam id from the
                // report's stats.
                ShareUtils.appendTokenToNativeUrl(tiCourse, shareInfo, shareTokenRequestBody);
                shareInfo.setImageUrl(ShareUtils.withShowQr(report.getShareUrl(), false));
            }
            shareInfo.setFrom(401);
            return shareInfo;
        }, c);

        new ShareDialog(this, dialogManager, shareFunction, ShareChannels.DEFAULT_CHANNELS).showDialog(false);
    }
}
