/*
 * Binds the fragment's refresh layout and list to its fields; unbind leaves them set.
 */
package com.vallenix.android.ke.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class GoodsFragment_ViewBinding implements Unbinder {
    @UiThread
    public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
        // Throws if either view id is missing or has the wrong type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'refreshLayout'", PtrFrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }
    /**
     * Empty, so the fields keep their view references after unbind.
     */
    @Override
    public void unbind() {

    }
}
