/*
 * Binds the fragment's pull-to-refresh container and list view by id from the inflated view.
 * findRequiredViewAsType throws if either is missing or of another type, and unbind leaves both
 * fields set.
 */
package com.vallenix.android.module.prime_manual.select.search.paper;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.prime_manual.R;
import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class SearchPaperListFragment_ViewBinding implements Unbinder {
    @UiThread
    public SearchPaperListFragment_ViewBinding(SearchPaperListFragment target, View source) {
        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
