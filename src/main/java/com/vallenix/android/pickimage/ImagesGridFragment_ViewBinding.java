package com.vallenix.android.pickimage;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import unnamed.rh;

/**
 * Fills the grid fragment's RecyclerView from the list_view id.
 */
public class ImagesGridFragment_ViewBinding implements Unbinder {
    @UiThread
    public ImagesGridFragment_ViewBinding(ImagesGridFragment target, View source) {
        target.recyclerView = rh.d(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    public void unbind() {
    }
}
