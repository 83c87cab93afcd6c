/*
 * Fills SearchUsersFragment's pull-to-refresh container and list view from the inflated view by
 * id. findRequiredViewAsType throws if either view is missing or has another type, so the layout
 * must contain both.
 */
package com.vallenix.android.moment.search.user;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class SearchUsersFragment_ViewBinding implements Unbinder {
    @UiThread
    public SearchUsersFragment_ViewBinding(SearchUsersFragment target, View source) {
        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
