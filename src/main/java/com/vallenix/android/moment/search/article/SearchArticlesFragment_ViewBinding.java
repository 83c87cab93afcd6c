/*
 * Binds the pull-to-refresh container and the list view of SearchArticlesFragment from its
 * inflated view. Each required lookup fails with an error that names the field when the id is
 * absent or the view has another type.
 */
package com.vallenix.android.moment.search.article;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class SearchArticlesFragment_ViewBinding implements Unbinder {
    @UiThread
    public SearchArticlesFragment_ViewBinding(SearchArticlesFragment target, View source) {
        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
