/*
 * Connects a SimpleCalendarView to its inflated layout: the constructor assigns the calendar list
 * and month label fields and sends clicks on the go_calendar view, through a debouncing listener,
 * to onGoCalendar. unbind reverses this and may run only once per binding.
 */
package com.vallenix.android.module.vip.punchclock.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.punchclock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SimpleCalendarView_ViewBinding implements Unbinder {
    public SimpleCalendarView target;

    public View viewGoCalendar;

    @UiThread
    public SimpleCalendarView_ViewBinding(final SimpleCalendarView target, View source) {
        this.target = target;

        View view;
        target.calendarList = Utils.findRequiredViewAsType(source, R.id.calendar_list, "field 'calendarList'", RecyclerView.class);
        target.curMonth = Utils.findRequiredViewAsType(source, R.id.cur_month, "field 'curMonth'", TextView.class);
        // The description string appears only in the error raised when go_calendar is absent; the
        // view is kept so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.go_calendar, "method 'onGoCalendar'");
        viewGoCalendar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGoCalendar(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SimpleCalendarView target = this.target;
        // A second unbind fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.calendarList = null;
        target.curMonth = null;

        viewGoCalendar.setOnClickListener(null);
        viewGoCalendar = null;

    }
}
