/*
 * Provides a two-step date-then-time picker dialog. onCreate binds the views, builds five wheel
 * views, seeds them from selectedTime and opens on the date step. Every wheel selection rewrites
 * selectedTime through updateSelectedTime, and a year or month change first rebuilds the day list.
 * isTimeStep tracks the step: the action button moves from date to time and, on the time step,
 * passes selectedTime to the callback and dismisses. Cancel and back step back or close. The
 * nested *Data classes supply wheel entries that pair a numeric value with a display label.
 */
package com.vallenix.android.im.vacation;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.im.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zyyoona7.wheel.IWheelEntity;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.Callback3;
import unnamed.DensityUtils;

public class EditTimeDialog extends BaseDialog {

    @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.action)
    public TextView action;
    @BindView(R.id.date_wheel_list)
    public LinearLayout dateWheelList;
    @BindView(R.id.time_wheel_list)
    public LinearLayout timeWheelList;
    @BindView(R.id.root_container)
    public View rootContainer;

    /**
     * false means the date wheels are showing; only the action handler and onBackPressed change
     * it.
     */
    public boolean isTimeStep = false;
    public final Callback3<Long> callback2;
    public final String title;
    /**
     * Epoch milliseconds. It starts as the constructor value, is replaced on every wheel
     * selection, and is the value delivered to callback2.
     */
    public long selectedTime;

    public EditTimeDialog(@NonNull Context context, DialogManager dialogManager, String title,
                          long selectedTime, Callback3<Long> callback2) {
        super(context, dialogManager, null);
        this.title = title;
        this.selectedTime = selectedTime;
        this.callback2 = callback2;
    }

    public WheelView<YearData> yearWheel;
    public WheelView<MonthData> monthWheel;
    public WheelView<DayData> dayWheel;
    public WheelView<HourData> hourWheel;
    public WheelView<MinuteData> minuteWheel;

    /**
     * Rebuilds the day list for the chosen year and month and keeps the old day position where
     * possible. For example, position 30 (the 31st) moved to a 28-day February becomes min(30, 27)
     * = 27, the 28th.
     */
    public final void updateDays() {
        int year = YearData.getYear(yearWheel.getSelectedItemData());
        int month = MonthData.getMonth(monthWheel.getSelectedItemData());
        int dayPosition = dayWheel.getSelectedItemPosition();
        List<DayData> data = DayData.getDays(year, month);
        dayWheel.setData(data);
        dayWheel.setSelectedItemPosition(Math.min(dayPosition, data.size() - 1));
    }

    /**
     * Only swaps labels and visibility; callers are responsible for setting isTimeStep to match.
     */
    public final void showDateStep() {
        action.setText("下一步");
        cancel.setText("取消");
        dateWheelList.setVisibility(View.VISIBLE);
        timeWheelList.setVisibility(View.GONE);
    }

    public final void showTimeStep() {
        action.setText("完成");
        cancel.setText("上一步");
        dateWheelList.setVisibility(View.GONE);
        timeWheelList.setVisibility(View.VISIBLE);
    }

    /**
     * Each wheel shows three rows in a flat layout with a divider. The normal item colour has the
     * same RGB as the selected colour, but alpha 0x33 instead of 0xFF.
     */
    public final <T extends IWheelEntity> WheelView<T> createWheelView() {
        WheelView<T> view = new WheelView<>(getContext());
        view.setRefractRatio(.75f);
        view.setVisibleItems(3);
        view.setCurved(false);
        view.setLineSpacing(DensityUtils.dp2px(23));
        view.setTextSize(20, true);
        view.setNormalItemTextColor(0x333C464F);
        view.setSelectedItemTextColor(0xFF3C464F);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setTextAlign(1);
        view.setShowDivider(true);
        view.setDividerHeight(DensityUtils.dp2px(.5f));
        view.setDividerColor(0xFFF2F2F5);
        return view;
    }

    /**
     * Must run after ButterKnife.bind, because it adds the wheels to the bound containers. The
     * date row holds year, month and day, with the month given 45dp on the left and 54dp on the
     * right. The time row holds hour, then minute with a 48dp left margin. The -2 values are
     * WRAP_CONTENT.
     */
    public final void initWheels() {
        yearWheel = createWheelView();
        monthWheel = createWheelView();
        dayWheel = createWheelView();
        hourWheel = createWheelView();
        minuteWheel = createWheelView();

        dateWheelList.addView(yearWheel, new LinearLayout.LayoutParams(-2, -2));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.leftMargin = DensityUtils.dp2px(45);
        params.rightMargin = DensityUtils.dp2px(54);
        dateWheelList.addView(monthWheel, params);
        dateWheelList.addView(dayWheel, new LinearLayout.LayoutParams(-2, -2));
        params = new LinearLayout.LayoutParams(-2, -2);
        params.leftMargin = DensityUtils.dp2px(48);
        timeWheelList.addView(hourWheel, new LinearLayout.LayoutParams(-2, -2));
        timeWheelList.addView(minuteWheel, params);
    }

    @Override
    public void onBackPressed() {
        if (isTimeStep) {
            isTimeStep = false;
            showDateStep();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.im_vacation_edit_time_dialog, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // Tapping the root container dismisses without calling the callback.
        rootContainer.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Cancel shares the back logic: it goes back a step on the time step and closes on the
        // date step.
        cancel.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        titleView.setText(title);
        action.setOnClickListener(v -> {
            if (isTimeStep) {
                // A null callback still lets the dialog dismiss.
                if (callback2 != null) {
                    callback2.accept(selectedTime);
                }
                dismiss();
            } else {
                isTimeStep = true;
                showTimeStep();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // initWheels must come first because initSelection fills the wheels it creates.
        // showDateStep comes last to open on the date step.
        initWheels();
        initSelection();
        showDateStep();
    }

    public final void initSelection() {
        Calendar calendar = Calendar.getInstance();
        // drop the milliseconds
        calendar.setTimeInMillis(selectedTime / 1000 * 1000);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        yearWheel.setData(YearData.YEARS);
        // Falls back to position 0, the first year in YEARS, when the selected year is neither of
        // the listed years.
        int yearPosition = 0;
        for (int i = 0; i < YearData.YEARS.size(); i++) {
            if (YearData.YEARS.get(i).value == year) {
                yearPosition = i;
            }
        }
        yearWheel.setSelectedItemPosition(yearPosition);
        monthWheel.setData(MonthData.MONTHS);
        // Calendar.MONTH is zero-based, matching MonthData's 0 to 11 indices.
        monthWheel.setSelectedItemPosition(month);
        dayWheel.setData(DayData.getDays(year, month));
        // Day lists start at 1, so the 15th sits at position 14.
        dayWheel.setSelectedItemPosition(day - 1);
        hourWheel.setData(HourData.HOURS);
        // The hour and minute lists run from 0 upward, so a position equals its value.
        hourWheel.setSelectedItemPosition(hour);
        minuteWheel.setData(MinuteData.MINUTES);
        minuteWheel.setSelectedItemPosition(minute);
        // A year or month change can alter the month's length, so the days are rebuilt before
        // selectedTime is recomputed.
        yearWheel.setOnItemSelectedListener((view, data, position) -> {
            updateDays();
            updateSelectedTime();
        });
        monthWheel.setOnItemSelectedListener((view, data, position) -> {
            updateDays();
            updateSelectedTime();
        });
        dayWheel.setOnItemSelectedListener((view, data, position) ->{
            updateSelectedTime();
        });
        hourWheel.setOnItemSelectedListener((view, data, position) ->{
            updateSelectedTime();
        });
        minuteWheel.setOnItemSelectedListener((view, data, position) ->{
            updateSelectedTime();
        });
    }

    /**
     * Reads all five wheels and builds a time in the default time zone, with seconds set to 0.
     */
    public final void updateSelectedTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(YearData.getYear(yearWheel.getSelectedItemData()),
                MonthData.getMonth(monthWheel.getSelectedItemData()),
                DayData.getDay(dayWheel.getSelectedItemData()),
                HourData.getHour(hourWheel.getSelectedItemData()),
                MinuteData.getMinute(minuteWheel.getSelectedItemData()),
                0
        );
        this.selectedTime = calendar.getTimeInMillis();
    }

    /**
     * YEARS is built once when the class loads, so it holds the year current at that moment for
     * the life of the process.
     */
    public static class YearData implements IWheelEntity {

        // the current year and the next one
        public static List<YearData> YEARS = new ArrayList<YearData>() {
            {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                int year = calendar.get(Calendar.YEAR);
                add(new YearData(year));
                add(new YearData(year + 1));
            }
        };

        public final int value;

        public YearData(int value) {
            this.value = value;
        }

        public static int getYear(YearData yearData) {
            return yearData.value;
        }

        @Override
        public String getWheelText() {
            return value + "年";
        }
    }

    public static class MonthData implements IWheelEntity {

        /**
         * Values 0 to 11 follow Calendar months, and the label adds 1.
         */
        public static List<MonthData> MONTHS = new ArrayList<MonthData>() {
            {
                for (int i = 0; i < 12; i++) {
                    add(new MonthData(i));
                }
            }
        };

        public final int value;

        public MonthData(int value) {
            this.value = value;
        }

        public static int getMonth(MonthData data) {
            return data.value;
        }

        @Override
        public String getWheelText() {
            return (value + 1) + "月";
        }
    }

    public static class DayData implements IWheelEntity {

        public final int value;

        public DayData(int value) {
            this.value = value;
        }

        public static int getDay(DayData data) {
            return data.value;
        }

        /**
         * Sets the day to 1 before the year and month so the calendar doesn't roll over.
         * getActualMaximum then gives that month's length: for example, February (month 1) of a
         * leap year yields entries 1 to 29.
         */
        public static List<DayData> getDays(int year, int month) {
            List<DayData> data = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // start from the first day so a shorter month does not roll over
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            for (int i = 1; i <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                data.add(new DayData(i));
            }
            return data;
        }

        @Override
        public String getWheelText() {
            return value + "日";
        }
    }

    public static class HourData implements IWheelEntity {

        public static List<HourData> HOURS = new ArrayList<HourData>() {
            {
                for (int i = 0; i < 24; i++) {
                    add(new HourData(i));
                }
            }
        };

        public final int value;

        public HourData(int value) {
            this.value = value;
        }

        public static int getHour(HourData data) {
            return data.value;
        }

        @Override
        public String getWheelText() {
            return value + "时";
        }
    }

    public static class MinuteData implements IWheelEntity {

        public static List<MinuteData> MINUTES = new ArrayList<MinuteData>() {
            {
                for (int i = 0; i < 60; i++) {
                    add(new MinuteData(i));
                }
            }
        };

        public final int value;

        public MinuteData(int value) {
            this.value = value;
        }

        public static int getMinute(MinuteData data) {
            return data.value;
        }

        @Override
        public String getWheelText() {
            return value + "分";
        }
    }
}
