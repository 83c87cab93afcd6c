/*
 * Shows a month calendar that marks days with scheduled episodes, and below it the episode list
 * for the selected day. Listeners set up from onCreate call loadTimetableData, which zips up to
 * two service requests under a loading dialog: one for the visible month's date range and one for
 * a single day's details. The merged TimetableMergeData goes to markTimetableDates, which sets the
 * calendar's marked dates, and to showEpisodeList, which fills the shared adapter and swaps in the
 * empty view when needed. onActivityResult later writes watch progress into the same adapter.
 */
package com.vallenix.android.ke.calendar;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.calendar.entity.TimetableDetailData;
import com.vallenix.android.ke.calendar.entity.TimetableEpisode;
import com.vallenix.android.ke.calendar.entity.TimetableMergeData;
import com.vallenix.android.ke.data.ContentEpisode;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.Route;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.ApiFactory;
import unnamed.EpisodeTimetableAdapter;
import unnamed.ListUtils;
import io.reactivex.Observable;
import unnamed.StatisticsLogger;
import unnamed.DayTimeUtils;
import java.util.concurrent.TimeUnit;

@Route("/episode/calendar")
public class CalendarCompactActivity extends BaseActivity {
    /**
     * Colour given to every marked day that createSchemeCalendar builds.
     */
    public static final int schemeColor = Color.parseColor("#3C7CFC");

    @BindView(R.id.calendarView)
    public CalendarView calendarView;

    @BindView(R.id.tvMonth)
    public TextView tvMonth;

    @BindView(R.id.detailEmptyView)
    public View detailEmptyView;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Created with the activity and attached to the list in onCreate, then refilled by
     * showEpisodeList and updated in place by onActivityResult.
     */
    public final EpisodeTimetableAdapter episodeAdapter = new EpisodeTimetableAdapter();

    @NonNull
    public static CharSequence formatMonthTitle(int year, int month) {
        // Joins the year and the month with the 年 and 月 characters; the month is printed as
        // passed, with no offset added.
        return new StringBuilder(16).append(year).append("年").append(month).append("月");
    }

    /**
     * These three static forwarders let the listener and observer callbacks reach the instance
     * methods through an explicit activity reference.
     */
    public static void loadSelectedDay(CalendarCompactActivity that, boolean loadTimetableList, long dayStartTime) {
        that.loadTimetableData(loadTimetableList, dayStartTime);
    }

    public static void applyTimetableList(CalendarCompactActivity that, List<TimetableEpisode> value) {
        that.markTimetableDates(value);
    }

    public static void applyEpisodeDetails(CalendarCompactActivity that, List<ContentEpisode> value) {
        that.showEpisodeList(value);
    }

    @NonNull
    public static Calendar createSchemeCalendar(long timestamp) {
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.setTimeInMillis(timestamp);
        Calendar calendar = new Calendar();
        calendar.setYear(next.get(java.util.Calendar.YEAR));
        calendar.setMonth(next.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(next.get(java.util.Calendar.DATE));
        calendar.setSchemeColor(schemeColor);
        return calendar;
    }

    /**
     * The two arguments decide which requests run: loadTimetableList adds the month range query,
     * and any currentDate other than -1 adds the day detail query. So (true, -1) reloads only the
     * markers, and (false, day) reloads only that day's list. Zip waits for one item from every
     * request before merging.
     */
    public final void loadTimetableData(boolean loadTimetableList, long currentDate) {
        List<Observable<?>> arrayList = new LinkedList<>();
        if (loadTimetableList) {
            arrayList.add(fetchListData());
        }
        if (currentDate != -1L) {
            arrayList.add(fetchDetailData(currentDate));
        }
        // The dialog is dismissed in onData, after the results have been applied.
        getDialogManager().showDialog(this, getString(R.string.loading));
        Observable.zip(arrayList, results -> {
            TimetableMergeData timetableMergeData = new TimetableMergeData();
            // Results arrive in request order but are matched by type, so the same loop handles
            // one or two requests.
            for (int i = 0; results != null && i < results.length; i++) {
                if (results[i] instanceof TimetableMergeData.ListData) {
                    timetableMergeData.listData = ((TimetableMergeData.ListData) results[i]).getData();
                } else if (results[i] instanceof TimetableMergeData.DetailData) {
                    TimetableMergeData.DetailData detailData = ((TimetableMergeData.DetailData) results[i]);
                    // A detail reply with no data leaves detailData unset instead of failing.
                    if (detailData.getData() != null) {
                        timetableMergeData.detailData = detailData.getData().getEpisodes();
                    }
                }
            }
            // The flag travels with the merged data so onData can tell an unrequested listData
            // from a fetched one.
            timetableMergeData.containTimetableList = loadTimetableList;
            return timetableMergeData;
        }).subscribe(new ApiObserver<TimetableMergeData>(CalendarCompactActivity.this) {
            @Override
            public void onData(TimetableMergeData data) {
                if (data.containTimetableList) {
                    applyTimetableList(CalendarCompactActivity.this, data.listData);
                }
                if (currentDate != -1L) {
                    applyEpisodeDetails(CalendarCompactActivity.this, data.detailData);
                }
                CalendarCompactActivity.this.getDialogManager().dismissDialog();
            }
        });
    }

    public final void initCalendarListeners() {
        // A month change updates the title and reloads only that month's markers; passing -1 skips
        // the day query.
        calendarView.setOnMonthChangeListener((year, month) -> {
            tvMonth.setText(formatMonthTitle(year, month));
            loadTimetableData(true, -1L);
            StatisticsLogger.trackWithId(40011402L);
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isSilent) {
                // The selection is normalised to the start of its day. A non-silent selection also
                // reloads the month markers, while a silent one fetches only that day's details.
                long currentDate = DayTimeUtils.getDayStart(calendar.getTimeInMillis());
                loadSelectedDay(CalendarCompactActivity.this,!isSilent, currentDate);
            }
        });
        calendarView.getMonthViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // On every scroll step the month pager is resized to the calendar view's current
                // height.
                ViewGroup.LayoutParams layoutParams = calendarView.getMonthViewPager().getLayoutParams();
                layoutParams.height = calendarView.getHeight();
                calendarView.getMonthViewPager().setLayoutParams(layoutParams);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // nothing to do
            }

