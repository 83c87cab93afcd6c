/*
 * Connects a SubjectChooseTimeActivity to its layout by looking up nine views in a root view and
 * assigning them to the activity's fields, then clears those fields on unbind. The constructor
 * must run on the UI thread before the fields are used, and unbind undoes it exactly once.
 */
package com.vallenix.android.one_to_one.reservation.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.one_to_one.R;

import butterknife.internal.Utils;

public class SubjectChooseTimeActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    public SubjectChooseTimeActivity target;

    /**
     * Each lookup fails with an exception quoting the field name when the id is absent from source
     * or the view is not of the given type, so the layout must contain all nine ids.
     */
    @UiThread
    public SubjectChooseTimeActivity_ViewBinding(SubjectChooseTimeActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.dateRecyclerView = Utils.findRequiredViewAsType(source, R.id.date_list, "field 'dateRecyclerView'", RecyclerView.class);
        target.selectDurationView = Utils.findRequiredViewAsType(source, R.id.duration_list, "field 'selectDurationView'", SelectDurationView.class);
        target.noteView = Utils.findRequiredViewAsType(source, R.id.note, "field 'noteView'", TextView.class);
        target.chooseTimeContainer = Utils.findRequiredViewAsType(source, R.id.choose_time_container, "field 'chooseTimeContainer'", ViewGroup.class);
        target.emptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'emptyContainer'", ViewGroup.class);
        target.quotaView = Utils.findRequiredViewAsType(source, R.id.quota, "field 'quotaView'", TextView.class);
        target.quotaDetailView = Utils.findRequiredViewAsType(source, R.id.quota_detail, "field 'quotaDetailView'", TextView.class);
        target.reservationView = Utils.findRequiredViewAsType(source, R.id.reservation, "field 'reservationView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectChooseTimeActivity target = this.target;
        // A second call throws instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the guard above trips on any later call.
        this.target = null;

        target.titleBar = null;
        target.dateRecyclerView = null;
        target.selectDurationView = null;
        target.noteView = null;
        target.chooseTimeContainer = null;
        target.emptyContainer = null;
        target.quotaView = null;
        target.quotaDetailView = null;
        target.reservationView = null;
    }
}
