/*
 * Shows the shenlun mock-exam report page. onCreate chains four requests: the global version, the
 * exam's running status, the report, and the exam's Jam record. It then builds a list of render
 * data items and hands them to a RenderAdapter that fills contentView. The fields set along the
 * chain (globalVersion, showStatistics, jam) are read by later steps and by the subscriber, so the
 * steps must keep their order. memberReportData and advertData are kept so onActivityResult can
 * ask their renders to refresh.
 */
package com.vallenix.android.gwy.mkds.report.shenlun;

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
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.gwy.mkds.Api;
import com.vallenix.android.gwy.mkds.R;
import com.vallenix.android.gwy.mkds.data.GlobalVersion;
import com.vallenix.android.gwy.mkds.data.Jam;
import com.vallenix.android.gwy.mkds.data.JamStatusInfo;
import com.vallenix.android.gwy.mkds.report.MemberReportRender;
import com.vallenix.android.gwy.mkds.report.ScoreStatisticsRender;
import com.vallenix.android.gwy.question.exercise.report.AdvertRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreRender;
import com.vallenix.android.gwy.question.exercise.report.shenlun.ShenlunExerciseSummaryRender;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.question.common.report.view.SolutionBar;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.retrofit.data.TiRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ReportApiFactory;
import unnamed.MainThreadScheduler;
import unnamed.MkdsApiFactory;
import unnamed.UserManager;
import unnamed.DataUrlBuilder;
import unnamed.DataApi;
import unnamed.LogInitializer;
import unnamed.MoneyFormatter;
import unnamed.RouteRequest;
import unnamed.HostUrls;
import unnamed.RenderAdapter;
import unnamed.CacheControlUtils;
import unnamed.Router;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.StatusBarUtils;

/**
 * Reachable through either path; only the first supplies mkdsId as a path variable, and the other
 * relies on request parameters, including the alternate names jamId and exerciseId.
 */
@Route(value = {"/shenlun/mkds/{mkdsId}/report", "/shenlun/report/mkds"}, priority = 1)
public class ReportActivity extends BaseActivity {

    // Passed unchanged to the report request.
    @RequestParam
    public String token;

    //模考大赛id
    @PathVariable
    @RequestParam(alternate = {"jamId", "exerciseId"})
    public long mkdsId;

    // Created in onCreate; onActivityResult looks up the renders for memberReportData and
    // advertData through it.
    public RenderAdapter renderAdapter;

    public MemberReportRender.Data memberReportData;
    public AdvertRender.Data advertData;

    // Stored by the last request step before the subscriber runs, so onData can read
    // hasMemberReport and getId from it.
    public Jam jam;
    public String tiCourse = "shenlun";
    public GlobalVersion globalVersion;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @RequestParam
    public int from;

    // True only when the exam id is absent from the running-status list; it decides both the cache
    // header of the report request and whether the statistics item is added.
    public boolean showStatistics;

    @BindView(R.id.content_view)
    public LinearLayout contentView;
    @BindView(R.id.bottom_bar)
    public ViewGroup bottomBar;

    @Override
    public int getLayoutResId() {
        return com.vallenix.android.gwy.question.R.layout.question_report_activity;
    }

    @Override
    public String getPageName() {
        return "practice.report";
    }

