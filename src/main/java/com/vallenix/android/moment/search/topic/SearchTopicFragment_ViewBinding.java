/*
 * Fills SearchTopicFragment.listView from the inflated view by the list_view id;
 * findRequiredViewAsType throws if that view is missing or is not a RecyclerView.
 */
package com.vallenix.android.moment.search.topic;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class SearchTopicFragment_ViewBinding implements Unbinder {
    @UiThread
    public SearchTopicFragment_ViewBinding(SearchTopicFragment target, View source) {
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
