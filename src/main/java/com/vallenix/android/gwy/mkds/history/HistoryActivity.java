/*
 * Shows a course's mock-exam history. loadData fetches assistant info, the global version, the
 * waiting report list and then the brief reports, and groups the reports by label. bindLabels
 * shows one label at a time and lets a popup switch labels. bindSeries plots the chosen label's
 * scores and averages and keeps the report card in step with the selected point. bindReport fills
 * that card and looks up a linked union report in the background through loadUnionReports.
 * globalVersion, combineJamIds and assistantInfo are set during loadData and read each time a card
 * is bound, so cards are only built after loading succeeds.
 */
package com.vallenix.android.gwy.mkds.history;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.advert.assistant.AssistantEntranceInfo;
import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.gwy.mkds.R;
import com.vallenix.android.gwy.mkds.data.BriefReport;
import com.vallenix.android.gwy.mkds.data.GlobalVersion;
import com.vallenix.android.gwy.mkds.data.Jam;
import com.vallenix.android.gwy.mkds.data.MkdsReport;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.CacheControlUtils;
import unnamed.ReportApiFactory;
import unnamed.AssistantApi;
import unnamed.TikuCourseSetManager;
import unnamed.CollectionUtils;
import unnamed.Consumer;
import unnamed.DensityUtils;
import io.reactivex.disposables.Disposable;
import com.bumptech.glide.Glide;
import unnamed.MainThreadScheduler;
import unnamed.MkdsApiFactory;
import unnamed.MkdsReportLoader;
import unnamed.MoneyFormatter;
import io.reactivex.Observable;
import unnamed.QuizConfig;
import unnamed.RouteRequest;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.ShareHost;
import unnamed.TikuApiFactory;
import unnamed.ViewHelper2;

/**
 * The course segment of the route path is injected into tiCourse, which every API call and report
 * link below uses.
 */
@Route("/{tiCourse}/mkds/history")
public class HistoryActivity extends BaseActivity {

    @PathVariable public String tiCourse;
    @BindView(R.id.history_graph) public SeriesLinearView historyView;
    @BindView(R.id.history_label_bg) public View labelContainer;
    @BindView(R.id.history_label_expand_icon) public ImageView labelExpandIconView;
    @BindView(R.id.history_label_text) public TextView currLabelView;
    @BindView(R.id.history_item_container) public ViewGroup reportItemContainer;
    /**
     * The empty state and the load-failure state share this container, and each one replaces its
     * children.
     */
    @BindView(R.id.load_fail_container) public ViewGroup loadFailContainer;

    /**
     * Holds union jam ids from the waiting report list, and loadUnionReports skips any union jam
     * listed here. It starts empty and is never null after loadData, which replaces a null list
     * with an empty one.
     */
    public List<Integer> combineJamIds = new ArrayList<>();
    /**
     * Set in loadData before the reports arrive. Its jamVersion and labelVersion parameterise the
     * union-report lookups.
     */
    public GlobalVersion globalVersion;
    /**
     * Stays null until the assistant call returns. When that call fails, it holds the data of the
     * empty entrance info instead.
     */
    public AssistantEntranceInfo assistantInfo;
    /**
     * These are the advert views of the current report card. Each scored bindReport replaces them
     * with the views in the newly inflated card, so they are null until the first scored report is
     * shown.
     */
    public ImageView advertImage;
    public View advertPanel;

    /**
     * Handle of the in-flight union-report load. bindReport disposes it before binding another
     * report so that an older reply cannot touch the new card, and both callbacks reset it to
     * null.
     */
    public Disposable disposable;

    @Override
    public int getLayoutResId() {
        return R.layout.mkds_history_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadData();
    }

