/*
 * Shows one week of a 精品班 lecture's calendar and lists the tasks of the selected day. onCreate
 * hides the month pager and bar, sets up the week view on dayTime when given or on the current
 * time, and loads that day. Every pick in the week view goes through selectDay, which turns the
 * time into its day start, marks it in the calendar, updates the month heading and fetches that
 * day's tasks. DayTaskAdapter shows them as task cards, each bound with the lecture id and the
 * lecture's cached name as its source.
 */
package com.vallenix.android.module.jingpinban.calendar;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.calendar.view.JpbCalendarView;
import com.vallenix.android.module.jingpinban.common.DayTask;
import com.vallenix.android.module.jingpinban.common.Task;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.DayTimeUtils;
import unnamed.NameCache;
import unnamed.SyllabusApi;
import unnamed.TaskCardViewHolder;

/**
 * Week calendar of a 精品班 lecture: picking a day of the week lists that day's tasks.
 */
@Route("/jingpinban/{lectureId}/task/week")
public class TaskCalendarActivity extends BaseActivity {

    @PathVariable
    public long lectureId;
    @RequestParam
    public long dayTime;

    public JpbCalendarView weekCalendar;
    public TextView monthText;
    public TextView emptyView;
    public DayTaskAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.jpb_calendar_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("学习日历");
        // Only the week view is shown; the month pager stays hidden.
        findViewById(R.id.calendar_view_pager).setVisibility(View.GONE);
        findViewById(R.id.month_week_bar).setVisibility(View.GONE);

        monthText = findViewById(R.id.month_text);
        emptyView = findViewById(R.id.week_empty_view);
        RecyclerView taskList = findViewById(R.id.week_task_list);
        taskList.setLayoutManager(new LinearLayoutManager(this));
        // The lecture's name, looked up in NameCache by id, becomes the source passed to every
        // card the adapter binds.
        adapter = new DayTaskAdapter(lectureId, NameCache.getInstance().getName(lectureId));
        taskList.setAdapter(adapter);

        weekCalendar = findViewById(R.id.week_calendar);
        Calendar initCal = Calendar.getInstance();
        // A dayTime of 0 or less means none was given, so the calendar starts on the current time.
        if (dayTime > 0) {
            initCal.setTimeInMillis(dayTime);
        }
        weekCalendar.setup(initCal);
        weekCalendar.setDateSelectListener(this::selectDay);
        // Loads the starting day's tasks right away, without waiting for a pick in the week view.
        selectDay(dayTime > 0 ? dayTime : System.currentTimeMillis());
    }

    public void selectDay(long millis) {
        // Any time within a day maps to the same day-start value, so the calendar mark, the
        // heading and the request all refer to that day.
        long dayStart = DayTimeUtils.getDayStart(millis);
        weekCalendar.setSelectTime(dayStart);
        if (monthText != null) {
            // Formats the selected day's year and month with a fixed China-locale pattern.
            monthText.setText(new SimpleDateFormat("yyyy年M月", Locale.CHINA).format(new Date(dayStart)));
        }
        // lectureId is cast to int for this request.
        SyllabusApi.getInstance().getDayTasks((int) lectureId, dayStart, 1)
                .subscribe(new RspObserver<List<DayTask>>(this) {
                    @Override
                    public void onRspData(@NonNull List<DayTask> data) {
                        // Tasks of all returned days are merged into one list, skipping days whose
                        // task list is null; an empty result shows the empty view.
                        List<Task> tasks = new ArrayList<>();
                        for (DayTask day : data) {
                            if (day.getTasks() != null) {
                                tasks.addAll(day.getTasks());
                            }
                        }
                        adapter.setTasks(tasks);
                        emptyView.setVisibility(tasks.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Keeps its own copy of the tasks; setTasks replaces the whole list and redraws every row.
     */
    public static class DayTaskAdapter extends RecyclerView.Adapter<TaskCardViewHolder> {
        public final long lectureId;
        public final String source;
        public final List<Task> tasks = new ArrayList<>();

        public DayTaskAdapter(long lectureId, String source) {
            this.lectureId = lectureId;
            this.source = source;
        }

        public void setTasks(List<Task> list) {
            tasks.clear();
            tasks.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public TaskCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TaskCardViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull TaskCardViewHolder holder, int position) {
            holder.bindTask(lectureId, tasks.get(position), source);
        }

        @Override
        public int getItemCount() {
            return tasks.size();
        }
    }
}
