/*
 * Shows a combined mock-exam score report. On creation it checks whether the exam is still listed
 * as running, then fetches the report, the province exam details and, when eligible, a position
 * report. From these it builds a list of render data and draws it into the content view. The
 * request chain runs off the main thread and stores each result in a field as it goes, so later
 * steps, onData and the share dialog all read state set by earlier steps. Sharing becomes
 * available only after the report has rendered, and the member-report section is refreshed when a
 * child screen returns with request code 201.
 */
package com.vallenix.android.gwy.mkds.report.union;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.view.report.ReportDistView;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.gwy.mkds.Api;
import com.vallenix.android.gwy.mkds.data.GlobalVersion;
import com.vallenix.android.gwy.mkds.data.Jam;
import com.vallenix.android.gwy.mkds.data.JamStatusInfo;
import com.vallenix.android.gwy.mkds.data.MkdsReport;
import com.vallenix.android.gwy.mkds.data.PositionReport;
import com.vallenix.android.gwy.mkds.report.MemberReportRender;
import com.vallenix.android.gwy.mkds.report.ScoreStatisticsRender;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.report.PositionStatisticsRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreDistributionRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreRender;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.share.utils.ShareUtils;
import com.vallenix.android.retrofit.data.TiRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.CacheControlUtils;
import unnamed.DataApi;
import unnamed.DataUrlBuilder;
import unnamed.HostUrls;
import unnamed.LogInitializer;
import unnamed.MainThreadScheduler;
import unnamed.MediaHost;
import unnamed.MkdsApiFactory;
import unnamed.MoneyFormatter;
import io.reactivex.Observable;
import unnamed.PositionStatisticsHelper;
import unnamed.RenderAdapter;
import unnamed.ReportApiFactory;
import unnamed.ResultFunction;
import io.reactivex.schedulers.Schedulers;
import unnamed.ShareChannels;
import unnamed.ShareTarget;
import unnamed.StatusBarUtils;
import unnamed.UserManager;
import unnamed.CollectionUtils2;

/**
 * Either route reaches this screen; the second form carries the exam id only as the jamId query
 * parameter.
 */
@Route(value = {"/{tiCourse}/mkds/union/{mkdsId}/report", "/{tiCourse}/report/unionMkds"})
public class UnionMkdsReportActivity extends BaseActivity {

    @PathVariable
    public String tiCourse;
    // Filled from the mkdsId path segment or from the jamId query parameter, which the shared
    // in-app link built in showShareDialog also uses.
    @PathVariable
    @RequestParam("jamId")
    public long mkdsId;
    @RequestParam
    public String token;
    @RequestParam
    public int from;
    // Written-test part of the total, passed in by the caller; it stays 0 when absent, and then
    // the whole total is counted as the essay score.
    @RequestParam
    public float xingceScore = 0;

