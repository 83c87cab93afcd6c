/*
 * Binds the fragment's list view to its field; unbind leaves it set.
 */
package com.vallenix.android.ke.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;

import butterknife.internal.Utils;

public class GoodsSetFragment_ViewBinding implements Unbinder {
    @UiThread
    public GoodsSetFragment_ViewBinding(GoodsSetFragment target, View source) {

        // Throws if the list_view id is missing or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }
    @Override
    public void unbind() {

    }
}