    @Override
    public boolean isNightModeSupported() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 201 refreshes the member report render and 210 reloads the recommended
        // lectures in the advert render; any other code goes to the base class.
        if (requestCode == 201) {
            ((MemberReportRender) renderAdapter.getRender(memberReportData)).refreshMemberInfo(memberReportData);
        } else if(requestCode == 210){
            ((AdvertRender) renderAdapter.getRender(advertData)).loadRecLecture(advertData);
        }else {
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

        // Maps each data class to the render class that draws it; the items passed to render later
        // are matched by their class.
        renderAdapter = new RenderAdapter();
        renderAdapter.register(ScoreStatisticsRender.Data.class, ScoreStatisticsRender.class);
        renderAdapter.register(MemberReportRender.Data.class, MemberReportRender.class);
        renderAdapter.register(ShenlunExerciseSummaryRender.ShenlunSummaryData.class, ShenlunExerciseSummaryRender.class);


        // Stays up through the whole request chain and is dismissed at the end of onData.
        getDialogManager().showDialog(ReportActivity.this, "");
        final Api api = MkdsApiFactory.createApi(tiCourse);
        final DataApi dataApi = DataUrlBuilder.createApi(tiCourse);
        api.getGlobalVersion().flatMap(globalVersion -> {
            ReportActivity.this.globalVersion = globalVersion;
            return api.getRunningStatus(mkdsId + "");
        }).flatMap(status -> {
            boolean statusIllegal = false;
            // Starts true and becomes false as soon as the exam is found in the running list,
            // whatever its status.
            showStatistics = true;
            for (JamStatusInfo info : status.getRunning()) {

                if (info.getId() == mkdsId) {
                    // A found exam whose status is not 1022 is logged and makes the chain fail
                    // just below.
                    if (info.getStatus() != 1022) {
                        statusIllegal = true;
                        LogInitializer.cloudLogger.error(ExternalMarker.create("mkds"), String.format("report status illegal, tiCourse:%s, mkdsId:%s", tiCourse, mkdsId));
                    }
                    showStatistics = false;
                    break;
                }
            }

            if (statusIllegal) {
                // Thrown inside flatMap, this ends the stream, so the report and Jam requests
                // never run and the message reaches handleError.
                throw new ApiRspContentException(-1, "报告还未生成，请等待报告生成");
            }

            // Re-emits the version stored by the first step, since this step's input is the
            // status, so the next step can read labelVersion.
            return Observable.just(globalVersion);
        }).flatMap(globalVersion -> {
            // When statistics are shown, the report may be served from cache for up to a day,
            // since TimeUnit.DAYS.toSeconds(1) gives 86400 seconds for the max-age header;
            // otherwise no-cache is sent.
            ReportActivity.this.globalVersion = globalVersion;
            //获取申论模考报告
            return ReportApiFactory.getApi().getShenlunReport(
                            tiCourse, mkdsId, token, ReportApiFactory.versionParam(
                                    globalVersion.labelVersion),
                            showStatistics ? CacheControlUtils.maxAgeHeader(TimeUnit.DAYS.toSeconds(1)) : "no-cache")
                            .subscribeOn(Schedulers.io());
        }).flatMap(data -> {
            ShenlunExerciseReport report = data.getData();
            // Fetches the Jam with the jamVersion of the global version, stores it, and passes the
            // report response on unchanged.
            return dataApi.getJam(mkdsId, globalVersion.jamVersion).flatMap(loadedJam -> {
                ReportActivity.this.jam = loadedJam;
                return Observable.just(data);
            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<TiRsp<ShenlunExerciseReport>>() {

                    @Override
                    public void onData(TiRsp<ShenlunExerciseReport> data) {


                        ShenlunExerciseReport report = data.getData();

                        List<Object> items = new ArrayList<>();

                        // Fraction of the full mark, passed to the score render together with the
                        // difficulty.
                        float percent = (float) (report.getScore() / report.getFullMark());
                        ScoreRender.Data dataScore = new ScoreRender.Data("得分",
                                MoneyFormatter.formatFloat((float) report.getScore(), 1) + "",
                                "/" + report.getFullMark(),
                                percent,
                                (float) report.getDifficulty());
                        // The exam's end time, not the user's own submission, is what the time row
                        // shows.
                        long submitTime = report.getJamEndTime();
                        dataScore.append(R.drawable.question_report_type_icon, "模考试卷", report.getName())
                                .append(R.drawable.question_report_submit_time_icon, "模考时间", ScoreRender.formatPair(submitTime))
                                .append(0, "参加模考人数：", String.valueOf(report.getJamStat().getTotalUser()));

                        items.add(dataScore);

                        // Items are added in display order: score, optional member report,
                        // optional statistics, summary, advert.
                        if (jam.hasMemberReport()) {
                            // Kept in a field so onActivityResult can refresh this render later.
                            memberReportData = new MemberReportRender.Data(tiCourse, getMockReportUrl(jam.getId()));
                            items.add(memberReportData);
                        }

                        if(showStatistics){
                            ScoreStatisticsRender.Data statisticsData = new ScoreStatisticsRender.Data(report);
                            items.add(statisticsData);
                        }

                        ShenlunExerciseSummaryRender.ShenlunSummaryData summaryData = new ShenlunExerciseSummaryRender.ShenlunSummaryData(report, true);
                        items.add(summaryData);

                        advertData = new AdvertRender.Data(RecLectureUtils.Type.MKDS, tiCourse, mkdsId);
                        items.add(advertData);

                        renderAdapter.render(ReportActivity.this.getActivity(), ReportActivity.this.getActivity(), contentView, items);
                        // The bottom bar gets one button, which opens the correction-detail
                        // analysis route for this jam's id.
                        SolutionBar bottomBarView = new SolutionBar(bottomBar.getContext());
                        bottomBarView.bindButtons(null, "查看批改详情", null, v ->
                                Router.getInstance().open(ReportActivity.this.getActivity(), new RouteRequest.Builder().setPath("/shenlun/analysis/mkds")
                                        .addParam("jamId", jam.getId()).build())
                        );
                        bottomBar.addView(bottomBarView);
                        // Reached only on success; on failure handleError closes the page.
                        getDialogManager().dismissDialog();
                        ExerciseEventUtils.logReportPageView(report);

                    }

                    @Override
                    public void handleError(Throwable t) {
                        // After the base observer handles the error, the page closes rather than
                        // staying with an empty report.
                        super.handleError(t);
                        finish();
                    }
                });
    }

    // Formats the depot host, the user id (zero when there is none), the jam id and the app key
    // into the report page URL; the app key is sent as the app_version parameter.
    public final String getMockReportUrl(int jamId) {
        String url = String.format("%s/mockreport/shenlun.html?uid=%s&jamId=%s&app_version=%s",
                HostUrls.getDepotHost(),
                UserManager.getInstance().getUserIdOrZero(),
                jamId,
                FbAppConfig.getInstance().getAppKey());

        return url;
    }
}
