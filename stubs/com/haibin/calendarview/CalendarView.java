// Stand-in for CalendarView by huanghaibin (com.haibin:calendarview, not served): keeps the shown
// month and the selected day and reports changes to its listeners; it draws no month grid.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls it, as it has no date range; the real widget calls it when a day
         * outside its range is picked.
         */
        default void onCalendarOutOfRange(Calendar calendar) {
        }

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final MonthViewPager monthViewPager;
    private final Map<String, Calendar> schemeDates = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private int shownYear;
    private int shownMonth;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthViewPager = new MonthViewPager(context);
        addView(monthViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        shownYear = getCurYear();
        shownMonth = getCurMonth();
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public MonthViewPager getMonthViewPager() {
        return monthViewPager;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> dates) {
        // The marks are only stored and never read here, while the real widget draws them on the
        // days whose toString key matches.
        schemeDates.clear();
        if (dates != null) {
            schemeDates.putAll(dates);
        }
    }

    /**
     * The days of the shown month, first to last.
     */
    public List<Calendar> getCurrentMonthCalendars() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(shownYear, shownMonth - 1, 1);
        int days = calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        List<Calendar> list = new ArrayList<>();
        for (int day = 1; day <= days; day++) {
            list.add(create(shownYear, shownMonth, day));
        }
        return list;
    }

    public void scrollToNext() {
        showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1);
    }

    public void scrollToPre() {
        showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
    }

    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year, month);
        if (selectListener != null) {
            selectListener.onCalendarSelect(create(year, month, day), false);
        }
    }

    private void showMonth(int year, int month) {
        boolean changed = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private static Calendar create(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }
}
