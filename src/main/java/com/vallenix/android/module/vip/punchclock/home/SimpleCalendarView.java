/*
 * Shows a one-week strip of punch-in days, titled with the current month. loadCalendar stores a
 * click callback, requests the punch calendar for a window from five days ago to tomorrow's start,
 * merges the response with placeholder days, and passes the seven-day list to renderWeek.
 * renderWeek installs a horizontal list whose adapter creates a CalendarViewHolder for each day.
 * The outer view and every cell share punchDays and the callback: punchDays decides today's dot,
 * and the callback runs on a click on any cell or on the go_calendar view.
 */
package com.vallenix.android.module.vip.punchclock.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.vip.punchclock.R;
import com.vallenix.android.module.vip.punchclock.data.PunchCalendar;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.WeekdayTimeFormatter;
import unnamed.DayTimeUtils;
import androidx.lifecycle.LifecycleOwner;
import unnamed.PunchApi;
import unnamed.ViewUtils;

public class SimpleCalendarView extends FbLinearLayout {

    @BindView(R.id.calendar_list)
    public RecyclerView calendarList;
    @BindView(R.id.cur_month)
    public TextView curMonth;

    /**
     * Day starts of every entry in the latest response, punched or not; cleared and refilled on
     * each response.
     */
    public List<Long> punchDays = new ArrayList<>();
    /**
     * Replaced by each loadCalendar call and may be null, so every use checks it first.
     */
    public Runnable callback;

    public SimpleCalendarView(Context context) {
        super(context);
    }

