/*
 * Looks up the date, name and progress text views of one calendar day row by id and stores them in
 * the ItemViewHolder's data, name and progress fields; a missing or wrongly typed view makes the
 * constructor throw, and unbind does nothing.
 */
package com.vallenix.android.module.jingpinban.home.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;
import butterknife.internal.Utils;

public class CalendarListAdapter$ItemViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public CalendarListAdapter$ItemViewHolder_ViewBinding(CalendarListAdapter.ItemViewHolder target, View view) {
        target.data = Utils.findRequiredViewAsType(view, R.id.date, "field 'data'", TextView.class);
        target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(view, R.id.progress, "field 'progress'", TextView.class);
    }

    @Override
    public final void unbind() {
    }
}
