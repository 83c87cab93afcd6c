/*
 * Assigns LabelsFragment's recyclerView from the list_view view. It throws an
 * IllegalStateException naming the field if that view is absent or is not a RecyclerView; unbind
 * clears nothing.
 */
package com.vallenix.android.module.shenlun.papers.label;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.shenlun.R;

import butterknife.internal.Utils;

public class LabelsFragment_ViewBinding implements Unbinder {
    @UiThread
    public LabelsFragment_ViewBinding(LabelsFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
