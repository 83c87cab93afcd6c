/*
 * Looks up the dialog's recycler view and header text view inside a given root view and stores
 * them in the dialog's fields; unbind clears them again.
 */
package com.vallenix.android.module.studyroom.home.sitelist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.studyroom.R;
import butterknife.internal.Utils;

public class SiteListDialog_ViewBinding implements Unbinder {
    public SiteListDialog target;

    @UiThread
    public SiteListDialog_ViewBinding(SiteListDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view
        // has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_place_list, "field 'recyclerView'", RecyclerView.class);
        target.selectedSite = Utils.findRequiredViewAsType(source, R.id.place, "field 'selectedSite'", TextView.class);
    }

    @Override
    public void unbind() {
        SiteListDialog target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.selectedSite = null;
    }
}