    public final void loadData() {
        // Shows a progress dialog and runs the loading chain on the io scheduler. Each step starts
        // only after the previous one emits, and the result is delivered on the main thread.
        getDialogManager().showDialog(getSelf(), "");
        // A failed assistant call is turned into the empty entrance info, so an advert failure
        // does not stop the history from loading.
        AssistantApi.getInstance().getEntranceInfo("15", TikuCourseSetManager.getInstance().getCourseSetPrefix(), QuizConfig.getInstance().getQuizId(), tiCourse)
                .subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> AssistantEntranceInfo.EMPTY_ENTRANCE_INFO)
                .concatMap(assistantEntranceInfoBaseRsp -> {
                    if (assistantEntranceInfoBaseRsp != null) {
                        assistantInfo = assistantEntranceInfoBaseRsp.getData();
                    }
                    return MkdsApiFactory.createApi(tiCourse).getGlobalVersion();
                })
                .flatMap(version -> {
                    globalVersion = version;
                    return MkdsApiFactory.createApi(tiCourse).getWaitingReportList();
                })
                .flatMap(reportList -> {
                    // Saved here for bindReport, which passes it to every union-report lookup.
                    combineJamIds = reportList.combineJamIds;
                    if (combineJamIds == null) {
                        combineJamIds = new ArrayList<>();
                    }
                    // The waiting reports and the fetched version go to the loader, and its brief
                    // reports become the data grouped below.
                    return new MkdsReportLoader().reportsWithLocal(tiCourse, globalVersion, reportList.waitingReportList);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<List<BriefReport>>() {
                    // A failure reported as an ApiException replaces the screen with the retryable
                    // load-failure view.
                    @Override
                    public void onApiException(ApiException exception) {
                        super.onApiException(exception);
                        getDialogManager().dismissDialog();
                        showLoadFail();
                    }

                    @Override
                    public void onData(List<BriefReport> data) {
                        getDialogManager().dismissDialog();

                        if (CollectionUtils.isEmpty(data)) {
                            showEmptyState();
                            return;
                        }

                        // Groups reports by label id, keeping labels in first-seen order, and
                        // remembers the report with the largest end time. Reports without a label
                        // are skipped entirely, so they are neither plotted nor considered as the
                        // latest.
                        List<IdName> labels = new ArrayList<>();
                        Map<Integer, List<BriefReport>> labelIdReportList = new HashMap<>();
                        BriefReport latestReport = null;
                        for (BriefReport item : data) {
                            IdName label = item.getJamLabel();
                            if (label == null) {
                                continue;
                            }
                            // The strict greater-than keeps the earlier of two reports with equal
                            // end times.
                            if (latestReport == null || item.getEndTime() > latestReport.getEndTime()) {
                                latestReport = item;
                            }
                            Integer labelId = item.getJamLabel().getId();
                            List<BriefReport> itemList = labelIdReportList.get(labelId);
                            if (itemList == null) {
                                itemList = new ArrayList<>();
                                labelIdReportList.put(labelId, itemList);
                                labels.add(label);
                            }
                            itemList.add(item);
                        }
                        // Trace: labels seen in the order A, B, A give the list [A, B] and the map
                        // A→[first, third], B→[second]. Reversing turns the list into [B, A] for
                        // the popup.
                        Collections.reverse(labels);
                        IdName defaultLabel = null;
                        if (latestReport != null) {
                            defaultLabel = latestReport.getJamLabel();
                        }
                        // If every report lacked a label, no latest report exists and the empty
                        // view is shown instead.
                        if (defaultLabel == null) {
                            showEmptyState();
                            return;
                        }
                        showLabelSelector(labels, labelIdReportList, defaultLabel);
                    }
                });
    }

    public final void showLabelSelector(@NonNull List<IdName> labels,
                                        @NonNull Map<Integer, List<BriefReport>> labelIdReportList,
                                        @Nullable IdName defaultLabel) {
        // Hides any earlier empty or failure view before the labels are bound.
        loadFailContainer.setVisibility(View.GONE);
        bindLabels(labels, labelIdReportList, defaultLabel);
    }

