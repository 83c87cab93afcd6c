/*
 * Finds the title, status and detail text views of a record entry row and stores them on the
 * holder. ButterKnife fails if any of these ids is missing from the row layout.
 */
package com.vallenix.android.module.jingpinban.training.record;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.module.jingpinban.R;

public class RecordListAdapter$ItemViewHolder_ViewBinding implements Unbinder {

    /**
     * Runs from ButterKnife.bind in the ItemViewHolder constructor, before any bindStatus call
     * writes to these views.
     */
    @UiThread
    public RecordListAdapter$ItemViewHolder_ViewBinding(RecordListAdapter.ItemViewHolder target,
            View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    }

    @Override
    public void unbind() {
        // No reference to the holder is kept, so there is nothing to release.
    }
}
