package com.vallenix.android.module.studyroom.home.sitelist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.studyroom.R;
import unnamed.rh;

/**
 * Binds views by id from the dialog's decor view; both lookups are required, so a missing id fails
 * at bind time.
 */
public class SiteListDialog_ViewBinding implements Unbinder {
    public SiteListDialog target;

    @UiThread
    public SiteListDialog_ViewBinding(SiteListDialog target, View source) {
        this.target = target;

        target.recyclerView = rh.d(source, R.id.my_place_list, "field 'recyclerView'", RecyclerView.class);
        target.selectedSite = rh.d(source, R.id.place, "field 'selectedSite'", TextView.class);
    }

}