    public SimpleCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater layoutInflater, AttributeSet attrs) {
        layoutInflater.inflate(R.layout.punch_simple_calendar_view, this);
        ButterKnife.bind(this);
    }

    public void loadCalendar(int activityId, LifecycleOwner lifecycleOwner, Runnable callback) {
        this.callback = callback;

        Date now = new Date();
        long todayStart = DayTimeUtils.getDayStart(now.getTime());
        // These products are int arithmetic: 432,000,000 and 86,400,000 both fit in an int before
        // being widened to long.
        long beginTime = todayStart - 5 * 24 * 60 * 60 * 1000; // 5天
        long endTime = todayStart + 24 * 60 * 60 * 1000; // 明天0点

        // Only onData is overridden, so the strip is rebuilt only when a response arrives.
        PunchApi.getInstance().getCalendar(activityId, beginTime, endTime).subscribe(new ApiObserverNew<BaseRsp<List<PunchCalendar>>>(lifecycleOwner) {
            @Override
            public void onData(BaseRsp<List<PunchCalendar>> calendarList) {
                List<PunchCalendar> days = calendarList.getData();
                List<PunchCalendar> showCalendars = new ArrayList<>();
                // On an empty or null response every day is shown as a placeholder.
                if (days == null) {
                    days = new ArrayList<>();
                }
                {
                    punchDays.clear();
                    // Entries are keyed by dayTime; for a duplicate day the map keeps the last
                    // entry, but punchDays lists the day twice.
                    Map<Long, PunchCalendar> punchCalendarMap = new HashMap<>();
                    for (PunchCalendar item : days) {
                        punchCalendarMap.put(item.dayTime, item);
                        punchDays.add(item.dayTime);
                    }
                    List<Long> calendarDays = new ArrayList<>();
                    // Seven cells, beginTime plus i days for i from 0 to 6, which runs from five
                    // days ago through tomorrow; the largest offset, 6 × 86,400,000 = 518,400,000
                    // ms, stays within int range.
                    for (int i = 0; i < 7; i++) {
                        calendarDays.add(beginTime + i * 24 * 3600 * 1000);
                    }
                    // A response entry is used only when its dayTime equals the computed day start
                    // to the millisecond; otherwise a placeholder with hasPunchClock false fills
                    // the slot. Entries outside the window get no cell but stay in punchDays.
                    for (Long item : calendarDays) {
                        if (!punchCalendarMap.containsKey(item)) {
                            PunchCalendar tempCalendar = new PunchCalendar();
                            tempCalendar.hasPunchClock = false;
                            tempCalendar.dayTime = item;
                            showCalendars.add(tempCalendar);
                        } else {
                            showCalendars.add(punchCalendarMap.get(item));
                        }
                    }
                    // now is passed so the title shows today's month even when the window starts
                    // in the previous month.
                    renderWeek(showCalendars, now);
                }
            }
        });
    }

    public final void renderWeek(List<PunchCalendar> days, Date time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
        curMonth.setText(sdf.format(time));

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        calendarList.setLayoutManager(manager);
        calendarList.setAdapter(new CalendarAdapter(days));
    }

    /**
     * No id is given here; the binding class attaches this method to the go_calendar view through
     * a debouncing click listener.
     */
    @OnClick
    public void onGoCalendar(View view) {
        if (callback != null) {
            callback.run();
        }
    }

    public class CalendarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.week)
        public TextView weekView;
        @BindView(R.id.date)
        public TextView dateView;

        @BindView(R.id.dot)
        public View dot;
        @BindView(R.id.bg)
        public ImageView bg;

        public CalendarViewHolder(@NonNull ViewGroup parent) {
            super(ViewUtils.inflateView(parent, R.layout.punch_simple_calendar_item, false));
            ButterKnife.bind(this, this.itemView);
        }

        /**
         * Picks one of four looks. Punched days show only the highlighted background. Unpunched
         * days before today are grey, today reads 今 in the accent color, and later days use dark
         * text. Any 周 is removed from the weekday name.
         */
        public void bindData(PunchCalendar calendar) {
            long time = calendar.dayTime;
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(time));
            int date = cal.get(Calendar.DAY_OF_MONTH);
            String week = WeekdayTimeFormatter.getWeekdayName(time).replace("周", "");
            Date today = new Date();
            long todayStart = DayTimeUtils.getDayStart(today.getTime());

            if (calendar.hasPunchClock) {
                // Text is hidden but not cleared, so a recycled cell may keep stale, invisible
                // text; the unpunched branches always set both texts again.
                weekView.setVisibility(View.INVISIBLE);
                dateView.setVisibility(View.INVISIBLE);
                bg.setImageResource(R.drawable.punch_home_calendar_bg);
                dot.setVisibility(View.INVISIBLE);
            } else {
                weekView.setVisibility(View.VISIBLE);
                dateView.setVisibility(View.VISIBLE);
                bg.setImageResource(R.drawable.punch_home_calendar_gray_bg);
                // Comparisons use the exact day start from DayTimeUtils, so a dayTime that is not
                // a day start falls into the before or after branch.
                if (time < todayStart) {
                    weekView.setText(week);
                    weekView.setTextColor(getResources().getColor(R.color.punch_c9cacb));
                    dateView.setText(String.valueOf(date));
                    dateView.setTextColor(getResources().getColor(R.color.punch_aeb6c2));
                    dot.setVisibility(View.INVISIBLE);
                } else if (time == todayStart) {
                    weekView.setText("今");
                    weekView.setTextColor(getResources().getColor(R.color.punch_f7a537));
                    dateView.setText(String.valueOf(date));
                    dateView.setTextColor(getResources().getColor(R.color.punch_f7a537));
                    // The dot appears only when the response had an entry for today that is not
                    // punched, because punched entries take the first branch.
                    if (punchDays.contains(todayStart)) {
                        dot.setVisibility(View.VISIBLE);
                    } else {
                        dot.setVisibility(View.INVISIBLE);
                    }
                } else {
                    weekView.setText(week);
                    weekView.setTextColor(getResources().getColor(R.color.punch_8a9095));
                    dateView.setText(String.valueOf(date));
                    dateView.setTextColor(getResources().getColor(R.color.punch_1b2126));
                    dot.setVisibility(View.INVISIBLE);
                }
            }
            // Setting the listener on every bind replaces the old one, so recycled cells never
            // stack listeners; the click is reported to the analytics helper after the callback
            // runs.
            this.itemView.setOnClickListener(v -> {
                if (callback != null) {
                    callback.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<PunchCalendar> items;

        public CalendarAdapter(List<PunchCalendar> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((CalendarViewHolder) holder).bindData(items.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only one view type exists, so the cast to CalendarViewHolder in onBindViewHolder
            // always holds.
            return new CalendarViewHolder(parent);
        }
    }
}