            @Override
            public void onPageSelected(int position) {
                // nothing to do
            }
        });
        // Posted to the view so it runs after onCreate returns. It moves the calendar to today,
        // then loads the month markers and today's episodes in one zipped request.
        calendarView.post(() -> {
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            long currentDate = DayTimeUtils.getDayStart(calendar.getTimeInMillis());
            calendarView.scrollToCalendar(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DATE));
            loadTimetableData(true, currentDate);
        });
    }

    public final void showEpisodeList(List<ContentEpisode> dataSource) {
        // The adapter receives the list even when it is null or empty. The emptiness check then
        // shows the empty view and hides the list, or does the reverse.
        episodeAdapter.setEpisodes(dataSource);
        boolean emptyList = ListUtils.isEmpty(dataSource);
        detailEmptyView.setVisibility(emptyList ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(emptyList ? View.GONE : View.VISIBLE);
    }

    public final void markTimetableDates(List<TimetableEpisode> timetableEpisodeList) {
        // Keyed by each scheme calendar's toString, so episodes whose calendars print the same
        // share one entry. A null or empty list hands an empty map to setSchemeDate.
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; timetableEpisodeList != null && i < timetableEpisodeList.size(); i++) {
            Calendar schemeCalendar = createSchemeCalendar(timetableEpisodeList.get(i).getStartTime());
            map.put(schemeCalendar.toString(), schemeCalendar);
        }
        calendarView.setSchemeDate(map);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ke_calendar_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Progress is updated only for request code 10, with RESULT_OK and a non-null intent. Each
        // missing extra defaults to -1 and is passed on unchanged to updateWatchProgress.
        if (resultCode == RESULT_OK && data != null && 10 == requestCode) {
            episodeAdapter.updateWatchProgress(data.getLongExtra("episode_id", -1L),
                    data.getIntExtra("watched.seconds", -1),
                    data.getDoubleExtra("watched.percent", -1));
        }
    }

    @OnClick(R.id.nextMonth)
    public void onClickNextMonth() {
        calendarView.scrollToNext();
    }

    @OnClick(R.id.preMonth)
    public void onClickPreMonth() {
        calendarView.scrollToPre();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set once here, and later month changes update it through the month
        // listener.
        tvMonth.setText(formatMonthTitle(calendarView.getCurYear(), calendarView.getCurMonth()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(episodeAdapter);
        // Registers the calendar listeners and queues the first load for today.
        initCalendarListeners();
    }

    public final Observable<TimetableMergeData.DetailData> fetchDetailData(long currentDate) {
        // Normalises the date to the day start again. On failure, the request resumes with a
        // DetailData holding an empty TimetableDetailData, so the zip still emits and the loading
        // dialog is dismissed.
        long startTime = DayTimeUtils.getDayStart(currentDate);
        return ApiFactory.getService().getTimetableItemDetail(startTime)
                .onErrorResumeNext(throwable -> {
                    TimetableMergeData.DetailData detailData = new TimetableMergeData.DetailData();
                    detailData.setData(new TimetableDetailData());
                    return Observable.just(detailData);
                });

    }

    public final Observable<TimetableMergeData.ListData> fetchListData() {
        // The range runs from the start of the first day in the current month page to the last
        // millisecond of its final day: that day's start plus one day minus 1 ms, so a start of T
        // gives T + 86,399,999. With no calendars, both bounds stay 0.
        List<Calendar> allCalendars = calendarView.getCurrentMonthCalendars();
        long firstDateInPage = 0;
        long lastDateInPage = 0;
        if (ListUtils.isNotEmpty(allCalendars)) {
            int size = allCalendars.size();
            firstDateInPage = DayTimeUtils.getDayStart(allCalendars.get(0).getTimeInMillis());
            lastDateInPage = DayTimeUtils.getDayStart(allCalendars.get(size - 1).getTimeInMillis()) + TimeUnit.DAYS.toMillis(1) - 1;
        }
        return ApiFactory.getService().getTimetableItems(firstDateInPage, lastDateInPage)
                .onErrorResumeNext(throwable -> {
                    TimetableMergeData.ListData listData = new TimetableMergeData.ListData();
                    listData.setData(new ArrayList<>());
                    return Observable.just(listData);
                });
    }

    @Override
    public String getPageName() {
        // Fixed page name returned to the base activity.
        return "coursecalendar";
    }
}
