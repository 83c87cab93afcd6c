/*
 * Binds the week and date text views of DateViewHolder by id, as ButterKnife.bind in the holder's
 * constructor needs; a missing view or a view of another type fails at construction.
 */
package com.vallenix.android.one_to_one.reservation.date;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.one_to_one.R;

import butterknife.internal.Utils;

public class DateViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public DateViewHolder_ViewBinding(DateViewHolder target, View source) {
        target.weekView = Utils.findRequiredViewAsType(source, R.id.week_view, "field 'weekView'", TextView.class);
        target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
