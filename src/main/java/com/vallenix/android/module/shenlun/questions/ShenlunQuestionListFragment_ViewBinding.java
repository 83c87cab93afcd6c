/*
 * Binds ShenlunQuestionListFragment's pull-refresh container and list view fields from the source
 * view by id. Both lookups are required, so a layout lacking either id or holding a view of the
 * wrong type fails at bind time, with the field name in the message.
 */
package com.vallenix.android.module.shenlun.questions;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.shenlun.R;
import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class ShenlunQuestionListFragment_ViewBinding implements Unbinder {
    @UiThread
    public ShenlunQuestionListFragment_ViewBinding(ShenlunQuestionListFragment target, View source) {
        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
