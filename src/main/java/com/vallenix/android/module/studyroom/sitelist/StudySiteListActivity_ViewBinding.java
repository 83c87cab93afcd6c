/*
 * Binds the site list activity's root container, RecyclerView and title bar from the inflated
 * layout and clears them again on unbind. Each lookup is required and type-checked, so a missing
 * id or wrong view class throws while binding.
 */
package com.vallenix.android.module.studyroom.sitelist;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.studyroom.R;

import butterknife.internal.Utils;

public class StudySiteListActivity_ViewBinding implements Unbinder {
    public StudySiteListActivity target;

    @UiThread
    public StudySiteListActivity_ViewBinding(StudySiteListActivity studySiteListActivity, View view) {
        this.target = studySiteListActivity;
        // The message names the field, which identifies which lookup failed when the layout lacks
        // an id.
        studySiteListActivity.rootContainer = Utils.findRequiredViewAsType(view, R.id.root_container, "field 'rootContainer'", ViewGroup.class);
        studySiteListActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        studySiteListActivity.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        StudySiteListActivity studySiteListActivity = this.target;
        // A non-null target means the views are still bound; nulling it turns a second unbind into
        // the exception below.
        if (studySiteListActivity != null) {
            this.target = null;
            studySiteListActivity.rootContainer = null;
            studySiteListActivity.recyclerView = null;
            studySiteListActivity.titleBar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
