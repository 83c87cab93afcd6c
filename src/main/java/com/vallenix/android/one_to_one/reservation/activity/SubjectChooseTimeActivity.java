/*
 * Lets a user pick a date, a lesson duration and a time slot for one subject, then reserve it or,
 * when quota is short, open the course home page. onCreate starts two independent requests, one
 * for quota and one for the time table. Either may answer first, and each callback redraws the
 * quota rows and the action button from the quota, duration and lesson set held in fields at that
 * moment. Every time-table response rebuilds the duration grid and one lesson-set group per half
 * day, and clears the chosen set, while the date strip is built only once. Reserving goes through
 * a confirm dialog, a product request and a success alert that opens the lesson detail page.
 */
package com.vallenix.android.one_to_one.reservation.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.pay.data.O2OProductInfo;
import com.vallenix.android.one_to_one.quota.SubjectQuota;
import com.vallenix.android.one_to_one.reservation.data.O2OHalfDayTimeTable;
import com.vallenix.android.one_to_one.reservation.data.O2OLessonDuration;
import com.vallenix.android.one_to_one.reservation.data.O2OLessonSet;
import com.vallenix.android.one_to_one.reservation.data.O2OProductRequest;
import com.vallenix.android.one_to_one.reservation.data.O2OSubject;
import com.vallenix.android.one_to_one.reservation.data.O2OTimeTable;
import com.vallenix.android.one_to_one.reservation.data.SubjectExperienceContents;
import com.vallenix.android.one_to_one.reservation.date.Date;
import com.vallenix.android.one_to_one.reservation.dialog.ReservationConfirmDialog;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.selectable.SelectableGroup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.ApiSubscriber;
import unnamed.DateListAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.One2OneDurationFormatter;
import unnamed.LessonDurationSelectListener;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import unnamed.ResultFunction;
import unnamed.RouteRequest;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.StatisticsLogger;
import unnamed.ToastUtils;

