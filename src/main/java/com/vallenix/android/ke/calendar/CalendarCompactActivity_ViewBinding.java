/*
 * Binds CalendarCompactActivity's views and click handlers from a layout root, and undoes that
 * binding on unbind. The constructor looks up each view by id, stores it in the activity's public
 * fields, and wires the previous and next month buttons to debounced listeners that call the
 * activity's click methods. unbind clears those fields and listeners and nulls the target, so a
 * second call throws.
 */
package com.vallenix.android.ke.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;
import com.haibin.calendarview.CalendarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CalendarCompactActivity_ViewBinding implements Unbinder {
    public CalendarCompactActivity target;

    /**
     * The two button views are kept so unbind can detach their listeners later.
     */
    public View preMonthView;
    public View nextMonthView;

    @UiThread
    public CalendarCompactActivity_ViewBinding(final CalendarCompactActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the named field or method when the id is missing from
        // the layout, so all four views and both buttons must exist in it.
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.detailEmptyView = Utils.findRequiredView(source, R.id.detailEmptyView, "field 'detailEmptyView'");
        view = Utils.findRequiredView(source, R.id.preMonth, "method 'onClickPreMonth'");
        preMonthView = view;
        // Debounced listeners drop rapid repeat clicks, so a fast double tap scrolls the month
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPreMonth();
            }
        });
        view = Utils.findRequiredView(source, R.id.nextMonth, "method 'onClickNextMonth'");
        nextMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNextMonth();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        final CalendarCompactActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails here instead of
        // touching cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvMonth = null;
        target.calendarView = null;
        target.recyclerView = null;
        target.detailEmptyView = null;

        preMonthView.setOnClickListener(null);
        preMonthView = null;
        nextMonthView.setOnClickListener(null);
        nextMonthView = null;
    }
}
