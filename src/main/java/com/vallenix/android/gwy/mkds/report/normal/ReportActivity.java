/*
 * Shows a mock-exam report page. onCreate chains network calls for the global version, the running
 * status, the report, the province jam and optionally a position report, and stores each result in
 * fields. onData then turns the report into an ordered list of render data for RenderAdapter. The
 * reportPending flag, set while scanning the running status, decides the cache header, whether the
 * position report is fetched, and whether the statistics, position and distribution sections
 * appear. After loading succeeds, onActivityResult reaches back into the rendered member and
 * advert renders, and shareReport uses the stored report and jam.
 */
package com.vallenix.android.gwy.mkds.report.normal;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.advert.RecLectureUtils;
import com.vallenix.android.business.question.view.report.ReportDistView;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.gwy.mkds.Api;
import com.vallenix.android.gwy.mkds.R;
import com.vallenix.android.gwy.mkds.data.GlobalVersion;
import com.vallenix.android.gwy.mkds.data.Jam;
import com.vallenix.android.gwy.mkds.data.JamStatusInfo;
import com.vallenix.android.gwy.mkds.data.MkdsReport;
import com.vallenix.android.gwy.mkds.data.PositionReport;
import com.vallenix.android.gwy.mkds.report.MemberReportRender;
import com.vallenix.android.gwy.mkds.report.ScoreStatisticsRender;
import com.vallenix.android.gwy.question.exercise.report.AdvertRender;
import com.vallenix.android.gwy.question.exercise.report.AnswerCardRender;
import com.vallenix.android.gwy.question.exercise.report.ExerciseSummaryRender;
import com.vallenix.android.gwy.question.exercise.report.PositionStatisticsRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreDistributionRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreRender;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.share.utils.ShareUtils;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.retrofit.data.TiRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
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
import unnamed.LogInitializer;
import unnamed.MainThreadScheduler;
import unnamed.MediaHost;
import unnamed.MkdsApiFactory;
import io.reactivex.Observable;
import unnamed.PositionStatisticsHelper;
import unnamed.RenderAdapter;
import unnamed.ReportApiFactory;
import unnamed.ResultFunction;
import unnamed.ReportBottomBar;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.ShareChannels;
import unnamed.ShareTarget;
import unnamed.StatusBarUtils;
import unnamed.UserManager;
import unnamed.HostUrls;
import unnamed.MoneyFormatter;

/**
 * There are two route patterns. One carries mkdsId in the path. The other has no mkdsId segment,
 * so the id comes from a jamId or exerciseId request parameter, as in the native share URL built
 * in shareReport.
 */
@Route({"/{tiCourse}/mkds/{mkdsId}/report", "/{tiCourse}/report/mkds"})
public class ReportActivity extends BaseActivity {
    @BindView(R.id.bottom_bar)
    public ViewGroup bottomBar;
    @BindView(R.id.content_view)
    public LinearLayout contentView;
    @PathVariable
    public String tiCourse;
    @PathVariable
    @RequestParam(alternate = {"jamId", "exerciseId"})
    public long mkdsId;
    @RequestParam
    public int from;
    @RequestParam
    public String token;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    // True when mkdsId is absent from the running-status list and false when it is listed. It is
    // set inside the loading chain and read by later steps and by onData.
    public boolean reportPending;

    public Jam jam;
    public MkdsReport report;
    public GlobalVersion globalVersion;
    public PositionReport positionReport;
    public MemberReportRender.Data memberReportData;
    public AdvertRender.Data advertData;

    // Maps data classes to render classes. getRender later returns the render instance for a data
    // object that was already passed to render.
    public RenderAdapter renderManager;

    @Override
    public int getLayoutResId() {
        return com.vallenix.android.gwy.question.R.layout.question_report_activity;
    }

