/*
 * Fills the album fragment's emptyView and recyclerView from the inflated view by id. Both views
 * are required and the list must be a RecyclerView; unbind does nothing, so both fields stay set.
 */
package com.vallenix.android.pickimage;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class AlbumsFragment_ViewBinding implements Unbinder {
    @UiThread
    public AlbumsFragment_ViewBinding(AlbumsFragment target, View source) {
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    public void unbind() {
    }
}
