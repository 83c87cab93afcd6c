/*
 * Fills a calendar cell holder's four view fields from its inflated item view by resource id: week
 * and date as text views, the dot as a plain view, and the background as an image view. Each
 * lookup fails at once if the id is missing or the view has another type.
 */
package com.vallenix.android.module.vip.punchclock.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.punchclock.R;

import butterknife.internal.Utils;

public class SimpleCalendarView$CalendarViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SimpleCalendarView$CalendarViewHolder_ViewBinding(SimpleCalendarView.CalendarViewHolder target, View source) {
        target.weekView = Utils.findRequiredViewAsType(source, R.id.week, "field 'weekView'", TextView.class);
        target.dateView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateView'", TextView.class);
        target.dot = Utils.findRequiredView(source, R.id.dot, "field 'dot'");
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
