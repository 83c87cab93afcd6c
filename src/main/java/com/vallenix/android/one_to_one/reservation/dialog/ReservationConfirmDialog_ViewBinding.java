/*
 * Binds the six views of ReservationConfirmDialog by id and clears them on unbind, keeping the
 * dialog as target between those two calls.
 */
package com.vallenix.android.one_to_one.reservation.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.one_to_one.R;

import butterknife.internal.Utils;

public class ReservationConfirmDialog_ViewBinding implements Unbinder {
    public ReservationConfirmDialog target;

    @UiThread
    public ReservationConfirmDialog_ViewBinding(ReservationConfirmDialog target, View source) {
        this.target = target;

        // Each lookup fails when the view is missing or not of the requested type, so the dialog
        // layout must contain all six ids.
        target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", ViewGroup.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ViewGroup.class);
        target.subjectTitleView = Utils.findRequiredViewAsType(source, R.id.subject_title, "field 'subjectTitleView'", TextView.class);
        target.durationView = Utils.findRequiredViewAsType(source, R.id.duration, "field 'durationView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeView'", TextView.class);
        target.reserveConfirmView = Utils.findRequiredViewAsType(source, R.id.reserve_confirm, "field 'reserveConfirmView'", TextView.class);
    }

    @Override
    public void unbind() {
        ReservationConfirmDialog target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields removes the dialog's references to its views; any later use of them
        // in the dialog would hit null.
        target.rootContainer = null;
        target.contentContainer = null;
        target.subjectTitleView = null;
        target.durationView = null;
        target.timeView = null;
        target.reserveConfirmView = null;
    }
}
