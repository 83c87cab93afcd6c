package com.vallenix.android.jiakao.keypointitems;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.jiakao.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewFinder;

/**
 * Binding holder for ItemsFragment. It keeps no target reference, so unbind has nothing to clear
 * and may be called any number of times.
 */
public class ItemsFragment_ViewBinding implements Unbinder {

    @UiThread
    public ItemsFragment_ViewBinding(ItemsFragment target, View source) {
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        target.ptrFrameLayout = ViewFinder.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