    /**
     * Builds a focusable, wrap-content popup with one 38dp-high row per label. Tapping a row
     * passes its label to selectedConsumer, if one is given, and then dismisses the popup. The
     * popup is not shown here; the caller anchors it.
     */
    public static PopupWindow createLabelPopup(Context context, List<IdName> labels, Consumer<IdName> selectedConsumer) {
        LinearLayout itemContainer = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.mkds_history_label_pop_bg, null, false);
        PopupWindow pop = new PopupWindow(itemContainer, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (IdName label : labels) {
            TextView itemView = (TextView) LayoutInflater.from(context).inflate(
                    R.layout.mkds_history_label_pop_item, null, false);
            itemView.setText(label.getName());
            itemView.setOnClickListener((v) -> {
                if (selectedConsumer != null) {
                    selectedConsumer.accept(label);
                }
                pop.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            itemContainer.addView(itemView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    DensityUtils.dpToPx(38));
        }
        return pop;
    }

    public final void showEmptyState() {
        loadFailContainer.removeAllViews();
        LayoutInflater.from(this).inflate(R.layout.mkds_history_empty, loadFailContainer);
        loadFailContainer.setVisibility(View.VISIBLE);
    }

    public final void showLoadFail() {
        loadFailContainer.removeAllViews();
        LayoutInflater.from(this).inflate(R.layout.load_fail_content, loadFailContainer);
        loadFailContainer.setVisibility(View.VISIBLE);
        TextView failView = loadFailContainer.findViewById(R.id.fail_view);
        failView.setText(R.string.mkds_load_fail);
        // A tap anywhere in the failure container runs loadData again, which restarts the whole
        // chain.
        loadFailContainer.setOnClickListener((v) -> {
            loadData();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void bindLabels(@NonNull List<IdName> labels,
                                 @NonNull Map<Integer, List<BriefReport>> labelIdReportList,
                                 @Nullable IdName defaultLabel) {
        // Each tap on the label bar builds a new popup from the same labels and map. Picking a
        // label renames the bar and rebinds the series for that label's reports.
        labelContainer.setOnClickListener((v) -> {
            // The arrow points up while the popup is open. The dismiss listener sets it back down,
            // and that listener also fires when the popup closes after a selection.
            labelExpandIconView.setImageResource(R.drawable.mkds_history_arrow_up);
            PopupWindow pop = createLabelPopup(getSelf(), labels, (IdName label) -> {
                currLabelView.setText(label.getName());
                List<BriefReport> reportList = labelIdReportList.get(label.getId());
                bindSeries(reportList);
            });
            pop.showAsDropDown(labelContainer, DensityUtils.dpToPx(8), 0);
            pop.setOnDismissListener(() -> {
                labelExpandIconView.setImageResource(R.drawable.mkds_history_arrow_down);
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // loadData only reaches this point with a non-null default label, the label of the most
        // recent report, which is shown first.
        currLabelView.setText(defaultLabel.getName());
        List<BriefReport> reportList = labelIdReportList.get(defaultLabel.getId());
        bindSeries(reportList);
    }

    public final void bindAdvert(@Nullable AssistantEntranceInfo assistantInfo) {
        // Does nothing while no assistant info exists or before a scored report card has supplied
        // the advert views. The panel's visibility follows isShow, but the image is loaded and
        // made clickable either way.
        if (assistantInfo == null || advertImage == null || advertPanel == null) {
            return;
        }
        advertPanel.setVisibility(assistantInfo.isShow() ? View.VISIBLE: View.GONE);
        Glide.with(this)
                .load(assistantInfo.getPicUrl())
                .into(advertImage);
        advertImage.setOnClickListener((v) -> {
            ShareHost.getInstance().open(v.getContext(), assistantInfo.getLink());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Plots the given reports in list order as two series, scores and averages. It then binds the
     * report at the view's focus index, so the card matches the highlighted point.
     */
    public final void bindSeries(@NonNull List<BriefReport> reportList) {
        historyView.setSelectListener(new SeriesLinearView.SelectListener() {
            // Each call installs a new listener with its own flag. So scrollToLatest runs once,
            // after the first finished draw of each newly bound series, and not after every
            // redraw.
            public boolean scrolled = false;
            @Override
            public void onItemSelected(int index) {
                // The index is a position in reportList, because points are added in the same
                // order.
                bindReport(reportList.get(index));
            }

            @Override
            public void onPressStateChanged(boolean pressed) {
            }

            @Override
            public void onDrawFinished() {
                if (!scrolled) {
                    scrolled = true;
                    historyView.scrollToLatest();
                }
            }
        });
        List<SeriesLinearView.DataPoint> scorePoints = new ArrayList<>();
        List<SeriesLinearView.DataPoint> avgPoints = new ArrayList<>();
        int maxScore = 0;
        for (BriefReport report: reportList) {
            // A score of -1 means the report is not out yet
            if (report.getScore() == -1) {
                // A pending report still adds a point to both series so that indices stay aligned
                // with reportList, but with an empty value and no date.
                SeriesLinearView.DataPoint scorePoint = new SeriesLinearView.DataPoint(SeriesLinearView.DataPoint.emptyValue, "本期", "?");
                scorePoints.add(scorePoint);
                SeriesLinearView.DataPoint avgPoint = new SeriesLinearView.DataPoint(SeriesLinearView.DataPoint.emptyValue, "本期", "?");
                avgPoints.add(avgPoint);
                continue;
            }
            String dateLabel = formatDate(report.getStartTime());
            SeriesLinearView.DataPoint scorePoint = new SeriesLinearView.DataPoint((float) report.getScore(), dateLabel,
                    formatScore(report.getScore()));
            scorePoints.add(scorePoint);
            SeriesLinearView.DataPoint avgPoint = new SeriesLinearView.DataPoint((float) report.getAvgScore(), dateLabel,
                    formatScore(report.getAvgScore()));
            avgPoints.add(avgPoint);
            // Only scored reports raise the axis maximum, and it is taken from the largest full
            // mark, not the largest score.
            if (maxScore < report.getFullMark()) {
                maxScore = report.getFullMark();
            }
        }
        // Six is the largest number of intervals the score axis may have.
        int[] axisLabelValues = computeAxisValues(maxScore, 6);
        historyView.setData(axisLabelValues, scorePoints, avgPoints);
        bindReport(reportList.get(historyView.getFocusIndex()));
    }

    // Picks the smallest step out of 10..90 that yields at most axisCount intervals; falls back to a single 0 value
    public static int[] computeAxisValues(int maxScore, int axisCount) {
        // Trace: a maximum of 150 gives 15 intervals at step 10, 7 at step 20 and then 5 at step
        // 30, so the axis is 0, 30, …, 150. A maximum of 155 also gets step 30 and tops out at
        // 150, below the maximum. An all-pending list leaves the maximum at 0, which gives the
        // single value 0 at step 10. From 630 upward, even step 90 gives more than six intervals.
        int step = 0;
        int maxIndex = 0;
        for (int i = 10; i < 100; i += 10) {
            int count = maxScore / i;
            if (count <= axisCount) {
                step = i;
                maxIndex = count;
                break;
            }
        }
        int[] values = new int[maxIndex + 1];
        for (int i = 0; i <= maxIndex; i++) {
            values[i] = step * i;
        }
        return values;
    }

    public final void bindReport(BriefReport data) {
        // Any union lookup still running for the previous card is cancelled before the container
        // is cleared.
        if (disposable != null) {
            disposable.dispose();
        }
        reportItemContainer.removeAllViews();
        // A pending report only gets the waiting layout. No union lookup starts, and the advert
        // fields keep their earlier values.
        if (data.getScore() == -1) {
            LayoutInflater.from(getSelf()).inflate(R.layout.mkds_history_waiting_report, reportItemContainer, true);
            return;
        }

        LayoutInflater.from(getSelf()).inflate(R.layout.mkds_history_report_item, reportItemContainer, true);
        ViewHelper2 helper = new ViewHelper2(reportItemContainer);
        helper.setText(R.id.mkds_title, data.getSubject());
        helper.setText(R.id.mkds_user_count, String.format("%s人参加", data.getTotalUser()));
        helper.setText(R.id.mkds_mine_score, String.format("%s分", MoneyFormatter.formatFloat((float) data.getScore(), 1)));
        // scoreRank is scaled by 100 before formatting, so a rank of 0.853 is formatted from 85.3
        // and then the percent sign is appended.
        helper.setText(R.id.mkds_beat_percent, String.format("%s%%", MoneyFormatter.formatFloat(data.getScoreRank() * 100f, 1)));
        helper.setOnClickListener(R.id.view_report, (v) -> {
            Router.getInstance().openUrl(getSelf(), String.format("/%s/mkds/%s/report", tiCourse, data.getId()));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The advert views are taken from the card that was just inflated, so bindAdvert always
        // targets the current card.
        advertImage = (ImageView) helper.findView(R.id.advert);
        advertPanel = helper.findView(R.id.advertPanel);
        bindAdvert(assistantInfo);

        // The union lookup runs on the io scheduler and updates the card on the main thread. Its
        // result decides whether the union-report button appears.
        disposable = loadUnionReports(tiCourse, globalVersion, data, combineJamIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reports -> {
                    disposable = null;
                    ExerciseReport unionReport = CollectionUtils.isEmpty(reports) ? null : reports.get(0);
                    if (unionReport != null) {
                        int unionId = unionReport.getId();
                        helper.setVisibility(R.id.view_union_report, View.VISIBLE);
                        helper.setOnClickListener(R.id.view_union_report, (v) -> {
                            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                            builder.path(String.format("/%s/mkds/union/%s/report", tiCourse, unionId));
                            // The report's own score is passed to the union report as a route
                            // parameter.
                            builder.param("xingceScore", data.getScore());
                            Router.getInstance().open(getSelf(), builder.build());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    } else {
                        helper.setVisibility(R.id.view_union_report, View.GONE);
                    }
                }, e -> {
                    // A failed lookup is only logged, and the union button is left as the layout
                    // inflated it.
                    e.printStackTrace();
                    disposable = null;
                });
    }

    public static String formatScore(double score) {
        // Used for the chart's point labels: the score with one decimal, followed by a unit
        // suffix.
        return String.format("%s分", MoneyFormatter.formatFloat((float) score, 1));
    }

    public static String formatDate(long date) {
        // Formats the month and day without leading zeros or a year, in the device's default time
        // zone.
        return new SimpleDateFormat("M/d").format(new Date(date));
    }

    public static Observable<List<ExerciseReport>> loadUnionReports(@NonNull String tiCourse, @NonNull GlobalVersion globalVersion,
                                                                   @NonNull BriefReport data, @NonNull List<Integer> combineJamIds) {
        // Resolves to a list holding at most one union report. The list is empty when the jam has
        // no union jam (id 0), when the union jam id is in combineJamIds, or when the report
        // request fails. Otherwise it holds the fetched report with its exercise id set to the
        // union jam id. An error from getJam itself is not caught here and reaches bindReport's
        // error callback.
        return TikuApiFactory.getTikuApi().getJam(tiCourse, data.getId(), globalVersion.jamVersion).flatMap(jamRsp -> {
            Jam jam = jamRsp.getData();
            List<ExerciseReport> rsps = new ArrayList<>();
            if (jam.getUnionJamId() == 0) {
                return Observable.just(rsps);
            }
            int unionJamId = jam.getUnionJamId();
            boolean isCombined = false;
            for (Integer combineId: combineJamIds) {
                if (combineId == unionJamId) {
                    isCombined = true;
                    break;
                }
            }
            if (isCombined) {
                return Observable.just(rsps);
            }
            // The report request passes the label version from the global version and asks for a
            // one-day cache max age.
            return ReportApiFactory.getApi().getMkdsReport(tiCourse, jam.getUnionJamId(), null,
                    ReportApiFactory.versionParam(globalVersion.labelVersion),
                    CacheControlUtils.maxAgeHeader(TimeUnit.DAYS.toSeconds(1))).flatMap(report -> {
                MkdsReport unionReport = report.getData();
                // The exercise id is set to the union jam id so that bindReport's union link opens
                // that jam's report.
                unionReport.setExerciseId(unionJamId);
                rsps.add(unionReport);
                return Observable.just(rsps);
            }).onErrorReturnItem(rsps);
        });
    }
}
