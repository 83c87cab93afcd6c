/*
 * Assigns the fragment's pull container from the inflated view and throws if the id is missing.
 * unbind clears nothing, so the field keeps its view after unbinding.
 */
package com.vallenix.android.moment.question.replier.all;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class HotReplierListFragment_ViewBinding implements Unbinder {

    @UiThread
    public HotReplierListFragment_ViewBinding(HotReplierListFragment target, View source) {
        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    }

    @Override
    public void unbind() {

    }
}
