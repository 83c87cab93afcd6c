/*
 * Binds LabelsFragment's RecyclerView from the fragment's view. It keeps no target, so unbind
 * clears nothing.
 */
package com.vallenix.android.ti.paperlist.label;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;

import butterknife.internal.Utils;

public class LabelsFragment_ViewBinding implements Unbinder {
    @UiThread
    public LabelsFragment_ViewBinding(LabelsFragment target, View source) {
        // Throws if list_view is absent or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view,
                "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
    }
}