    // Request code 201 refreshes the member banner and 210 reloads lecture recommendations. Both
    // look up renders by the data objects kept from onData, so they rely on the report having been
    // rendered with those objects. memberReportData is set only when the jam has a member report.
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 201) {
            MemberReportRender memberReportRender = (MemberReportRender) renderManager.getRender(memberReportData);
            memberReportRender.refreshMemberInfo(memberReportData);
        } else if (requestCode == 210) {
            AdvertRender advertRender = (AdvertRender) renderManager.getRender(advertData);
            advertRender.loadRecLecture(advertData);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setColor(getWindow(), 0);
        StatusBarUtils.setLightMode(getWindow());

        titleBar.setTitle("模考报告");
        titleBar.setRightVisible(false);
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                shareReport();
            }
        });
        // Registers this package's two data/render pairs with the adapter before onData passes
        // their data objects to it.
        renderManager = new RenderAdapter();
        renderManager.register(ScoreStatisticsRender.Data.class, ScoreStatisticsRender.class);
        renderManager.register(MemberReportRender.Data.class, MemberReportRender.class);
        // The loading dialog stays up until onData dismisses it; on error the activity finishes
        // instead.
        getDialogManager().showDialog(this, "");
        Api api = MkdsApiFactory.createApi(tiCourse);
        final DataApi dataApi = DataUrlBuilder.createApi(tiCourse);
        // 基础信息 / 竞赛状态 / 模考报告 / 模考详情或赛区数据
        api.getGlobalVersion()
                .flatMap(globalVersion -> {
                    // The global version is fetched first because its labelVersion and jamVersion
                    // are passed to the report, province jam and position requests below.
                    ReportActivity.this.globalVersion = globalVersion;
                    return api.getRunningStatus(mkdsId + "");
                })
                .flatMap(listRsp -> {
                    // Example: if the id is absent from the list, pending stays true. If it is
                    // present with status 1022, pending becomes false and loading continues. If it
                    // is present with any other status, the mismatch is logged,
                    // reportPendingStatus is cleared and the chain throws.
                    reportPending = true;
                    boolean reportPendingStatus = true;
                    for (JamStatusInfo item : listRsp.getRunning()) {
                        if (item.getId() == (mkdsId)) {
                            if (item.getStatus() != 1022) {
                                LogInitializer.cloudLogger.error(MediaHost.TAG,
                                        String.format("report status illegal, tiCourse:%s, mkdsId:%s", tiCourse, mkdsId));
                                reportPendingStatus = false;
                            }
                            reportPending = false;
                            break;
                        }
                    }

                    if (!reportPendingStatus) {
                        // Throwing inside flatMap ends the chain and routes to handleError, which
                        // finishes the activity after the base handling.
                        throw new ApiRspContentException(-1, "报告还未生成，请等待报告生成");
                    }
                    // Passes the field value along, so the next step receives the same
                    // GlobalVersion.
                    return Observable.just(globalVersion);
                })
                .flatMap((globalVersion) -> {
                    ReportActivity.this.globalVersion = globalVersion;
                    // When reportPending is true, the report may be served from cache up to one
                    // day old (86400 seconds); otherwise the request asks for no-cache.
                    return ReportApiFactory.getApi()
                            .getMkdsReport(tiCourse, mkdsId, token, ReportApiFactory.versionParam(globalVersion.labelVersion), reportPending ? CacheControlUtils.maxAge(TimeUnit.DAYS.toSeconds(1)) : "no-cache")
                            .subscribeOn(Schedulers.io());
                })
                .flatMap(rsp -> {
                    // The report must come before the province jam because its provinceId selects
                    // the jam. The report response, not the jam, flows on to the next step.
                    report = rsp.getData();
                    return dataApi.getProvinceJam(mkdsId, rsp.getData().getProvinceId(), globalVersion.jamVersion)
                            .flatMap(jam -> {
                                ReportActivity.this.jam = jam;
                                return Observable.just(rsp);
                            });
                })
                .flatMap(rspObservable -> {
                    // Position data is fetched only when the report is pending, the jam's enroll
                    // mode is non-zero and provinceId is positive. Otherwise positionReport stays
                    // unset and the report response passes through unchanged.
                    if (reportPending && jam.getEnrollMode() != 0 && rspObservable.getData().getProvinceId() > 0) {
                        return ReportApiFactory.getApi()
                                .getPositionReport(tiCourse, mkdsId, token, ReportApiFactory.versionParam(globalVersion.jamVersion))
                                .subscribeOn(Schedulers.io())
                                .flatMap(positionRsp -> {
                                    positionReport = positionRsp.getData();
                                    return Observable.just(rspObservable);
                                });
                    } else {
                        return Observable.just(rspObservable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<TiRsp<MkdsReport>>() {
                    // Any failure in the chain closes the page, including the status check above.
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        finish();
                    }

                    @Override
                    public void onData(TiRsp<MkdsReport> mkdsReportTiRsp) {
                        final MkdsReport data = mkdsReportTiRsp.getData();
                        // List order is the on-screen order of sections: score summary, optional
                        // member banner, pending-only statistics, position and distribution,
                        // summary, lecture advert, then answer card.
                        List<Object> dataList = new ArrayList<>();
                        // 报告总览
                        float percent = (float) (data.getScore() / data.getFullMark());
                        // ScoreRender receives the formatted score, a "/fullMark" suffix, the
                        // score-to-full-mark ratio and the difficulty. The appended rows add the
                        // paper name and the formatted end time.
                        ScoreRender.Data scoreRenderData = new ScoreRender.Data("得分",
                                MoneyFormatter.formatFloat((float) data.getScore(), 1) + "", "/" + data.getFullMark(),
                                percent, (float) data.getDifficulty());
                        long jamEndTime = data.getJamEndTime();
                        scoreRenderData.append(R.drawable.question_report_type_icon, "模考试卷", data.jamName)
                                .append(R.drawable.question_report_submit_time_icon, "模考时间", ScoreRender.formatPair(jamEndTime));
                        dataList.add(scoreRenderData);

                        // 本场考试成绩
                        if (jam.hasMemberReport()) {
                            // Kept in a field so onActivityResult can find the member render
                            // again.
                            memberReportData = new MemberReportRender.Data(tiCourse, buildSingleReportUrl(tiCourse, mkdsId));
                            dataList.add(memberReportData);
                        }
                        // 成绩统计
                        if (reportPending) {
                            ScoreStatisticsRender.Data statisticsData = new ScoreStatisticsRender.Data(data);
                            dataList.add(statisticsData);

                            // 岗位统计
                            PositionStatisticsRender.Data positionStatisticsData = PositionStatisticsHelper.createData(positionReport);
                            if (positionStatisticsData != null) {
                                dataList.add(positionStatisticsData);
                            }

                            // 成绩分布
                            ReportDistView.DistData distData = new ReportDistView.DistData(
                                    data.getFullMark(), data.getScore(), data.getJamStat().getAvgScore(), data.getJamStat().getSigma());
                            dataList.add(new ScoreDistributionRender.Data("模考得分分布图", distData));
                        }

                        // "本场考试的报告概览"
                        ExerciseSummaryRender.Data summary = new ExerciseSummaryRender.Data(data);
                        dataList.add(summary);

                        // 听课推荐
                        advertData = new AdvertRender.Data(RecLectureUtils.Type.MKDS, tiCourse, mkdsId);
                        dataList.add(advertData);

                        // 答题卡
                        List answers = CollectionUtils.asList(data.getAnswers());
                        // Tapping an answer opens the solution page at that index, carrying
                        // provinceId and token.
                        dataList.add(new AnswerCardRender.Data(tiCourse, data.chapters, answers, report.getQuestionAnalyses(), giveAnswerIndex -> {
                            Router.getInstance().open(ReportActivity.this.getActivity(), String.format("/%s/mkds/%s/solution?provinceId=%s&gotoIndex=%s&token=%s", tiCourse, mkdsId, report.getProvinceId(), giveAnswerIndex, token));
                        }));

                        renderManager.render(ReportActivity.this.getActivity(), ReportActivity.this.getActivity(), contentView, dataList);
                        // The first bottom-bar handler opens all solutions and the second adds
                        // onlyError=true. Both log their button label and report the click to the
                        // analytics helper.
                        ReportBottomBar.bind(bottomBar, data, v -> {
                            Router.getInstance().open(ReportActivity.this.getActivity(), String.format("/%s/mkds/%s/solution?provinceId=%s&token=%s", tiCourse, mkdsId, report.getProvinceId(), token));
                            ExerciseEventUtils.logReportButtonClick(data, "全部解析");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }, v -> {
                            Router.getInstance().open(ReportActivity.this.getActivity(), String.format("/%s/mkds/%s/solution?provinceId=%s&onlyError=true&token=%s", tiCourse, mkdsId, report.getProvinceId(), token));
                            ExerciseEventUtils.logReportButtonClick(data, "错题解析");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });

                        getDialogManager().dismissDialog();

                        // The right title-bar button, which triggers sharing, is shown only after
                        // loading finishes and only when canGoBack holds.
                        titleBar.setRightVisible(canGoBack());

                        ExerciseEventUtils.logReportPageView(data);
                    }
                });
    }

    // Returns false when from equals 21; otherwise returns true only when a non-empty token was
    // passed.
    public final boolean canGoBack() {
        if (from == 21) {
            return false;
        }
        return !CollectionUtils2.isEmpty(token);
    }

    // Does nothing until the report has loaded. The provider builds ShareInfo lazily for each
    // share type. Type 4 prefixes a #subject# tag to the text and link. Type 5 adds a native URL
    // with jamId and from, appends the token request, and swaps to the image with the QR flag
    // false.
    public final void shareReport() {
        if (report == null) {
            return;
        }
        ResultFunction<Integer, ShareTarget.ShareInfoProvider> infoCallback = shareType -> ShareHelper.lazyProviderOf(() -> {
            ShareInfo shareInfo = new ShareInfo();
            String appName = FbAppConfig.getInstance().getAppName();
            // Fills in the app name, jam subject, score and score rank, each number formatted with
            // precision 1. The doubled percent sign prints a literal '%'.
            String shareText = String.format("我参加了%s组织的%s，得%s分，击败了%s%%的模考考生（分享自@%s）",
                    appName, jam.getSubject(), MoneyFormatter.formatFloat((float) report.getScore(), 1), MoneyFormatter.formatFloat((float) report.getScoreRank(), 1), FbAppConfig.getInstance().getHost());
            String jumpUrl = MkdsApiFactory.buildSharesUrl(tiCourse, report.getShareId());
            shareInfo.setJumpUrl(jumpUrl);
            shareInfo.setDescription(shareText);
            shareInfo.setTitle(String.format("我参加了%s模考大赛，晒晒我的模考报告", appName));
            if (shareType == 4) {
                shareInfo.setText(String.format("#%s#", jam.getSubject()) + shareText + jumpUrl);
            }
            shareInfo.setImageUrl(ShareUtils.withShowQr(report.getShareUrl(), true));
            if (shareType == 5) {
                shareInfo.setJumpText("查看报告详情");
                String nativeUrl = String.format("/%s/report/mkds?jamId=%d&from=%d", tiCourse, mkdsId, from);
                shareInfo.setNativeUrl(nativeUrl);

                ShareUtils.RequestBody body = new ShareUtils.RequestBody(1).add("jamId", report.getJamStat().getJamId());
                ShareUtils.appendTokenToNativeUrl(tiCourse, shareInfo, body);
                shareInfo.setImageUrl(ShareUtils.withShowQr(report.getShareUrl(), false));
            }
            shareInfo.setFrom(401);
            return shareInfo;
        }, shareType);
        new ShareDialog(this, dialogManager, infoCallback, ShareChannels.DEFAULT_CHANNELS).showDialog(false);
        ExerciseEventUtils.logReportButtonClick(report, "分享");
    }

    // Builds the member report page URL from the depot host, the current user id
    // (getUserIdOrZero), the jam id, the course prefix and the app version name.
    public static String buildSingleReportUrl(String tiCourse, long problemSetId) {
        return String.format("%s/mockreport/single.html?uid=%s&jamId=%s&prefix=%s&app_version=%s",
                HostUrls.getDepotHost(), UserManager.getInstance().getUserIdOrZero(), problemSetId, tiCourse,
                FbAppConfig.getInstance().getVersionName());
    }

    // Returns true when no entry has the given id, including for an empty list; the first match
    // returns false.
    public static boolean isJamNotInList(List<JamStatusInfo> jamStatusInfos, long jamId) {
        for (JamStatusInfo jamStatusInfo : jamStatusInfos) {
            if (jamStatusInfo.getId() == jamId) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isNightModeSupported() {
        return true;
    }

    @Override
    public String getPageId() {
        return "practice.report";
    }
}
