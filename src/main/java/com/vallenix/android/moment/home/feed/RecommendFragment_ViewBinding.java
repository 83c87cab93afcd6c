/*
 * Binds the fragment's refresh layout and list view by id, and Butterknife's
 * findRequiredViewAsType throws if either view is missing or has another type.
 */
package com.vallenix.android.moment.home.feed;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class RecommendFragment_ViewBinding implements Unbinder {
    @UiThread
    public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
        target.refreshLayout = Utils.findRequiredViewAsType(source,
                R.id.pull_refresh_container, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Clears nothing, so the fragment keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
