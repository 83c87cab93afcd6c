/*
 * Shows the current month as a seven-column grid with the user's punch days highlighted. The
 * counts and flags arrive as route parameters and fill the stats line directly. onCreate builds
 * the days list, sets up an inline adapter over it and asks PunchApi for the month's calendar. The
 * reply fills punchDays, and the adapter is then told to redraw. A cell is highlighted only when
 * its stored time equals a stored punch time, so both lists must hold values normalised the same
 * way.
 */
package com.vallenix.android.module.vip.punchclock.callendar;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.vip.punchclock.R;
import com.vallenix.android.module.vip.punchclock.data.PunchCalendar;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.DayTimeUtils;
import unnamed.PunchApi;

/**
 * The punch-in calendar of the current month, with the user's punch counts handed over by the
 * detail page.
 */
@Route({"/member/punch_clock/punch_calendar/{activityId}"})
public class PunchCalendarActivity extends BaseActivity {
    @PathVariable
    public int activityId;
    @RequestParam
    public int taskId;
    @RequestParam
    public int continuePunchDays;
    @RequestParam
    public int totalPunchDays;
    @RequestParam
    public int monthPunchDays;
    @RequestParam
    public boolean hasPunchToday;
    @RequestParam
    public boolean isMember;

    // One entry per grid cell: 0 marks a blank before the 1st, and any other value is that day's
    // time in millis.
    public final List<Long> days = new ArrayList<>();
    // Times of punched days, normalised with DayTimeUtils.getDayStart and matched by equality
    // against the entries of days.
    public final Set<Long> punchDays = new HashSet<>();
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.punch_calendar_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.title_bar)).setTitle(getString(R.string.punch_calendar));
        ((TextView) findViewById(R.id.punch_stat)).setText(String.format("连续打卡%d天  累计打卡%d天  本月打卡%d天%s",
                continuePunchDays, totalPunchDays, monthPunchDays, hasPunchToday ? "  今日已打卡" : ""));

        Calendar month = Calendar.getInstance();
        month.setTimeInMillis(DayTimeUtils.getDayStart(System.currentTimeMillis()));
        // Normalising now with getDayStart and then moving to the 1st gives every cell the same
        // time of day, which the punchDays lookup depends on. Calendar.MONTH is zero-based, so the
        // label adds 1; March reads 2 from the calendar and shows 3.
        month.set(Calendar.DAY_OF_MONTH, 1);
        ((TextView) findViewById(R.id.cur_month)).setText(String.format("%d年%d月",
                month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1));
        long beginTime = month.getTimeInMillis();
        // Between 28 and 31 depending on the month, with leap years handled by Calendar.
        int dayCount = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Blank cells before the 1st so each day sits under its weekday, Sunday first.
        for (int i = 1; i < month.get(Calendar.DAY_OF_WEEK); i++) {
            // If the 1st is a Wednesday, DAY_OF_WEEK is 4, so three zeros are added for Sunday to
            // Tuesday.
            days.add(0L);
        }
        Calendar day = (Calendar) month.clone();
        for (int i = 0; i < dayCount; i++) {
            days.add(day.getTimeInMillis());
            // Calendar.add moves by calendar days, so a daylight-saving change does not skip or
            // repeat a date.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // After the loop, day is the 1st of next month, so subtracting one millisecond makes the
        // request cover exactly this month, from beginTime to endTime inclusive.
        long endTime = day.getTimeInMillis() - 1;

        RecyclerView list = findViewById(R.id.calendar_list);
        list.setLayoutManager(new GridLayoutManager(this, 7));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setGravity(Gravity.CENTER);
                // 44dp converted to pixels; for example, density 3.0 gives rows 132 px tall.
                int height = (int) (44 * parent.getResources().getDisplayMetrics().density);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView view = (TextView) holder.itemView;
                long time = days.get(position);
                // Blank cells clear both text and background, because a recycled holder may still
                // show an earlier day.
                if (time == 0) {
                    view.setText("");
                    view.setBackground(null);
                    return;
                }
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(time);
                view.setText(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
                // Both branches set the background and the colour, so a recycled cell never keeps
                // the highlight from another position.
                if (punchDays.contains(time)) {
                    view.setBackgroundResource(R.drawable.punch_home_calendar_bg);
                    view.setTextColor(getResources().getColor(R.color.punch_693c11));
                } else {
                    view.setBackground(null);
                    view.setTextColor(getResources().getColor(R.color.punch_3c464f));
                }
            }

            @Override
            public int getItemCount() {
                return days.size();
            }
        };
        list.setAdapter(adapter);

        PunchApi.getInstance().getCalendar(activityId, beginTime, endTime).subscribe(new ApiObserverNew<BaseRsp<List<PunchCalendar>>>(this) {
            @Override
            public void onData(BaseRsp<List<PunchCalendar>> rsp) {
                // A reply without data leaves the grid as drawn, with nothing highlighted.
                if (rsp.getData() == null) {
                    return;
                }
                for (PunchCalendar item : rsp.getData()) {
                    if (item.hasPunchClock) {
                        // Only punched entries are added, normalised the same way as the values in
                        // days so the contains lookup matches.
                        punchDays.add(DayTimeUtils.getDayStart(item.dayTime));
                    }
                }
                // The whole grid is rebound because any cell may have changed.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
