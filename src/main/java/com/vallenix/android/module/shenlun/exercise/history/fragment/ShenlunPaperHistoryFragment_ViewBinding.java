/*
 * ButterKnife-style view binding for the paper history fragment: the constructor looks up the list
 * wrapper, the load-more list, the empty-state container and its text view in the source view and
 * writes each one into the fragment's fields.
 */
package com.vallenix.android.module.shenlun.exercise.history.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.module.shenlun.R;
import butterknife.internal.Utils;

public class ShenlunPaperHistoryFragment_ViewBinding implements Unbinder {

    @UiThread
    public ShenlunPaperHistoryFragment_ViewBinding(ShenlunPaperHistoryFragment target, View source) {
        // Each lookup fails at bind time if the id is missing from the layout or the view is not
        // of the requested class, so the fragment never sees a null field.
        target.listWrapper = Utils.findRequiredViewAsType(source, R.id.list_wrapper, "field 'listWrapper'", ViewGroup.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListViewWithLoadMore.class);
        target.emptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'emptyContainer'", ViewGroup.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        // No reference to the target is kept, so there is nothing to release.
    }
}
