/*
 * Fills BaseListFragment's three view fields from an inflated root by id. Each lookup fails with
 * an exception if the view is missing or has another type. unbind does nothing, so the fields keep
 * their references.
 */
package com.vallenix.android.ke.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.ke.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class BaseListFragment_ViewBinding implements Unbinder {
    @UiThread
    public BaseListFragment_ViewBinding(BaseListFragment baseListFragment, View view) {
        baseListFragment.pullRefreshWrapper = Utils.findRequiredViewAsType(view, R.id.pull_refresh_wrapper, "field 'pullRefreshWrapper'", ViewGroup.class);
        baseListFragment.pullRefreshContainer = Utils.findRequiredViewAsType(view, R.id.pull_refresh_container, "field 'pullRefreshContainer'", PtrFrameLayout.class);
        baseListFragment.listView = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'listView'", ListViewWithLoadMore.class);
    }

    /**
     * Leaves the bound fields set; the subclass binding reaches it through super.unbind.
     */
    @Override
    public void unbind() {

    }
}
