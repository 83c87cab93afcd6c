/*
 * Fills a time cell holder's text view: the constructor finds the view with id time inside the
 * given item view and stores it, as a TextView, in the holder's timeView field.
 */
package com.vallenix.android.gwy.mkjxk.reservation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.gwy.mkjxk.R;

import butterknife.internal.Utils;

public class JamReservationFragment$TimeViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public JamReservationFragment$TimeViewHolder_ViewBinding(JamReservationFragment.TimeViewHolder target, View source) {
        target.timeView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeView'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