    public RenderAdapter renderAdapter;
    public MkdsReport mkdsReport;
    public Jam jam;
    public PositionReport positionReport;
    // Derived in the report step as the total score minus xingceScore.
    public float shenlunScore;
    public GlobalVersion globalVersion;
    public MemberReportRender.Data memberReportData;
    // True when the exam is absent from the running list; it selects the one-day cache header, the
    // position report request and the statistics sections.
    public boolean reportPending;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.content_view)
    public LinearLayout contentView;
    @BindView(R.id.bottom_bar)
    public ViewGroup bottomBar;

    // Builds the member report page URL on the depot host from the current user id (or zero from
    // UserManager), the exam id, the course prefix and the app version name.
    public static String buildCombineReportUrl(String tiCourse, long mkdsId) {
        return HostUrls.getDepotHost() + String.format("/mockreport/combine.html?uid=%s&jamId=%s&prefix=%s&app_version=%s",
                UserManager.getInstance().getUserIdOrZero(), mkdsId, tiCourse, FbAppConfig.getInstance().getVersionName());
    }

    // Sharing is refused when the screen was opened with from equal to 21; otherwise it requires a
    // non-empty token.
    public final boolean isShareAllowed() {
        if (from == 21) {
            return false;
        }
        return !CollectionUtils2.isEmpty(token);
    }

    public final void showShareDialog() {
        // There is nothing to share before the report loads; the share button becomes visible only
        // after onData renders, so jam is also set by the time this runs.
        if (mkdsReport == null) {
            return;
        }
        // Maps the channel index picked in the dialog to share content: indices 0 to 3 get an app
        // download link, 4 gets a hashtagged text with a web link, 5 gets an in-app link, and any
        // other index keeps only the title, description and image.
        ResultFunction<Integer, ShareTarget.ShareInfoProvider> resultFunction = (Integer integer) -> ShareHelper.lazyProviderOf(() -> {
            ShareInfo shareInfo = new ShareInfo();
            String title = String.format("%s－做题上课一站式服务平台", FbAppConfig.getInstance().getAppName());
            // The doubled percent sign prints a literal %, so a score rank of 85 reads as 85.0%
            // beaten.
            String description = String.format("我在%s中行测%s分，申论%s分，击败%s%%考生。",
                    jam.getSubject(), MoneyFormatter.formatFloat(xingceScore, 1), MoneyFormatter.formatFloat(shenlunScore, 1), MoneyFormatter.formatFloat((float) mkdsReport.getScoreRank(), 1));
            shareInfo.setTitle(title);
            shareInfo.setDescription(description);
            switch (integer) {
                case 0:
                case 1:
                case 2:
                case 3:
                    shareInfo.setJumpUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.vallenix.android.servant");
                    break;
                case 4:
                    shareInfo.setText(String.format("#%s#", jam.getSubject()) + description + "http://app.example/xingce?url_type=39&object_type=webpage&pos=1");
                    shareInfo.setJumpUrl("http://app.example/xingce?url_type=39&object_type=webpage&pos=1");
                    break;
            }
            // The default image is the report share URL with the QR flag on; channel 5 replaces it
            // with the flag off.
            shareInfo.setImageUrl(ShareUtils.withShowQr(mkdsReport.getShareUrl(), true));
            if (integer == 5) {
                shareInfo.setJumpText("查看报告详情");
                shareInfo.setNativeUrl(
                        String.format("/%s/report/unionMkds?jamId=%d&xingceScore=%f", tiCourse, mkdsId, xingceScore));
                ShareUtils.RequestBody requestBody =
                        new ShareUtils.RequestBody(1).add("jamId", mkdsId);
                // Adds the token to the native URL, using a request body that carries this jamId.
                ShareUtils.appendTokenToNativeUrl(tiCourse, shareInfo, requestBody);
                shareInfo.setImageUrl(ShareUtils.withShowQr(mkdsReport.getShareUrl(), false));
            }
            shareInfo.setFrom(401);
            return shareInfo;
        }, integer);
        new ShareDialog(this, dialogManager, resultFunction, ShareChannels.DEFAULT_CHANNELS).showDialog(false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.question_report_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request 201 refreshes the member report section in place instead of passing the result
        // on. The render is looked up by memberReportData, which is set only when the jam has a
        // member report.
        if (requestCode == 201) {
            ((MemberReportRender) renderAdapter.findRender(memberReportData)).refreshMemberInfo(memberReportData);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightMode(getWindow());
        // The share action starts hidden and is shown in onData once the report has rendered.
        titleBar.setTitle("联合报告");
        titleBar.setRightVisible(false);
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                showShareDialog();
            }
        });
        // This report has no bottom actions, so the bar from the shared layout is hidden.
        bottomBar.setVisibility(View.GONE);

        // Maps each data class to the render that draws it, so render can pick a render per list
        // item and findRender can look one up later.
        renderAdapter = new RenderAdapter();
        renderAdapter.register(ScoreStatisticsRender.Data.class, ScoreStatisticsRender.class);
        renderAdapter.register(MemberReportRender.Data.class, MemberReportRender.class);

        // The loading dialog stays up until onData dismisses it; on failure the activity finishes
        // instead.
        getDialogManager().showDialog(this, "");
        Api mkdsApi = MkdsApiFactory.createApi(tiCourse);
        DataApi dataApi = DataUrlBuilder.createApi(tiCourse);

        // Each step in this chain stores its result in a field (globalVersion, mkdsReport, jam,
        // positionReport) that later steps and onData read, so the steps must stay in this order.
        mkdsApi.getRunningStatus(mkdsId + "")
                .flatMap(mkdsList -> {
                    globalVersion = mkdsList;
                    boolean done = true;
                    // A jam that is no longer listed as running has its full report available
                    reportPending = true;
                    for (JamStatusInfo mkds : mkdsList.getRunning()) {
                        if (mkds.getId() == mkdsId) {
                            // Found running with any status other than 1022: the chain fails below
                            // with a not-ready message.
                            if (mkds.getStatus() != 1022) {
                                LogInitializer.cloudLogger.error(MediaHost.TAG, String.format("report status illegal, tiCourse:%s, mkdsId:%s", tiCourse, mkdsId));
                                done = false;
                            }
                            // Found in the running list, so the report loads without caching and
                            // without the statistics sections.
                            reportPending = false;
                            break;
                        }
                    }
                    if (!done) {
                        // An exception thrown inside flatMap becomes an error for the observer, so
                        // the remaining requests are skipped and handleError closes the screen.
                        throw new ApiRspContentException(-1, "报告还未生成，请等待报告生成");
                    }
                    // The next request caches a finished report for one day (86400 seconds) and
                    // sends no-cache while the exam is still listed as running.
                    return Observable.just(globalVersion);
                })
                .flatMap(
                        version ->
                                ReportApiFactory.getApi().getMkdsReport(tiCourse, mkdsId, token, ReportApiFactory.versionParam(version.labelVersion), reportPending ? CacheControlUtils.maxAgeHeader(TimeUnit.DAYS.toSeconds(1)) : "no-cache")
                                        .subscribeOn(Schedulers.io())
                )
                .flatMap(rsp -> {
                    // shenlunScore is the total minus the written part, for example 140.5 − 72 =
                    // 68.5.
                    mkdsReport = rsp.getData();
                    shenlunScore = (float) (rsp.getData().getScore() - xingceScore);
                    // The province id comes from the report, so this request must follow it; the
                    // jam it returns is stored, and the report response is passed on unchanged.
                    return dataApi.getProvinceJam(mkdsId, rsp.getData().getProvinceId(), globalVersion.jamVersion)
                            .flatMap(jamw -> {
                                jam = jamw;
                                return Observable.just(rsp);
                            });
                })
                .flatMap(rsp -> {
                    // Position statistics are fetched only for an exam no longer running, with a
                    // nonzero enroll mode and a positive province id; otherwise positionReport
                    // stays null.
                    if (reportPending && jam.getEnrollMode() != 0 && rsp.getData().getProvinceId() > 0) {
                        return ReportApiFactory.getApi().getPositionReport(tiCourse, mkdsId, token, ReportApiFactory.versionParam(globalVersion.jamVersion))
                                .subscribeOn(Schedulers.io())
                                .flatMap(positionReportRsp -> {
                                    positionReport = positionReportRsp.getData();
                                    return Observable.just(rsp);
                                });
                    }
                    return Observable.just(rsp);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<TiRsp<MkdsReport>>() {

                    @Override
                    public void handleError(Throwable e) {
                        // Shows the error through the base observer and then closes the screen,
                        // since there is nothing to show without the report.
                        super.handleError(e);
                        finish();
                    }

                    @Override
                    public void onData(TiRsp<MkdsReport> rsp) {
                        MkdsReport data = rsp.getData();
                        List<Object> dataList = new ArrayList<>();
                        // The fraction of full marks, for example 120 out of 200 gives 0.6.
                        float rank = (float) (data.getScore() / data.getFullMark());
                        ScoreRender.Data scoreData = new ScoreRender.Data(
                                "得分", "" + MoneyFormatter.formatFloat((float) data.getScore(), 1), "/" + data.getFullMark(),
                                rank, 0d);
                        scoreData.append(com.vallenix.android.gwy.mkds.R.drawable.question_report_type_icon, "模考试卷", data.jamName)
                                .append(com.vallenix.android.gwy.mkds.R.drawable.question_report_submit_time_icon, "模考时间", jam.getEnrollShareText());
                        dataList.add(scoreData);

                        // The member report section is added only when the jam offers one; its
                        // data is kept in a field so request 201 can refresh it.
                        if (jam.hasMemberReport()) {
                            memberReportData = new MemberReportRender.Data(tiCourse, buildCombineReportUrl(tiCourse, mkdsId));
                            dataList.add(memberReportData);
                        }
                        // The statistics, position and distribution sections appear only for an
                        // exam no longer running.
                        if (reportPending) {
                            dataList.add(new ScoreStatisticsRender.Data(data));
                            PositionStatisticsRender.Data positionData = PositionStatisticsHelper.createData(positionReport);
                            // The helper can return null, for example when no position report was
                            // fetched, and then the section is left out.
                            if (positionData != null) {
                                dataList.add(positionData);
                            }
                            dataList.add(new ScoreDistributionRender.Data("模考得分分布图", new ReportDistView.DistData(data.getFullMark(), data.getScore(), data.getJamStat().getAvgScore(), data.getJamStat().getSigma())));
                        }

                        renderAdapter.render(getSelf(), getSelf(), contentView, dataList);
                        // Sharing is offered only after rendering, and only when isShareAllowed
                        // agrees.
                        titleBar.setRightVisible(isShareAllowed());
                        getDialogManager().dismissDialog();
                    }
                });

    }

    @Override
    public boolean isNightModeSupported() {
        return true;
    }
}
