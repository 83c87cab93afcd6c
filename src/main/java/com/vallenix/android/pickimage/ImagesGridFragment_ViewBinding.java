/*
 * Binds the grid fragment's list_view into its recyclerView field. The view must exist and be a
 * RecyclerView, and unbind leaves the field set.
 */
package com.vallenix.android.pickimage;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ImagesGridFragment_ViewBinding implements Unbinder {
    @UiThread
    public ImagesGridFragment_ViewBinding(ImagesGridFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    public void unbind() {
    }
}
