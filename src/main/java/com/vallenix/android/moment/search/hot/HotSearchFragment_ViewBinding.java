/*
 * Finds the hot search fragment's list and its go-more view in the inflated layout, and attaches a
 * debouncing click listener to go-more that calls onGoMoreClicked. Each required lookup throws an
 * error that names the field or method when the id is absent.
 */
package com.vallenix.android.moment.search.hot;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * viewGoMore keeps the go-more view after binding; the click is forwarded to onGoMoreClicked.
 */
public class HotSearchFragment_ViewBinding implements Unbinder {
    public View viewGoMore;

    @UiThread
    public HotSearchFragment_ViewBinding(final HotSearchFragment target, View source) {
        View view;
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.go_more, "method 'onGoMoreClicked'");
        viewGoMore = view;
        // DebouncingOnClickListener ignores clicks that follow too closely, so a quick double tap
        // opens the ranking page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onGoMoreClicked();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
