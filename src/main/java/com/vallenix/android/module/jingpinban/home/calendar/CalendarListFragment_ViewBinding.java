/*
 * Assigns the fragment's recyclerView and hint fields from its inflated layout by id, throwing
 * from the constructor if either view is missing or of the wrong type; unbind leaves both fields
 * set.
 */
package com.vallenix.android.module.jingpinban.home.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;
import butterknife.internal.Utils;

public class CalendarListFragment_ViewBinding implements Unbinder {

    @UiThread
    public CalendarListFragment_ViewBinding(CalendarListFragment target, View view) {
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.hint = Utils.findRequiredViewAsType(view, R.id.hint, "field 'hint'", TextView.class);
    }

    @Override
    public final void unbind() {
    }
}
