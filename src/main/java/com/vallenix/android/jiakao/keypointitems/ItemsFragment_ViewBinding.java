/*
 * Assigns ItemsFragment's list and pull-to-refresh container from the inflated view, throwing
 * through Utils.findRequiredViewAsType if either id is not found. It keeps no reference to the
 * fragment, and unbind leaves both fields as they are.
 */
package com.vallenix.android.jiakao.keypointitems;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.jiakao.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class ItemsFragment_ViewBinding implements Unbinder {

    @UiThread
    public ItemsFragment_ViewBinding(ItemsFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
