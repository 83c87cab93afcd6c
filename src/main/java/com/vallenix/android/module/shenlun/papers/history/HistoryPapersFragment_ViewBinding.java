/*
 * Assigns the fragment's recyclerView from the view with id list_view. It throws an
 * IllegalStateException naming the field when that id is absent or is not a RecyclerView; unbind
 * clears nothing.
 */
package com.vallenix.android.module.shenlun.papers.history;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.shenlun.R;

import butterknife.internal.Utils;

public class HistoryPapersFragment_ViewBinding implements Unbinder {
    @UiThread
    public HistoryPapersFragment_ViewBinding(HistoryPapersFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