@Route("/{tiCourse}/one2one/subject/choose_time")
public class SubjectChooseTimeActivity extends BaseActivity {
    /**
     * Filled from the {tiCourse} route segment and reused for the home page path and the confirm
     * dialog.
     */
    @PathVariable
    public String tiCourse;
    /**
     * Must be above zero, or onCreate closes the page before any request.
     */
    @RequestParam
    public long subjectId;
    @RequestParam
    public String entrySource;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.empty_container)
    public ViewGroup emptyContainer;
    @BindView(R.id.choose_time_container)
    public ViewGroup chooseTimeContainer;
    @BindView(R.id.date_list)
    public RecyclerView dateRecyclerView;
    @BindView(R.id.note)
    public TextView noteView;
    @BindView(R.id.duration_list)
    public SelectDurationView selectDurationView;
    @BindView(R.id.quota)
    public TextView quotaView;
    @BindView(R.id.quota_detail)
    public TextView quotaDetailView;
    @BindView(R.id.reservation)
    public TextView reservationView;

    /**
     * Zero means the date strip is not built yet. The first time-table response sets it, and later
     * responses leave it alone, so the strip keeps its original days.
     */
    public long lessonDateTime = 0;
    public O2OLessonDuration selectedDuration;
    /**
     * Set to the strip's first day when it is built and replaced on each tap; later reloads and
     * duration changes read it.
     */
    public Date selectedDate;
    /**
     * Cleared on every time-table response, because the groups it came from are rebuilt.
     */
    public O2OLessonSet selectedLessonSet;
    /**
     * Holds only the groups currently on screen, so a pick in one group can clear all the others.
     */
    public List<SelectLessonSetView> lessonSetViews = new ArrayList<>();

    /**
     * Stays null until the quota request succeeds; while it is null, the quota rows stay hidden
     * and the button opens the home page.
     */
    public SubjectQuota quota;
    public O2OSubject subject;

    public boolean hasSubject() {
        return subjectId > 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.o2o_choose_time_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!hasSubject()) {
            ToastUtils.show("加载失败");
            finish();
            return;
        }

        loadInitialData();
        logPageView();
    }

    public void logPageView() {
        StatisticsLogger.trackWithId(20017006L);
    }

    public void loadInitialData() {
        // Passing zero for both date and duration leaves both parameters out, so the response
        // decides the starting day and which duration is flagged selected.
        loadTimeTable(0, 0);
        loadQuota(subjectId);
    }

    /**
     * Runs on the io scheduler and delivers on the main thread. An unsuccessful response or an
     * error closes the page with a toast.
     */
    public void loadQuota(long subjectId) {
        ApiClient.getService().getSubjectQuota(subjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<BaseRsp<SubjectQuota>>() {
                    @Override
                    public void onNext(BaseRsp<SubjectQuota> rsp) {
                        super.onNext(rsp);
                        if (rsp != null && rsp.isSuccess()) {
                            quota = rsp.getData();
                            // selectedDuration may still be null if the time table has not
                            // arrived. The rows then stay hidden until applyTimeTableData redraws
                            // them with the stored quota.
                            updateQuotaViews(quota, selectedDuration);
                            updateReservationButton(quota, selectedDuration, selectedLessonSet);
                        } else {
                            ToastUtils.show("加载失败");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show("加载失败");
                        finish();
                    }
                });
    }


    public void loadTimeTable(long lessonDate, long postDuration) {
        // Without an explicit date, the currently selected date is requested
        if (selectedDate != null && lessonDate <= 0) {
            lessonDate = selectedDate.getTime();
        }

        Observable<BaseRsp<O2OTimeTable>> getTimeTableApi = requestTimeTable(lessonDate, postDuration);
        // Each call starts a new request without cancelling earlier ones, so each response is
        // applied as it arrives.
        getTimeTableApi.subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<BaseRsp<O2OTimeTable>>() {
                    @Override
                    public void onNext(BaseRsp<O2OTimeTable> rsp) {
                        super.onNext(rsp);
                        if (rsp != null && rsp.isSuccess()) {
                            // Kept so the confirm dialog can show the subject.
                            subject = rsp.getData().getSubject();
                            applyTimeTableData(rsp.getData());
                        } else {
                            ToastUtils.show("加载失败");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show("加载失败");
                        finish();
                    }
                });
    }

    public Observable<BaseRsp<O2OTimeTable>> requestTimeTable(long lessonDate, long postDuration) {
        // Only positive values are sent. For example, lessonDate 0 and postDuration 60 produce
        // subject_id and lesson_duration=60, with no lesson_date.
        Map<String, String> params = new HashMap<>();
        params.put("subject_id", String.valueOf(subjectId));
        if (lessonDate > 0) {
            params.put("lesson_date", String.valueOf(lessonDate));
        }
        if (postDuration > 0) {
            params.put("lesson_duration", String.valueOf(postDuration));
        }

        return ApiClient.getService().getTimeTable(params);
    }

    /**
     * Needs selectedLessonSet to be non-null. The experience template id is added only when an
     * experience was chosen.
     */
    public Observable<BaseRsp<O2OProductInfo>> requestProductInfo(SubjectExperienceContents.ExperienceContent selectedExperience) {
        O2OProductRequest o2OProductRequest = new O2OProductRequest();
        o2OProductRequest.setLessonSetId(selectedLessonSet.getId());
        if (selectedExperience != null) {
            o2OProductRequest.setExperienceTemplateId(selectedExperience.getId());
        }

        return ApiClient.getService().requestProduct(o2OProductRequest);
    }

    public final void applyTimeTableData(O2OTimeTable timeTable) {
        showSubjectTitle(timeTable.getSubject());
        // Only the first response builds the 14-day strip, starting at the server's lesson date;
        // later loads triggered from the strip keep it.
        if (lessonDateTime == 0) {
            lessonDateTime = timeTable.getLessonDateTime();
            List<Date> dateList = buildDateList(lessonDateTime, 14);
            setupDateList(dateList);
        }
        noteView.setText(timeTable.getNote());
        // setupDurations may replace selectedDuration, so the quota rows are redrawn only after it
        // runs.
        setupDurations(timeTable.getLessonDurations());
        setupLessonSets(timeTable.getHalfDayTimeTables());
        updateQuotaViews(quota, selectedDuration);
        // The lesson-set groups were just rebuilt, so an earlier pick is dropped. This keeps the
        // confirm button disabled until a new slot is chosen.
        selectedLessonSet = null;
        updateReservationButton(quota, selectedDuration, null);
    }

    public void openHomePage() {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // For example, tiCourse "abc" gives the path "/abc/one2one/home".
        builder.setPath(String.format("/%s/one2one/home", tiCourse));
        builder.addParam("entrySource", entrySource);
        RouteRequest routeRequest = builder.build();
        Router.getInstance().open(this, routeRequest);
    }

    public final List<Date> buildDateList(long startTime, int days) {
        // Besides building the list, this marks day 0 as selected and stores it in selectedDate,
        // which later reloads rely on.
        List<Date> dates = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            Date date = new Date();
            if (i == 0) {
                selectedDate = date;
                date.setSelected(true);
            }
            // one entry per day, 86400000 ms apart
            date.setTime(startTime + 86400000 * i);
            dates.add(date);
        }
        return dates;
    }

    public final void setupDateList(List<Date> dates) {
        // Tapping a day stores it and reloads that day's time table with the current duration, or
        // with 0 (left out) if no duration is chosen yet.
        ResultFunction<Date, Void> dateSelectedListener = date -> {
            selectedDate = date;
            long duration = selectedDuration != null ? selectedDuration.getDuration() : 0;
            loadTimeTable(date.getTime(), duration);
            StatisticsLogger.trackWithId(20017007L);
            return null;
        };
        DateListAdapter dateListAdapter = new DateListAdapter(dates, dateSelectedListener);

        // applyTimeTableData calls this only while lessonDateTime is 0, so the divider is added
        // once.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getSelf(), OrientationHelper.HORIZONTAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.o2o_date_item_divider));

        dateRecyclerView.addItemDecoration(itemDecoration);
        dateRecyclerView.setAdapter(dateListAdapter);
        dateListAdapter.notifyDataSetChanged();
    }

    public final void setupDurations(List<O2OLessonDuration> durations) {
        // The listener is set before bindDurations, because the view passes it to its group during
        // the bind.
        selectDurationView.setOnSelectedChangeListener(new LessonDurationSelectListener(this));
        // The first duration flagged selected wins; if none is flagged, the previous
        // selectedDuration stays.
        for (O2OLessonDuration duration : durations) {
            if (duration.isSelected()) {
                selectedDuration = duration;
                break;
            }
        }
        selectDurationView.bindDurations("课程时长", durations);
    }

    public void onDurationSelected(O2OLessonDuration duration, List<O2OLessonDuration> durations) {
        selectedDuration = duration;
        updateQuotaViews(quota, duration);
        // This depends on selectedDate being set, which holds once the date strip exists.
        loadTimeTable(selectedDate.getTime(), selectedDuration.getDuration());
        StatisticsLogger.trackWithId(20017008L);
    }

    public final void updateQuotaViews(SubjectQuota quota, O2OLessonDuration selectedDuration) {
        // Both quota and duration are needed; if either is missing, both rows are hidden.
        if (quota != null && selectedDuration != null) {
            quotaView.setText(String.format("时长%s", One2OneDurationFormatter.format(selectedDuration.getDuration())));
            quotaView.setVisibility(View.VISIBLE);
            // For example, a quota of 60 and a duration of 90 gives 60 >= 90, which is false, so
            // the not-enough message shows.
            boolean enough = quota.getQuota() >= selectedDuration.getDuration();
            quotaDetailView.setText(enough ? "本科目你有足够时长可用" : "本科目你没有足够时长可用");
            quotaDetailView.setVisibility(View.VISIBLE);
        } else {
            quotaView.setVisibility(View.GONE);
            quotaDetailView.setVisibility(View.GONE);
        }
    }

    public final void updateReservationButton(SubjectQuota quota, O2OLessonDuration selectedDuration,
                                         O2OLessonSet selectLessonSet) {
        // Each call replaces the click listener. With enough quota the button leads to the confirm
        // dialog. With no quota, no duration or too little quota, it opens the home page and is
        // always enabled.
        boolean enough = quota != null && selectedDuration != null && quota.getQuota() >= selectedDuration.getDuration();
        if (enough) {
            reservationView.setText("确认预约");
            reservationView.setOnClickListener(v -> {
                showConfirmDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // This guard ensures showConfirmDialog only runs while a duration and a lesson set are
            // both held.
            reservationView.setEnabled(selectLessonSet != null);
        } else {
            reservationView.setText("立即购买");
            reservationView.setOnClickListener(v -> {
                openHomePage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            reservationView.setEnabled(true);
        }
    }

    public final void setupLessonSets(List<O2OHalfDayTimeTable> halfDayTimeTables) {
        // The old groups are dropped so lessonSetViews matches the new half days exactly.
        lessonSetViews.clear();
        chooseTimeContainer.removeAllViews();
        boolean hasReserveableSet = false;
        // The search stops at the first reservable set found in any half day.
        for (O2OHalfDayTimeTable halfDayTimeTable : halfDayTimeTables) {
            for (O2OLessonSet lessonSet : halfDayTimeTable.getLessonSets()) {
                if (lessonSet.isCanReserve()) {
                    hasReserveableSet = true;
                    break;
                }
            }
            if (hasReserveableSet) {
                break;
            }
        }
        // With nothing reservable, the empty state replaces the slot area and no groups are built,
        // so lessonSetViews stays empty.
        if (!hasReserveableSet) {
            emptyContainer.setVisibility(View.VISIBLE);
            chooseTimeContainer.setVisibility(View.GONE);
            return;
        } else {
            emptyContainer.setVisibility(View.GONE);
            chooseTimeContainer.setVisibility(View.VISIBLE);
        }

        // Every half day gets a group, including half days whose sets are all unreservable.
        for (O2OHalfDayTimeTable halfDayTimeTable : halfDayTimeTables) {
            SelectLessonSetView selectLessonSetView = new SelectLessonSetView(getSelf());
            selectLessonSetView.setOnSelectedChangeListener(new SelectableGroup.SelectionCallback<O2OLessonSet>() {
                @Override
                public void onSelected(O2OLessonSet lessonSet, List<O2OLessonSet> selectedDatas) {
                    // The pick is shared across all groups, and the button is re-evaluated with
                    // it.
                    selectedLessonSet = lessonSet;
                    updateReservationButton(quota, selectedDuration, selectedLessonSet);
                    StatisticsLogger.trackWithId(20017009L);
                }

                @Override
                public boolean canSelect(O2OLessonSet lessonSet) {
                    // clear every half-day group so only one lesson set stays selected overall
                    for (SelectLessonSetView selectLessonSetView : lessonSetViews) {
                        selectLessonSetView.clearSelection();
                    }
                    return false;
                }
            });
            // The callback was set above, before this bind, because the view hands it over during
            // binding.
            selectLessonSetView.bindLessonSets(halfDayTimeTable.getHalfDayTitle(),
                    halfDayTimeTable.getLessonSets());
            // The group is registered so that canSelect in any group can reach it.
            lessonSetViews.add(selectLessonSetView);
            chooseTimeContainer.addView(selectLessonSetView);
        }
    }

    public void showSubjectTitle(O2OSubject subject) {
        titleBar.setTitle(subject.getTitle());
    }

    public void showConfirmDialog() {
        // Reads subject, selectedDuration and selectedLessonSet. The button's enabled guard keeps
        // the last two non-null here. The dialog passes its chosen experience to reserveLesson,
        // and requestProductInfo accepts that value as null.
        ReservationConfirmDialog.ReservationParams params = new ReservationConfirmDialog.ReservationParams();
        params.setSubject(subject);
        params.setDuration(selectedDuration.getDuration());
        params.setStartTime(selectedLessonSet.getAbsoluteStartTime());
        params.setEndTime(selectedLessonSet.getAbsoluteEndTime());
        ReservationConfirmDialog confirmDialog = new ReservationConfirmDialog(getSelf(),
                getDialogManager(), null, tiCourse, params, experienceContent -> {
            reserveLesson(experienceContent);
        });
        confirmDialog.show();
    }

    public final void reserveLesson(SubjectExperienceContents.ExperienceContent selectedExperience) {
        // Creates the reservation through the product request, with the same scheduler pattern as
        // the loads. Failure shows a toast but keeps the page open for another try.
        requestProductInfo(selectedExperience)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<BaseRsp<O2OProductInfo>>() {
                    @Override
                    public void onNext(BaseRsp<O2OProductInfo> rsp) {
                        super.onNext(rsp);
                        if (rsp != null && rsp.isSuccess()) {
                            AlertDialog alertDialog = new AlertDialog.AlertBuilder(getSelf())
                                    .setMessage("预约成功")
                                    .setPositiveText("确定")
                                    .setNegativeText(null)
                                    .setManager(getDialogManager())
                                    .setCallback(new AlertDialog.AlertButtonCallback() {
                                        @Override
                                        public void onPositiveClick() {
                                            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                                            // The reservation id from the response forms the path;
                                            // for example, id 42 gives
                                            // "/one2one/lesson/detail/42". finish then removes
                                            // this page from the back stack.
                                            builder.setPath(String.format("/one2one/lesson/detail/%s", rsp.getData().getUseReservationId()));
                                            builder.addParam("entrySource", entrySource);
                                            RouteRequest routeRequest = builder.build();
                                            Router.getInstance().open(getSelf(), routeRequest);
                                            finish();
                                        }
                                    }).build();
                            alertDialog.show();
                        } else {
                            ToastUtils.show("预约失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An API failure shows the server's message; other errors go to the
                        // subscriber's default handling.
                        if (e instanceof ApiFailException) {
                            ToastUtils.show(((ApiFailException) e).getMsg());
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }

}
