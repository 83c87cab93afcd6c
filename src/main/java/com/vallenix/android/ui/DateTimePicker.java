/*
 * Two NumberPickers side by side. The first lists each calendar day from startTime to endTime. The
 * second lists the half-hour marks of the chosen day that fall inside both that range and the
 * daily minute window. Setting either range rebuilds the days and resets both pickers; choosing
 * another day rebuilds the marks. getTime maps the two positions back to an instant.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Picks a day, an hour and a half-hour mark inside a time range and the daily opening minutes.
 */
public class DateTimePicker extends LinearLayout {
    /**
     * One day in milliseconds, used to step from one day start to the next.
     */
    public static final long DAY = 86400000L;
    public static final int STEP_MINUTES = 30;

    public final NumberPicker dayPicker;
    public final NumberPicker slotPicker;

    public long startTime;
    public long endTime;
    public int dayStartMinute = 0;
    public int dayEndMinute = 24 * 60;
    public long firstDayStart;
    public int dayCount;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        dayPicker = new NumberPicker(context);
        slotPicker = new NumberPicker(context);
        // Blocking descendant focus keeps the pickers' text fields from taking focus.
        dayPicker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        slotPicker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(dayPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(slotPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Only day changes are listened to; the slot position is read when getTime is called.
        dayPicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateSlots());
    }

    public void setTimeRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        refresh();
    }

    public void setDailyMinuteRange(int startMinute, int endMinute) {
        this.dayStartMinute = startMinute;
        // An end that is not after the start falls back to midnight, so (540, 0) gives 09:00 to
        // 24:00.
        this.dayEndMinute = endMinute > startMinute ? endMinute : 24 * 60;
        refresh();
    }

    public static long dayStart(long time) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public final void refresh() {
        // A reversed range is ignored, and the pickers keep their old content.
        if (endTime < startTime) {
            return;
        }
        firstDayStart = dayStart(startTime);
        // Counts calendar days inclusively, so 23:00 one day to 01:00 the next gives 2.
        dayCount = (int) ((dayStart(endTime) - firstDayStart) / DAY) + 1;
        String[] days = new String[dayCount];
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 EEE", Locale.CHINA);
        for (int i = 0; i < dayCount; i++) {
            days[i] = format.format(new Date(firstDayStart + i * DAY));
        }
        // Clearing the displayed values first keeps NumberPicker from indexing the old array while
        // min and max change.
        dayPicker.setDisplayedValues(null);
        dayPicker.setMinValue(0);
        dayPicker.setMaxValue(dayCount - 1);
        dayPicker.setDisplayedValues(days);
        dayPicker.setValue(0);
        updateSlots();
    }

    /** Half-hour marks of the chosen day that are inside both the range and the opening hours. */
    public final void updateSlots() {
        long dayBegin = firstDayStart + dayPicker.getValue() * DAY;
        int from = dayStartMinute;
        int to = dayEndMinute;
        java.util.List<String> labels = new java.util.ArrayList<>();
        int first = -1;
        // The end minute is included, so 0 to 1440 yields 49 marks, the last one shown as 24:00.
        for (int m = from; m <= to; m += STEP_MINUTES) {
            long t = dayBegin + m * 60000L;
            if (t < startTime || t > endTime) {
                continue;
            }
            if (first < 0) {
                first = m;
            }
            labels.add(String.format(Locale.CHINA, "%02d:%02d", m / 60, m % 60));
        }
        // The kept marks are consecutive, since t only grows, so slot index i means first plus i
        // steps.
        firstSlotMinute = first;
        slotPicker.setDisplayedValues(null);
        slotPicker.setMinValue(0);
        slotPicker.setMaxValue(Math.max(0, labels.size() - 1));
        // With no marks the picker shows one placeholder and firstSlotMinute stays -1.
        slotPicker.setDisplayedValues(labels.isEmpty() ? new String[]{"--"} : labels.toArray(new String[0]));
        slotPicker.setValue(0);
    }

    public int firstSlotMinute = -1;

    /** The chosen instant, or -1 when the chosen day has no free mark. */
    public long getTime() {
        if (firstSlotMinute < 0) {
            return -1;
        }
        long dayBegin = firstDayStart + dayPicker.getValue() * DAY;
        // For example, first mark 540 (09:00) and slot 3 give 540 + 90 = 630 minutes, which is
        // 10:30.
        return dayBegin + (firstSlotMinute + slotPicker.getValue() * STEP_MINUTES) * 60000L;
    }
}
